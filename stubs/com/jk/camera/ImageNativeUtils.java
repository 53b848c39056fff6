// Stand-in for the jk camera library's native image scaler, done with the platform's bitmap scaling.
package com.jk.camera;

import android.graphics.Bitmap;

public class ImageNativeUtils {
    /** method 0 scales nearest-neighbour, others filtered, as does filter = true. */
    public static Bitmap nativeZoomImage(Bitmap source, int width, int height, int method, boolean filter) {
        return Bitmap.createScaledBitmap(source, width, height, filter || method != 0);
    }
}
