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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Wires the views and click handlers declared by annotations in ActivityCallVideoAndroid.
 */
public class ActivityCallVideoAndroid_ViewBinding implements Unbinder {
  private ActivityCallVideoAndroid target;

  private View imgCallOutView;

  private View imgCallView;

  @UiThread
  public ActivityCallVideoAndroid_ViewBinding(ActivityCallVideoAndroid target) {
    // Looks views up in the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCallVideoAndroid_ViewBinding(final ActivityCallVideoAndroid target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id or the view has a different type.
    target.tvRinging = Utils.findRequiredViewAsType(source, R.id.tv_ringing, "field 'tvRinging'", TextView.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_call_out, "field 'img_call_out' and method 'onClick'");
    target.img_call_out = Utils.castView(view, R.id.img_call_out, "field 'img_call_out'", ImageView.class);
    imgCallOutView = view;
    // Both buttons route to the same onClick. The debouncing listener drops a second click that
    // arrives before the first has been handled.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCallVideoAndroid target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRinging = null;
    target.profileImage = null;
    target.tvName = null;
    target.img_call_out = null;
    target.img_call = null;

    // Removing the listeners stops the views from referencing the activity.
    imgCallOutView.setOnClickListener(null);
    imgCallOutView = null;
    imgCallView.setOnClickListener(null);
    imgCallView = null;
  }
}
