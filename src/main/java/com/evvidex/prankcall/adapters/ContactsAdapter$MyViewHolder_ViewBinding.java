/*
 * Fills the view fields of a ContactsAdapter.MyViewHolder by looking up each view by id inside the
 * row's root view, and clears them again on unbind. The constructor must run before the holder
 * touches any of these fields, and unbind may be called only once per binding.
 */
package com.evvidex.prankcall.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvidex.prankcall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ContactsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which marks this binding as already cleared.
   */
  private ContactsAdapter.MyViewHolder target;

  @UiThread
  public ContactsAdapter$MyViewHolder_ViewBinding(ContactsAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts it to the given class; the quoted field
    // name is used in the exception raised when the view is absent, so a layout without any one of
    // these ids fails here at row creation rather than later.
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'btnCall'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'circleImageView'", CircleImageView.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    target.iv_call = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'iv_call'", ImageView.class);
    target.iv_call_video = Utils.findRequiredViewAsType(source, R.id.iv_call_video, "field 'iv_call_video'", ImageView.class);
    target.rl_btn_image_update = Utils.findRequiredViewAsType(source, R.id.rl_btn_image_update, "field 'rl_btn_image_update'", RelativeLayout.class);
    target.rl_btn_text_update = Utils.findRequiredViewAsType(source, R.id.rl_btn_text_update, "field 'rl_btn_text_update'", RelativeLayout.class);
    target.rl_text_spinner = Utils.findRequiredViewAsType(source, R.id.rl_text_spinner, "field 'rl_text_spinner'", LinearLayout.class);
    target.text_spinner = Utils.findRequiredViewAsType(source, R.id.text_spinner, "field 'text_spinner'", TextView.class);
    target.text_spinner_call = Utils.findRequiredViewAsType(source, R.id.text_spinner_call, "field 'text_spinner_call'", TextView.class);
    target.rl_text_spinner_call = Utils.findRequiredViewAsType(source, R.id.rl_text_spinner_call, "field 'rl_text_spinner_call'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local before the field is nulled, so the views can still be
    // cleared after this binding forgets it.
    ContactsAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the holder outlive its views without keeping them in
    // memory.
    target.btnCall = null;
    target.tvName = null;
    target.circleImageView = null;
    target.rl_item = null;
    target.iv_call = null;
    target.iv_call_video = null;
    target.rl_btn_image_update = null;
    target.rl_btn_text_update = null;
    target.rl_text_spinner = null;
    target.text_spinner = null;
    target.text_spinner_call = null;
    target.rl_text_spinner_call = null;
  }
}
