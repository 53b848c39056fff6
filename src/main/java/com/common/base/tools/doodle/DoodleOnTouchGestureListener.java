package com.common.base.tools.doodle;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

import com.common.base.tools.doodle.core.IDoodle;
import com.common.base.tools.doodle.core.IDoodleSelectableItem;

/**
 * Turns touches into doodle actions: one finger draws a stroke with the current pen (a tap with
 * TEXT or BITMAP asks the selection listener for a new item), two fingers zoom and pan.
 */
public class DoodleOnTouchGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    private final DoodleView doodle;
    private final ISelectionListener selectionListener;
    private final int touchSlop;
    private IDoodleSelectableItem selectedItem;
    private boolean supportScaleItem = true;
    private boolean tap;
    private float downX, downY, focusX, focusY;

    public DoodleOnTouchGestureListener(DoodleView doodle, ISelectionListener listener) {
        this.doodle = doodle;
        selectionListener = listener;
        touchSlop = ViewConfiguration.get(doodle.getContext()).getScaledTouchSlop();
    }

    /** Whether a pinch may scale the selected item; the stroke items here have no scale. */
    public void setSupportScaleItem(boolean supportScaleItem) {
        this.supportScaleItem = supportScaleItem;
    }

    public IDoodleSelectableItem getSelectedItem() {
        return selectedItem;
    }

    /** Selects item (null: none), telling the listener about the old and the new one. */
    public void setSelectedItem(IDoodleSelectableItem item) {
        IDoodleSelectableItem old = selectedItem;
        selectedItem = item;
        if (old != null && old != item) selectionListener.onSelectedItem(doodle, old, false);
        if (item != null && item != old) selectionListener.onSelectedItem(doodle, item, true);
    }

    private boolean placesItem() {
        return doodle.getPen() == DoodlePen.TEXT || doodle.getPen() == DoodlePen.BITMAP;
    }

    void onTouch(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                tap = true;
                doodle.setTouch(true, x, y);
                if (!placesItem()) doodle.beginPath(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(x - downX, y - downY) > touchSlop) tap = false;
                if (e.getPointerCount() == 1) {
                    doodle.setTouch(true, x, y);
                    doodle.extendPath(x, y);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                tap = false;
                doodle.setTouch(false, x, y);
                doodle.cancelPath();
                break;
            case MotionEvent.ACTION_UP:
                doodle.setTouch(false, x, y);
                doodle.endPath();
                if (tap && placesItem()) selectionListener.onCreateSelectableItem(doodle, doodle.toX(x), doodle.toY(y));
                break;
            case MotionEvent.ACTION_CANCEL:
                doodle.setTouch(false, x, y);
                doodle.cancelPath();
                break;
        }
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        focusX = detector.getFocusX();
        focusY = detector.getFocusY();
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float fx = detector.getFocusX(), fy = detector.getFocusY();
        doodle.zoom(detector.getScaleFactor(), fx, fy, fx - focusX, fy - focusY);
        focusX = fx;
        focusY = fy;
        return true;
    }

    public interface ISelectionListener {
        void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected);

        /** A tap with the TEXT or BITMAP pen at picture point (x, y). */
        void onCreateSelectableItem(IDoodle doodle, float x, float y);
    }
}
