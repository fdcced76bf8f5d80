/*
 * Connects ContactsFragment's annotated fields to views in its inflated layout and routes clicks
 * on the add button to the fragment's onClick. The constructor looks up each required id and fails
 * if it is absent or of the wrong type. unbind reverses this once, clearing the fields and the
 * listener.
 */
package com.evvidex.prankcall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvidex.prankcall.R;
import com.google.android.gms.ads.AdView;

public class ContactsFragment_ViewBinding implements Unbinder {
    private ContactsFragment target;

    /**
     * Kept apart from target.btnAdd so unbind can still reach the button to remove its listener
     * after that field is nulled.
     */
    private View btnAddView;

    @UiThread
    public ContactsFragment_ViewBinding(final ContactsFragment target, View source) {
        this.target = target;

        target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onClick'");
        target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", FloatingActionButton.class);
        btnAddView = view;
        // Clicks pass through ButterKnife's debouncing listener before reaching target.onClick.
        // The anonymous listener captures target, so the fragment stays reachable from the button
        // until unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
        target.tv_not_data = Utils.findRequiredViewAsType(source, R.id.tv_not_data, "field 'tv_not_data'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactsFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContact = null;
        target.btnAdd = null;
        target.adView = null;
        target.tv_not_data = null;

        btnAddView.setOnClickListener(null);
        btnAddView = null;
    }
}
