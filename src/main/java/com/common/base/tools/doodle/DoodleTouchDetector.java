package com.common.base.tools.doodle;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/** Feeds a DoodleView's touches to its gesture listener: one finger draws, two pinch and pan. */
public class DoodleTouchDetector {
    private final DoodleOnTouchGestureListener listener;
    private final ScaleGestureDetector scaleDetector;

    public DoodleTouchDetector(Context context, DoodleOnTouchGestureListener listener) {
        this.listener = listener;
        scaleDetector = new ScaleGestureDetector(context, listener);
        scaleDetector.setQuickScaleEnabled(false);
    }

    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        listener.onTouch(event);
        return true;
    }
}
