/*
 * String constants shared across the app: four platform tags, four call-type identifiers and a
 * splash timing value. MainApplication stores MESSENGER as the footer choice at launch.
 * KEY_INTRO_APP here holds "privacy", unlike the PrefKey constant of the same name.
 */
package com.evvidex.prankcall.common;

public class General {
    public static final String WECHAT = "WECHAT";
    public static final String LINE = "LINE";
    public static final String ANDROID = "ANDROID";
    public static final String MESSENGER = "MESSENGER";
    public static final String KEY_INTRO_APP = "privacy";

    public static final String CALL_LINE = "call_line";
    public static final String CALL_MESSENGER = "call_messenger";
    public static final String CALL_WECHAT = "call_wechat";
    public static final String CALL_ANDROID = "call_default";

    public static final int TIME_NEXT_SCREEN_SPLASH = 10;
}
