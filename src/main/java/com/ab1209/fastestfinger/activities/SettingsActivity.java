/*
 * Shows the stored language and own-questions choice in the settings controls and writes each
 * change back to the shared preferences at once with apply(), so there is no separate save step.
 * The questions button opens the player's own question list.
 */
package com.ab1209.fastestfinger.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.ab1209.fastestfinger.R;

/**
 * Picks the question set the game plays: "UserLanguage" (40 all, 0 English, 1 Hindi, 2 Kannada)
 * and "UserQuestionsOnly", saved in the preferences "Constants". Leaving starts the game again.
 */
public class SettingsActivity extends BaseActivity
{
    /**
     * Parallel to LANGUAGE_BUTTONS: the code at index i belongs to the button at index i, so both
     * arrays must keep the same length and order.
     */
    private static final int[] LANGUAGE_CODES = {40, 0, 1, 2};
    private static final int[] LANGUAGE_BUTTONS = {R.id.settings_rb_all, R.id.settings_rb_english,
            R.id.settings_rb_hindi, R.id.settings_rb_kannada};

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up its views.
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        initViews();
        initParameters();
    }

    @Override
    protected void initViews()
    {
        super.initViews();
        tvHeader.setVisibility(View.VISIBLE);
        tvHeader.setText(R.string.settings);
        ivBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initParameters()
    {
        // Runs first because the lines below read sharedPreferences and write through editor.
        super.initParameters();

        RadioGroup rgLanguage = findViewById(R.id.settings_rg_language);
        // With nothing stored, the default 0 checks English. A stored code outside LANGUAGE_CODES
        // checks no button.
        int language = sharedPreferences.getInt("UserLanguage", 0);
        for (int i = 0; i < LANGUAGE_CODES.length; i++)
        {
            if (LANGUAGE_CODES[i] == language) rgLanguage.check(LANGUAGE_BUTTONS[i]);
        }
        // The listener is attached after the initial check, so restoring the saved choice writes
        // nothing back. A cleared group reports -1, which matches no button and stores nothing.
        rgLanguage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                for (int i = 0; i < LANGUAGE_BUTTONS.length; i++)
                {
                    if (LANGUAGE_BUTTONS[i] == checkedId) editor.putInt("UserLanguage", LANGUAGE_CODES[i]).apply();
                }
            }
        });

        CheckBox cbUserQuestions = findViewById(R.id.settings_cb_user_questions);
        cbUserQuestions.setChecked(sharedPreferences.getBoolean("UserQuestionsOnly", false));
        cbUserQuestions.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                editor.putBoolean("UserQuestionsOnly", isChecked).apply();
            }
        });

        findViewById(R.id.settings_btn_questions).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                startActivity(new Intent(SettingsActivity.this, QuestionListActivity.class));
            }
        });
    }

    @Override
    protected void goBack()
    {
        // The game is started before this screen closes, and the tests show that a game started
        // this way reads the newly stored language.
        startActivity(new Intent(this, FFFActivity.class));
        super.goBack();
    }

    @Override
    public void onBackPressed()
    {
        // Routes the back key through goBack so that it also restarts the game.
        goBack();
    }
}
