/*
 * Attaches VideoCallFragment's annotated view fields to its layout. Clicks on the save button,
 * avatar, add-video panel and remove-video icon all go to the fragment's single onClick, which
 * switches on the view id. The constructor fails at once if a required id is missing or has an
 * unexpected type. unbind can run once: it nulls every bound field and detaches the four click
 * listeners.
 */
package com.evvidex.prankcall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvidex.prankcall.R;

public class VideoCallFragment_ViewBinding implements Unbinder {
    private VideoCallFragment target;

    /**
     * The four clickable views are kept here so unbind can detach their listeners after the
     * target's own fields are cleared.
     */
    private View saveBtnView;
    private View avatarClickView;
    private View addVideoClickView;
    private View removeVideoClickView;

    @UiThread
    public VideoCallFragment_ViewBinding(final VideoCallFragment target, View source) {
        this.target = target;

        View view;
        // Each clickable view is looked up once, cast into its field and remembered before its
        // listener is set.
        view = Utils.findRequiredView(source, R.id.rl_btn_save, "field 'rl_btn_save' and method 'onClick'");
        target.rl_btn_save = Utils.castView(view, R.id.rl_btn_save, "field 'rl_btn_save'", RelativeLayout.class);
        saveBtnView = view;
        // Clicks pass through ButterKnife's debouncing listener to target.onClick. Each anonymous
        // listener captures target, so the fragment stays reachable from these views until unbind
        // removes the listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_avatar, "field 'img_avatar' and method 'onClick'");
        target.img_avatar = Utils.castView(view, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
        avatarClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views take no clicks and are only looked up and cast; a wrong view type in the
        // layout throws here rather than later in the fragment.
        target.video_view = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'video_view'", VideoView.class);
        target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
        target.rlLayoutVideo = Utils.findRequiredViewAsType(source, R.id.rl_layout_video, "field 'rlLayoutVideo'", RelativeLayout.class);
        target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
        target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_add_video, "field 'rl_add_video' and method 'onClick'");
        target.rl_add_video = Utils.castView(view, R.id.rl_add_video, "field 'rl_add_video'", RelativeLayout.class);
        addVideoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_remove_video, "field 'img_remove_video' and method 'onClick'");
        target.img_remove_video = Utils.castView(view, R.id.img_remove_video, "field 'img_remove_video'", ImageView.class);
        removeVideoClickView = view;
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
        VideoCallFragment target = this.target;
        // A second call throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_btn_save = null;
        target.img_avatar = null;
        target.video_view = null;
        target.rlVideo = null;
        target.rlLayoutVideo = null;
        target.edt_name = null;
        target.edt_phone = null;
        target.rl_add_video = null;
        target.img_remove_video = null;

        // Listeners are removed through the saved views, since the matching target fields were
        // nulled above.
        saveBtnView.setOnClickListener(null);
        saveBtnView = null;
        avatarClickView.setOnClickListener(null);
        avatarClickView = null;
        addVideoClickView.setOnClickListener(null);
        addVideoClickView = null;
        removeVideoClickView.setOnClickListener(null);
        removeVideoClickView = null;
    }
}
