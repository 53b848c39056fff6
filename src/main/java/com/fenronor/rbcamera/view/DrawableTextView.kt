/*
 * Each draw measures the text, the padding and the left drawable, then shifts the canvas. Without
 * a left drawable, drawing is unchanged.
 */
package com.fenronor.rbcamera.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView whose left drawable and text are centered together as one block.
 */
class DrawableTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    override fun onDraw(canvas: Canvas) {
        val left = compoundDrawables[0]
        if (left != null) {
            val content = paint.measureText(text.toString()) + compoundDrawablePadding + left.intrinsicWidth
            canvas.save()
            // The shift is never negative when the content is wider than the space. For example,
            // 300 px of space and 200 px of content give a 50 px shift.
            canvas.translate(((width - paddingLeft - paddingRight - content) / 2).coerceAtLeast(0f), 0f)
            super.onDraw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }
}
