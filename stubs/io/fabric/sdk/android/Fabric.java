package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for the Fabric crash-reporting host, which is not served here: starting its kits does
 * nothing.
 */
public class Fabric {
    public static void with(Context context, Object... kits) {
    }
}
