package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK entry point, which is not served here. The ad service is
 * not rebuilt: initialising it does nothing.
 */
public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
