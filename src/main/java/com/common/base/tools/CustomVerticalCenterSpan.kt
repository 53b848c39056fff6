/*
 * Measures and draws its text with a copied paint at its own size and colour, leaving the line's
 * shared paint untouched.
 */
package com.common.base.tools

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ReplacementSpan

/**
 * Draws its text at [fontSizePx], vertically centred in the line. A [color] of 0 keeps the text colour.
 */
class CustomVerticalCenterSpan(private val fontSizePx: Float, private val color: Int) : ReplacementSpan() {
    constructor(fontSizePx: Int, color: Int) : this(fontSizePx.toFloat(), color)

    private fun paintOf(paint: Paint) = TextPaint(paint).also {
        it.textSize = fontSizePx
        if (color != 0) it.color = color
    }

    /**
     * fm is left unchanged, so the line height comes from the surrounding text and not from
     * fontSizePx.
     */
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
        paintOf(paint).measureText(text, start, end).toInt()

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float,
        top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val p = paintOf(paint)
        val fm = p.fontMetrics
        // The baseline goes half of ascent plus descent below the line's middle. With top 0,
        // bottom 40, ascent -20 and descent 6, the baseline is 20 + 7 = 27.
        canvas.drawText(text!!, start, end, x, (top + bottom) / 2f - (fm.ascent + fm.descent) / 2f, p)
    }
}
