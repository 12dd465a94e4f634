/*
 * Tests Show through the same extras Listview sends, with helpers that other test classes share.
 * open() builds a reader and lets the paused main looper run 200 ms of delayed start-up. lines()
 * and texts() read the title, lines and translations from the scroll view's content. query,
 * constant and execute reach the installed database directly. Tests set values in Constants before
 * open() and read them back to check what each control stores: _id 1 for translations, 2 for font
 * pack, 7 for day/night and 8 for the scroll interval. NATIVE graphics measures and draws text for
 * real, and the sizes and positions asserted here depend on that.
 */
package ir.zalmedor.sah.mafatih_nafis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import dalvik.system.CloseGuard;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The reader's own controls, each through Show as Listview opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowTest {

    /** Opens the reader as Listview does, and lets its delayed start-up run. */
    static Show open(int itemid, String itemname, String search) {
        return open(reader(itemid, itemname, search));
    }

    static Intent reader(int itemid, String itemname, String search) {
        // The same extra names Listview puts; search may be null.
        return new Intent(RuntimeEnvironment.getApplication(), Show.class)
                .putExtra("Itemid", itemid).putExtra("itemname", itemname).putExtra("search", search);
    }

    static Show open(Intent intent) {
        // The readers opened here are never destroyed, so none closes its database; the warning
        // for each one would drown the test output.
        CloseGuard.setEnabled(false);
        Show show = Robolectric.buildActivity(Show.class, intent).setup().get();
        idle(200);
        return show;
    }

    static void idle(long ms) {
        // Robolectric's paused looper runs posted work only when told. idleFor advances its clock
        // and runs every task due within ms, so delayed posts fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** For what runs on a thread of its own: lets the main looper run until done holds. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline is 5 s of real time. Each pass runs 10 ms of due main-thread work and then
        // sleeps 10 ms, so the other thread can move on. On timeout it returns quietly and the
        // caller's next assert fails.
        for (long end = System.currentTimeMillis() + 5000; !done.getAsBoolean() && System.currentTimeMillis() < end;) {
            idle(10);
            Thread.sleep(10);
        }
    }

    static SQLiteDatabase database() {
        // Each call opens its own connection and closes it after, so each read sees what the
        // reader has written by then.
        return SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("mafatihdb.db").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    static int query(String sql) {
        SQLiteDatabase db = database();
        try (Cursor c = db.rawQuery(sql, null)) {
            // Reads column 0 of the first row, so callers pass queries of one row with one integer
            // column.
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            db.close();
        }
    }

    static int constant(int id) {
        return query("SELECT C_value FROM Constants WHERE _id=" + id);
    }

    static void execute(String sql) {
        SQLiteDatabase db = database();
        db.execSQL(sql);
        db.close();
    }

    static int image(Show show, int id) {
        // The resource the ImageView's drawable was created from. This is how the tests tell which
        // icon state is shown.
        return shadowOf(((ImageView) show.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Every text that the reader shows, top to bottom: the title, each line and each translation. */
    static List<TextView> lines(Show show) {
        List<TextView> out = new ArrayList<>();
        ViewGroup content = (ViewGroup) ((ScrollView) show.findViewById(R.id.s)).getChildAt(0);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            // A child that is a group stands for one entry and holds its text as its first child.
            // A cast failure here means the content layout has changed.
            out.add((TextView) (child instanceof ViewGroup ? ((ViewGroup) child).getChildAt(0) : child));
        }
        return out;
    }

    static List<String> texts(Show show) {
        List<String> out = new ArrayList<>();
        for (TextView tv : lines(show)) {
            out.add(tv.getText().toString());
        }
        return out;
    }

    @Test
    public void readsTitleLinesInOrderNotesAndTranslations() {
        Show show = open(1, "دعای آغاز", null);
        // Title in «», then the note, then each Arabic line followed by its translation.
        assertEquals(Arrays.asList("«دعای آغاز»", "این دعا را با حضور قلب بخوانید",
                "بِسْمِ اللَّهِ الرَّحْمَنِ الرَّحِيمِ", "به نام خداوند بخشنده مهربان",
                "الْحَمْدُ لِلَّهِ رَبِّ الْعَالَمِينَ", "ستایش خدای را که پروردگار جهانیان است",
                "الرَّحْمَنِ الرَّحِيمِ", "بخشنده و مهربان"), texts(show));
        // Index 1 is the note, centred and in its own blue.
        TextView note = lines(show).get(1);
        assertEquals(Gravity.CENTER, note.getGravity());
        assertEquals(Color.parseColor("#001f7b"), note.getCurrentTextColor());
    }

    @Test
    public void dayNightSwitchesColoursIconAndIsStored() throws Exception {
        Show show = open(1, "دعای آغاز", null);
        // newico1 is the icon in day mode, the bundled constant 7 of 1 (AppTest).
        assertEquals(R.drawable.newico1, image(show, R.id.icoMoon));
        show.findViewById(R.id.icoMoon).performClick();
        // The switch completes on another thread, so the test polls dayORnight instead of idling a
        // fixed time.
        waitUntil(() -> show.dayORnight == 2);
        assertEquals(2, constant(7));
        assertEquals(R.drawable.newico1_2, image(show, R.id.icoMoon));
        assertEquals(R.drawable.new9pan, shadowOf(show.findViewById(R.id.backasli).getBackground()).getCreatedFromResId());
        assertEquals(Color.parseColor("#cbd8ff"), lines(show).get(2).getCurrentTextColor());

        // A new reader reads constant 7 at start and keeps the night look.
        Show next = open(1, "دعای آغاز", null);
        assertEquals(R.drawable.newico1_2, image(next, R.id.icoMoon));
        assertEquals(Color.parseColor("#cbd8ff"), lines(next).get(2).getCurrentTextColor());
        next.findViewById(R.id.icoMoon).performClick();
        waitUntil(() -> next.dayORnight == 1);
        assertEquals(1, constant(7));
        // Switching back stores 1 and turns the line text black again.
        assertEquals(Color.BLACK, lines(next).get(2).getCurrentTextColor());
    }

    @Test
    @Config(qualifiers = "h320dp")
    public void translationTogglesKeepsTheRowInViewAndIsStored() {
        execute("UPDATE Constants SET C_value=5 WHERE _id=2");
        Show show = open(1, "دعای آغاز", null);
        ScrollView s = show.findViewById(R.id.s);
        // Five pixels into the view with id 3, so that row is the one in view when the
        // translations go.
        s.setScrollY(show.findViewById(3).getTop() + 5);
        show.findViewById(R.id.icofarsi).performClick();
        idle(200);
        // Hiding translations stores 0 in constant 1.
        assertEquals(0, constant(1));
        assertEquals(R.drawable.newico4, image(show, R.id.icofarsi));
        // Five entries: the title, the note and three lines, with the three translations removed.
        assertEquals(5, lines(show).size());
        // The row that was in view is back in view at its new, higher top.
        assertEquals(show.findViewById(3).getTop(), s.getScrollY());
        // A new reader reads the stored 0 and opens without translations.
        assertEquals(5, lines(open(1, "دعای آغاز", null)).size());

        show.findViewById(R.id.icofarsi).performClick();
        idle(200);
        assertEquals(1, constant(1));
        assertEquals(R.drawable.newico4_2, image(show, R.id.icofarsi));
        // With translations back, index 3 is again the first translation.
        assertEquals("به نام خداوند بخشنده مهربان", lines(show).get(3).getText().toString());
    }

    @Test
    public void fontStepsStopAtOneAndFiveAndAreStored() {
        Show show = open(1, "دعای آغاز", null);
        // From the bundled pack 2, the first press reaches 1. The second press finds it at the
        // floor and leaves it there.
        for (int i = 0; i < 2; i++) {
            show.findViewById(R.id.icoFsmall).performClick();
            idle(200);
        }
        assertEquals(1, constant(2));
        assertEquals(17f, lines(show).get(2).getTextSize(), 0.01f);
        // Five presses from 1 would reach 6; the steps stop at 5.
        for (int i = 0; i < 5; i++) {
            show.findViewById(R.id.icoFbig).performClick();
            idle(200);
        }
        assertEquals(5, constant(2));
        assertEquals(46f, lines(show).get(2).getTextSize(), 0.01f);
        // A new reader opens at the stored pack 5.
        assertEquals(46f, lines(open(1, "دعای آغاز", null)).get(2).getTextSize(), 0.01f);
    }

    @Test
    public void starMarksAndUnmarksTheFavourite() {
        Show show = open(2, "ذکر توکل", null);
        assertEquals(R.drawable.newico5, image(show, R.id.icoStar));
        show.findViewById(R.id.icoStar).performClick();
        // The star writes M_fav at once, with no idle needed.
        assertEquals(1, query("SELECT M_fav FROM M_Items WHERE _id=2"));
        assertEquals("به فهرست شخصی اضافه گردید.", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.newico5_2, image(show, R.id.icoStar));
        // A new reader on the same item shows the filled star from M_fav.
        assertEquals(R.drawable.newico5_2, image(open(2, "ذکر توکل", null), R.id.icoStar));
        show.findViewById(R.id.icoStar).performClick();
        assertEquals(0, query("SELECT M_fav FROM M_Items WHERE _id=2"));
        assertEquals("از فهرست شخصی حذف شد.", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.newico5, image(show, R.id.icoStar));
    }

    @Test
    public void placeIsSavedClearedAndRestored() {
        execute("UPDATE Constants SET C_value=5 WHERE _id=2");
        Show show = open(1, "دعای آغاز", null);
        ScrollView s = show.findViewById(R.id.s);
        // 150 px down, which font pack 5 leaves room for.
        s.setScrollY(150);
        // tainja toggles. A press with no place saved stores scrollY in M_position, and a press
        // with a place saved clears it to 0.
        show.findViewById(R.id.tainja).performClick();
        assertEquals(150, query("SELECT M_position FROM M_Items WHERE _id=1"));
        assertEquals("موقعیت فعلی نمایش متن ذخیره شد", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.tainja1, image(show, R.id.tainja));
        show.findViewById(R.id.tainja).performClick();
        assertEquals(0, query("SELECT M_position FROM M_Items WHERE _id=1"));
        assertEquals("متن از ابتدا نماش داده خواهد شد", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.tainja0, image(show, R.id.tainja));
        show.findViewById(R.id.tainja).performClick(); // saves 150 again

        Show next = open(1, "دعای آغاز", null);
        // The new reader restores the saved scroll during its delayed start, which open() idles
        // through.
        assertEquals(150, ((ScrollView) next.findViewById(R.id.s)).getScrollY());
        assertEquals(R.drawable.tainja1, image(next, R.id.tainja));
    }

    @Test
    public void autoScrollStepsEveryIntervalAndStops() throws Exception {
        execute("UPDATE Constants SET C_value=5 WHERE _id=2");
        // Font pack 5 gives room to scroll, and an interval of 1 s keeps the wait short.
        execute("UPDATE Constants SET C_value=1 WHERE _id=8");
        Show show = open(1, "دعای آغاز", null);
        ScrollView s = show.findViewById(R.id.s);
        LinearLayout bar = show.findViewById(R.id.scrollSpeedKadr);
        assertEquals(View.GONE, bar.getVisibility());
        show.findViewById(R.id.icoAuto).performClick();
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(R.drawable.newico6_2, image(show, R.id.icoAuto));
        waitUntil(() -> s.getScrollY() > 0);
        // One step moves the view 130 px with these settings.
        assertEquals(130, s.getScrollY());
        show.findViewById(R.id.icoAuto).performClick();
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(R.drawable.newico6, image(show, R.id.icoAuto));

        SeekBar seek = show.findViewById(R.id.seekBar1);
        // Progress 4 stores an interval of 5 s (progress + 1). The new reader shows that as
        // progress 4 and scrollspeed 5.
        seek.setProgress(4);
        // setProgress alone does not call onStopTrackingTouch, so the test calls it to run the
        // save as a lifted finger would.
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        assertEquals(5, constant(8));
        assertEquals("5", ((TextView) show.findViewById(R.id.scsptext)).getText().toString());
        assertEquals("حرکت خودکار هر 5 ثانیه", ShadowToast.getTextOfLatestToast());
        Show next = open(1, "دعای آغاز", null);
        assertEquals(4, ((SeekBar) next.findViewById(R.id.seekBar1)).getProgress());
        assertEquals(5, next.scrollspeed);
    }

    @Test
    public void autoScrollEndsWhenTheReaderCloses() throws Exception {
        execute("UPDATE Constants SET C_value=5 WHERE _id=2");
        execute("UPDATE Constants SET C_value=1 WHERE _id=8");
        ActivityController<Show> reader = Robolectric.buildActivity(Show.class, reader(1, "دعای آغاز", null)).setup();
        ScrollView s = reader.get().findViewById(R.id.s);
        reader.get().findViewById(R.id.icoAuto).performClick();
        waitUntil(() -> s.getScrollY() > 0);
        // The reader is destroyed mid-scroll. A 2.5 s sleep spans two more 1 s steps, so any step
        // still running would move past 130.
        reader.pause().stop().destroy();
        Thread.sleep(2500);
        idle(100);
        assertEquals(130, s.getScrollY());
    }

    @Test
    public void longPressSharesTheLineOrItsTranslation() {
        Show show = open(1, "دعای آغاز", null);
        // The long press on the view with id 2 shares that Arabic line through a chooser wrapping
        // ACTION_SEND.
        show.findViewById(2).performLongClick();
        Intent chooser = shadowOf(show).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("بِسْمِ اللَّهِ الرَّحْمَنِ الرَّحِيمِ", send.getStringExtra(Intent.EXTRA_TEXT));
        // A long press on the translation shares the translation text instead.
        lines(show).get(3).performLongClick();
        send = shadowOf(show).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("به نام خداوند بخشنده مهربان", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
