/*
 * Shows a text passed in the launching Intent in a scrollable view, with a ruled line under every
 * text line. onCreate reads the text and three sizes from the extras, each defaulting to 14 when
 * absent: l3 sets how far below each baseline the rule sits, s3 the line spacing and f3 the text
 * size. It configures a LinesTextView with them and adds it to the layout's ScrollView.
 */
package ir.zalmedor.sah.mafatih_nafis;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

public class Translation extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.layout_trans);
        Typeface font = Typeface.createFromAsset(getAssets(), "nassim-regular.ttf");
        String transstr = getIntent().getStringExtra("trans");
        int l3 = getIntent().getIntExtra("l3", 14);
        int s3 = getIntent().getIntExtra("s3", 14);
        int f3 = getIntent().getIntExtra("f3", 14);
        LinesTextView linetv = new LinesTextView(this, null, l3);
        linetv.setTypeface(font);
        // In sp, so the text also scales with the user's font size setting.
        linetv.setTextSize(TypedValue.COMPLEX_UNIT_SP, f3);
        linetv.setTextColor(Color.parseColor("#000000"));
        // With a multiplier of 0, line height comes from s3 alone instead of the font height.
        linetv.setLineSpacing(s3, 0.0f);
        linetv.setGravity(Gravity.CENTER);
        linetv.setPadding(5, 0, 5, 0);
        linetv.setText(transstr);
        ScrollView scroll = findViewById(R.id.scrollView1);
        scroll.addView(linetv);
    }

    /** TextView that draws a ruled line under each text line, offset by linebelow pixels. */
    public class LinesTextView extends TextView {
        private int linebelow;
        /**
         * Paint and Rect are created once and reused by every onDraw call, which keeps allocation
         * out of the draw loop.
         */
        private Paint mPaint;
        private Rect mRect;

        public LinesTextView(Context context, AttributeSet attrs, int linebelow) {
            super(context, attrs, linebelow);
            this.linebelow = linebelow;
            this.mRect = new Rect();
            this.mPaint = new Paint();
            this.mPaint.setStyle(Paint.Style.STROKE);
            this.mPaint.setColor(-2136107693);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = getLineCount();
            Rect r = this.mRect;
            Paint paint = this.mPaint;
            for (int i = 0; i < count; i++) {
                // getLineBounds fills r with line i's bounds and returns its baseline y. The rule
                // is drawn linebelow pixels lower across the line's width, so a baseline of 40
                // with linebelow 14 gives a rule at y 54.
                int baseline = getLineBounds(i, r);
                canvas.drawLine(r.left, this.linebelow + baseline, r.right, this.linebelow + baseline, paint);
            }
            // Drawing the rules before the text means the glyphs paint over them where they
            // overlap.
            super.onDraw(canvas);
        }
    }
}
