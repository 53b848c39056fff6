// Stand-in for Sketch's Sizes: view, original image and drawable sizes handed to ZoomScales.
package me.panpf.sketch.zoom;

import android.util.Size;

public class Sizes {
    public final Size viewSize, imageSize, drawableSize;

    public Sizes(Size viewSize, Size imageSize, Size drawableSize) {
        this.viewSize = viewSize;
        this.imageSize = imageSize;
        this.drawableSize = drawableSize;
    }
}
