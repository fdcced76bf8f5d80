/*
 * Tests editing and removing a stored contact from the home list. Two contacts are stored and home
 * is opened; a row's edit controls start the editor, which is built from the intent that click
 * started. Saves and removals are checked both in storage and in the still-open home list. Removal
 * asks first: the negative button keeps both contacts, and the positive one removes the contact
 * and closes the editor.
 */
package com.evvidex.prankcall.activitys;

import static com.evvidex.prankcall.AppTest.click;
import static com.evvidex.prankcall.AppTest.open;
import static com.evvidex.prankcall.AppTest.row;
import static com.evvidex.prankcall.AppTest.saved;
import static com.evvidex.prankcall.AppTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evvidex.prankcall.R;
import com.evvidex.prankcall.common.utils.StorageUtils;
import com.evvidex.prankcall.model.Contacts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UpdateInfoActivityTest {

    /**
     * Reads storage afresh on each call, so every check sees what the editor has written by then.
     */
    private List<Contacts> stored() {
        return new StorageUtils().getList(RuntimeEnvironment.getApplication());
    }

    @Test
    public void editSavesAndTheListShowsItThenRemoveAfterConfirming() {
        saved(1, "Ann");
        saved(2, "Ben");
        MainActivity main = open(MainActivity.class, null);

        click(row(main, "Ann").findViewById(R.id.rl_btn_text_update));
        UpdateInfoActivity edit = open(UpdateInfoActivity.class, started(UpdateInfoActivity.class));
        EditText name = edit.findViewById(R.id.edt_name);
        // The prefilled name shows the editor received the tapped row's contact.
        assertEquals("Ann", name.getText().toString());
        name.setText("Anna");
        ((EditText) edit.findViewById(R.id.edt_phone)).setText("555-0199");
        click(edit.findViewById(R.id.rl_btn_save));
        assertTrue(edit.isFinishing());
        // An edit keeps the contact's position, so Anna stays first and Ben second.
        assertEquals("Anna", stored().get(0).getName());
        assertEquals("555-0199", stored().get(0).getPhone());
        assertEquals("Ben", stored().get(1).getName());
        // The home activity was never reopened, yet its list already shows the new name.
        assertNotNull(row(main, "Anna"));

        // The row's image control opens the same editor as the text control does.
        click(row(main, "Ben").findViewById(R.id.rl_btn_image_update));
        UpdateInfoActivity remove = open(UpdateInfoActivity.class, started(UpdateInfoActivity.class));
        click(remove.findViewById(R.id.rl_btn_remove));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling the confirmation leaves both contacts stored.
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(2, stored().size());

        click(remove.findViewById(R.id.rl_btn_remove));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(remove.isFinishing());
        assertEquals(1, stored().size());
        assertEquals("Anna", stored().get(0).getName());
        assertEquals(null, row(main, "Ben"));

        // Opened with only a position extra and no contact, the editor hides its video area.
        UpdateInfoActivity noContact = open(UpdateInfoActivity.class, new Intent().putExtra("KEY_POSITION_REMOVE", 0));
        assertEquals(View.GONE, noContact.findViewById(R.id.rl_video).getVisibility());
    }
}
