/*
 * Checks the StorageUtils contact store. The list is null before the first save and empty after
 * removeAll, and adding always appends. Editing rewrites the matching contact, but empty fields
 * keep their old values. A removal drops a single contact matching on both name and id. Each test
 * reads the store back through names().
 */
package com.evvidex.prankcall.common.utils;

import static com.evvidex.prankcall.AppTest.contact;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evvidex.prankcall.model.Contacts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StorageUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final StorageUtils storage = new StorageUtils();

    /**
     * Lists each stored contact as its name followed by its id, separated by spaces; Ann with id 1
     * and Ben with id 2 give "Ann1 Ben2".
     */
    private String names() {
        StringBuilder names = new StringBuilder();
        for (Contacts contacts : storage.getList(context)) {
            names.append(contacts.getName()).append(contacts.getId()).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void nullBeforeAnySaveAndEmptyAfterRemoveAll() {
        storage.removeAll(context);
        // Removing when nothing has ever been stored still leaves getList returning null.
        storage.removeOneContacts(context, contact(1, "Ann"));
        assertNull(storage.getList(context));
        storage.addOneContacts(context, contact(1, "Ann"));
        // The same contact added twice is stored twice.
        storage.addOneContacts(context, contact(1, "Ann"));
        assertEquals("Ann1 Ann1", names());
        storage.removeAll(context);
        // After removeAll the list exists but is empty, and removing from it changes nothing.
        storage.removeOneContacts(context, contact(1, "Ann"));
        assertTrue(storage.getList(context).isEmpty());
    }

    @Test
    public void editChangesEveryContactWithTheIdAndKeepsEmptyFields() {
        // An edit with nothing stored leaves an empty list rather than null.
        storage.editContacts(context, contact(1, "Ann"), "Anna", "", null, "");
        assertTrue(storage.getList(context).isEmpty());

        storage.addOneContacts(context, contact(1, "Ann"));
        storage.addOneContacts(context, contact(2, "Ben"));
        // The empty phone keeps Ben's stored 555-0102, the image path is set, and the null video
        // stays null.
        storage.editContacts(context, contact(2, "Ben"), "Bob", "", "/sdcard/bob.png", null);
        List<Contacts> list = storage.getList(context);
        assertEquals("Ann1 Bob2", names());
        assertEquals("555-0102", list.get(1).getPhone());
        assertEquals("/sdcard/bob.png", list.get(1).getUrlUriImage());
        assertNull(list.get(1).getUrlUriVideo());
        // Ann, who has a different id, gains no image.
        assertNull(list.get(0).getUrlUriImage());
    }

    @Test
    public void removeMatchesNameAndIdAndTakesTheLastMatchOrNone() {
        storage.addOneContacts(context, contact(1, "Ann"));
        storage.addOneContacts(context, contact(2, "Ben"));
        storage.addOneContacts(context, contact(3, "Cid"));
        storage.addOneContacts(context, contact(2, "Ben"));
        // The list is Ann1 Ben2 Cid3 Ben2, and one removal leaves Ben2 before Cid3, so the later
        // match at the end is the one dropped.
        storage.removeOneContacts(context, contact(2, "Ben"));
        assertEquals("Ann1 Ben2 Cid3", names());
        storage.removeOneContacts(context, contact(2, "Ben"));
        assertEquals("Ann1 Cid3", names());
        // Id 3 with the name Ann matches nobody, since both fields must agree, so nothing is
        // removed.
        storage.removeOneContacts(context, contact(3, "Ann"));
        assertEquals("Ann1 Cid3", names());
    }
}
