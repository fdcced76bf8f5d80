/*
 * Wraps the app's default shared preferences; each init builds a new wrapper, and each write
 * commits through apply.
 */
package com.mickeystudio.lib.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Stand-in for the com.mickeystudio.lib storage helper, which is not served here: typed values kept
 * in the app's default shared preferences.
 */
public class Storage {
    private final SharedPreferences preferences;

    private Storage(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static Storage init(Context context) {
        return new Storage(context);
    }

    public String getStringToSharedPref(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void writeStringToSharedPref(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getIntToSharedPref(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void writeIntToSharedPref(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
