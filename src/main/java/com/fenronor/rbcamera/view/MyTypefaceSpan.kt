/*
 * At draw time, swaps the paint's typeface for a FontCache font under a fonts/ path, named by
 * ViewUtils.backTypeface; measuring is left unchanged.
 */
package com.fenronor.rbcamera.view

import android.content.Context
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class MyTypefaceSpan(private val context: Context, private val typeface: String) : MetricAffectingSpan() {

    override fun updateDrawState(ds: TextPaint) {
        val typefaceName = ViewUtils.backTypeface(typeface)
        if (typefaceName.isEmpty()) return
        ds.typeface = FontCache.getInstance()?.getTypeface(typefaceName, "fonts/$typefaceName")

    }

    override fun updateMeasureState(textPaint: TextPaint) {
    }

}
