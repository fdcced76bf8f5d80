package com.evvidex.prankcall.activitys;

import com.evvidex.prankcall.R;
import com.evvidex.prankcall.common.General;

/**
 * Messenger-style incoming voice call, opened by TimeCallService for id 1: the flow of
 * ActivityCallWechat (whose binding it uses) in the Messenger layout and ringtone.
 */
public class ActivityCallMessenger extends ActivityCallWechat {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_messenger;
    }

    @Override
    protected String getRingtone() {
        return General.CALL_MESSENGER;
    }
}
