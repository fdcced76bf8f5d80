/*
 * Binds ActivityVideo's three view fields from a root view. It sends end-button clicks to the
 * activity's onClick and keeps that button so unbind can detach it. ActivityVideoWechat uses it
 * too, so its layout needs the same ids.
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
import com.evvidex.prankcall.common.utils.FullScreenVideoView;

/**
 * Connects ActivityVideo's fields to views in the given root and routes the end button to its
 * onClick.
 */
public class ActivityVideo_ViewBinding implements Unbinder {
  private ActivityVideo target;

  private View viewEndCall;

  /**
   * Looks ids up under the window's decor view, so it must run after setContentView.
   */
  @UiThread
  public ActivityVideo_ViewBinding(ActivityVideo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityVideo_ViewBinding(final ActivityVideo target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", FullScreenVideoView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_end_call, "field 'img_end_call' and method 'onClick'");
    target.img_end_call = Utils.castView(view, R.id.img_end_call, "field 'img_end_call'", ImageView.class);
    viewEndCall = view;
    // Debounced, so a quick double tap on end call reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws, since the target is cleared first. The end button's listener is removed
   * because it captures the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityVideo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.tvName = null;
    target.img_end_call = null;

    viewEndCall.setOnClickListener(null);
    viewEndCall = null;
  }
}
