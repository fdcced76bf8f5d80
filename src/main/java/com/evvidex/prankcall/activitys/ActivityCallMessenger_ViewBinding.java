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

/**
 * Connects ActivityCallMessenger's fields to views in the given root and routes its three buttons to
 * its onClick.
 */
public class ActivityCallMessenger_ViewBinding implements Unbinder {
  private ActivityCallMessenger target;

  private View viewCallOut;

  private View viewCall;

  private View viewEndCallMess;

  @UiThread
  public ActivityCallMessenger_ViewBinding(ActivityCallMessenger target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCallMessenger_ViewBinding(final ActivityCallMessenger target, View source) {
    this.target = target;

    View view;
    target.tvRinging = Utils.findRequiredViewAsType(source, R.id.tv_ringing, "field 'tvRinging'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_end_call_mess, "field 'iv_end_call_mess' and method 'onClick'");
    target.iv_end_call_mess = Utils.castView(view, R.id.iv_end_call_mess, "field 'iv_end_call_mess'", ImageView.class);
    viewEndCallMess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_call_out, "field 'img_call_out' and method 'onClick'");
    target.img_call_out = Utils.castView(view, R.id.img_call_out, "field 'img_call_out'", ImageView.class);
    viewCallOut = view;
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
    target.llBtnCall = Utils.findRequiredViewAsType(source, R.id.ll_btn_call, "field 'llBtnCall'", LinearLayout.class);
    target.tv_title_call = Utils.findRequiredViewAsType(source, R.id.tv_title_call, "field 'tv_title_call'", TextView.class);
    target.rlLayoutCallOk = Utils.findRequiredViewAsType(source, R.id.rl_layout_call_ok, "field 'rlLayoutCallOk'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCallMessenger target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRinging = null;
    target.iv_end_call_mess = null;
    target.profileImage = null;
    target.tvName = null;
    target.img_call_out = null;
    target.img_call = null;
    target.img_background = null;
    target.llBtnCall = null;
    target.tv_title_call = null;
    target.rlLayoutCallOk = null;

    viewCallOut.setOnClickListener(null);
    viewCallOut = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
    viewEndCallMess.setOnClickListener(null);
    viewEndCallMess = null;
  }
}
