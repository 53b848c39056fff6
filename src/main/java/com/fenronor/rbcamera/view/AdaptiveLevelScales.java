/*
 * Computes zoom limits for a zoomable image from the view, drawable and image sizes. reset derives
 * the fit (full), fill, original-size and initial scales. It then picks a min/max range by scale
 * type and read mode, and stores that pair as the double-tap steps. The getters only return what
 * the last reset stored. Until reset runs, they give min 1, max 5 and 0 for the four ratio scales.
 */
package com.fenronor.rbcamera.view;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import me.panpf.sketch.Sketch;
import me.panpf.sketch.decode.ImageSizeCalculator;
import me.panpf.sketch.zoom.Sizes;
import me.panpf.sketch.zoom.ZoomScales;

public class AdaptiveLevelScales implements ZoomScales {

    private static final float DEFAULT_MINIMUM_SCALE = 1.0f;
    private static final float DEFAULT_MAXIMIZE_SCALE = 5.0f;
    private static final float[] DEFAULT_DOUBLE_CLICK_ZOOM_SCALES = new float[]{DEFAULT_MINIMUM_SCALE, DEFAULT_MAXIMIZE_SCALE};

    private float fullZoomScale;
    private float fillZoomScale;
    private float originZoomScale;
    private float initZoomScale;
    private float minZoomScale = DEFAULT_MINIMUM_SCALE;
    private float maxZoomScale = DEFAULT_MAXIMIZE_SCALE;
    private float[] doubleClickZoomScales = DEFAULT_DOUBLE_CLICK_ZOOM_SCALES;


    /**
     * Every branch of reset assigns minZoomScale, so a value set here lasts only until the next
     * reset.
     */
    public void setMinScale(float minZoomScale) {
        this.minZoomScale = minZoomScale;
    }

