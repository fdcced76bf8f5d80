/*
 * Tests the home contact list and the add-contact screens. Home shows either the empty text or a
 * row per stored contact. Its add button opens AddInfoActivity, whose pager holds a voice form and
 * a video form as fragments. Each form's validation and save are checked in storage and in the
 * still-open home list. Row popups set a delay and a call style, and the call button hands both to
 * a started service and closes home.
 */
package com.evvidex.prankcall.fragment;

import static com.evvidex.prankcall.AppTest.click;
import static com.evvidex.prankcall.AppTest.idle;
import static com.evvidex.prankcall.AppTest.onScreen;
import static com.evvidex.prankcall.AppTest.open;
import static com.evvidex.prankcall.AppTest.row;
import static com.evvidex.prankcall.AppTest.saved;
import static com.evvidex.prankcall.AppTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.evvidex.prankcall.R;
import com.evvidex.prankcall.activitys.AddInfoActivity;
import com.evvidex.prankcall.activitys.MainActivity;
import com.evvidex.prankcall.common.utils.StorageUtils;
import com.evvidex.prankcall.model.Contacts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactsFragmentTest {

    private final StorageUtils storage = new StorageUtils();

    /**
     * Reads storage afresh on each call; null means nothing has been saved yet.
     */
    private List<Contacts> stored() {
        return storage.getList(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns the view of the first attached fragment of the given type, failing the test when
     * none is attached.
     */
    private View form(AddInfoActivity addInfo, Class<? extends Fragment> type) {
        for (Fragment fragment : addInfo.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * Clicks home's add button and builds the add screen from the intent that click started. It
     * returns the controller so a test can recreate the screen.
     */
    private ActivityController<AddInfoActivity> openAddInfo(MainActivity main) {
        click(main.findViewById(R.id.btn_add));
        return Robolectric.buildActivity(AddInfoActivity.class, started(AddInfoActivity.class)).setup();
    }

    @Test
    public void listShowsSavedContactsByNameOrTheEmptyText() {
        MainActivity empty = open(MainActivity.class, null);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_not_data).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.rv_contact).getVisibility());

        saved(1, "Ann");
        saved(2, "Ben");
        MainActivity main = open(MainActivity.class, null);
        assertEquals(View.GONE, main.findViewById(R.id.tv_not_data).getVisibility());
        assertNotNull(row(main, "Ann"));
        assertNotNull(row(main, "Ben"));
        assertTrue(onScreen(main.findViewById(R.id.btn_add)));
    }

    @Test
    public void addVoiceContactSavesAndTheEmptyListShowsIt() {
        MainActivity main = open(MainActivity.class, null);
        ActivityController<AddInfoActivity> addInfo = openAddInfo(main);
        View voice = form(addInfo.get(), VoiceCallFragment.class);

        click(voice.findViewById(R.id.rl_btn_save));
        // Saving without a name is refused with a toast, and nothing is stored.
        assertEquals("Enter Name", ShadowToast.getTextOfLatestToast());
        assertNull(stored());

        ((EditText) voice.findViewById(R.id.edt_name)).setText(" Ann ");
        ((EditText) voice.findViewById(R.id.edt_phone)).setText("555-0101");
        addInfo.recreate(); // turning the phone keeps the form and saves nothing
        idle();
        assertNull(stored());
        // Recreation replaces the fragments, so the form is looked up again instead of reusing the
        // old view.
        click(form(addInfo.get(), VoiceCallFragment.class).findViewById(R.id.rl_btn_save));
        assertEquals("Save successful", ShadowToast.getTextOfLatestToast());
        Contacts ann = stored().get(0);
        // The name is trimmed, so " Ann " becomes "Ann", and a voice contact gets the default
        // picture.
        assertEquals("Ann", ann.getName());
        assertEquals("555-0101", ann.getPhone());
        assertEquals(R.drawable.ic_default, ann.getUrlImage());

        // Home, opened before the add, now shows the new row without being reopened.
        assertEquals(View.GONE, main.findViewById(R.id.tv_not_data).getVisibility());
        View row = row(main, "Ann");
        assertNotNull(row);
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_call).getVisibility());
    }

    @Test
    public void addVideoContactNeedsAPickedVideo() {
        MainActivity main = open(MainActivity.class, null);
        AddInfoActivity addInfo = openAddInfo(main).get();
        ((ViewPager) addInfo.findViewById(R.id.view_pager)).setCurrentItem(1);
        View video = form(addInfo, VideoCallFragment.class);
        ((EditText) video.findViewById(R.id.edt_name)).setText("Ben");

        click(video.findViewById(R.id.rl_btn_save));
        // A named contact without a video is refused with the toast Add Video.
        assertEquals("Add Video", ShadowToast.getTextOfLatestToast());
        assertNull(stored());

        click(video.findViewById(R.id.rl_add_video));
        ShadowActivity shadow = shadowOf(addInfo);
        // The add-video button starts a picker for a result. Returning a file URI to it makes the
        // video area appear.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals("video/*", picker.getType());
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/DCIM/video/clip.mp4")));
        assertEquals(View.VISIBLE, video.findViewById(R.id.rl_video).getVisibility());

        click(video.findViewById(R.id.rl_btn_save));
        Contacts ben = stored().get(0);
        assertEquals("Ben", ben.getName());
        // The contact stores the URI's path, not the full file URI.
        assertEquals("/sdcard/DCIM/video/clip.mp4", ben.getUrlUriVideo());
        assertEquals(View.VISIBLE, row(main, "Ben").findViewById(R.id.iv_call_video).getVisibility());
    }

    /**
     * Opens the anchor's popup and calls its item listener directly with the chosen item, as
     * tapping that item would.
     */
    private void choose(View anchor, int item) {
        click(anchor);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    @Test
    public void rowDelayAndLookChoicesGoToTheCallService() {
        saved(1, "Ann");
        MainActivity main = open(MainActivity.class, null);
        View row = row(main, "Ann");

        // In the delay menu o3 is 30 seconds, and in the style menu o4 is Wechat; each choice is
        // written into the row's label.
        choose(row.findViewById(R.id.rl_text_spinner), R.id.o3);
        assertEquals("30 seconds", ((TextView) row.findViewById(R.id.text_spinner)).getText().toString());
        choose(row.findViewById(R.id.rl_text_spinner_call), R.id.o4);
        assertEquals("Wechat", ((TextView) row.findViewById(R.id.text_spinner_call)).getText().toString());

        click(row.findViewById(R.id.iv_call));
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The voice button sends CALL_MES with the chosen delay 30, style id 3 for Wechat and the
        // contact itself.
        assertEquals("CALL_MES", call.getStringExtra("CALL_VIDEO"));
        assertEquals(30, call.getIntExtra("TIME_CALL", 0));
        assertEquals(3, call.getIntExtra("ID_CALL", 0));
        assertEquals("Ann", ((Contacts) call.getSerializableExtra("KEY_OBJECT_CONTACTS")).getName());
        assertTrue(main.isFinishing());
    }
}
