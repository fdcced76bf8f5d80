/*
 * A VideoView that, by default, takes whatever size its parent offers instead of the size
 * VideoView computes from the video's aspect ratio. The normal measure pass still runs first and
 * is then overridden while the flag is set.
 */
package com.evvidex.prankcall.common.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView {

    /**
     * Defaults to true, and setFullscreen(false) falls back to the size VideoView measured. The
     * setter does not request a layout, so a change shows on the next measure pass.
     */
    private boolean isFullscreen = true;

    public FullScreenVideoView(final Context context) {
        super(context);
    }

    public FullScreenVideoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFullscreen(boolean fullscreen) {
        isFullscreen = fullscreen;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Ignore the video aspect ratio and fill the given space
        if (isFullscreen) {
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
