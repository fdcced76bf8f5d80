/*
 * Tests TimeCallService, which waits a delay given by TIME_CALL and then opens a call screen
 * chosen by the call type and the style id. The first test starts one service for each of the
 * eight combinations and matches each opened screen to its combination through the contact's name.
 * The second test checks that a start with no intent stops the service, and that one instance
 * schedules calls again and again. The waits are in real time, so the tests sleep and poll for
 * started screens.
 */
package com.evvidex.prankcall.sevice;

import static com.evvidex.prankcall.AppTest.contact;
import static com.evvidex.prankcall.AppTest.contactOf;
import static com.evvidex.prankcall.AppTest.intentWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;

import com.evvidex.prankcall.activitys.ActivityCallAndroid;
import com.evvidex.prankcall.activitys.ActivityCallLine;
import com.evvidex.prankcall.activitys.ActivityCallMessenger;
import com.evvidex.prankcall.activitys.ActivityCallVideoAndroid;
import com.evvidex.prankcall.activitys.ActivityCallVideoLine;
import com.evvidex.prankcall.activitys.ActivityCallVideoMessenger;
import com.evvidex.prankcall.activitys.ActivityCallVideoWechat;
import com.evvidex.prankcall.activitys.ActivityCallWechat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TimeCallServiceTest {

    @Test
    public void opensTheVoiceOrVideoScreenOfEachIdAfterTheDelay() throws Exception {
        // Each key is a type and an id separated by a space. The same key becomes the contact's
        // name, so each opened screen can be traced back to its start.
        Map<String, Class<?>> expected = new HashMap<>();
        expected.put("CALL_MES 0", ActivityCallAndroid.class);
        expected.put("CALL_MES 1", ActivityCallMessenger.class);
        expected.put("CALL_MES 2", ActivityCallLine.class);
        expected.put("CALL_MES 3", ActivityCallWechat.class);
        expected.put("CALL_VIDEO 0", ActivityCallVideoAndroid.class);
        expected.put("CALL_VIDEO 1", ActivityCallVideoMessenger.class);
        expected.put("CALL_VIDEO 2", ActivityCallVideoLine.class);
        expected.put("CALL_VIDEO 3", ActivityCallVideoWechat.class);
        // Every combination gets its own service instance, each started with a delay of 1.
        for (String call : expected.keySet()) {
            String[] typeAndId = call.split(" ");
            Intent intent = intentWith(contact(1, call))
                    .putExtra("CALL_VIDEO", typeAndId[0])
                    .putExtra("ID_CALL", Integer.parseInt(typeAndId[1]))
                    .putExtra("TIME_CALL", 1);
            Robolectric.buildService(TimeCallService.class, intent).create().startCommand(0, 1);
        }
        Application app = RuntimeEnvironment.getApplication();
        // With a delay of 1, no screen may have opened after 1.5 seconds.
        Thread.sleep(1500);
        assertNull(shadowOf(app).peekNextStartedActivity());

        Map<String, Class<?>> opened = new HashMap<>();
        // Polls every 50 ms for up to five more seconds until all eight screens arrive. Each must
        // carry NEW_TASK, since it is started from outside any activity.
        long deadline = System.currentTimeMillis() + 5000;
        while (opened.size() < expected.size() && System.currentTimeMillis() < deadline) {
            Intent screen = shadowOf(app).getNextStartedActivity();
            if (screen == null) {
                Thread.sleep(50);
            } else {
                assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, screen.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
                opened.put(contactOf(screen).getName(), Class.forName(screen.getComponent().getClassName()));
            }
        }
        // Equal maps mean each of the eight names opened its expected screen class.
        assertEquals(expected, opened);
    }

    @Test
    public void aRestartWithNoIntentStopsAndTheSameServiceCallsAgainAfterTheDelay() throws Exception {
        TimeCallService service = Robolectric.buildService(TimeCallService.class).create().get();
        // A restart with a null intent returns START_NOT_STICKY and makes the service stop itself.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(null, Service.START_FLAG_RETRY, 1));
        assertTrue(shadowOf(service).isStoppedBySelf());

        Application app = RuntimeEnvironment.getApplication();
        for (String name : new String[] {"Ann", "Ben"}) {
            Intent intent = intentWith(contact(1, name))
                    .putExtra("CALL_VIDEO", "CALL_MES")
                    .putExtra("ID_CALL", 0)
                    .putExtra("TIME_CALL", 1);
            // The same instance is started for Ann and then for Ben, and each call must arrive
            // after the delay with its own contact.
            service.onStartCommand(intent, 0, 2);
            Thread.sleep(1500);
            assertNull(shadowOf(app).peekNextStartedActivity());
            Intent screen = null;
            // Polls up to 60 times at 50 ms intervals, which gives about three more seconds.
            for (int i = 0; i < 60 && screen == null; i++) {
                Thread.sleep(50);
                screen = shadowOf(app).getNextStartedActivity();
            }
            assertEquals(name, contactOf(screen).getName());
            Thread.sleep(200); // the timer's tick ends before the user could call again
        }
    }
}
