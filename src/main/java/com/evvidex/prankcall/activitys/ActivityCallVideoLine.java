package com.evvidex.prankcall.activitys;

import com.evvidex.prankcall.R;
import com.evvidex.prankcall.common.General;

/**
 * Line-style incoming video call, opened by TimeCallService for id 2: the flow of
 * ActivityCallVideoMessenger (whose binding it uses) in the Line layout and ringtone.
 */
public class ActivityCallVideoLine extends ActivityCallVideoMessenger {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_video_line;
    }

    @Override
    protected String getRingtone() {
        return General.CALL_LINE;
    }
}
