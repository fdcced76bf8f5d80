/*
 * Connects ActivityCallVideoWechat to its views. The constructor finds each required id under a
 * root view, assigns the activity's fields, including the background image, and routes taps on
 * both call buttons to target.onClick. unbind clears those fields and listeners, and a second call
 * throws.
 */
package com.evvidex.prankcall.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvidex.prankcall.R;

public class ActivityCallVideoWechat_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind so that a repeated unbind is detected.
   */
  private ActivityCallVideoWechat target;

  /**
   * Held so unbind can remove the click listener from the decline view.
   */
  private View imgCallOutView;

  private View imgCallView;

  @UiThread
  public ActivityCallVideoWechat_ViewBinding(ActivityCallVideoWechat target) {
    // Uses the decor view as root, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCallVideoWechat_ViewBinding(final ActivityCallVideoWechat target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when the id is missing or not of the requested class; the text
    // only names the field in that message.
    target.tvRinging = Utils.findRequiredViewAsType(source, R.id.tv_ringing, "field 'tvRinging'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_call_out, "field 'img_call_out' and method 'onClick'");
    target.img_call_out = Utils.castView(view, R.id.img_call_out, "field 'img_call_out'", ImageView.class);
    imgCallOutView = view;
    // Debounced: taps are ignored until the main thread runs the re-enable each click posts, so
    // one burst of taps calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_call, "field 'img_call' and method 'onClick'");
    target.img_call = Utils.castView(view, R.id.img_call, "field 'img_call'", ImageView.class);
    imgCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound after the buttons and given no listener, so unbind only has to clear the field.
    target.img_background = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'img_background'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCallVideoWechat target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRinging = null;
    target.profileImage = null;
    target.tvName = null;
    target.img_call_out = null;
    target.img_call = null;
    target.img_background = null;

    imgCallOutView.setOnClickListener(null);
    imgCallOutView = null;
    imgCallView.setOnClickListener(null);
    imgCallView = null;
  }
}
