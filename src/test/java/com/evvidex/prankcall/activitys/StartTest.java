/*
 * Walks the launch flow: the splash screen opens the slide intro, the intro's last slide reveals a
 * button that leads home, and a later launch through the same screens skips the slides. Each step
 * takes the intent that the previous screen started and builds the next activity from it, so the
 * checks follow the app's own navigation.
 */
package com.evvidex.prankcall.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evvidex.prankcall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs pending main-looper work first so that a start posted there is recorded, then pops the
     * next started activity's intent, or null if none.
     */
    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsTheSlidesThenHomeAndLaterLaunchesGoStraightHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock by 20 ms, letting any task the splash posted with a
        // delay up to that long run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        Intent intro = nextStarted();
        assertEquals(SplashScreenActivity.class.getName(), intro.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        SplashScreenActivity slides = Robolectric.buildActivity(SplashScreenActivity.class, intro).setup().get();
        ViewPager pager = slides.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        View getStart = slides.findViewById(R.id.btn_get_start);
        assertEquals(View.GONE, getStart.getVisibility());
        pager.setCurrentItem(1);
        assertEquals(View.VISIBLE, getStart.getVisibility());
        getStart.performClick();
        Intent home = nextStarted();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_not_data).getVisibility());

        // A second launch. Here the intro built from the splash's intent finishes at once and its
        // next start is the home screen, not the slides.
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        SplashScreenActivity later = Robolectric.buildActivity(SplashScreenActivity.class, nextStarted()).setup().get();
        assertTrue(later.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
