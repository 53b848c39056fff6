package com.fenronor.rbcamera.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * Full-screen watermark: the text repeated in rows, rotated -30°, on a transparent bitmap of the
 * given size.
 */
class WaterMarkView(
    private val context: Context,
    private val width: Int,
    private val height: Int,
    private val text: String?
) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 42f
    }

    fun setFontSize(size: Int) {
        paint.textSize = size.toFloat()
    }

    fun setFontAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    /** Keeps the alpha set by setFontAlpha. */
    fun setPaintColor(color: Int) {
        val alpha = paint.alpha
        paint.color = color
        paint.alpha = alpha
    }

    fun initMarkTextBitmapDrawable(): Drawable {
        val w = width.coerceAtLeast(1)
        val h = height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val str = text.orEmpty()
        if (str.isNotEmpty()) {
            val canvas = Canvas(bitmap)
            canvas.rotate(-30f, w / 2f, h / 2f)
            val stepX = paint.measureText(str) + paint.textSize * 3
            val stepY = paint.textSize * 4
            // The rotated canvas must still cover the corners, so the grid reaches one diagonal
            // beyond each edge.
            val d = Math.hypot(w.toDouble(), h.toDouble()).toFloat()
            var y = -d
            var row = 0
            while (y < d + h) {
                var x = -d + (row % 2) * stepX / 2
                while (x < d + w) {
                    canvas.drawText(str, x, y, paint)
                    x += stepX
                }
                y += stepY
                row++
            }
        }
        return BitmapDrawable(context.resources, bitmap)
    }
}
