/*
 * Butter Knife binding for SplashScreenActivity. It looks up the pager, indicator, close icon and
 * start button by id and stores them in the activity's fields. Both clickable views call
 * onViewClicked, which takes no view argument, so both buttons act the same. unbind may run only
 * once; it clears the fields and removes both listeners.
 */
package com.evvidex.prankcall.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvidex.prankcall.R;
import com.flyco.roundview.RoundTextView;

import me.relex.circleindicator.CircleIndicator;

public class SplashScreenActivity_ViewBinding implements Unbinder {
    private SplashScreenActivity target;

    private View ivCloseView;
    private View btnGetStartView;

    @UiThread
    public SplashScreenActivity_ViewBinding(SplashScreenActivity target) {
        // Uses the decor view, so the content view must already be set. SplashScreenActivity calls
        // ButterKnife.bind only after setContentView, and not at all on its skip path.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashScreenActivity_ViewBinding(final SplashScreenActivity target, View source) {
        this.target = target;

        View view;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // The debouncing listener ignores a click that comes before the re-enable posted by the
        // previous accepted click has run, across both buttons.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_get_start, "field 'btnGetStart' and method 'onViewClicked'");
        target.btnGetStart = Utils.castView(view, R.id.btn_get_start, "field 'btnGetStart'", RoundTextView.class);
        btnGetStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SplashScreenActivity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.indicator = null;
        target.ivClose = null;
        target.btnGetStart = null;

        // Removing the listeners releases the anonymous classes' capture of the activity.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        btnGetStartView.setOnClickListener(null);
        btnGetStartView = null;
    }
}
