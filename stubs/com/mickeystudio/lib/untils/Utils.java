package com.mickeystudio.lib.untils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Stand-in for the com.mickeystudio.lib helper, which is not served here. It delivers a bundle to
 * the living BaseActivity and BaseFragment instances of the target classes, through the app's
 * LocalBroadcastManager, one action per class.
 */
public class Utils {
    private static Utils instance;

    public static Utils init() {
        if (instance == null) {
            instance = new Utils();
        }
        return instance;
    }

    /**
     * The broadcast action that instances of the given class listen to.
     */
    public static String actionFor(Class<?> target) {
        return "com.mickeystudio.lib.MESSAGE." + target.getName();
    }

    public void senBroadCastDataClass(Context context, Bundle bundle, Class<?>... targets) {
        for (Class<?> target : targets) {
            Intent intent = new Intent(actionFor(target));
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
}
