package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads request; it carries nothing, since the stand-in ad service
 * never has an ad.
 */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
