/*
 * Launch screen that reads the stored intro flag and, after the General.TIME_NEXT_SCREEN_SPLASH
 * delay, opens either MainActivity or SplashScreenActivity, then finishes itself.
 */
package com.evvidex.prankcall.activitys;

import android.os.Bundle;
import android.os.Handler;

import butterknife.ButterKnife;

import com.evvidex.prankcall.R;
import com.evvidex.prankcall.common.General;
import com.evvidex.prankcall.common.PrefKey;
import com.evvidex.prankcall.common.utils.StorageUtils;
import com.mickeystudio.lib.context.BaseActivity;
import com.mickeystudio.lib.storage.Storage;

public class SplashActivity extends BaseActivity {

    private StorageUtils storageUtils = new StorageUtils();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        final Storage storage = Storage.init(this);
        final String status = storage.getStringToSharedPref(PrefKey.KEY_INTRO_APP, null);
        // The intro counts as done only when the stored value equals its own key. Null or any
        // other value opens the intro, SplashScreenActivity.
        if (PrefKey.KEY_INTRO_APP.equals(status)) {
            nextScreenHome();
        } else {
            nextScreenIntro();
        }
    }

    private void nextScreenHome() {
        // The Handler is created on the main thread, so the runnable runs there once the delay
        // passes. Finishing right after starting the next screen keeps Back from returning to the
        // splash.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivitys(SplashActivity.this, MainActivity.class);
                finish();
            }
        }, General.TIME_NEXT_SCREEN_SPLASH);
    }

    private void nextScreenIntro() {
        // Same delayed hand-off as nextScreenHome, aimed at the intro instead.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivitys(SplashActivity.this, SplashScreenActivity.class);
                finish();
            }
        }, General.TIME_NEXT_SCREEN_SPLASH);
    }

}
