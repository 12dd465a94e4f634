/*
 * Each test gets a fresh Search. press() fills its query box and field spinner, clicks the button,
 * and reads the started intent from Robolectric's shadow instead of a real launch. Listview is
 * then built from that intent, and rows() reads back the names it lists. A row's tap opens the
 * reader through ShowTest.open. The tests cover trimming, one row per item, the choice of field
 * and the toast for a blank query.
 */
package ir.zalmedor.sah.mafatih_nafis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Search, its results in Listview, and the reader that a result opens. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * JUnit makes a new instance for each test, so every test starts on its own freshly set-up
     * Search.
     */
    private final Search search = Robolectric.buildActivity(Search.class).setup().get();

    /** Types the query, picks the field in the spinner and presses the button. */
    private Intent press(String query, int field) {
        ((EditText) search.findViewById(R.id.editText1)).setText(query);
        ((Spinner) search.findViewById(R.id.spinner1)).setSelection(field);
        search.findViewById(R.id.button1).performClick();
        // Null when nothing was started, which the blank-query test relies on.
        return shadowOf(search).getNextStartedActivity();
    }

    /**
     * Package-private and static so MenuTest reuses it. Rows are read in the order they were
     * added, which is the query's _id order.
     */
    static List<String> rows(Listview list) {
        LinearLayout linlay = list.findViewById(R.id.linlay);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < linlay.getChildCount(); i++) {
            out.add(((TextView) linlay.getChildAt(i)).getText().toString());
        }
        return out;
    }

    @Test
    public void wordInTwoItemsListsBothOnceAndOpensTheReaderWithItInRed() {
        // The query has spaces around the word. It is still found, and the red span covers exactly
        // the word, so Search trims it before passing it on.
        Intent intent = press("  الله ", 0);
        // Search closes itself once it has opened the results.
        assertTrue(search.isFinishing());
        assertEquals(Listview.class.getName(), intent.getComponent().getClassName());
        Listview list = Robolectric.buildActivity(Listview.class, intent).setup().get();
        assertEquals("نتایج جستجو", ((TextView) list.findViewById(R.id.catTitle)).getText().toString());
        assertEquals(Arrays.asList("دعای آغاز", "ذکر توکل"), rows(list));

        ((LinearLayout) list.findViewById(R.id.linlay)).getChildAt(1).performClick();
        // Row 1 is the second item in _id order. Tapping it sends that item's id, name and the
        // query.
        Show show = ShowTest.open(shadowOf(list).getNextStartedActivity());
        assertEquals(2, show.Itemid);
        List<TextView> lines = ShowTest.lines(show);
        assertEquals("«ذکر توکل»", lines.get(0).getText().toString());
        Spanned line = (Spanned) lines.get(1).getText();
        assertEquals("حسبنا الله ونعم الوكيل", line.toString());
        // The first colour span on the matched line is the highlight.
        ForegroundColorSpan red = line.getSpans(0, line.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.RED, red.getForegroundColor());
        // The highlight starts and ends exactly on the query text.
        assertEquals("الله", line.subSequence(line.getSpanStart(red), line.getSpanEnd(red)).toString());
    }

    @Test
    public void searchLooksOnlyInTheChosenField() {
        // The word stands only in a translation: found there, and not at all in the Arabic text.
        Listview list = Robolectric.buildActivity(Listview.class, press("مهربان", 1)).setup().get();
        assertEquals(Collections.singletonList("دعای آغاز"), rows(list));
        // Same word, other field. The title still reads as search results, but no rows come back.
        list = Robolectric.buildActivity(Listview.class, press("مهربان", 0)).setup().get();
        assertEquals("نتایج جستجو", ((TextView) list.findViewById(R.id.catTitle)).getText().toString());
        assertEquals(Collections.emptyList(), rows(list));
    }

    @Test
    public void blankQueryShowsTheToastAndOpensNothing() {
        // Blank after trimming: nothing is started, Search stays open, and only the toast appears.
        assertNull(press("   ", 0));
        assertFalse(search.isFinishing());
        assertEquals("متن جستجو را وارد نمایید", ShadowToast.getTextOfLatestToast());
    }
}
