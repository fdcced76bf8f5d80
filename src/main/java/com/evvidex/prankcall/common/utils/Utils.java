/*
 * Static helpers reached through MainApplication.self(). isLock reports whether the keyguard is
 * currently restricting input, or false if that service is unavailable. goHome starts MainActivity
 * with an IS_LOCK extra.
 */
package com.evvidex.prankcall.common.utils;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

import com.evvidex.prankcall.activitys.MainActivity;
import com.evvidex.prankcall.application.MainApplication;

public class Utils {
    public static boolean isLock() {
        KeyguardManager myKM = (KeyguardManager) MainApplication.self().getSystemService(Context.KEYGUARD_SERVICE);
        if (myKM != null) {
            return myKM.inKeyguardRestrictedInputMode();
        }
        return false;
    }
    
    public static void goHome() {
        goHome(false);
    }
    
    public static void goHome(boolean isLock) {
        Intent intent = new Intent(MainApplication.self().getApplicationContext(), MainActivity.class);
        // Needed because the start comes from the application context rather than from an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("IS_LOCK", isLock);
        MainApplication.self().getApplicationContext().startActivity(intent);
    }
}
