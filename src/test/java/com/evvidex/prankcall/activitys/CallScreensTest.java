/*
 * Drives the eight ring screens as a user would and checks their ringtone and counter behavior.
 * Each screen gets a contact whose picture and video are gallery paths. The ringtone is read from
 * the screen's private mediaPlayer field by reflection. The tests cover voice decline, answer,
 * counter and hang-up; stopping the ring on leaving; the Line screen on the lock screen; and
 * handing the video to the answered screen.
 */
package com.evvidex.prankcall.activitys;

import static com.evvidex.prankcall.AppTest.click;
import static com.evvidex.prankcall.AppTest.contact;
import static com.evvidex.prankcall.AppTest.contactOf;
import static com.evvidex.prankcall.AppTest.idle;
import static com.evvidex.prankcall.AppTest.intentWith;
import static com.evvidex.prankcall.AppTest.open;
import static com.evvidex.prankcall.AppTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.evvidex.prankcall.R;
import com.evvidex.prankcall.model.Contacts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CallScreensTest {

    /**
     * Gives every data source 1000 ms of media with no preparation delay, so the shadow
     * MediaPlayer behind each ringtone can prepare and play.
     */
    @Before
    public void ringtonesPlay() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** A contact whose picture came from the gallery, with a video. */
    private Contacts caller() {
        Contacts contacts = contact(9, "Zoe");
        // Clears the drawable id that contact() sets, so only the gallery path below remains.
        contacts.setUrlImage(0);
        contacts.setUrlUriImage("/sdcard/DCIM/zoe.png");
        // The video is given only as a path, which the answered video screens are expected to
        // play.
        contacts.setUrlUriVideo("/sdcard/DCIM/zoe.mp4");
        return contacts;
    }

    private static boolean ringing(Activity screen) throws Exception {
        return player(screen).isPlaying();
    }

    /**
     * getDeclaredField sees only one class's own fields, so the search climbs from the screen's
     * class toward Activity. ActivityCallMessenger, for one, inherits its player from
     * ActivityCallWechat.
     */
    private static MediaPlayer player(Activity screen) throws Exception {
        for (Class<?> type = screen.getClass(); type != Activity.class; type = type.getSuperclass()) {
            try {
                Field player = type.getDeclaredField("mediaPlayer");
                player.setAccessible(true);
                return (MediaPlayer) player.get(screen);
            } catch (NoSuchFieldException e) {
                // declared higher up
            }
        }
        throw new AssertionError("no ringtone player");
    }

    /**
     * Each voice screen is opened twice, once to decline and once to answer. The answered copies
     * are kept so a single real-time wait serves all four counters.
     */
    @Test
    public void voiceScreensRingAnswerCountTheSecondsAndLeave() throws Exception {
        // screen, decline button, in-call view, end button
        Object[][] screens = {
                {ActivityCallAndroid.class, R.id.img_end_call, R.id.rl_call_ok, R.id.img_end_call_ok},
                {ActivityCallMessenger.class, R.id.img_call_out, R.id.rl_layout_call_ok, R.id.iv_end_call_mess},
                {ActivityCallLine.class, R.id.img_call_out, R.id.ll_btn_call_ok, R.id.img_end_call_ok},
                {ActivityCallWechat.class, R.id.img_call_out, R.id.rl_layout_call_ok, R.id.iv_end_call_mess},
        };
        Activity[] answered = new Activity[screens.length];
        for (int i = 0; i < screens.length; i++) {
            Class<? extends Activity> type = ((Class<?>) screens[i][0]).asSubclass(Activity.class);
            Activity declined = open(type, intentWith(caller()));
            assertTrue(type.getSimpleName(), ringing(declined));
            click(declined.findViewById((Integer) screens[i][1]));
            assertFalse(ringing(declined));
            assertTrue(type.getSimpleName(), declined.isFinishing());

            answered[i] = open(type, intentWith(caller()));
            assertEquals("Zoe", ((TextView) answered[i].findViewById(R.id.tv_name)).getText().toString());
            View inCall = answered[i].findViewById((Integer) screens[i][2]);
            // The in-call view stays hidden until answer; answering shows it and stops the ring.
            assertEquals(View.GONE, inCall.getVisibility());
            click(answered[i].findViewById(R.id.img_call));
            assertFalse(ringing(answered[i]));
            assertEquals(View.VISIBLE, inCall.getVisibility());
        }
        // The wait is real time, not looper time. After about 2.3 s each counter is expected to
        // read between 00:01 and 00:09, a range wide enough for timing slack.
        Thread.sleep(2300);
        idle();
        for (int i = 0; i < screens.length; i++) {
            String counter = ((TextView) answered[i].findViewById(R.id.tv_ringing)).getText().toString();
            assertTrue(counter, counter.matches("00:0[1-9]"));
            // End buttons differ: img_end_call_ok for Android and Line, iv_end_call_mess for
            // Messenger and Wechat.
            click(answered[i].findViewById((Integer) screens[i][3]));
            assertTrue(answered[i].isFinishing());
        }
    }

    /**
     * On all eight screens, back plus the full teardown must release the ringtone player (state
     * END). Each voice screen is also answered, destroyed, and its counter text recorded. After a
     * further real 1.3 s that text must be unchanged.
     */
    @Test
    public void leavingAScreenAnyWayStopsItsRingAndItsCounter() throws Exception {
        Class<?>[] screens = {ActivityCallAndroid.class, ActivityCallMessenger.class, ActivityCallLine.class, ActivityCallWechat.class,
                ActivityCallVideoAndroid.class, ActivityCallVideoMessenger.class, ActivityCallVideoLine.class, ActivityCallVideoWechat.class};
        Map<TextView, String> counters = new HashMap<>();
        for (int i = 0; i < screens.length; i++) {
            Class<? extends Activity> type = screens[i].asSubclass(Activity.class);
            ActivityController<? extends Activity> backed = Robolectric.buildActivity(type, intentWith(caller())).setup();
            MediaPlayer ring = player(backed.get());
            backed.get().onBackPressed();
            backed.pause().stop().destroy();
            // One second of looper time lets any posted release run before the player's state is
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(type.getSimpleName(), ShadowMediaPlayer.State.END, shadowOf(ring).getState());

            if (i < 4) { // the voice screens count the call's seconds once answered
                ActivityController<? extends Activity> ended = Robolectric.buildActivity(type, intentWith(caller())).setup();
                click(ended.get().findViewById(R.id.img_call));
                ended.pause().stop().destroy();
                TextView counter = ended.get().findViewById(R.id.tv_ringing);
                counters.put(counter, counter.getText().toString());
            }
        }
        Thread.sleep(1300);
        idle();
        for (TextView counter : counters.keySet()) {
            assertEquals(counters.get(counter), counter.getText().toString());
        }
    }

    @Test
    public void onTheLockScreenDeclineGoesStraightHome() throws Exception {
        KeyguardManager keyguard = (KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setInRestrictedInputMode(true);
        Activity call = Robolectric.buildActivity(ActivityCallLine.class, intentWith(caller())).setup().get();
        // No idle here: started() idles the looper before reading the next started activity.
        call.findViewById(R.id.img_call_out).performClick();
        assertTrue(call.isFinishing());
        assertTrue(started(MainActivity.class).getBooleanExtra("IS_LOCK", false));
    }

    /**
     * Pairs each video ring screen with the screen its answer starts. Declining finishes and
     * silences it. Answering finishes it and passes the contact on, and the answered screen must
     * play the contact's path and finish on end call.
     */
    @Test
    public void videoScreensAnswerWithTheContactsVideoOrLeave() throws Exception {
        Class<?>[][] screens = {
                {ActivityCallVideoAndroid.class, ActivityVideo.class},
                {ActivityCallVideoMessenger.class, ActivityVideo.class},
                {ActivityCallVideoLine.class, ActivityVideo.class},
                {ActivityCallVideoWechat.class, ActivityVideoWechat.class},
        };
        for (Class<?>[] screen : screens) {
            Class<? extends Activity> type = screen[0].asSubclass(Activity.class);
            Activity declined = open(type, intentWith(caller()));
            assertTrue(ringing(declined));
            click(declined.findViewById(R.id.img_call_out));
            assertTrue(type.getSimpleName(), declined.isFinishing());
            assertFalse(ringing(declined));

            Activity ringing = open(type, intentWith(caller()));
            assertEquals(ringing.getString(R.string.text_call), ((TextView) ringing.findViewById(R.id.tv_ringing)).getText().toString());
            click(ringing.findViewById(R.id.img_call));
            assertTrue(ringing.isFinishing());
            Intent answer = started(screen[1].asSubclass(Activity.class));
            assertEquals("/sdcard/DCIM/zoe.mp4", contactOf(answer).getUrlUriVideo());

            Activity video = open(screen[1].asSubclass(Activity.class), answer);
            assertEquals("Zoe", ((TextView) video.findViewById(R.id.tv_name)).getText().toString());
            // Reads the path handed to the VideoView, which ActivityVideo takes from urlUriVideo
            // when the contact has no raw video id.
            assertEquals("/sdcard/DCIM/zoe.mp4", shadowOf((VideoView) video.findViewById(R.id.video_view)).getVideoPath());
            click(video.findViewById(R.id.img_end_call));
            assertTrue(video.isFinishing());
        }
    }
}
