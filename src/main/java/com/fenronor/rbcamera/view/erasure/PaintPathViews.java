package com.fenronor.rbcamera.view.erasure;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.braredor.wmcamera.view.erasure.ErasureBitmapUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The image to erase from, with the strokes (brush lines, or circles dragged out from their
 * center) painted over it. Each stroke is a PPath; strokes not yet sent (isDraw false) are shown
 * and form the mask. Strokes can be undone (goBefore) and redone (goBack); a step whose erasure
 * came back carries the result image in its url. While drawing, a zoomed view of the area under
 * the finger is posted as an "on_touch" TouchBit.
 */
public class PaintPathViews extends AppCompatImageView {

    public interface CallBack {
        void onCallBack(PPath path);
    }

    private static final int ZOOM = 100;

    private final List<PPath> pathList = new ArrayList<>();
    private final List<PPath> redoList = new ArrayList<>();
    private CallBack callBack;
    private PPath current;
    private Bitmap source;
    private boolean outDraw;
    private int size = 25;
    private boolean preview;
    private boolean fillClosed;
    private boolean showPath = true;
    private boolean single;
    private boolean isCircle;
    private int previewGravity = -1;
    private int mWidth;
    private int mHeight;
    private float downX;
    private float downY;

    public PaintPathViews(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param outDraw    whether touches draw
     * @param size       brush width in pixels (the outline width in circle mode)
     * @param preview    post the magnifier while drawing
     * @param fillClosed fill a brush line whose ends meet
     * @param showPath   show the strokes not yet sent
     * @param single     a new stroke replaces the strokes not yet sent
     */
    public void setOutDraw(boolean outDraw, int size, boolean preview, boolean fillClosed,
                           boolean showPath, boolean single) {
        this.outDraw = outDraw;
        this.size = size;
        this.preview = preview;
        this.fillClosed = fillClosed;
        this.showPath = showPath;
        this.single = single;
        invalidate();
    }

    public boolean isCircle() {
        return isCircle;
    }

    public void setCircle(boolean circle) {
        isCircle = circle;
    }

    public List<PPath> getPathList() {
        return pathList;
    }

    public void setOnCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /** The image size; the magnifier stays inside it. */
    public void setWidth(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    /** Drops every stroke and step; the image now shown becomes the magnifier's source. */
    public void initView() {
        pathList.clear();
        redoList.clear();
        initBitmap();
        invalidate();
    }

    /** Takes the image now shown as the magnifier's source. */
    public void initBitmap() {
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            source = null;
            return;
        }
        source = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(source);
        d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        d.draw(canvas);
        invalidate();
    }

    /** Undo: the last stroke moves to the redo list. */
    public void goBefore() {
        if (!pathList.isEmpty()) {
            redoList.add(pathList.remove(pathList.size() - 1));
            invalidate();
        }
    }

    /** Redo: the last undone stroke comes back. */
    public void goBack() {
        if (!redoList.isEmpty()) {
            pathList.add(redoList.remove(redoList.size() - 1));
            invalidate();
        }
    }

    /** The latest step that has a result image, or null when the original image applies. */
    public PPath nextStep() {
        for (int i = pathList.size() - 1; i >= 0; i--) {
            if (pathList.get(i).url != null) {
                return pathList.get(i);
            }
        }
        return null;
    }

    /** The step just redone, when it has a result image. */
    public PPath beforeStep() {
        if (pathList.isEmpty()) {
            return null;
        }
        PPath last = pathList.get(pathList.size() - 1);
        return last.url != null ? last : null;
    }

    public boolean isBeforeEmpty() {
        return pathList.isEmpty();
    }

    public boolean isNextEmpty() {
        return redoList.isEmpty();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showPath) {
            drawPending(canvas);
        }
    }

    private void drawPending(Canvas canvas) {
        for (PPath p : pathList) {
            if (!p.isDraw && p.path != null) {
                canvas.drawPath(p.path, p.paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!outDraw) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (single) {
                    for (int i = pathList.size() - 1; i >= 0; i--) {
                        if (!pathList.get(i).isDraw) {
                            pathList.remove(i);
                        }
                    }
                }
                current = new PPath();
                current.path = new Path();
                current.isCircle = isCircle;
                PPath step = nextStep();
                current.orginUrl = step != null ? step.url : null;
                current.paint.setAntiAlias(true);
                current.paint.setColor(0x80FF4444);
                current.paint.setStyle(Paint.Style.STROKE);
                current.paint.setStrokeCap(Paint.Cap.ROUND);
                current.paint.setStrokeJoin(Paint.Join.ROUND);
                current.paint.setStrokeWidth(size);
                downX = x;
                downY = y;
                if (!isCircle) {
                    current.path.moveTo(x, y);
                    current.path.lineTo(x + 0.1f, y);
                }
                redoList.clear();
                pathList.add(current);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current == null) {
                    return false;
                }
                if (isCircle) {
                    current.path.reset();
                    current.path.addCircle(downX, downY, (float) Math.hypot(x - downX, y - downY), Path.Direction.CW);
                } else {
                    current.path.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current == null) {
                    return false;
                }
                if (fillClosed && !isCircle && ErasureBitmapUtils.INSTANCE.isPathVisuallyClosed(current.path, size)) {
                    current.paint.setStyle(Paint.Style.FILL_AND_STROKE);
                }
                PPath done = current;
                current = null;
                invalidate();
                postPreview(null, -1);
                previewGravity = -1;
                if (callBack != null) {
                    callBack.onCallBack(done);
                }
                return true;
            default:
                return true;
        }
        invalidate();
        if (preview && source != null) {
            // The magnifier sits on the side away from the finger.
            int gravity = (x < getWidth() / 2f ? Gravity.RIGHT : Gravity.LEFT) | Gravity.TOP;
            postPreview(zoom(x, y), gravity == previewGravity ? -1 : gravity);
            previewGravity = gravity;
        }
        return true;
    }

    /** The image and strokes in a ZOOM-pixel square around (x, y), limited to the image. */
    private Bitmap zoom(float x, float y) {
        int w = mWidth > 0 ? mWidth : getWidth();
        int h = mHeight > 0 ? mHeight : getHeight();
        float left = Math.max(0, Math.min(x - ZOOM / 2f, w - ZOOM));
        float top = Math.max(0, Math.min(y - ZOOM / 2f, h - ZOOM));
        Bitmap bitmap = Bitmap.createBitmap(ZOOM, ZOOM, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-left, -top);
        canvas.drawBitmap(source, 0, 0, null);
        drawPending(canvas);
        return bitmap;
    }

    private void postPreview(Bitmap bitmap, int gravity) {
        EventBus.getDefault().post(new TouchBit("on_touch", new PreviewEvent(bitmap, gravity)));
    }

    /** One stroke; url is the image after its erasure, orgin_Url the image it was drawn on. */
    public static class PPath {
        private Path path;
        private final Paint paint = new Paint();
        private boolean isDraw;
        private boolean isCircle;
        private String url;
        private String orginUrl;

        public Path getPath() {
            return path;
        }

        public Paint getPaint() {
            return paint;
        }

        public boolean isDraw() {
            return isDraw;
        }

        public void setDraw(boolean draw) {
            isDraw = draw;
        }

        public boolean isCircle() {
            return isCircle;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getOrgin_Url() {
            return orginUrl;
        }
    }
}
