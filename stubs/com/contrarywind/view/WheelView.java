// Stand-in for Android-PickerView's WheelView: a vertical wheel of consecutive numbers (setRange); drag or fling it
// and it snaps to an item, then reports it.
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

public class WheelView extends View {
    public enum DividerType { FILL }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int min, count = 1, visible = 5, gravity = Gravity.CENTER;
    private int colorOut = 0xFFA8A8A8, colorCenter = 0xFF2A2A2A, dividerColor = 0xFFD5D5D5;
    /** Scroll position in items: the index of the centred item. */
    private float pos, lineSpacing = 1.6f, lastY;
    private String label = "";
    private boolean cyclic, centerLabel = true, alphaGradient;
    private VelocityTracker tracker;
    private ValueAnimator anim;
    private OnItemSelectedListener listener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(16);
    }

    /** Items min..max. */
    public void setRange(int min, int max) {
        int value = getValue();
        this.min = min;
        count = Math.max(1, max - min + 1);
        setValue(value);
    }

    public int getCurrentItem() {
        return ((Math.round(pos) % count) + count) % count;
    }

    public void setCurrentItem(int index) {
        if (anim != null) anim.cancel();
        pos = Math.max(0, Math.min(index, count - 1));
        invalidate();
    }

    public int getValue() {
        return min + getCurrentItem();
    }

    public void setValue(int value) {
        setCurrentItem(value - min);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener l) { listener = l; }
    public void setLabel(String s) { label = s == null ? "" : s; invalidate(); }
    public void setCyclic(boolean b) { cyclic = b; }
    public void isCenterLabel(boolean b) { centerLabel = b; invalidate(); }
    public void setAlphaGradient(boolean b) { alphaGradient = b; invalidate(); }
    public void setItemsVisibleCount(int n) { visible = n; requestLayout(); }
    public void setLineSpacingMultiplier(float f) { lineSpacing = f; requestLayout(); }
    public void setTextColorOut(int c) { colorOut = c; invalidate(); }
    public void setTextColorCenter(int c) { colorCenter = c; invalidate(); }
    public void setDividerColor(int c) { dividerColor = c; invalidate(); }
    public void setDividerType(DividerType t) {}
    public void setGravity(int g) { gravity = g; invalidate(); }

    public void setTextSize(float sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
    }

    private float itemHeight() {
        return paint.getTextSize() * lineSpacing;
    }

    @Override
    protected void onMeasure(int ws, int hs) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), ws), resolveSize((int) (itemHeight() * visible), hs));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight(), cy = getHeight() / 2f, x;
        int g = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (g == Gravity.LEFT || g == Gravity.START) { paint.setTextAlign(Paint.Align.LEFT); x = getPaddingLeft(); }
        else if (g == Gravity.RIGHT || g == Gravity.END) { paint.setTextAlign(Paint.Align.RIGHT); x = getWidth() - getPaddingRight(); }
        else { paint.setTextAlign(Paint.Align.CENTER); x = getWidth() / 2f; }
        paint.setColor(dividerColor);
        canvas.drawLine(0, cy - h / 2, getWidth(), cy - h / 2, paint);
        canvas.drawLine(0, cy + h / 2, getWidth(), cy + h / 2, paint);
        float baseline = -(paint.descent() + paint.ascent()) / 2;
        int first = (int) Math.floor(pos) - visible / 2 - 1;
        for (int k = first; k <= first + visible + 2; k++) {
            if (!cyclic && (k < 0 || k >= count)) continue;
            float y = cy + (k - pos) * h, d = Math.abs(y - cy) / h;
            paint.setColor(d < .5f ? colorCenter : colorOut);
            if (alphaGradient) paint.setAlpha((int) (255 * Math.max(.2f, 1 - d / (visible / 2f + 1))));
            String text = String.valueOf(min + ((k % count) + count) % count);
            canvas.drawText(centerLabel ? text : text + label, x, y + baseline, paint);
        }
        if (centerLabel && !label.isEmpty()) {
            paint.setColor(colorCenter);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(label, getWidth() / 2f + paint.measureText(String.valueOf(getValue())) / 2 + 4, cy + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (tracker == null) tracker = VelocityTracker.obtain();
        tracker.addMovement(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (anim != null) anim.cancel();
                lastY = e.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                pos += (lastY - e.getY()) / itemHeight();
                if (!cyclic) pos = Math.max(-.5f, Math.min(pos, count - .5f));
                lastY = e.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.computeCurrentVelocity(1000);
                float fling = -tracker.getYVelocity() / itemHeight() * .25f;
                tracker.recycle();
                tracker = null;
                settle(pos + fling);
                break;
        }
        return true;
    }

    private void settle(float target) {
        float to = Math.round(target);
        if (!cyclic) to = Math.max(0, Math.min(to, count - 1));
        anim = ValueAnimator.ofFloat(pos, to).setDuration(250);
        anim.addUpdateListener(a -> {
            pos = (float) a.getAnimatedValue();
            invalidate();
        });
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                pos = getCurrentItem();
                invalidate();
                if (listener != null) listener.onItemSelected(getCurrentItem());
            }
        });
        anim.start();
    }
}
