/*
 * Checks typed get and put on the SharedPrefs singleton. Missing keys return a per-type default
 * (an empty string, false, zero, or null for other objects) unless a default is passed. Stored
 * values, including a whole Contacts object, come back with their type.
 */
package com.evvidex.prankcall.common.utils;

import static com.evvidex.prankcall.AppTest.contact;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evvidex.prankcall.model.Contacts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsTest {

    @Test
    public void typedGetAndPutWithDefaults() {
        SharedPrefs prefs = SharedPrefs.getInstance();
        // Clearing first makes every key start out missing.
        prefs.clear();
        assertEquals("", prefs.get("name", String.class));
        assertEquals(false, prefs.get("flag", Boolean.class));
        assertEquals(Integer.valueOf(0), prefs.get("count", Integer.class));
        assertEquals(Long.valueOf(0L), prefs.get("time", Long.class));
        assertEquals(0f, prefs.get("ratio", Float.class), 0f);
        assertNull(prefs.get("contact", Contacts.class));
        // The explicit third argument applies only while the key is missing; after the puts below,
        // the stored value is returned instead.
        assertEquals(true, prefs.get("flag", Boolean.class, true));
        assertEquals(Integer.valueOf(7), prefs.get("count", Integer.class, 7));
        assertEquals("none", prefs.get("name", String.class, "none"));

        prefs.put("name", "Ann");
        prefs.put("flag", true);
        prefs.put("count", 3);
        prefs.put("time", 9L);
        prefs.put("ratio", 0.5f);
        prefs.put("contact", contact(4, "Dan"));
        assertEquals("Ann", prefs.get("name", String.class, "none"));
        assertEquals(true, prefs.get("flag", Boolean.class, false));
        assertEquals(Integer.valueOf(3), prefs.get("count", Integer.class));
        assertEquals(Long.valueOf(9L), prefs.get("time", Long.class, 1L));
        assertEquals(0.5f, prefs.get("ratio", Float.class), 0f);
        // The object comes back with its fields intact, here id 4 and name Dan.
        Contacts dan = prefs.get("contact", Contacts.class, null);
        assertEquals("Dan", dan.getName());
        assertEquals(4, dan.getId());
    }
}
