/*
 * Checks start-up under Robolectric. The manifest's launcher is Search, and its form comes up with
 * an empty query and two search fields. App has installed the bundled database, with three items
 * and constant 7 (day/night) at 1. The second test shows that the install is skipped when a file
 * exists and redone when the file is gone.
 */
package ir.zalmedor.sah.mafatih_nafis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher opens Search, and the bundled database is installed once. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void launcherOpensSearchOnTheInstalledDatabase() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Search.class.getName(), launch.getComponent().getClassName());
        Search search = Robolectric.buildActivity(Search.class, launch).setup().get();
        assertEquals("جستجو", ((Button) search.findViewById(R.id.button1)).getText().toString());
        // Two entries, matching searchtype 0 and 1 in Listview.
        assertEquals(2, ((Spinner) search.findViewById(R.id.spinner1)).getCount());
        assertEquals("", ((EditText) search.findViewById(R.id.editText1)).getText().toString());
        assertTrue(app.getDatabasePath("mafatihdb.db").exists());
        assertEquals(3, ShowTest.query("SELECT count(*) FROM M_Items"));
        assertEquals(1, ShowTest.constant(7));
    }

    @Test
    public void startKeepsAnInstalledDatabaseAndReinstallsAMissingOne() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Marks item 3 in the installed file, so a fresh copy would show as the value falling back
        // to 0.
        ShowTest.execute("UPDATE M_Items SET M_fav=1 WHERE _id=3");
        // onCreate runs again by hand. The file exists, so it returns early and the mark stays.
        app.onCreate();
        assertEquals(1, ShowTest.query("SELECT M_fav FROM M_Items WHERE _id=3"));

        File db = app.getDatabasePath("mafatihdb.db");
        assertTrue(db.delete());
        // With the file deleted, the asset is copied again and the mark is lost, because the
        // bundled M_fav of item 3 is 0.
        app.onCreate();
        assertEquals(0, ShowTest.query("SELECT M_fav FROM M_Items WHERE _id=3"));
    }
}
