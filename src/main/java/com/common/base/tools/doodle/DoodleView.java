/*
 * The view keeps two bitmaps: the untouched picture, and a mutable copy that finished strokes are
 * painted into. A touch in view pixels becomes a picture pixel through toX/toY, the inverse of the
 * translate-then-scale that drawContent applies. A stroke runs beginPath, then extendPath for each
 * move, then endPath, which hands it to addItem to be drawn into the copy. Undo, redo and clear
 * rebuild the copy from the picture plus the kept items. onSizeChanged must run before touches map
 * correctly, because fit and the offsets start at 1 and 0.
 */
package com.common.base.tools.doodle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.common.base.tools.doodle.core.IDoodle;
import com.common.base.tools.doodle.core.IDoodleColor;
import com.common.base.tools.doodle.core.IDoodleItem;
import com.common.base.tools.doodle.core.IDoodlePen;
import com.common.base.tools.doodle.core.IDoodleShape;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a picture fitted and centred, and lets the user draw strokes on it in picture
 * coordinates. Strokes are items with undo/redo; finished ones are drawn once into a copy of the
 * picture, which {@link #getDoodleBitmap()} returns. Touch handling comes from the detector set
 * with {@link #setDefaultTouchDetector}.
 */
@SuppressLint("ViewConstructor")
public class DoodleView extends View implements IDoodle {
    /**
     * Never drawn into: redraw starts from it, and the eraser's shader samples it.
     */
    private final Bitmap bitmap;
    /**
     * Picture plus every finished stroke in items; onDraw shows it and getDoodleBitmap copies it.
     */
    private final Bitmap doodled;
    private final IDoodleListener listener;
    /**
     * Finished strokes in drawing order; redraw replays them oldest first.
     */
    private final List<PathItem> items = new ArrayList<>();
    /**
     * Stack of undone strokes, with the most recently undone last; any new item empties it.
     */
    private final List<PathItem> undone = new ArrayList<>();
    private final Path loupe = new Path();
    private DoodleTouchDetector touchDetector;
    /**
     * The stroke being drawn, or null when there is none or beginPath refused the start point.
     */
    private PathItem current;
    /**
     * Clip area in picture pixels, or null for none; each new stroke keeps the reference it had
     * when it began.
     */
    private RectF rect;
    private IDoodlePen pen = DoodlePen.BRUSH;
    private IDoodleColor color = new DoodleColor(Color.RED);
    private IDoodleShape shape = DoodleShape.HAND_WRITE;
    private float size = 20, zoomerScale, minScale = 0.25f, maxScale = 5;
    /**
     * View pixel = trans + picture pixel × fit × scale; fit makes the picture fill the view, scale
     * is the user's pinch zoom on top of it.
     */
    private float fit = 1, scale = 1, transX, transY, lastX, lastY, touchX, touchY;
    private boolean drawableOutside, editMode, zoomerEnabled = true, touching, ready;

    /** optimizeDrawing: finished strokes are always drawn once into a cached bitmap. */
    public DoodleView(Context context, Bitmap bitmap, boolean optimizeDrawing, IDoodleListener listener) {
        super(context);
        this.bitmap = bitmap;
        this.listener = listener;
        // A mutable ARGB_8888 copy is needed so a Canvas can paint strokes into it while bitmap
        // stays unchanged.
        doodled = bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** A stroke: its path and paint in picture coordinates, clipped to the area set when drawn. */
    public static class PathItem implements IDoodleItem {
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        RectF clip;

        void draw(Canvas canvas) {
            // save/restore keeps one stroke's clip from cutting off the strokes drawn after it.
            canvas.save();
            // The clip is in picture pixels, because the canvas already carries the picture
            // transform, or draws straight on the bitmap.
            if (clip != null) canvas.clipRect(clip);
            canvas.drawPath(path, paint);
            canvas.restore();
        }
    }

    /** Limits the strokes that follow to this area of the picture; an empty area removes the limit. */
    public void setRect(int left, int top, int right, int bottom) {
        // A zero or negative width or height, e.g. (0, 0, 0, 10), gives null, so later strokes are
        // not clipped.
        rect = right > left && bottom > top ? new RectF(left, top, right, bottom) : null;
    }

    public void setDefaultTouchDetector(DoodleTouchDetector detector) {
        touchDetector = detector;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no detector set, touches get the plain View handling and nothing is drawn.
        return touchDetector != null ? touchDetector.onTouchEvent(event) : super.onTouchEvent(event);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fit the whole picture. E.g. a 1000×500 picture in a 500×500 view: fit = min(0.5, 1.0) =
        // 0.5, so transX = 0 and transY = (500 − 250) / 2 = 125.
        fit = Math.min(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
        // Every size change drops the user's zoom and re-centres the picture.
        scale = 1;
        transX = (w - bitmap.getWidth() * fit) / 2;
        transY = (h - bitmap.getHeight() * fit) / 2;
        // ready makes onReady fire once, on the first non-empty size.
        if (!ready && w > 0 && h > 0) {
            ready = true;
            listener.onReady(this);
        }
    }

    float toX(float viewX) {
        // Inverse of the drawContent transform. With the numbers above, view x 250 gives (250 − 0)
        // / 0.5 = picture x 500.
        return (viewX - transX) / (fit * scale);
    }

    float toY(float viewY) {
        return (viewY - transY) / (fit * scale);
    }

    /** Scales by factor around (fx, fy), within the min and max scale, and moves by (dx, dy). */
    void zoom(float factor, float fx, float fy, float dx, float dy) {
        // Clamp the new scale to the limits. E.g. scale 4.8, factor 1.25, max 5: next = 5, so the
        // applied ratio f is about 1.042, not 1.25.
        float next = Math.max(minScale, Math.min(maxScale, scale * factor));
        float f = next / scale;
        scale = next;
        // Scaling by f about the focus keeps the picture point under the finger still; dx and dy
        // then add the pan of the two-finger centre.
        transX = fx - (fx - transX) * f + dx;
        transY = fy - (fy - transY) * f + dy;
        invalidate();
    }

    void setTouch(boolean touching, float x, float y) {
        this.touching = touching;
        touchX = x;
        touchY = y;
        invalidate();
    }

    void beginPath(float x, float y) {
        current = null;
        lastX = toX(x);
        lastY = toY(y);
        // Picture bounds are in picture pixels. A refused start leaves current null, so extendPath
        // and endPath do nothing for this touch.
        if (editMode || !drawableOutside && (lastX < 0 || lastY < 0 || lastX > bitmap.getWidth() || lastY > bitmap.getHeight())) return;
        current = new PathItem();
        current.clip = rect;
        Paint paint = current.paint;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The eraser paints the original picture's pixels through a shader in picture coordinates,
        // which restores the picture under the stroke.
        if (pen == DoodlePen.ERASER) paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        else paint.setColor(color.getColor());
        current.path.moveTo(lastX, lastY);
    }

    void extendPath(float x, float y) {
        if (current == null) return;
        float px = toX(x), py = toY(y);
        // Each move adds a curve whose control point is the previous touch and whose end is the
        // midpoint, which smooths the corners between samples.
        current.path.quadTo(lastX, lastY, (px + lastX) / 2, (py + lastY) / 2);
        lastX = px;
        lastY = py;
        invalidate();
    }

    void endPath() {
        if (current == null) return;
        // The last curve stopped at a midpoint, so this line carries the stroke on to the final
        // touch point.
        current.path.lineTo(lastX, lastY);
        PathItem item = current;
        // current is cleared first, so onDraw does not draw the stroke both live and in the
        // bitmap.
        current = null;
        addItem(item);
    }

    void cancelPath() {
        current = null;
        invalidate();
    }

    /** Adds a finished stroke; this drops the redo history. */
    public void addItem(IDoodleItem item) {
        // Items of any other type are ignored.
        if (!(item instanceof PathItem)) return;
        items.add((PathItem) item);
        undone.clear();
        ((PathItem) item).draw(new Canvas(doodled));
        invalidate();
    }

    private void redraw() {
        Canvas canvas = new Canvas(doodled);
        // Clear to transparent first, so transparent parts of the picture stay transparent after
        // replay.
        doodled.eraseColor(Color.TRANSPARENT);
        canvas.drawBitmap(bitmap, 0, 0, null);
        for (PathItem item : items) item.draw(canvas);
        invalidate();
    }

    @Override
    public boolean undo() {
        if (items.isEmpty()) return false;
        // Move the newest stroke to the redo stack, then rebuild the bitmap without it.
        undone.add(items.remove(items.size() - 1));
        redraw();
        return true;
    }

    @Override
    public boolean redo(int step) {
        if (undone.isEmpty()) return false;
        // Moves back at most step strokes, newest undone first. A step of 0 or less moves none,
        // but still redraws and returns true.
        for (int i = 0; i < step && !undone.isEmpty(); i++) items.add(undone.remove(undone.size() - 1));
        redraw();
        return true;
    }

    @Override
    public void clear() {
        items.clear();
        undone.clear();
        redraw();
    }

    private void drawContent(Canvas canvas) {
        canvas.save();
        canvas.translate(transX, transY);
        canvas.scale(fit * scale, fit * scale);
        canvas.drawBitmap(doodled, 0, 0, null);
        // The stroke in progress is drawn live on top, with the same transform as the finished
        // ones.
        if (current != null) current.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawContent(canvas);
        // The loupe shows only while a finger is down, the zoomer is on and the magnification is
        // positive.
        if (!touching || !zoomerEnabled || zoomerScale <= 0) return;
        // the loupe: a circle at the top, on the side away from the finger, magnifying around it
        float r = Math.min(getWidth(), getHeight()) / 6f;
        // The loupe sits top-left, unless the finger is inside the top-left 3r × 3r square; then
        // it moves to the top-right corner.
        float cx = touchX < 3 * r && touchY < 3 * r ? getWidth() - r : r;
        loupe.reset();
        loupe.addCircle(cx, r, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(loupe);
        canvas.drawColor(Color.BLACK);
        // Maps the touch point to the loupe's centre: touchX × zoomerScale + (cx − touchX ×
        // zoomerScale) = cx.
        canvas.translate(cx - touchX * zoomerScale, r - touchY * zoomerScale);
        canvas.scale(zoomerScale, zoomerScale);
        drawContent(canvas);
        canvas.restore();
    }

    public void enableZoomer(boolean enable) {
        zoomerEnabled = enable;
    }

    /** In edit mode touches select rather than draw. */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public float getSize() {
        return size;
    }

    @Override
    public void setSize(float size) {
        this.size = size;
    }

    @Override
    public IDoodlePen getPen() {
        return pen;
    }

    @Override
    public void setPen(IDoodlePen pen) {
        this.pen = pen;
    }

    @Override
    public IDoodleColor getColor() {
        return color;
    }

    @Override
    public void setColor(IDoodleColor color) {
        this.color = color;
    }

    @Override
    public IDoodleShape getShape() {
        return shape;
    }

    @Override
    public void setShape(IDoodleShape shape) {
        this.shape = shape;
    }

    @Override
    public float getZoomerScale() {
        return zoomerScale;
    }

    @Override
    public void setZoomerScale(float scale) {
        zoomerScale = scale;
    }

    @Override
    public float getUnitSize() {
        // E.g. density 2 and fit 0.5 give 4 picture pixels per dp.
        return getResources().getDisplayMetrics().density / fit;
    }

    @Override
    public Bitmap getDoodleBitmap() {
        // The caller gets an immutable copy, so later strokes do not change it and it cannot
        // change the view's bitmap.
        return doodled.copy(Bitmap.Config.ARGB_8888, false);
    }

    @Override
    public float getDoodleMinScale() {
        return minScale;
    }

    @Override
    public void setDoodleMinScale(float scale) {
        minScale = scale;
    }

    @Override
    public float getDoodleMaxScale() {
        return maxScale;
    }

    @Override
    public void setDoodleMaxScale(float scale) {
        maxScale = scale;
    }

    @Override
    public void setIsDrawableOutside(boolean outside) {
        drawableOutside = outside;
    }
}
