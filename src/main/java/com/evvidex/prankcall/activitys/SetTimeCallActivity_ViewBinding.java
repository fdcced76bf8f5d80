/*
 * Butter Knife binding for SetTimeCallActivity. The constructor looks up each view the activity
 * uses by resource id and writes it into the activity's fields. It also gives each clickable view
 * a listener that forwards to the activity's single onClick(View). Those clickable views are also
 * kept in this object's own fields so that unbind can later detach their listeners. unbind clears
 * the activity's fields and this object's references, and it may run only once per binding, after
 * construction.
 */
package com.evvidex.prankcall.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvidex.prankcall.R;
import com.google.android.gms.ads.AdView;
import com.triggertrap.seekarc.SeekArc;

import de.hdodenhof.circleimageview.CircleImageView;

public class SetTimeCallActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private SetTimeCallActivity target;

    /**
     * Clickable views are kept here only so unbind can remove their listeners; the activity's own
     * fields for the same views are cleared separately.
     */
    private View rlBtnCallVideoView;
    private View rlBtnCallView;
    private View imgBackView;
    private View imgEditView;
    private View rlMessengerView;
    private View rlLineView;
    private View rlWechatView;
    private View rlAndroidView;
    private View rlDeleteView;

    /**
     * Binds against the activity's window decor view, so the layout must already be set with
     * setContentView before this runs, or the required lookups fail.
     */
    @UiThread
    public SetTimeCallActivity_ViewBinding(SetTimeCallActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view; each lookup searches below source for a fixed id.
     */
    @UiThread
    public SetTimeCallActivity_ViewBinding(final SetTimeCallActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // class; the quoted text names the field in that error.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.circleImageView = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'circleImageView'", CircleImageView.class);
        // Clickable views take two steps: findRequiredView locates the view and castView checks
        // its type against the field. The same view object is then stored for unbind and given a
        // listener.
        view = Utils.findRequiredView(source, R.id.rl_btn_call_video, "field 'rl_btn_call_video' and method 'onClick'");
        target.rl_btn_call_video = Utils.castView(view, R.id.rl_btn_call_video, "field 'rl_btn_call_video'", RelativeLayout.class);
        rlBtnCallVideoView = view;
        // DebouncingOnClickListener drops a click that arrives before the re-enable posted by the
        // previous accepted click has run. A fast double tap on one or several bound views
        // therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every clickable view forwards to the same onClick, passing the clicked view, so
                // that method must tell them apart by the view's id.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_btn_call, "field 'rl_btn_call' and method 'onClick'");
        target.rl_btn_call = Utils.castView(view, R.id.rl_btn_call, "field 'rl_btn_call'", RelativeLayout.class);
        rlBtnCallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mSeekArc = Utils.findRequiredViewAsType(source, R.id.seekArc, "field 'mSeekArc'", SeekArc.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
        target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_edit, "field 'img_edit' and method 'onClick'");
        target.img_edit = Utils.castView(view, R.id.img_edit, "field 'img_edit'", ImageView.class);
        imgEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // These paired image views are looked up only; this binding gives them no listener.
        target.img_messenger_out = Utils.findRequiredViewAsType(source, R.id.img_messenger_out, "field 'img_messenger_out'", ImageView.class);
        target.img_messenger = Utils.findRequiredViewAsType(source, R.id.img_messenger, "field 'img_messenger'", ImageView.class);
        target.img_line_out = Utils.findRequiredViewAsType(source, R.id.img_line_out, "field 'img_line_out'", ImageView.class);
        target.img_line = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'img_line'", ImageView.class);
        target.img_wechat_out = Utils.findRequiredViewAsType(source, R.id.img_wechat_out, "field 'img_wechat_out'", ImageView.class);
        target.img_wechat = Utils.findRequiredViewAsType(source, R.id.img_wechat, "field 'img_wechat'", ImageView.class);
        target.img_android_out = Utils.findRequiredViewAsType(source, R.id.img_android_out, "field 'img_android_out'", ImageView.class);
        target.img_android = Utils.findRequiredViewAsType(source, R.id.img_android, "field 'img_android'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_messenger, "field 'rl_messenger' and method 'onClick'");
        target.rl_messenger = Utils.castView(view, R.id.rl_messenger, "field 'rl_messenger'", RelativeLayout.class);
        rlMessengerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_line, "field 'rl_line' and method 'onClick'");
        target.rl_line = Utils.castView(view, R.id.rl_line, "field 'rl_line'", RelativeLayout.class);
        rlLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rl_wechat' and method 'onClick'");
        target.rl_wechat = Utils.castView(view, R.id.rl_wechat, "field 'rl_wechat'", RelativeLayout.class);
        rlWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_android, "field 'rl_android' and method 'onClick'");
        target.rl_android = Utils.castView(view, R.id.rl_android, "field 'rl_android'", RelativeLayout.class);
        rlAndroidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_delete, "field 'rl_delete' and method 'onClick'");
        target.rl_delete = Utils.castView(view, R.id.rl_delete, "field 'rl_delete'", RelativeLayout.class);
        rlDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The ad view is bound like any other required view, so a layout without R.id.adView fails
        // here.
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SetTimeCallActivity target = this.target;
        // Throws on a second call because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind call fail at the check above, even if
        // the rest of this method throws.
        this.target = null;

        // Nulling the activity's view fields drops its references to the layout so the views can
        // be collected; code that reads these fields after unbind sees null.
        target.tvPhone = null;
        target.tvName = null;
        target.circleImageView = null;
        target.rl_btn_call_video = null;
        target.rl_btn_call = null;
        target.mSeekArc = null;
        target.tv_time = null;
        target.img_back = null;
        target.img_edit = null;
        target.img_messenger_out = null;
        target.img_messenger = null;
        target.img_line_out = null;
        target.img_line = null;
        target.img_wechat_out = null;
        target.img_wechat = null;
        target.img_android_out = null;
        target.img_android = null;
        target.rl_messenger = null;
        target.rl_line = null;
        target.rl_wechat = null;
        target.rl_android = null;
        target.rl_delete = null;
        target.adView = null;

        // Removing each listener breaks the anonymous listener's hold on the activity, which it
        // captures through the final target parameter.
        rlBtnCallVideoView.setOnClickListener(null);
        rlBtnCallVideoView = null;
        rlBtnCallView.setOnClickListener(null);
        rlBtnCallView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgEditView.setOnClickListener(null);
        imgEditView = null;
        rlMessengerView.setOnClickListener(null);
        rlMessengerView = null;
        rlLineView.setOnClickListener(null);
        rlLineView = null;
        rlWechatView.setOnClickListener(null);
        rlWechatView = null;
        rlAndroidView.setOnClickListener(null);
        rlAndroidView = null;
        rlDeleteView.setOnClickListener(null);
        rlDeleteView = null;
    }
}
