package com.evvidex.prankcall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evvidex.prankcall.common.utils.StorageUtils;
import com.evvidex.prankcall.model.Contacts;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the tests share: contacts, what the app started, and the rows of the contact list.
 */
public class AppTest {

    public static Contacts contact(int id, String name) {
        Contacts contacts = new Contacts();
        contacts.setId(id);
        contacts.setName(name);
        contacts.setPhone("555-010" + id);
        contacts.setUrlImage(R.drawable.ic_default);
        return contacts;
    }

    public static Contacts saved(int id, String name) {
        Contacts contacts = contact(id, name);
        new StorageUtils().addOneContacts(RuntimeEnvironment.getApplication(), contacts);
        return contacts;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static Intent intentWith(Contacts contacts) {
        return new Intent().putExtra("KEY_OBJECT_CONTACTS", contacts);
    }

    /** The next activity the app started, which must be of the given class. */
    public static Intent started(Class<? extends Activity> expected) {
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static Contacts contactOf(Intent intent) {
        return (Contacts) intent.getSerializableExtra("KEY_OBJECT_CONTACTS");
    }

    /** Whether some of the view is on the laid-out screen. */
    public static boolean onScreen(View view) {
        return view.getGlobalVisibleRect(new Rect());
    }

    /** The list row on screen that shows the given name, or null, as the window is laid out. */
    public static View row(Activity main, String name) {
        idle();
        RecyclerView list = main.findViewById(R.id.rv_contact);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString()) && onScreen(row)) {
                return row;
            }
        }
        return null;
    }
}
