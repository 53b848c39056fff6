// Stand-in for Sketch's SketchImageView: an ImageView whose picture can be zoomed and panned once zoom is enabled.
package me.panpf.sketch;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import me.panpf.sketch.zoom.ImageZoomer;

public class SketchImageView extends ImageView {
    private ImageZoomer zoomer;

    public SketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isZoomEnabled() {
        return zoomer != null;
    }

    public void setZoomEnabled(boolean enabled) {
        if (enabled && zoomer == null) zoomer = new ImageZoomer(this);
        else if (!enabled && zoomer != null) {
            zoomer = null;
            setScaleType(ScaleType.FIT_CENTER);
        }
    }

    /** Null while zoom is off. */
    public ImageZoomer getZoomer() {
        return zoomer;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (zoomer != null) zoomer.reset();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (zoomer != null) zoomer.reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return zoomer != null ? zoomer.onTouchEvent(event) : super.onTouchEvent(event);
    }
}
