/*
 * Generated ButterKnife binder for VoiceCallFragment: the constructor finds each required view in
 * the inflated layout, stores it in the fragment's fields and routes clicks on the save button and
 * avatar to the fragment's onClick. The findRequired helpers throw if a view is absent or of the
 * wrong type. unbind clears the fields and detaches both listeners.
 */
package com.evvidex.prankcall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvidex.prankcall.R;
import com.google.android.gms.ads.AdView;

public class VoiceCallFragment_ViewBinding implements Unbinder {
  private VoiceCallFragment target;

  /**
   * Holds the save button so unbind can remove its listener.
   */
  private View view2131230972;

  /**
   * Holds the avatar view so unbind can remove its listener.
   */
  private View view2131230858;

  @UiThread
  public VoiceCallFragment_ViewBinding(final VoiceCallFragment target, View source) {
    this.target = target;

    View view;
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_btn_save, "field 'rl_btn_save' and method 'onClick'");
    target.rl_btn_save = Utils.castView(view, R.id.rl_btn_save, "field 'rl_btn_save'", RelativeLayout.class);
    view2131230972 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not
    // start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'img_avatar' and method 'onClick'");
    target.img_avatar = Utils.castView(view, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    view2131230858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.adView = Utils.findRequiredViewAsType(source, R.id.voiceadview, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceCallFragment target = this.target;
    // Unbinding is one-shot: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_name = null;
    target.edt_phone = null;
    target.rl_btn_save = null;
    target.img_avatar = null;
    target.adView = null;

    view2131230972.setOnClickListener(null);
    view2131230972 = null;
    view2131230858.setOnClickListener(null);
    view2131230858 = null;
  }
}
