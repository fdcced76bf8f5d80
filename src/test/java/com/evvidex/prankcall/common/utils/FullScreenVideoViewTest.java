/*
 * Checks that FullScreenVideoView measures to exactly the size it is offered and measures to zero
 * once fullscreen is turned off.
 */
package com.evvidex.prankcall.common.utils;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoViewTest {

    @Test
    public void fillsTheGivenSpaceUnlessFullscreenIsOff() {
        FullScreenVideoView view = new FullScreenVideoView(RuntimeEnvironment.getApplication());
        // Even UNSPECIFIED specs carry a size, here 300 and 500, and the view takes those sizes as
        // they are.
        int width = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
        assertEquals(300, view.getMeasuredWidth());
        assertEquals(500, view.getMeasuredHeight());

        view.setFullscreen(false);
        view.measure(width, height);
        assertEquals(0, view.getMeasuredWidth());
        assertEquals(0, view.getMeasuredHeight());
    }
}
