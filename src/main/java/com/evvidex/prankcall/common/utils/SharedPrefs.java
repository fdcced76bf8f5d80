/*
 * Lazily created singleton over the private "share_prefs" preference file, with typed get and put.
 * Both dispatch on type: String, Boolean, Float, Integer and Long map to native preference calls.
 * Any other type is stored as a JSON string through the application's Gson. The first getInstance
 * call needs MainApplication.onCreate to have run, since both the file and the Gson come from it.
 */
package com.evvidex.prankcall.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvidex.prankcall.application.MainApplication;

public class SharedPrefs {
    private static final String PREFS_NAME = "share_prefs";
    private static SharedPrefs mInstance;

    private SharedPreferences mSharedPreferences;

    private SharedPrefs() {
        // MainApplication.self() is null before the application's onCreate, and this line would
        // then throw.
        mSharedPreferences = MainApplication.self().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPrefs getInstance() {
        if (mInstance == null) {
            mInstance = new SharedPrefs();
        }
        return mInstance;
    }

    /**
     * Absent keys yield "", false, 0 or 0L for the simple types. For other classes the stored
     * string, or "" when absent, is handed to Gson. clazz must be the boxed type: Integer.class
     * matches, but int.class falls to the JSON branch.
     */
    public <T> T get(String key, Class<T> clazz) {
        if (clazz == String.class) {
            return (T) mSharedPreferences.getString(key, "");
        } else if (clazz == Boolean.class) {
            return (T) (Boolean) mSharedPreferences.getBoolean(key, false);
        } else if (clazz == Float.class) {
            return (T) (Float) mSharedPreferences.getFloat(key, 0);
        } else if (clazz == Integer.class) {
            return (T) (Integer) mSharedPreferences.getInt(key, 0);
        } else if (clazz == Long.class) {
            return (T) (Long) mSharedPreferences.getLong(key, 0L);
        } else {
            return MainApplication.self().getGSon().fromJson(mSharedPreferences.getString(key, ""), clazz);
        }
    }

    /**
     * defValue is used only for the five simple types and must be of that same boxed type; a null
     * default for Boolean, Float, Integer or Long fails when unboxed. Object types ignore defValue
     * and parse "" when the key is absent.
     */
    public <T> T get(String key, Class<T> clazz, T defValue) {
        if (clazz == String.class) {
            return (T) mSharedPreferences.getString(key, (String) defValue);
        } else if (clazz == Boolean.class) {
            return (T) (Boolean) mSharedPreferences.getBoolean(key, (Boolean) defValue);
        } else if (clazz == Float.class) {
            return (T) (Float) mSharedPreferences.getFloat(key, (Float) defValue);
        } else if (clazz == Integer.class) {
            return (T) (Integer) mSharedPreferences.getInt(key, (Integer) defValue);
        } else if (clazz == Long.class) {
            return (T) (Long) mSharedPreferences.getLong(key, (Long) defValue);
        } else {
            return MainApplication.self().getGSon().fromJson(mSharedPreferences.getString(key, ""), clazz);
        }
    }

    /**
     * The runtime type of data picks the store call. For example, put(k, 3) stores an int and
     * put(k, 3L) a long, so a later get must ask for the matching class. Anything else, a list
     * included, becomes JSON text.
     */
    public <T> void put(String key, T data) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();

        if (data instanceof String) {
            editor.putString(key, (String) data);
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, (Boolean) data);
        } else if (data instanceof Float) {
            editor.putFloat(key, (Float) data);
        } else if (data instanceof Integer) {
            editor.putInt(key, (Integer) data);
        } else if (data instanceof Long) {
            editor.putLong(key, (Long) data);
        } else {
            editor.putString(key, MainApplication.self().getGSon().toJson(data));
        }

        // apply updates the in-memory map at once and writes the file in the background.
        editor.apply();
    }

    /**
     * Removes every key in "share_prefs". The contact list kept by StorageUtils lives in another
     * file and is untouched.
     */
    public void clear() {
        mSharedPreferences.edit().clear().apply();
    }

}
