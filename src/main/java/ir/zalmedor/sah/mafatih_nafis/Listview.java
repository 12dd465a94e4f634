/*
 * Builds a tappable list of items from the installed database. The intent picks one of two
 * queries. It opens the database, runs the query, and adds one styled TextView to linlay for each
 * result row, in _id order. It then closes the cursor and the database. Each row's listener
 * carries the item's id, its name and the search string on to Show.
 */
package ir.zalmedor.sah.mafatih_nafis;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list of items under a title. Catid 9 lists the items with a line that holds the query in the
 * field that searchtype names; any other Catid lists the items marked favourite. A tap opens the
 * item in Show, with the query when there is one.
 */
public class Listview extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.layout_listview);
        Typeface fontbold = Typeface.createFromAsset(getAssets(), "nassim-bold.ttf");
        // Null when the list is the personal one. It is still passed to Show, so the reader then
        // gets a null search (MenuTest asserts this).
        final String searchstr = getIntent().getStringExtra("search");
        TextView title = findViewById(R.id.catTitle);
        title.setTypeface(fontbold);

        // Relies on App having installed the file. openOrCreate would otherwise make an empty
        // database with no M_Items table.
        SQLiteDatabase sqliteDB = SQLiteDatabase.openOrCreateDatabase(getDatabasePath("mafatihdb.db").getPath(), null);
        Cursor cursor;
        if (getIntent().getIntExtra("Catid", 0) == 9) {
            title.setText(R.string.listTitle);
            // searchtype is the position in search_item: 0 the Arabic text, 1 the translation.
            String field = getIntent().getIntExtra("searchtype", 0) == 1 ? "L_Translate" : "L_fors";
            // Only one of two fixed column names is concatenated in, and the query text is bound
            // as a parameter. instr gives the 1-based position of a match or 0. Because the filter
            // is IN over the matching lines, an item with several matching lines still appears
            // once.
            cursor = sqliteDB.rawQuery("SELECT _id, M_name FROM M_Items WHERE _id IN (SELECT L_M_id FROM Lines WHERE instr("
                    + field + ", ?) > 0) ORDER BY _id", new String[] { searchstr });
        } else {
            title.setText(R.string.menu_2);
            // Favourites are the items whose M_fav is 1, the value that the reader's star writes
            // (ShowTest, MenuTest).
            cursor = sqliteDB.rawQuery("SELECT _id, M_name FROM M_Items WHERE M_fav = ? ORDER BY _id", new String[] { "1" });
        }

        LinearLayout linlay = findViewById(R.id.linlay);
        while (cursor.moveToNext()) {
            // Copied into finals for each row, so each listener keeps its own item after the
            // cursor moves on and is closed.
            final int itemid = cursor.getInt(0);
            final String itemname = cursor.getString(1);
            TextView row = new TextView(this);
            row.setTypeface(fontbold);
            row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            row.setGravity(Gravity.RIGHT);
            row.setPadding(10, 15, 10, 15);
            row.setBackgroundResource(R.drawable.text_selector);
            row.setText(itemname);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intentShow = new Intent(Listview.this, Show.class);
                    intentShow.putExtra("Itemid", itemid);
                    intentShow.putExtra("itemname", itemname);
                    intentShow.putExtra("search", searchstr);
                    startActivity(intentShow);
                }
            });
            linlay.addView(row);
        }
        // Closing here is safe for the taps: the listeners hold only the copied values, not the
        // cursor.
        cursor.close();
        sqliteDB.close();
    }
}
