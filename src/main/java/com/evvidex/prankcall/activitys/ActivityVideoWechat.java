package com.evvidex.prankcall.activitys;

import com.evvidex.prankcall.R;

/**
 * The answered Wechat video call, opened by ActivityCallVideoWechat: the flow of ActivityVideo
 * (whose binding it uses) in the Wechat layout.
 */
public class ActivityVideoWechat extends ActivityVideo {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_wechat;
    }
}
