package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads listener: the callbacks an ad reports, empty by default.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
