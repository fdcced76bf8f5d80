/*
 * Wires ActivityCallLine's annotated view fields and its click handling. The constructor looks up
 * each view by id under the given root and assigns it to the activity. The three clickable views
 * get listeners that forward to the activity's onClick. unbind nulls those fields and clears the
 * listeners, and it may run only once.
 */
package com.evvidex.prankcall.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvidex.prankcall.R;

public class ActivityCallLine_ViewBinding implements Unbinder {
  private ActivityCallLine target;

  private View viewCallOut;

  private View viewCall;

  private View viewEndCallOk;

  @UiThread
  public ActivityCallLine_ViewBinding(ActivityCallLine target) {
    // Uses the window's decor view as the root, so the layout must already be set, as
    // ActivityCallLine.onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCallLine_ViewBinding(final ActivityCallLine target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view is not of the
    // given class. The quoted text names the field in that error.
    target.tvRinging = Utils.findRequiredViewAsType(source, R.id.tv_ringing, "field 'tvRinging'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_call_out, "field 'img_call_out' and method 'onClick'");
    target.img_call_out = Utils.castView(view, R.id.img_call_out, "field 'img_call_out'", ImageView.class);
    // Kept so that unbind can remove this listener after the activity's fields are nulled.
    viewCallOut = view;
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
    target.img_loading = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'img_loading'", ImageView.class);
    // The answered panel is bound as a RelativeLayout and the call buttons as a LinearLayout, so
    // the layout's view classes must match these.
    target.llBtnCallOk = Utils.findRequiredViewAsType(source, R.id.ll_btn_call_ok, "field 'llBtnCallOk'", RelativeLayout.class);
    target.llBtnCall = Utils.findRequiredViewAsType(source, R.id.ll_btn_call, "field 'llBtnCall'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_end_call_ok, "field 'img_end_call_ok' and method 'onClick'");
    target.img_end_call_ok = Utils.castView(view, R.id.img_end_call_ok, "field 'img_end_call_ok'", ImageView.class);
    viewEndCallOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCallLine target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRinging = null;
    target.profileImage = null;
    target.tvName = null;
    target.img_call_out = null;
    target.img_call = null;
    target.img_loading = null;
    target.llBtnCallOk = null;
    target.llBtnCall = null;
    target.img_end_call_ok = null;

    // Listeners are removed so the views stop forwarding clicks to the unbound activity.
    viewCallOut.setOnClickListener(null);
    viewCallOut = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewEndCallOk.setOnClickListener(null);
    viewEndCallOk = null;
  }
}
