/*
 * Wires AddQuestionActivity's fields and click handlers to the views in its layout, and removes
 * them again on unbind. The constructor first lets BaseActivity_ViewBinding bind the toolbar
 * views. It then looks up each form view by id, keeps the button and back views so their listeners
 * can be cleared later, and routes their clicks to addQuestion, deleteQuestion, cancel and goBack.
 * unbind reverses this, clearing this class's own fields and listeners and then the base class's.
 */
package com.ab1209.fastestfinger.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab1209.fastestfinger.R;

public class AddQuestionActivity_ViewBinding extends BaseActivity_ViewBinding
{
  private AddQuestionActivity target;

  private View viewAdd;

  private View viewDelete;

  private View viewCancel;

  private View viewBack;

  @UiThread
  public AddQuestionActivity_ViewBinding(AddQuestionActivity target) {
    // The window's decor view is the root for every id lookup, so both the toolbar and the form
    // views must sit in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddQuestionActivity_ViewBinding(final AddQuestionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is absent or the view is not an EditText; the quoted text names the field
    // in the error message.
    target.editQuestion = Utils.findRequiredViewAsType(source, R.id.activity_add_question_edit_your_question, "field 'editQuestion'", EditText.class);
    target.editOptionA = Utils.findRequiredViewAsType(source, R.id.activity_add_question_edit_option_a, "field 'editOptionA'", EditText.class);
    target.editOptionB = Utils.findRequiredViewAsType(source, R.id.activity_add_question_edit_option_b, "field 'editOptionB'", EditText.class);
    target.editOptionC = Utils.findRequiredViewAsType(source, R.id.activity_add_question_edit_option_c, "field 'editOptionC'", EditText.class);
    target.editOptionD = Utils.findRequiredViewAsType(source, R.id.activity_add_question_edit_option_d, "field 'editOptionD'", EditText.class);
    target.editCorrectOrder = Utils.findRequiredViewAsType(source, R.id.activity_add_question_edit_correct_order, "field 'editCorrectOrder'", EditText.class);
    target.checkHindi = Utils.findRequiredViewAsType(source, R.id.activity_add_question_checkbox_hindi, "field 'checkHindi'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.activity_add_question_btn_add, "field 'btnAdd' and method 'addQuestion'");
    target.btnAdd = Utils.castView(view, R.id.activity_add_question_btn_add, "field 'btnAdd'", Button.class);
    viewAdd = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on Add
    // does not run addQuestion twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_add_question_btn_delete, "field 'btnDelete' and method 'deleteQuestion'");
    target.btnDelete = Utils.castView(view, R.id.activity_add_question_btn_delete, "field 'btnDelete'", Button.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_add_question_btn_cancel, "field 'btnCancel' and method 'cancel'");
    target.btnCancel = Utils.castView(view, R.id.activity_add_question_btn_cancel, "field 'btnCancel'", Button.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // The base binding already set a listener on this back view. This one replaces it, and both
    // call goBack.
    view = Utils.findRequiredView(source, R.id.app_toolbar_iv_back, "method 'goBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  public void unbind() {
    AddQuestionActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editQuestion = null;
    target.editOptionA = null;
    target.editOptionB = null;
    target.editOptionC = null;
    target.editOptionD = null;
    target.editCorrectOrder = null;
    target.checkHindi = null;
    target.btnAdd = null;
    target.btnDelete = null;
    target.btnCancel = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    // Runs last, so the base toolbar fields and the back listener are cleared after this class's
    // own.
    super.unbind();
  }
}