    @Override
    public void reset(@NonNull Context context, @NonNull Sizes sizes, ImageView.ScaleType scaleType, float rotateDegrees, boolean readMode) {
        // A remainder of 0 (for 0, 180 or 360) keeps width and height. Any other remainder swaps
        // them: 90 or 270 give 90, and negative angles such as -90 give -90.
        float rotate = rotateDegrees % 180;

        int drawableWidthAfterRotate = rotate == 0 ? sizes.drawableSize.getWidth() : sizes.drawableSize.getHeight();
        int drawableHeightAfterRotate = rotate == 0 ? sizes.drawableSize.getHeight() : sizes.drawableSize.getWidth();

        int imageWidthAfterRotate = rotate == 0 ? sizes.imageSize.getWidth() : sizes.imageSize.getHeight();
        int imageHeightAfterRotate = rotate == 0 ? sizes.imageSize.getHeight() : sizes.imageSize.getWidth();

        // These ratios are the scale that matches the rotated drawable to the view on each axis.
        // For example, a 1000x2000 view with a 500x500 drawable gives 2 and 4.
        float horizontalRatio = (float) sizes.viewSize.getWidth() / drawableWidthAfterRotate;
        float verticalRatio = (float) sizes.viewSize.getHeight() / drawableHeightAfterRotate;
        boolean sizeExceeds = drawableWidthAfterRotate > sizes.viewSize.getWidth() || drawableHeightAfterRotate > sizes.viewSize.getHeight();

        // MATRIX is handled as FIT_CENTER. CENTER_INSIDE becomes FIT_CENTER when the drawable
        // overflows the view on either axis, and CENTER otherwise.
        ImageView.ScaleType realScaleType = scaleType;
        if (realScaleType == ImageView.ScaleType.MATRIX) {
            realScaleType = ImageView.ScaleType.FIT_CENTER;
        } else if (realScaleType == ImageView.ScaleType.CENTER_INSIDE) {
            realScaleType = sizeExceeds ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER;
        }

        /*
         * init zoom scale
         */
        this.fullZoomScale = Math.min(horizontalRatio, verticalRatio);
        // Full takes the smaller ratio so the whole drawable fits; fill takes the larger so the
        // view is covered. In the example, full is 2 and fill is 4.
        this.fillZoomScale = Math.max(horizontalRatio, verticalRatio);
        // This is the scale at which the drawable shows the image at its own pixel size. A
        // 2000x2000 image decoded into the 500x500 drawable gives 4.
        this.originZoomScale = Math.max(imageWidthAfterRotate / (float) drawableWidthAfterRotate, imageHeightAfterRotate / (float) drawableHeightAfterRotate);
        this.initZoomScale = getInitScale(context, sizes, realScaleType, rotateDegrees, readMode);

        ImageSizeCalculator sizeCalculator = Sketch.with(context).getConfiguration().getSizeCalculator();

        /*
         * min and max zoom scale
         */
        if (readMode && sizeCalculator.canUseReadModeByHeight(imageWidthAfterRotate, imageHeightAfterRotate)) {
            // The height check is tried before the width check, but both read-mode branches give
            // the same range. It runs from full fit up to the larger of the original and fill
            // scales.
            this.minZoomScale = this.fullZoomScale;
            this.maxZoomScale = Math.max(this.originZoomScale, this.fillZoomScale);
        } else if (readMode && sizeCalculator.canUseReadModeByWidth(imageWidthAfterRotate, imageHeightAfterRotate)) {
            this.minZoomScale = this.fullZoomScale;
            this.maxZoomScale = Math.max(this.originZoomScale, this.fillZoomScale);
        } else if (realScaleType == ImageView.ScaleType.CENTER) {
            this.minZoomScale = DEFAULT_MINIMUM_SCALE;
            this.maxZoomScale = Math.max(this.originZoomScale, this.fillZoomScale);
        } else if (realScaleType == ImageView.ScaleType.CENTER_CROP) {
            // 最小允许缩小到填满，超出部分被裁切
            this.minZoomScale = this.fillZoomScale;
            // 最大取原图大小与填满时5倍中的较大者
            this.maxZoomScale = Math.max(originZoomScale, this.fillZoomScale * 5);
        } else if (realScaleType == ImageView.ScaleType.FIT_START
            || realScaleType == ImageView.ScaleType.FIT_CENTER
            || realScaleType == ImageView.ScaleType.FIT_END) {
            this.minZoomScale = this.fullZoomScale;

            // With min 2 and fill 4: origin 6 lies within fill and three times fill, so max is
            // capped at fill, 4. The 5x floor then raises it to 10.
            if (this.originZoomScale > this.fillZoomScale && this.originZoomScale <= this.fillZoomScale * 3) {
                this.maxZoomScale = this.fillZoomScale;
            } else {
                this.maxZoomScale = Math.max(this.originZoomScale, this.fillZoomScale);
            }

            // 最大缩放至少为最小缩放的5倍
            this.maxZoomScale = Math.max(maxZoomScale, minZoomScale * 5);
        } else if (realScaleType == ImageView.ScaleType.FIT_XY) {
            this.maxZoomScale = this.minZoomScale = this.fullZoomScale;
        } else {
            this.maxZoomScale = this.minZoomScale = this.fullZoomScale;
        }

        // 最小值大于最大值时交换二者
        if (this.minZoomScale > this.maxZoomScale) {
            // This swaps without a temporary. For min 5 and max 3, the sum is 8; max becomes 8 - 3
            // = 5, then min becomes 8 - 5 = 3.
            float newMaxZoomScale = this.minZoomScale + this.maxZoomScale;
            this.maxZoomScale = newMaxZoomScale - this.maxZoomScale;
            this.minZoomScale = newMaxZoomScale - this.maxZoomScale;
        }

        /*
         * double click zoom scales
         */
        // 2次双击，在最小、最大之间来回切换
        this.doubleClickZoomScales = new float[]{this.minZoomScale, this.maxZoomScale};
    }

