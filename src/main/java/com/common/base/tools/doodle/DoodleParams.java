/*
 * Plain mutable holder of doodle-screen settings and their defaults: red paint, loupe
 * magnification 2.5, drawing optimised, zoom limited to 0.25 to 5.
 */
package com.common.base.tools.doodle;

import android.graphics.Color;

/** Settings for a doodle screen. */
public class DoodleParams {
    public float mPaintUnitSize = 1;
    public boolean mIsFullScreen = false;
    public boolean mOptimizeDrawing = true;
    public int mPaintColor = Color.RED;
    public float mZoomerScale = 2.5f;
    public boolean mSupportScaleItem = true;
    public boolean mIsDrawableOutside = false;
    public float mMinScale = 0.25f;
    public float mMaxScale = 5f;
}
