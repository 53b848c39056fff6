package com.fenronor.rbcamera.view.erasure

import android.graphics.Bitmap

/**
 * Magnifier update from PaintPathViews: the zoomed area under the finger (null hides the
 * magnifier) and the gravity to place it at, -1 to keep its place.
 */
class PreviewEvent(var touchBitamp: Bitmap?, var x: Int)
