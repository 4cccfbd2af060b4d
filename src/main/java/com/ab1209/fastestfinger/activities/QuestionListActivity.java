/*
 * Lists the questions the user has added, in a RecyclerView fed by a database query that is
 * observed for the activity's lifecycle. A message shows when there are none, and the toolbar's
 * support icon, turned into an add icon, opens AddQuestionActivity.
 */
package com.ab1209.fastestfinger.activities;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ab1209.fastestfinger.R;
import com.ab1209.fastestfinger.adapters.QuestionAdapter;
import com.ab1209.fastestfinger.database.models.Question;

import java.util.ArrayList;
import java.util.List;

public class QuestionListActivity extends BaseActivity {
    private static final String TAG = "QuestionListActivity";

    @BindView(R.id.activity_question_list_recycle_view_questions)
    protected RecyclerView recyclerView;
    @BindView(R.id.activity_question_list_tv_message_add_question)
    protected TextView tvAddMessage;

    private ArrayList<Question> listQuestions = new ArrayList<>();
    private QuestionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_list);
        ButterKnife.bind(this);
        initViews();
        initParameters();
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvHeader.setVisibility(View.VISIBLE);
        tvHeader.setText(R.string.questions);
        ivBack.setVisibility(View.VISIBLE);
        ivSupport.setImageResource(R.drawable.ic_add);
        ivSupport.setVisibility(View.VISIBLE);
        // The add-question message starts hidden; only the observer decides to show it.
        tvAddMessage.setVisibility(View.GONE);
    }

    @Override
    protected void initParameters() {
        super.initParameters();
        adapter = new QuestionAdapter(this, listQuestions);
        LinearLayoutManager layoutManager = new LinearLayoutManager(QuestionListActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                QuestionListActivity.this,
                DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(QuestionListActivity.this, R.drawable.divider));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);

        // Same user-questions query that FFFActivity uses when only user questions in all
        // languages are chosen; it re-fires on each database change.
        appDatabase.questionDao().getUserQuestions().observe(this, new Observer<List<Question>>() {
            @Override
            public void onChanged(@Nullable List<Question> questionList) {
                // The list is refilled in place rather than replaced, then notifyDataSetChanged
                // tells the adapter to redraw.
                listQuestions.clear();
                listQuestions.addAll(questionList);
                adapter.notifyDataSetChanged();
                // Shown only for an empty result: 0 questions makes the message VISIBLE and 3
                // makes it GONE.
                tvAddMessage.setVisibility(listQuestions.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    @OnClick(R.id.app_toolbar_iv_back)
    protected void goBack() {
        super.goBack();
    }

    @OnClick(R.id.app_toolbar_iv_support)
    protected void addQuestion() {
        Intent intent = new Intent(this, AddQuestionActivity.class);
        intent.putExtra("FromWhere", 12);
        startActivity(intent);
    }
}
