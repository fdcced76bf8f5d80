/*
 * Checks the application's start-up bookkeeping: each onCreate counts a launch in shared
 * preferences, capping the count at five, and resets the chosen footer to Messenger.
 */
package com.evvidex.prankcall.application;

import static org.junit.Assert.assertEquals;

import com.evvidex.prankcall.common.General;
import com.evvidex.prankcall.common.PrefKey;
import com.mickeystudio.lib.storage.Storage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void launchCounterStopsAtFiveAndTheFooterResetsToMessenger() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        Storage storage = Storage.init(app);
        // Robolectric already ran onCreate when it created the application, so the count starts at
        // 1.
        assertEquals(1, storage.getIntToSharedPref(PrefKey.KEY_SHOW_POPUP_RATE_NOW, 0));
        for (int launch = 2; launch <= 6; launch++) {
            storage.writeStringToSharedPref(PrefKey.KEY_SELECT_FOOTER, General.LINE);
            app.onCreate();
            assertEquals(Math.min(launch, 5), storage.getIntToSharedPref(PrefKey.KEY_SHOW_POPUP_RATE_NOW, 0));
            assertEquals(General.MESSENGER, storage.getStringToSharedPref(PrefKey.KEY_SELECT_FOOTER, null));
        }
        // A count already above five is left unchanged at 6.
        storage.writeIntToSharedPref(PrefKey.KEY_SHOW_POPUP_RATE_NOW, 6);
        app.onCreate();
        assertEquals(6, storage.getIntToSharedPref(PrefKey.KEY_SHOW_POPUP_RATE_NOW, 0));
    }
}