    /**
     * Read mode returns horizontalRatio when the height check passes and verticalRatio when only
     * the width check does. Otherwise CENTER_CROP gives fill, the FIT types give full, and every
     * other type gives 1. In the example, FIT_CENTER starts at 2.
     */
    private float getInitScale(@NonNull Context context, @NonNull Sizes sizes, @NonNull ImageView.ScaleType scaleType, float rotateDegrees, boolean readMode) {
        float rotate = rotateDegrees % 180;

        int drawableWidthAfterRotate = rotate == 0 ? sizes.drawableSize.getWidth() : sizes.drawableSize.getHeight();
        int drawableHeightAfterRotate = rotate == 0 ? sizes.drawableSize.getHeight() : sizes.drawableSize.getWidth();

        int imageWidthAfterRotate = rotate == 0 ? sizes.imageSize.getWidth() : sizes.imageSize.getHeight();
        int imageHeightAfterRotate = rotate == 0 ? sizes.imageSize.getHeight() : sizes.imageSize.getWidth();

        float horizontalRatio = (float) sizes.viewSize.getWidth() / drawableWidthAfterRotate;
        float verticalRatio = (float) sizes.viewSize.getHeight() / drawableHeightAfterRotate;
        boolean sizeExceeds = drawableWidthAfterRotate > sizes.viewSize.getWidth() || drawableHeightAfterRotate > sizes.viewSize.getHeight();

        ImageSizeCalculator sizeCalculator = Sketch.with(context).getConfiguration().getSizeCalculator();

        ImageView.ScaleType realScaleType = scaleType;
        if (realScaleType == ImageView.ScaleType.MATRIX) {
            realScaleType = ImageView.ScaleType.FIT_CENTER;
        } else if (realScaleType == ImageView.ScaleType.CENTER_INSIDE) {
            realScaleType = sizeExceeds ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER;
        }

        if (readMode && sizeCalculator.canUseReadModeByHeight(imageWidthAfterRotate, imageHeightAfterRotate)) {
            return horizontalRatio;
        } else if (readMode && sizeCalculator.canUseReadModeByWidth(imageWidthAfterRotate, imageHeightAfterRotate)) {
            return verticalRatio;
        } else if (realScaleType == ImageView.ScaleType.CENTER) {
            return 1.0f;
        } else if (realScaleType == ImageView.ScaleType.CENTER_CROP) {
            return Math.max(horizontalRatio, verticalRatio);
        } else if (realScaleType == ImageView.ScaleType.FIT_START) {
            return Math.min(horizontalRatio, verticalRatio);
        } else if (realScaleType == ImageView.ScaleType.FIT_END) {
            return Math.min(horizontalRatio, verticalRatio);
        } else if (realScaleType == ImageView.ScaleType.FIT_CENTER) {
            return Math.min(horizontalRatio, verticalRatio);
        } else if (realScaleType == ImageView.ScaleType.FIT_XY) {
            return 1.0f;
        } else {
            return 1.0f;
        }
    }

    @Override
    public float getMinZoomScale() {
        return minZoomScale;
    }

    @Override
    public float getMaxZoomScale() {
        return maxZoomScale;
    }

    @Override
    public float getInitZoomScale() {
        return initZoomScale;
    }

    @Override
    public float getFullZoomScale() {
        return fullZoomScale;
    }

    @Override
    public float getFillZoomScale() {
        return fillZoomScale;
    }

    @Override
    public float getOriginZoomScale() {
        return originZoomScale;
    }


    @Override
    public float[] getZoomScales() {
        // The stored array is returned itself, so writes through it change the double-tap steps
        // until the next reset.
        return doubleClickZoomScales;
    }

    @Override
    public void clean() {
        // Full, fill, origin and init scales keep their values from the last reset.
        minZoomScale = DEFAULT_MINIMUM_SCALE;
        maxZoomScale = DEFAULT_MAXIMIZE_SCALE;
        doubleClickZoomScales = DEFAULT_DOUBLE_CLICK_ZOOM_SCALES;
    }
}
