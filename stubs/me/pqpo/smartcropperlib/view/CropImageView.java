// Stand-in for SmartCropper's CropImageView: shows a bitmap with four draggable crop points (top left, top right,
// bottom right, bottom left, in bitmap pixels); crop() returns the area they enclose, straightened to a rectangle.
// There is no edge detector: auto scan selects the whole image.
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Keeps the four crop points in bitmap pixels and maps them to the screen through toView, which
 * starts from the image matrix and adds padding. onDraw then darkens the frame outside the points,
 * and onTouchEvent maps finger positions back through the inverse matrix to drag a point via move.
 * When a drag ends or rotate runs, order re-sorts the points by their coordinates, and only after
 * a drag does the move listener fire. crop uses setPolyToPoly as a perspective map from the points
 * onto the output rectangle.
 */
public class CropImageView extends ImageView {
    public interface OnMoveListener {
        void onMove();
    }

    private static final int[] SAME_Y = {1, 0, 3, 2}, SAME_X = {3, 2, 1, 0};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private Bitmap bitmap;
    private Point[] points;
    private boolean dragLimit = true, pointAloneMove = true;
    private int dragging = -1;
    private OnMoveListener moveListener;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        boolean same = bitmap != null && bm != null && bm.getWidth() == bitmap.getWidth() && bm.getHeight() == bitmap.getHeight();
        bitmap = bm;
        super.setImageBitmap(bm);
        if (!same) setFullImgCrop();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setImageToCrop(Bitmap bm) {
        setImageBitmap(bm);
        setFullImgCrop();
    }

    /**
     * In this stub the flag is ignored and no edge detection ever runs. In SmartCropper, enabling
     * auto scan makes setImageToCrop detect the document edges natively to place the crop points,
     * rather than selecting the whole image.
     */
    public void setAutoScanEnable(boolean enable) {}

    public void setDragLimit(boolean limit) { dragLimit = limit; }

    /** false: the crop area stays an upright rectangle, a corner drags its two neighbours along. */
    public void setPointAloneMove(boolean alone) { pointAloneMove = alone; }

    public void setOnMoveListener(OnMoveListener l) { moveListener = l; }

    public void setFullImgCrop() {
        if (bitmap == null) { points = null; return; }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        points = new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
        invalidate();
    }

    /** Anything but four points selects the whole image. */
    public void setCropPoints(Point[] p) {
        if (p == null || p.length != 4 || bitmap == null) setFullImgCrop();
        else {
            points = new Point[4];
            for (int i = 0; i < 4; i++) points[i] = new Point(p[i]);
            invalidate();
        }
    }

    /** Null without an image. */
    public Point[] getCropPoints() {
        if (points == null) return null;
        Point[] p = new Point[4];
        for (int i = 0; i < 4; i++) p[i] = new Point(points[i]);
        return p;
    }

    public void rotate() {
        rotate(90);
    }

    /** Turns the bitmap clockwise by degree, the crop points with it. */
    public void rotate(int degree) {
        if (bitmap == null) return;
        Matrix m = new Matrix();
        m.setRotate(degree);
        Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        float[] src = {0, 0, bitmap.getWidth(), bitmap.getHeight()};
        m.mapPoints(src);
        m.postTranslate(-Math.min(src[0], src[2]), -Math.min(src[1], src[3]));
        float[] f = flat(points);
        m.mapPoints(f);
        bitmap = turned;
        super.setImageBitmap(turned);
        Point[] p = new Point[4];
        for (int i = 0; i < 4; i++) p[i] = new Point(Math.round(f[2 * i]), Math.round(f[2 * i + 1]));
        points = order(p);
        invalidate();
    }

