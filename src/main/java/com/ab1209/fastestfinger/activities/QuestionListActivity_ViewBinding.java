/*
 * Binds a question-list activity's views and toolbar clicks: the constructor looks up required
 * views from a source view, stores them in the activity's fields, and attaches listeners that
 * forward back and add taps to goBack and addQuestion. unbind undoes this and may run only once
 * per binding.
 */
package com.ab1209.fastestfinger.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab1209.fastestfinger.R;

/**
 * Calls super first to bind the shared toolbar views, then binds the list, its hint and the
 * toolbar's add icon (R.id.app_toolbar_iv_support).
 */
public class QuestionListActivity_ViewBinding extends BaseActivity_ViewBinding
{
  private QuestionListActivity target;

  private View viewAdd;

  private View viewBack;

  @UiThread
  public QuestionListActivity_ViewBinding(QuestionListActivity target) {
    // Uses the window's decor view as the source, so lookups search the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionListActivity_ViewBinding(final QuestionListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_question_list_recycle_view_questions, "field 'recyclerView'", RecyclerView.class);
    target.tvAddMessage = Utils.findRequiredViewAsType(source, R.id.activity_question_list_tv_message_add_question, "field 'tvAddMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_toolbar_iv_back, "method 'goBack'");
    viewBack = view;
    // The debouncing listener ignores rapid repeat taps, so one burst triggers goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_toolbar_iv_support, "method 'addQuestion'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addQuestion();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionListActivity target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvAddMessage = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;

    // The parent's unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
