// Stand-in for the NewbieGuide library: shows guide pages over the activity (dimmed screen, clear highlight, hint
// layout beside it); a tap goes to the next page. Each label is shown at most setShowCounts times, counted in the
// SharedPreferences file "NewbieGuide" under the label.
package com.app.hubert.guide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.RelativeGuide;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(Fragment fragment) {
        return new Builder(fragment.requireActivity());
    }

    public static class Builder {
        private final Activity activity;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label = "";
        private int showCounts = 1;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setShowCounts(int count) {
            showCounts = count;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        /**
         * Returns nothing and accepts the empty default label, counting it like any other.
         * NewbieGuide's show() returns a Controller and throws IllegalArgumentException when no
         * label was set.
         */
        public void show() {
            SharedPreferences sp = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
            int shown = sp.getInt(label, 0);
            if (shown >= showCounts || pages.isEmpty() || activity.isFinishing()) return;
            sp.edit().putInt(label, shown + 1).apply();
            Layer layer = new Layer(activity, pages);
            ((ViewGroup) activity.getWindow().getDecorView()).addView(layer, new ViewGroup.LayoutParams(-1, -1));
            layer.showPage(0);
        }
    }

    @SuppressLint("ViewConstructor")
    static class Layer extends FrameLayout {
        private final List<GuidePage> pages;
        private final List<RectF> rects = new ArrayList<>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int index;

        Layer(Context context, List<GuidePage> pages) {
            super(context);
            this.pages = pages;
            setWillNotDraw(false);
            paint.setColor(0xB3000000);
            setOnClickListener(v -> next());
        }

        void showPage(int i) {
            index = i;
            removeAllViews();
            for (Object[] h : pages.get(i).highLights)
                addView(LayoutInflater.from(getContext()).inflate(((RelativeGuide) h[1]).layout, this, false));
            if (pages.get(i).enterAnimation != null) startAnimation(pages.get(i).enterAnimation);
            requestLayout();
        }

        private void next() {
            GuidePage page = pages.get(index);
            long delay = page.exitAnimation != null ? page.exitAnimation.getDuration() : 0;
            if (page.exitAnimation != null) startAnimation(page.exitAnimation);
            setClickable(false);
            postDelayed(() -> {
                setClickable(true);
                if (index + 1 < pages.size()) showPage(index + 1);
                else ((ViewGroup) getParent()).removeView(this);
            }, delay);
        }

        /** Highlight rects in this layer's coordinates, hint layouts beside them. */
        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            int[] me = new int[2];
            getLocationInWindow(me);
            rects.clear();
            List<Object[]> hs = pages.get(index).highLights;
            for (int i = 0; i < hs.size() && i < getChildCount(); i++) {
                RectF rect;
                if (hs.get(i)[0] instanceof View) {
                    View v = (View) hs.get(i)[0];
                    int[] a = new int[2];
                    v.getLocationInWindow(a);
                    rect = new RectF(a[0], a[1], a[0] + v.getWidth(), a[1] + v.getHeight());
                } else rect = new RectF((RectF) hs.get(i)[0]);
                rect.offset(-me[0], -me[1]);
                rects.add(rect);
                RelativeGuide g = (RelativeGuide) hs.get(i)[1];
                View c = getChildAt(i);
                int w = c.getMeasuredWidth(), h = c.getMeasuredHeight(), pad = (int) (g.padding * getResources().getDisplayMetrics().density);
                int x = (int) rect.left, y = (int) rect.top;
                switch (g.gravity) {
                    case Gravity.TOP: y = (int) rect.top - pad - h; break;
                    case Gravity.BOTTOM: y = (int) rect.bottom + pad; break;
                    case Gravity.LEFT: x = (int) rect.left - pad - w; break;
                    case Gravity.RIGHT: x = (int) rect.right + pad; break;
                }
                x = Math.max(0, Math.min(x, getWidth() - w));
                c.layout(x, y, x + w, y + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path p = new Path();
            p.setFillType(Path.FillType.EVEN_ODD);
            p.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            for (RectF r : rects) p.addRect(r, Path.Direction.CW);
            canvas.drawPath(p, paint);
        }
    }
}