    /** The enclosed area, mapped onto a rectangle as wide and high as the longer opposite sides. */
    public Bitmap crop() {
        if (bitmap == null) return null;
        Point[] p = points;
        int w = (int) Math.max(1, Math.max(dist(p[0], p[1]), dist(p[3], p[2])));
        int h = (int) Math.max(1, Math.max(dist(p[0], p[3]), dist(p[1], p[2])));
        Matrix m = new Matrix();
        m.setPolyToPoly(flat(p), 0, new float[]{0, 0, w, 0, w, h, 0, h}, 0, 4);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(bitmap, m, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    private static float dist(Point a, Point b) {
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }

    private static float[] flat(Point[] p) {
        return new float[]{p[0].x, p[0].y, p[1].x, p[1].y, p[2].x, p[2].y, p[3].x, p[3].y};
    }

    /** Top left has the least x + y, bottom right the most; top right the most x - y, bottom left the least. */
    private static Point[] order(Point[] p) {
        Point tl = p[0], tr = p[0], br = p[0], bl = p[0];
        for (Point q : p) {
            if (q.x + q.y < tl.x + tl.y) tl = q;
            if (q.x + q.y > br.x + br.y) br = q;
            if (q.x - q.y > tr.x - tr.y) tr = q;
            if (q.x - q.y < bl.x - bl.y) bl = q;
        }
        return new Point[]{tl, tr, br, bl};
    }

    /** Bitmap pixels to view coordinates. */
    private Matrix toView() {
        Matrix m = new Matrix(getImageMatrix());
        Drawable d = getDrawable();
        m.preScale(d.getIntrinsicWidth() / (float) bitmap.getWidth(), d.getIntrinsicHeight() / (float) bitmap.getHeight());
        m.postTranslate(getPaddingLeft(), getPaddingTop());
        return m;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || points == null || getDrawable() == null) return;
        Matrix m = toView();
        float[] f = flat(points), frame = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(), 0, bitmap.getHeight()};
        m.mapPoints(f);
        m.mapPoints(frame);
        Path area = new Path(), shade = new Path();
        area.moveTo(f[0], f[1]);
        for (int i = 1; i < 4; i++) area.lineTo(f[2 * i], f[2 * i + 1]);
        area.close();
        shade.setFillType(Path.FillType.EVEN_ODD);
        shade.addRect(frame[0], frame[1], frame[4], frame[5], Path.Direction.CW);
        shade.addPath(area);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawPath(shade, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(0xFF0084FE);
        canvas.drawPath(area, paint);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 4; i++) {
            paint.setColor(0xFF0084FE);
            canvas.drawCircle(f[2 * i], f[2 * i + 1], 10 * density, paint);
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(f[2 * i], f[2 * i + 1], 7 * density, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (bitmap == null || points == null || getDrawable() == null) return false;
        Matrix inv = new Matrix();
        toView().invert(inv);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] f = flat(points);
                toView().mapPoints(f);
                dragging = -1;
                for (int i = 0; i < 4; i++)
                    if (Math.hypot(f[2 * i] - e.getX(), f[2 * i + 1] - e.getY()) < 24 * density) dragging = i;
                if (dragging >= 0 && getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return dragging >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragging < 0) return false;
                float[] t = {e.getX(), e.getY()};
                inv.mapPoints(t);
                move(dragging, Math.round(t[0]), Math.round(t[1]));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging < 0) return false;
                dragging = -1;
                points = order(points);
                invalidate();
                if (moveListener != null) moveListener.onMove();
                return true;
        }
        return false;
    }

    /** Within the bitmap; with the drag limit, a corner keeps on its own side of its neighbours. */
    private void move(int i, int x, int y) {
        Point sameY = points[SAME_Y[i]], sameX = points[SAME_X[i]];
        int gap = (int) (24 * density * bitmap.getWidth() / Math.max(1f, getWidth()));
        if (dragLimit) {
            x = i == 0 || i == 3 ? Math.min(x, sameY.x - gap) : Math.max(x, sameY.x + gap);
            y = i < 2 ? Math.min(y, sameX.y - gap) : Math.max(y, sameX.y + gap);
        }
        x = Math.max(0, Math.min(x, bitmap.getWidth()));
        y = Math.max(0, Math.min(y, bitmap.getHeight()));
        points[i].set(x, y);
        if (!pointAloneMove) {
            sameY.y = y;
            sameX.x = x;
        }
    }
}
