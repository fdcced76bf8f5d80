/*
 * Sets up process-wide state at launch. It publishes itself as a static instance and starts crash
 * reporting, ads and Firebase. It then resets the footer choice, advances a launch counter in
 * preferences and builds the shared Gson. SharedPrefs and Utils reach the app through self(), so
 * they work only after onCreate has run.
 */
package com.evvidex.prankcall.application;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.evvidex.prankcall.R;
import com.evvidex.prankcall.common.General;
import com.evvidex.prankcall.common.PrefKey;
import com.evvidex.prankcall.model.Contacts;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.mickeystudio.lib.storage.Storage;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;

public class MainApplication extends Application {


    @SuppressLint("StaticFieldLeak")
    private static MainApplication self;

    /**
     * Returns null until onCreate has assigned the instance.
     */
    public static MainApplication self() {
        return self;
    }

    private Context mContext;
    private Gson mGSon;
    private List<Contacts> list = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        MainApplication.self = this;
        mContext = this;
        Fabric.with(this, new Crashlytics());
        MobileAds.initialize(this, getString(R.string.YOUR_ADMOB_APP_ID));
        FirebaseApp.initializeApp(mContext);
        // Each launch overwrites the footer choice with MESSENGER, so an earlier selection is not
        // carried over to the next start.
        Storage.init(this).writeStringToSharedPref(PrefKey.KEY_SELECT_FOOTER, General.MESSENGER);
        // Count app launches for the rate popup
        if (Storage.init(this).getIntToSharedPref(PrefKey.KEY_SHOW_POPUP_RATE_NOW, 0) == 0) {
            Storage.init(this).writeIntToSharedPref(PrefKey.KEY_SHOW_POPUP_RATE_NOW, 1);
        } else if (Storage.init(this).getIntToSharedPref(PrefKey.KEY_SHOW_POPUP_RATE_NOW, 0) != 0 && Storage.init(this).getIntToSharedPref(PrefKey.KEY_SHOW_POPUP_RATE_NOW, 0) < 5) {
            int run = Storage.init(this).getIntToSharedPref(PrefKey.KEY_SHOW_POPUP_RATE_NOW, 0);
            Storage.init(this).writeIntToSharedPref(PrefKey.KEY_SHOW_POPUP_RATE_NOW, (run + 1));
        } else if (Storage.init(this).getIntToSharedPref(PrefKey.KEY_SHOW_POPUP_RATE_NOW, 0) == 6) {
            Storage.init(this).writeIntToSharedPref(PrefKey.KEY_SHOW_POPUP_RATE_NOW, 6);
        }
        mGSon = new Gson();


    }

    /**
     * Returns null if called before onCreate reaches the Gson assignment.
     */
    public Gson getGSon() {
        return mGSon;
    }


}
