package com.evvidex.prankcall.common.utils;

import java.util.Locale;

public class ViewUtils {

    /**
     * The in-call counter's text, minutes and seconds: 65 gives "01:05".
     */
    public static String secondsToString(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
