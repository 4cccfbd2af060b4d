/*
 * Screen for entering a new quiz question, or for editing and deleting a stored one, chosen by the
 * "FromWhere" intent extra (12 means new, 10 means edit, and 12 is used when the extra is absent).
 * The Add button validates the form, then either inserts a new Question or updates the one passed
 * in. Cancel and Delete share one confirmation dialog, and opcode tells onDialogClick which of the
 * two was confirmed.
 */
package com.ab1209.fastestfinger.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab1209.fastestfinger.R;
import com.ab1209.fastestfinger.database.models.Question;

public class AddQuestionActivity extends BaseActivity
{
    private static final String TAG = "AddQuestionActivity";

    @BindView(R.id.activity_add_question_edit_your_question)
    protected EditText editQuestion;

    @BindView(R.id.activity_add_question_edit_option_a)
    protected EditText editOptionA;

    @BindView(R.id.activity_add_question_edit_option_b)
    protected EditText editOptionB;

    @BindView(R.id.activity_add_question_edit_option_c)
    protected EditText editOptionC;

    @BindView(R.id.activity_add_question_edit_option_d)
    protected EditText editOptionD;

    @BindView(R.id.activity_add_question_edit_correct_order)
    protected EditText editCorrectOrder;

    @BindView(R.id.activity_add_question_checkbox_hindi)
    protected CheckBox checkHindi;

    @BindView(R.id.activity_add_question_btn_add)
    protected Button btnAdd;

    @BindView(R.id.activity_add_question_btn_delete)
    protected Button btnDelete;

    @BindView(R.id.activity_add_question_btn_cancel)
    protected Button btnCancel;

    //Other variables (12 = new question, 10 = edit question)
    private int fromWhere = 12;

    /**
     * The question being edited, read from the "Question" extra; it is only assigned in edit mode,
     * and update and delete act on this object.
     */
    private Question question;

    //Operation (0 = none, 8 = delete question)
    private int opcode = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_question);
        // Binding must follow setContentView so the views exist, and must come before initViews,
        // which uses tvHeader and btnDelete. initParameters runs last so that edit mode can show
        // Delete again after initViews hid it.
        ButterKnife.bind(this);
        initViews();
        initParameters();
    }


    @Override
    protected void initViews()
    {
        super.initViews();
        tvHeader.setVisibility(View.VISIBLE);
        tvHeader.setText(R.string.add_question);
        ivBack.setVisibility(View.VISIBLE);
        btnDelete.setVisibility(View.GONE);
    }


    @Override
    protected void initParameters()
    {
        super.initParameters();
        fromWhere = getIntent().getIntExtra("FromWhere", 12);

        //If fromWhere is Edit Question
        if(fromWhere == 10)
        {
            question = getIntent().getParcelableExtra("Question");
            setQuestion(question);
            btnDelete.setVisibility(View.VISIBLE);
            btnAdd.setText(R.string.edit);
        }
    }




    /**
     * Copies each field into the form; addQuestion also calls it with a blank Question to clear
     * the form after an insert.
     */
    private void setQuestion(Question question)
    {
        editQuestion.setText(question.getQuestion());
        editOptionA.setText(question.getOptionA());
        editOptionB.setText(question.getOptionB());
        editOptionC.setText(question.getOptionC());
        editOptionD.setText(question.getOptionD());
        editCorrectOrder.setText(question.getCorrectOrder());
        checkHindi.setChecked(question.isHindi());
    }




    /**
     * The subclass binding sets its listener on the same back view after the base binding does, so
     * this listener is the one that stays.
     */
    @OnClick(R.id.app_toolbar_iv_back)
    @Override
    protected void goBack()
    {
        super.goBack();
    }



    @OnClick(R.id.activity_add_question_btn_add)
    protected void addQuestion()
    {
        //Retrieving all of the entered data
        String question = editQuestion.getText().toString();
        String optionA = editOptionA.getText().toString();
        String optionB = editOptionB.getText().toString();
        String optionC = editOptionC.getText().toString();
        String optionD = editOptionD.getText().toString();
        // Upper-cased so that an entry of "dcba" is accepted and stored as "DCBA".
        String correctOrder = editCorrectOrder.getText().toString().toUpperCase();
        // The checkbox becomes 1 or 0; the new-question constructor receives it both as a boolean
        // and as this int.
        int isHindi = checkHindi.isChecked() ? 1 : 0;


        //Checking if any of the fields are empty
        if(question.isEmpty() || optionA.isEmpty() || optionB.isEmpty() || optionC.isEmpty()
                || optionD.isEmpty() || correctOrder.isEmpty())
        {
            Toast.makeText(this, R.string.enter_all_fields, Toast.LENGTH_SHORT).show();
            return;
        }


        //If the correct order field doesn't contain all of the options
        if(!(correctOrder.contains("A") && correctOrder.contains("B")
                && correctOrder.contains("C") && correctOrder.contains("D")))
        {
            Toast.makeText(this, R.string.check_correct_order, Toast.LENGTH_SHORT).show();
            return;
        }



        //If fromWhere says that it is a new question
        if(fromWhere == 12)
        {
            Question ques = new Question(question, optionA, optionB, optionC, optionD, correctOrder, true, isHindi == 1, isHindi);
            // The screen stays open after an insert, and the form is cleared so another question
            // can be typed.
            appDatabase.questionDao().insertAll(ques);
            Toast.makeText(this, R.string.question_added, Toast.LENGTH_SHORT).show();

            //Resetting all fields
            setQuestion(new Question());
        }


        //If fromWhere says that it is edit question
        else
        {
            // The object read from the extra is changed in place and passed to update, and the
            // screen stays open afterwards.
            this.question.setQuestion(question);
            this.question.setOptionA(optionA);
            this.question.setOptionB(optionB);
            this.question.setOptionC(optionC);
            this.question.setOptionD(optionD);
            this.question.setCorrectOrder( correctOrder);
            this.question.setHindi(isHindi == 1);

            appDatabase.questionDao().update(this.question);
            Toast.makeText(this, R.string.question_edited, Toast.LENGTH_SHORT).show();
        }
    }




    @OnClick(R.id.activity_add_question_btn_cancel)
    protected void cancel()
    {
        // Reset to 0 because a Delete dialog dismissed earlier leaves 8 set, and confirming Cancel
        // would then delete the question.
        opcode = 0;
        utilDialog.setTitle(R.string.cancel);
        utilDialog.setMessage(R.string.msg_cancel);
        utilDialog.showDialog();
    }




    @OnClick(R.id.activity_add_question_btn_delete)
    protected void deleteQuestion()
    {
        // Delete is shown only in edit mode, so question is set whenever this opcode is acted on.
        opcode = 8;
        utilDialog.setTitle(R.string.delete_question);
        utilDialog.setMessage(R.string.msg_delete_question);
        utilDialog.showDialog();
    }



    //On dialog button click
    @Override
    public void onDialogClick(boolean ok)
    {
        super.onDialogClick(ok);

        // The dialog closes on either answer; a negative answer leaves the form as it was.
        utilDialog.cancelDialog();

        if(ok)
        {
            //If opcode says Delete Question
            if(opcode == 8)
            {
                appDatabase.questionDao().delete(question);
                Toast.makeText(this, R.string.question_deleted, Toast.LENGTH_SHORT).show();
            }

            // Confirming either dialog closes the screen; confirming Cancel drops unsaved edits
            // without writing them.
            finish();
        }
    }
}
