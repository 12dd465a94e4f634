/*
 * Drives the menu from a live reader. menu() sends the MENU key to Show's decor view, checks that
 * exactly one Menutop start came out, and builds that Menutop. personalList() clicks its second
 * row and builds the Listview it started. The tests check that Search is reached, and that Show's
 * star adds an item to the personal list and removes it again.
 */
package ir.zalmedor.sah.mafatih_nafis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The reader's menu (Menutop) and the personal list that its second row opens. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private static Menutop menu(Show show) {
        // Both down and up are sent, as a real key press delivers them.
        show.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        show.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        Intent intent = shadowOf(show).getNextStartedActivity();
        assertEquals(Menutop.class.getName(), intent.getComponent().getClassName());
        // No second start may follow, so the two key events must open only one menu.
        assertNull(shadowOf(show).getNextStartedActivity());
        return Robolectric.buildActivity(Menutop.class, intent).setup().get();
    }

    private static Listview personalList(Show show) {
        Menutop menu = menu(show);
        menu.findViewById(R.id.linmen2).performClick();
        // Robolectric records the intent instead of launching it. Building Listview from that
        // recorded intent passes the menu's Catid extra on as sent.
        return Robolectric.buildActivity(Listview.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    @Test
    public void menuKeyOpensTheMenuWhoseFirstRowOpensSearch() {
        Menutop menu = menu(ShowTest.open(1, "دعای آغاز", null));
        menu.findViewById(R.id.linmen1).performClick();
        assertEquals(Search.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void starredItemIsInThePersonalListUntilUnstarred() {
        Show show = ShowTest.open(2, "ذکر توکل", null);
        // The star writes M_fav at once, so the list built next already sees it.
        show.findViewById(R.id.icoStar).performClick();
        Listview list = personalList(show);
        assertEquals(Collections.singletonList("ذکر توکل"), SearchTest.rows(list));

        ((LinearLayout) list.findViewById(R.id.linlay)).getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(2, open.getIntExtra("Itemid", 0));
        assertEquals("ذکر توکل", open.getStringExtra("itemname"));
        // The personal list carries no query, so the reader gets a null search.
        assertNull(open.getStringExtra("search"));

        show.findViewById(R.id.icoStar).performClick();
        // A new list is built, because a Listview builds its rows only once, in onCreate.
        assertEquals(Collections.emptyList(), SearchTest.rows(personalList(show)));
    }
}
