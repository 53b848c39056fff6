/*
 * Bitmap helpers that downscale by the longer side, rotate, render a View or a Drawable into a new
 * ARGB_8888 bitmap, and compress a bitmap to a PNG or JPEG file. The object keeps no state and
 * each method stands alone, except that the context overload of drawableToBitmap checks its input
 * and then hands off to the Drawable overload. The three file writers print and swallow any
 * exception, so a caller gets no signal that a write failed.
 */
package com.common.base.tools.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View

import java.io.BufferedOutputStream
import java.io.FileOutputStream

object BitmapUtil {
    /**
     * Uses 3000 pixels as the cap on the longer side.
     */
    fun createNewBitmap(image: Bitmap): Bitmap {
        return createNewBitmap(image, 3000)
    }

    /**
     * bitmap限制宽度
     */
    fun createNewBitmap(image: Bitmap, width: Int): Bitmap {
        var newBitmap: Bitmap? = null
        // Caps the longer side at width and scales the other side by the same ratio: when width is
        // greater than height the width is capped, otherwise (square images included) the height
        // is. An image already within the cap is returned as is, not copied, so the caller may get
        // back the same object.
        if (image.width > image.height) {
            if (image.width <= width) return image
            val f = width.toFloat()
            // Example: a 4000x2000 image with cap 3000 gives 3000 / 4000 * 2000 = 1500, so a
            // 3000x1500 bitmap; any fraction is truncated by toInt.
            newBitmap = Bitmap.createBitmap(width, (f / image.width * image.height).toInt(), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(newBitmap)
            // Drawing the whole source rect into the smaller destination rect does the scaling; a
            // null Paint means no filtering.
            canvas.drawBitmap(image, Rect(0, 0, image.width, image.height), Rect(0, 0, width, (f / image.width * image.height).toInt()), null)
        } else {
            if (image.height <= width) return image
            val f = width.toFloat()
            // Example: a 1000x5000 image with cap 3000 gives 3000 / 5000 * 1000 = 600, so a
            // 600x3000 bitmap.
            newBitmap = Bitmap.createBitmap((f / image.height * image.width).toInt(), width, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(newBitmap!!)
            canvas.drawBitmap(image, Rect(0, 0, image.width, image.height), Rect(0, 0, (f / image.height * image.width).toInt(), width), null)
        }
        return newBitmap!!
    }

    /**
     * PNG is lossless, so compress ignores the quality value 70; use closes the stream even when
     * compress throws, and any failure, such as a path that cannot be opened, is only printed.
     */
    fun saveBitmapToGalleryPng(filePath: String?, bitmap: Bitmap) {
        try {
            BufferedOutputStream(FileOutputStream(filePath)).use { stream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 70, stream)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes JPEG at quality 90, which carries no alpha channel; failures are only printed.
     */
    fun saveBitmapToGallery(filePath: String?, bitmap: Bitmap) {
        try {
            BufferedOutputStream(FileOutputStream(filePath)).use { stream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same as the PNG writer above; the quality value 100 makes no difference for PNG.
     */
    fun saveBitmapToFile(filePath: String?, bitmap: Bitmap) {
        try {
            BufferedOutputStream(FileOutputStream(filePath)).use { stream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 按指定角度旋转图片
     */
    fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
        // createBitmap fits the output to the rotated bounds, so a 90-degree turn of a 200x100
        // source gives a 100x200 result; filter true smooths the resampled pixels.
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    fun createViewToBitmap(view: View): Bitmap {
        var width = view.width
        var height = view.height
        // A view that has not been laid out yet reports zero size, and createBitmap rejects zero
        // dimensions, so a 10x10 fallback is used instead.
        if (width == 0 || height == 0) {
            width = 10
            height = 10
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap!!)
        // Lays the view out at the origin with the chosen size before drawing; this changes the
        // view's own bounds, not a copy of them.
        view.layout(0, 0, width, height)
        view.draw(canvas)
        return bitmap
    }

    fun drawableToBitmap(context: Context?, width: Int, height: Int, drawableId: Int): Bitmap? {
        // Returns null, without touching resources, for a null context, a non-positive size or
        // resource id 0.
        if (context == null) {
            return null
        }
        if (width <= 0 || height <= 0) {
            return null
        }
        if (drawableId == 0) {
            return null
        }
        // Loads with a null theme, so the drawable is not themed.
        val drawable: Drawable = context.resources.getDrawable(drawableId, null)
        return drawableToBitmap(width, height, drawable)
    }

    /**
     * @param width    缩放之后的宽度
     * @param height   缩放之后的高度
     */
    fun drawableToBitmap(width: Int, height: Int, drawable: Drawable): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            if (drawable is BitmapDrawable) {
                bitmap = drawable.bitmap
                // A BitmapDrawable with a usable bitmap is scaled directly: a 100x50 bitmap asked
                // for 200x200 gets factors 2.0 and 4.0, so the aspect ratio is not kept.
                if (bitmap != null && bitmap.height > 0) {
                    val matrix = Matrix()
                    val scaleWidth = 1.0f * width / bitmap.width
                    val scaleHeight = 1.0f * height / bitmap.height
                    matrix.postScale(scaleWidth, scaleHeight) // 长和宽放大缩小的比例
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    return bitmap
                }
            }
            // Any other drawable, or a BitmapDrawable without pixels, is painted into a blank
            // bitmap of the requested size, with its bounds stretched to fill it.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap!!)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
        } catch (e: Exception) {
            // After an exception the method returns bitmap as it stood at that point: null, the
            // drawable's own unscaled bitmap, or the new blank bitmap.
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * Returns true when the bitmap cannot be used (recycled or with a non-positive side), and
     * false when it can be drawn.
     */
    fun verifyBitmap(bitmap: Bitmap): Boolean {
        return bitmap.isRecycled || bitmap.width <= 0 || bitmap.height <= 0
    }
}
