/*
 * Binds FFFActivity's toolbar options image to its ivOptions field and sends its clicks to
 * openOptions through a debouncing listener; unbind undoes both and may be called only once.
 */
package com.ab1209.fastestfinger.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ab1209.fastestfinger.R;

public class FFFActivity_ViewBinding implements Unbinder {
  private FFFActivity target;

  private View viewOptions;

  @UiThread
  public FFFActivity_ViewBinding(FFFActivity target) {
    // Looks the view up from the window's decor view, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FFFActivity_ViewBinding(final FFFActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the view is missing, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.app_toolbar_iv_options, "field 'ivOptions' and method 'openOptions'");
    target.ivOptions = Utils.castView(view, R.id.app_toolbar_iv_options, "field 'ivOptions'", ImageView.class);
    viewOptions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openOptions();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FFFActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOptions = null;

    viewOptions.setOnClickListener(null);
    viewOptions = null;
  }
}
