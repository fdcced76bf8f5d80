/*
 * Wires ActivityCallAndroid's annotated view fields and its click handling. The constructor looks
 * up each view by id under the given root and assigns it to the activity. The three clickable
 * views get listeners that forward to the activity's onClick. unbind reverses this by nulling the
 * fields and clearing the listeners, and it can run only once.
 */
package com.evvidex.prankcall.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvidex.prankcall.R;

public class ActivityCallAndroid_ViewBinding implements Unbinder {
  private ActivityCallAndroid target;

  private View viewEndCall;

  private View viewCall;

  private View viewEndCallOk;

  @UiThread
  public ActivityCallAndroid_ViewBinding(ActivityCallAndroid target) {
    // Uses the window's decor view as the root, so setContentView must already have run, as
    // ActivityCallAndroid.onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCallAndroid_ViewBinding(final ActivityCallAndroid target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent from the layout or the view is not of the
    // given class. The quoted text names the field in that error.
    target.tvRinging = Utils.findRequiredViewAsType(source, R.id.tv_ringing, "field 'tvRinging'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_end_call, "field 'img_end_call' and method 'onClick'");
    target.img_end_call = Utils.castView(view, R.id.img_end_call, "field 'img_end_call'", ImageView.class);
    // Kept so that unbind can clear this listener after the activity's fields have been nulled.
    viewEndCall = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_call, "field 'img_call' and method 'onClick'");
    target.img_call = Utils.castView(view, R.id.img_call, "field 'img_call'", ImageView.class);
    viewCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_background = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'img_background'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_end_call_ok, "field 'img_end_call_ok' and method 'onClick'");
    target.img_end_call_ok = Utils.castView(view, R.id.img_end_call_ok, "field 'img_end_call_ok'", ImageView.class);
    viewEndCallOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_call_ok = Utils.findRequiredViewAsType(source, R.id.rl_call_ok, "field 'rl_call_ok'", LinearLayout.class);
    target.rl_call = Utils.findRequiredViewAsType(source, R.id.rl_call, "field 'rl_call'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCallAndroid target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRinging = null;
    target.profileImage = null;
    target.tvName = null;
    target.img_end_call = null;
    target.img_call = null;
    target.img_background = null;
    target.img_end_call_ok = null;
    target.rl_call_ok = null;
    target.rl_call = null;

    // Listeners are removed so the views stop forwarding clicks to the unbound activity.
    viewEndCall.setOnClickListener(null);
    viewEndCall = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewEndCallOk.setOnClickListener(null);
    viewEndCallOk = null;
  }
}
