/*
 * Key names for preference storage; each value spells out its constant name except KEY_ID_CALL,
 * whose value is "ID_CALL". MainApplication writes KEY_SELECT_FOOTER and uses
 * KEY_SHOW_POPUP_RATE_NOW as a launch counter that stops advancing at 5. Renaming a value makes
 * data saved under the old string unreachable.
 */
package com.evvidex.prankcall.common;

public class PrefKey {
    public static final String KEY_POSITION_REMOVE = "KEY_POSITION_REMOVE";
    public static final String KEY_OBJECT_CONTACTS = "KEY_OBJECT_CONTACTS";
    public static final String UPDATE_INFO_NAME = "UPDATE_INFO_NAME";
    public static final String UPDATE_INFO_PHONE = "UPDATE_INFO_PHONE";
    public static final String KEY_ID_CALL = "ID_CALL";
    public static final String TIME_CALL = "TIME_CALL";
    public static final String CALL_MES = "CALL_MES";
    public static final String CALL_VIDEO = "CALL_VIDEO";
    public static final String KEY_UPDATE_URI_IMAGE = "KEY_UPDATE_URI_IMAGE";
    public static final String KEY_UPDATE_URI_VIDEO = "KEY_UPDATE_URI_VIDEO";
    public static final String KEY_SELECT_FOOTER = "KEY_SELECT_FOOTER";
    public static final String KEY_SHOW_POPUP_RATE_NOW = "KEY_SHOW_POPUP_RATE_NOW";
    public static final String KEY_INTRO_APP = "KEY_INTRO_APP";


}
