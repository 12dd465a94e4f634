/*
 * Runs once per process, before any activity, and copies the bundled mafatihdb.db asset to the
 * app's database path unless a file is already there. The activities and tests then open that file
 * by the same path.
 */
package ir.zalmedor.sah.mafatih_nafis;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's start: before any screen opens it, installs the bundled database from the assets when
 * none is there yet. An existing one is never overwritten, so favourites, places and settings last.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        File db = getDatabasePath("mafatihdb.db");
        if (db.exists()) {
            return;
        }
        // The databases directory may not exist on a fresh install, and FileOutputStream cannot
        // create it.
        db.getParentFile().mkdirs();
        try (InputStream in = getAssets().open("mafatihdb.db"); OutputStream out = new FileOutputStream(db)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports the end of the asset.
            for (int n; (n = in.read(buffer)) > 0;) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new RuntimeException("cannot install mafatihdb.db", e);
        }
    }
}
