// Stand-in for Sketch's ImageZoomer: zooms the view's drawable (pinch, double tap through getZoomScales()) within
// ZoomScales' limits and pans it by dragging, through the image matrix.
package me.panpf.sketch.zoom;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Size;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class ImageZoomer {
    private final ImageView view;
    private final ImageView.ScaleType scaleType;
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaler;
    private final GestureDetector gestures;
    private ZoomScales zoomScales;
    private boolean readMode;

    public ImageZoomer(ImageView view) {
        this.view = view;
        scaleType = view.getScaleType();
        view.setScaleType(ImageView.ScaleType.MATRIX);
        scaler = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                zoomTo(scale() * d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                return true;
            }
        });
        gestures = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                matrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (zoomScales == null) return false;
                float[] steps = zoomScales.getZoomScales();
                float target = steps[0];
                for (float s : steps) if (s > scale() + .01f) { target = s; break; }
                zoomTo(target, e.getX(), e.getY());
                return true;
            }
        });
    }

    public ZoomScales getZoomScales() {
        return zoomScales;
    }

    public void setZoomScales(ZoomScales scales) {
        if (zoomScales != null) zoomScales.clean();
        zoomScales = scales;
        reset();
    }

    public boolean isReadMode() {
        return readMode;
    }

    public void setReadMode(boolean readMode) {
        this.readMode = readMode;
        reset();
    }

    /** Back to the initial zoom, centred; after a new drawable or view size. */
    public void reset() {
        Drawable d = view.getDrawable();
        int vw = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight(), vh = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        if (d == null || zoomScales == null || vw <= 0 || vh <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) return;
        Size ds = new Size(d.getIntrinsicWidth(), d.getIntrinsicHeight());
        zoomScales.reset(view.getContext(), new Sizes(new Size(vw, vh), ds, ds), scaleType, 0, readMode);
        float k = zoomScales.getInitZoomScale();
        matrix.setScale(k, k);
        apply();
    }

    private float scale() {
        float[] v = new float[9];
        matrix.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    private void zoomTo(float target, float x, float y) {
        if (zoomScales == null) return;
        target = Math.max(zoomScales.getMinZoomScale(), Math.min(target, zoomScales.getMaxZoomScale()));
        float f = target / scale();
        matrix.postScale(f, f, x, y);
        apply();
    }

    /** Keeps the picture on the view: centred where smaller than it, edge to edge otherwise. */
    private void apply() {
        Drawable d = view.getDrawable();
        if (d == null) return;
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(r);
        float vw = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight(), vh = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        float dx = r.width() <= vw ? (vw - r.width()) / 2 - r.left : Math.min(0, -r.left) + Math.max(0, vw - r.right);
        float dy = r.height() <= vh ? (vh - r.height()) / 2 - r.top : Math.min(0, -r.top) + Math.max(0, vh - r.bottom);
        matrix.postTranslate(dx, dy);
        view.setImageMatrix(matrix);
    }

    public boolean onTouchEvent(MotionEvent e) {
        scaler.onTouchEvent(e);
        if (!scaler.isInProgress()) gestures.onTouchEvent(e);
        if (zoomScales != null && view.getParent() != null)
            view.getParent().requestDisallowInterceptTouchEvent(scale() > zoomScales.getMinZoomScale() + .01f);
        return true;
    }
}
