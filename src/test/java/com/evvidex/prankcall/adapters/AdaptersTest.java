/*
 * Tests two list helpers: ContactsAdapter.insertMenuItemIcons, which moves popup menu icons into
 * the item titles, and CustomArrayAdapter, which shows a picture and a name for each spinner
 * entry. Menus are inflated into a PopupMenu on a bare activity and then run through the icon
 * step.
 */
package com.evvidex.prankcall.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.evvidex.prankcall.R;
import com.evvidex.prankcall.model.ObjectSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * One plain activity serves as the context for the popups and adapter views.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Inflates the menu into a new popup anchored to a throwaway view and runs the icon step on
     * it, so each call starts from an untouched menu.
     */
    private PopupMenu popup(int menu) {
        PopupMenu popup = new PopupMenu(activity, new View(activity));
        popup.getMenuInflater().inflate(menu, popup.getMenu());
        ContactsAdapter.insertMenuItemIcons(activity, popup);
        return popup;
    }

    @Test
    public void menuIconsMoveIntoTheTitlesOnlyWhenTheMenuHasIcons() {
        Menu looks = popup(R.menu.popup_menu_icon).getMenu();
        int size = activity.getResources().getDimensionPixelSize(R.dimen.menu_item_icon_size);
        // Each item must end with exactly one image span covering character 1 to 2, sized to the
        // menu icon dimension, and the item's own icon must be cleared.
        for (int i = 0; i < looks.size(); i++) {
            Spanned title = (Spanned) looks.getItem(i).getTitle();
            ImageSpan[] icons = title.getSpans(0, title.length(), ImageSpan.class);
            assertEquals(1, icons.length);
            assertEquals(1, title.getSpanStart(icons[0]));
            assertEquals(2, title.getSpanEnd(icons[0]));
            assertEquals(size, icons[0].getDrawable().getBounds().width());
            assertNull(looks.getItem(i).getIcon());
        }
        // As plain text the icon's slot reads as one more space, which gives seven spaces before
        // the label.
        assertEquals("       Line", looks.findItem(R.id.o3).getTitle().toString());

        // A menu without icons is left as it is, and its titles stay plain Strings rather than
        // Spanned text.
        Menu delays = popup(R.menu.popup_menu).getMenu();
        assertEquals("5 seconds", delays.findItem(R.id.o1).getTitle());
        assertTrue(delays.findItem(R.id.o1).getTitle() instanceof String);
    }

    @Test
    public void spinnerItemsShowTheirPictureAndName() {
        CustomArrayAdapter adapter = new CustomArrayAdapter(activity, R.layout.item_spinner, Arrays.asList(
                new ObjectSpinner(0, R.drawable.icon_android, "Default"),
                new ObjectSpinner(3, R.drawable.icon_wechat, "Wechat")));
        FrameLayout parent = new FrameLayout(activity);
        View closed = adapter.getView(1, null, parent);
        // The closed view is passed in as convertView, yet it still reads Wechat afterwards. That
        // shows the drop-down builds its own view rather than rebinding the one it is given.
        View dropDown = adapter.getDropDownView(0, closed, parent);
        assertEquals("Wechat", ((TextView) closed.findViewById(R.id.text)).getText().toString());
        // The shadow reports which drawable resource the image was created from.
        assertEquals(R.drawable.icon_wechat, shadowOf(((ImageView) closed.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
        assertEquals("Default", ((TextView) dropDown.findViewById(R.id.text)).getText().toString());
        assertEquals(R.drawable.icon_android, shadowOf(((ImageView) dropDown.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
    }
}
