/*
 * Walks the app's launch path under Robolectric and prints what the user would see. It builds
 * SplashActivity, then builds each activity the previous one started, after checking its class,
 * until MainActivity is up. Pressing the intro's close button is what starts MainActivity. Finally
 * it prints every non-empty text shown on that screen.
 */
package com.evvidex.prankcall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvidex.prankcall.activitys.MainActivity;
import com.evvidex.prankcall.activitys.SplashActivity;
import com.evvidex.prankcall.activitys.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The README's start example: launches SplashActivity as Android does (the manifest's application
 * first), follows each screen it starts until MainActivity shows, and prints that screen's texts.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void start() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Screen: " + splash.getClass().getSimpleName());
        // Each screen is built from the intent its predecessor really started, so any extras it
        // passed arrive as they would in the app.
        Activity intro = Robolectric.buildActivity(SplashScreenActivity.class, next(SplashScreenActivity.class)).setup().get();
        System.out.println("Screen: " + intro.getClass().getSimpleName() + " (first launch: the slides); the user taps close");
        intro.findViewById(R.id.iv_close).performClick();
        Activity main = Robolectric.buildActivity(MainActivity.class, next(MainActivity.class)).setup().get();
        // Runs posted main-thread work so the screen's content is in place before it is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + main.getClass().getSimpleName() + " shows:");
        print(main.getWindow().getDecorView());
    }

    /**
     * Advances the main looper by one second of scheduled time so delayed starts fire, then takes
     * the next started intent. A missing or different activity fails with both names.
     */
    private static Intent next(Class<?> expected) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return intent;
    }

    /**
     * Depth-first. A view that is not shown, whether itself or through an ancestor, is skipped
     * with its whole subtree.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
