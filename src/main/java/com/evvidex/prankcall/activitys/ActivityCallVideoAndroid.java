package com.evvidex.prankcall.activitys;

import com.evvidex.prankcall.R;
import com.evvidex.prankcall.common.General;

/**
 * Android-style incoming video call, opened by TimeCallService for id 0: the flow of
 * ActivityCallVideoMessenger (whose binding it uses) in the Android layout and ringtone.
 */
public class ActivityCallVideoAndroid extends ActivityCallVideoMessenger {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_video_android;
    }

    @Override
    protected String getRingtone() {
        return General.CALL_ANDROID;
    }
}
