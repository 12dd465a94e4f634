/*
 * Collects a search query and a search type, then hands them to the Listview screen. The button
 * handler trims the typed text, and if anything other than spaces remains it starts Listview with
 * category id 9, the query and the spinner's selected position, then closes this screen. Otherwise
 * it shows a short toast and stays open.
 */
package ir.zalmedor.sah.mafatih_nafis;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class Search extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.layout_search);
        final TextView tv = findViewById(R.id.textView1ser);
        final EditText et = findViewById(R.id.editText1);
        final Button bt = findViewById(R.id.button1);
        final Spinner sp1 = findViewById(R.id.spinner1);
        Typeface fontbold = Typeface.createFromAsset(getAssets(), "nassim-bold.ttf");
        tv.setTypeface(fontbold);
        et.setTypeface(fontbold);
        bt.setTypeface(fontbold);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String query = et.getText().toString().trim();
                // The space-free copy is used only for the emptiness check, and the query sent on
                // keeps its inner spaces. For example, "  ab c " is sent as "ab c" and checked as
                // "abc" (length 3).
                String queryNoSpaces = query.replace(" ", "");
                if (queryNoSpaces.length() > 0) {
                    Intent intentSearch = new Intent(Search.this, Listview.class);
                    intentSearch.putExtra("Catid", 9);
                    intentSearch.putExtra("search", query);
                    intentSearch.putExtra("searchtype", sp1.getSelectedItemPosition());
                    Search.this.startActivity(intentSearch);
                    // Finishing here means Back from the results does not return to this form.
                    Search.this.finish();
                    return;
                }
                Toast.makeText(Search.this, "\u0645\u062a\u0646 \u062c\u0633\u062a\u062c\u0648 \u0631\u0627 \u0648\u0627\u0631\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
