/*
 * Looks up BaseActivity's toolbar views by id, assigns them to its public fields and routes
 * back-image clicks to goBack; unbind clears all of them. Subclass bindings call its two-argument
 * constructor first and its unbind last.
 */
package com.ab1209.fastestfinger.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab1209.fastestfinger.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  private View viewBack;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.app_toolbar_tv_header, "field 'tvHeader'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.app_toolbar_tv_sub_title, "field 'tvSubTitle'", TextView.class);
    // Fetched as a plain view first, so one lookup serves both the ivBack field and the click
    // listener, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.app_toolbar_iv_back, "field 'ivBack' and method 'goBack'");
    target.ivBack = Utils.castView(view, R.id.app_toolbar_iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    target.ivSupport = Utils.findRequiredViewAsType(source, R.id.app_toolbar_iv_support, "field 'ivSupport'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.app_toolbar_iv_logo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // Throws if called a second time, once target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvHeader = null;
    target.tvSubTitle = null;
    target.ivBack = null;
    target.ivSupport = null;
    target.ivLogo = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
