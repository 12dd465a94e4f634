/*
 * Shown over the reader when its menu key is pressed. Each row starts one screen and then finishes
 * the menu. Back from Search or from the list therefore returns past the menu to whatever opened
 * it.
 */
package ir.zalmedor.sah.mafatih_nafis;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/** The reader's menu: its rows open the search screen and the personal list. */
public class Menutop extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_menu);
        findViewById(R.id.linmen1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Menutop.this, Search.class));
                // finish() after startActivity drops the menu from the back stack, and the started
                // screen still opens.
                finish();
            }
        });
        findViewById(R.id.linmen2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentList = new Intent(Menutop.this, Listview.class);
                // Any Catid but the search's 9 makes Listview show the personal list.
                intentList.putExtra("Catid", 8);
                startActivity(intentList);
                finish();
            }
        });
    }
}
