// Stand-in for Sketch's ZoomScales: the zoom levels of an ImageZoomer, worked out from the sizes on each reset.
package me.panpf.sketch.zoom;

import android.content.Context;
import android.widget.ImageView;

public interface ZoomScales {
    void reset(Context context, Sizes sizes, ImageView.ScaleType scaleType, float rotateDegrees, boolean readMode);
    float getMinZoomScale();
    float getMaxZoomScale();
    float getInitZoomScale();
    float getFullZoomScale();
    float getFillZoomScale();
    float getOriginZoomScale();
    /** The scales a double tap steps through. */
    float[] getZoomScales();
    void clean();
}
