/*
 * Adapts a list of questions to a RecyclerView, with each row showing the question text, and
 * passes the tapped Question as a Parcelable to the add/edit screen. The list is kept by
 * reference, so whoever changes it must call the adapter's notify methods afterwards.
 */
package com.ab1209.fastestfinger.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ab1209.fastestfinger.R;
import com.ab1209.fastestfinger.activities.AddQuestionActivity;
import com.ab1209.fastestfinger.database.models.Question;

import java.util.ArrayList;

/**
 * One row per question, showing its text. Tapping a row opens it in AddQuestionActivity's edit
 * mode (FromWhere 10).
 */
public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.ViewHolder>
{
    private final Context context;
    private final ArrayList<Question> questions;

    public QuestionAdapter(Context context, ArrayList<Question> questions)
    {
        this.context = context;
        this.questions = questions;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // With attachToRoot false, RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_question, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        final Question question = questions.get(position);
        holder.tvQuestion.setText(question.getQuestion());
        // A new listener is set on every bind, so a recycled row opens the question now bound to
        // it, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(context, AddQuestionActivity.class);
                intent.putExtra("FromWhere", 10);
                // The whole Question goes along, id included, and the id is what Room's update and
                // delete match rows on.
                intent.putExtra("Question", question);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return questions.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder
    {
        final TextView tvQuestion;

        ViewHolder(View itemView)
        {
            super(itemView);
            tvQuestion = itemView.findViewById(R.id.item_question_tv_question);
        }
    }
}
