/*
 * Opens item 3 in the reader, taps the view with id 1, and checks that the started intent carries
 * the line's translation and the three size extras of the font pack. Translation is then built
 * from that intent and its text size and line height are checked. Finally the whole window is
 * drawn into a bitmap and one pixel is sampled where the first line's rule should lie.
 */
package ir.zalmedor.sah.mafatih_nafis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A tap on a line in the reader opens the translation screen with that line's translation. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TranslationTest {
    @Test
    public void tapOnALineShowsItsTranslationRuledAtTheReadersSize() {
        String translationText = "از پروردگارم آمرزش می‌خواهم و به سوی او باز می‌گردم";
        Show show = ShowTest.open(3, "ذکر استغفار", null);
        show.findViewById(1).performClick();
        Intent intent = shadowOf(show).getNextStartedActivity();
        assertEquals(Translation.class.getName(), intent.getComponent().getClassName());
        assertEquals(translationText, intent.getStringExtra("trans"));
        // Font pack 2, the bundled default: l3 17, S3 45, F3 17.
        assertEquals(17, intent.getIntExtra("l3", 0));
        assertEquals(45, intent.getIntExtra("s3", 0));
        assertEquals(17, intent.getIntExtra("f3", 0));

        Translation translation = Robolectric.buildActivity(Translation.class, intent).setup().get();
        TextView text = (TextView) ((ScrollView) translation.findViewById(R.id.scrollView1)).getChildAt(0);
        assertEquals(translationText, text.getText().toString());
        assertEquals(17f, text.getTextSize(), 0.01f);
        // The line height equals the s3 extra of 45.
        assertEquals(45, text.getLineHeight());

        // The rule under the first line lies l3 pixels below its baseline, in the ochre of the rules.
        View screen = translation.getWindow().getDecorView();
        // NATIVE graphics mode makes draw produce real pixels in this bitmap.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        int[] where = new int[2];
        text.getLocationInWindow(where);
        int rule = bitmap.getPixel(where[0] + 10, where[1] + text.getLineBounds(0, new Rect()) + 17);
        // Red exceeding blue by more than 10 tests for the warm hue instead of one exact colour.
        // The hex is shown on failure.
        assertTrue(Integer.toHexString(rule), Color.red(rule) - Color.blue(rule) > 10);
    }
}
