package com.common.base.tools.doodle;

import android.graphics.Bitmap;

import com.common.base.tools.doodle.core.IDoodle;

public interface IDoodleListener {
    void onSaved(IDoodle doodle, Bitmap doodleBitmap, Runnable callback);

    /** The view has its size; the doodle can be set up now. */
    void onReady(IDoodle doodle);
}
