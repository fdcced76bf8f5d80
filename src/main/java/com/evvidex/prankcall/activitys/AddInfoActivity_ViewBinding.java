/*
 * Binds AddInfoActivity's tab layout and pager from a root view. It has no click handlers, so
 * unbind only clears the two fields.
 */
package com.evvidex.prankcall.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvidex.prankcall.R;

/**
 * Connects AddInfoActivity's tabs and pager to its fields.
 */
public class AddInfoActivity_ViewBinding implements Unbinder {
  private AddInfoActivity target;

  /**
   * Uses the window's decor view, so bind after setContentView.
   */
  @UiThread
  public AddInfoActivity_ViewBinding(AddInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id throws, and the message names the field.
   */
  @UiThread
  public AddInfoActivity_ViewBinding(AddInfoActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  /**
   * Throws on a second call because the target is cleared before the fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
