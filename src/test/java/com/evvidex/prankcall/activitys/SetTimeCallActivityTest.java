/*
 * Follows one contact from its list row through SetTimeCallActivity. The screen shows its name and
 * gallery picture, sets the delay on the arc and picks a messenger style. It edits the contact
 * through UpdateInfoActivity and starts the timed call service for voice and video. Then it
 * deletes after confirmation and goes back. Each step reopens the screen from the same row intent;
 * started activities and services are read from the shadow application's queues.
 */
package com.evvidex.prankcall.activitys;

import static com.evvidex.prankcall.AppTest.click;
import static com.evvidex.prankcall.AppTest.contact;
import static com.evvidex.prankcall.AppTest.contactOf;
import static com.evvidex.prankcall.AppTest.open;
import static com.evvidex.prankcall.AppTest.row;
import static com.evvidex.prankcall.AppTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvidex.prankcall.R;
import com.evvidex.prankcall.common.utils.StorageUtils;
import com.evvidex.prankcall.model.Contacts;
import com.triggertrap.seekarc.SeekArc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SetTimeCallActivityTest {

    private static String text(SetTimeCallActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static Intent nextCall() {
        // Takes the next started service intent off the shadow queue, so each read consumes one
        // request.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    /** The picture shown once Picasso's load lands (it delivers in 200 ms batches), or null. */
    private static Bitmap picture(SetTimeCallActivity screen) throws InterruptedException {
        // Up to 50 rounds, each sleeping 50 ms of real time for Picasso's worker and advancing the
        // looper 250 ms so a pending 200 ms batch is delivered. The real wait is about 2.5 s at
        // most.
        ImageView view = screen.findViewById(R.id.profile_image);
        for (int i = 0; i < 50 && view.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void delayLookEditCallAndDeleteFromARow() throws InterruptedException {
        Contacts eve = contact(9, "Eve");
        // The gallery path points at a picture in the app's own resources, so the decoded width
        // can be checked.
        eve.setUrlUriImage(new File("src/main/res/drawable/slide1.png").getAbsolutePath());
        new StorageUtils().addOneContacts(RuntimeEnvironment.getApplication(), eve);
        MainActivity main = open(MainActivity.class, null);
        click(row(main, "Eve"));
        Intent forEve = started(SetTimeCallActivity.class);
        SetTimeCallActivity screen = open(SetTimeCallActivity.class, forEve);
        assertEquals("Eve", text(screen, R.id.tv_name));
        Bitmap shown = picture(screen);
        assertNotNull("the gallery picture is shown", shown);
        assertEquals(180, shown.getWidth()); // slide1.png's width

        ((SeekArc) screen.findViewById(R.id.seekArc)).setProgress(10);
        // Progress 10 is expected to read 00:30 here and, below, 1800 in TIME_CALL.
        assertEquals("00:30", text(screen, R.id.tv_time));
        click(screen.findViewById(R.id.rl_line));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_line).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.img_messenger).getVisibility());

        // Saving in UpdateInfoActivity is expected to update the name on this still-open screen.
        click(screen.findViewById(R.id.img_edit));
        UpdateInfoActivity edit = open(UpdateInfoActivity.class, started(UpdateInfoActivity.class));
        ((EditText) edit.findViewById(R.id.edt_name)).setText("Eva");
        click(edit.findViewById(R.id.rl_btn_save));
        assertEquals("Eva", text(screen, R.id.tv_name));

        click(screen.findViewById(R.id.rl_btn_call));
        // The voice button sends CALL_MES and the video button CALL_VIDEO; ID_CALL follows the
        // chosen style, 2 for Line and 3 for Wechat.
        Intent call = nextCall();
        assertEquals("CALL_MES", call.getStringExtra("CALL_VIDEO"));
        assertEquals(1800, call.getIntExtra("TIME_CALL", 0));
        assertEquals(2, call.getIntExtra("ID_CALL", -1));
        assertEquals("Eva", contactOf(call).getName());

        // A fresh screen from the same intent still shows Line chosen, so the style choice
        // outlives the screen. The arc is not moved here, and the video request carries 120.
        SetTimeCallActivity again = open(SetTimeCallActivity.class, forEve);
        assertEquals(View.VISIBLE, again.findViewById(R.id.img_line).getVisibility());
        click(again.findViewById(R.id.rl_wechat));
        click(again.findViewById(R.id.rl_btn_call_video));
        call = nextCall();
        assertEquals("CALL_VIDEO", call.getStringExtra("CALL_VIDEO"));
        assertEquals(120, call.getIntExtra("TIME_CALL", 0));
        assertEquals(3, call.getIntExtra("ID_CALL", -1));

        // The contact is renamed before it is deleted, and the saved list must still end up empty.
        SetTimeCallActivity delete = open(SetTimeCallActivity.class, forEve);
        click(delete.findViewById(R.id.img_edit));
        UpdateInfoActivity rename = open(UpdateInfoActivity.class, started(UpdateInfoActivity.class));
        ((EditText) rename.findViewById(R.id.edt_name)).setText("Evi");
        click(rename.findViewById(R.id.rl_btn_save));
        click(delete.findViewById(R.id.rl_delete));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(delete.isFinishing());
        assertTrue(new StorageUtils().getList(RuntimeEnvironment.getApplication()).isEmpty());
        started(MainActivity.class);

        // Back also finishes and returns to MainActivity.
        SetTimeCallActivity back = open(SetTimeCallActivity.class, forEve);
        click(back.findViewById(R.id.img_back));
        assertTrue(back.isFinishing());
        started(MainActivity.class);
    }
}
