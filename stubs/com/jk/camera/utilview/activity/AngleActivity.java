// Stand-in for the jk camera library's measuring screen: extra "type" = "rule" shows an on-screen ruler (drag to
// measure, in real millimetres from the display density), "angle" a protractor (touch to set the arm). The value is
// also shown as text.
package com.jk.camera.utilview.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.Locale;

public class AngleActivity extends Activity {
    private TextView value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean rule = "rule".equals(getIntent().getStringExtra("type"));
        setTitle(rule ? "尺子" : "量角器");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        value = new TextView(this);
        value.setTextSize(22);
        value.setTextColor(Color.BLACK);
        value.setPadding(32, 32, 32, 32);
        root.addView(value);
        root.addView(rule ? new Ruler(this) : new Protractor(this),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private static Paint paint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStrokeWidth(3);
        p.setTextSize(36);
        return p;
    }

    /** Millimetre ticks down the left edge; the red line follows the finger and its distance is the reading. */
    private class Ruler extends View {
        private final float pxPerMm;
        private float mark;
        private final Paint line = paint(Color.BLACK);
        private final Paint red = paint(Color.RED);

        Ruler(Context context) {
            super(context);
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            pxPerMm = dm.ydpi / 25.4f;
            show();
        }

        private void show() {
            value.setText(String.format(Locale.US, "%.1f mm (%.2f cm)", mark / pxPerMm, mark / pxPerMm / 10));
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            mark = Math.max(0, e.getY());
            show();
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas c) {
            for (int mm = 0; mm * pxPerMm < getHeight(); mm++) {
                float y = mm * pxPerMm;
                float len = mm % 10 == 0 ? 60 : mm % 5 == 0 ? 40 : 20;
                c.drawLine(0, y, len, y, line);
                if (mm % 10 == 0) c.drawText(String.valueOf(mm / 10), len + 8, y + 12, line);
            }
            c.drawLine(0, mark, getWidth(), mark, red);
        }
    }

    /** Half circle with degree ticks; the arm points from the centre to the touched spot. */
    private class Protractor extends View {
        private double angle = 90;
        private final Paint line = paint(Color.BLACK);
        private final Paint red = paint(Color.RED);

        Protractor(Context context) {
            super(context);
            line.setStyle(Paint.Style.STROKE);
            show();
        }

        private void show() {
            value.setText(String.format(Locale.US, "%.1f°", angle));
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            float cx = getWidth() / 2f, cy = getHeight() * 0.75f;
            angle = Math.toDegrees(Math.atan2(cy - e.getY(), e.getX() - cx));
            if (angle < 0) angle = e.getX() > cx ? 0 : 180;
            show();
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas c) {
            float cx = getWidth() / 2f, cy = getHeight() * 0.75f, r = Math.min(cx, cy) * 0.9f;
            c.drawArc(cx - r, cy - r, cx + r, cy + r, 180, 180, false, line);
            c.drawLine(cx - r, cy, cx + r, cy, line);
            for (int d = 0; d <= 180; d++) {
                double a = Math.toRadians(d);
                float in = r - (d % 10 == 0 ? 40 : d % 5 == 0 ? 25 : 12);
                c.drawLine(cx + (float) (r * Math.cos(a)), cy - (float) (r * Math.sin(a)),
                        cx + (float) (in * Math.cos(a)), cy - (float) (in * Math.sin(a)), line);
            }
            double a = Math.toRadians(angle);
            c.drawLine(cx, cy, cx + (float) (r * Math.cos(a)), cy - (float) (r * Math.sin(a)), red);
        }
    }
}
