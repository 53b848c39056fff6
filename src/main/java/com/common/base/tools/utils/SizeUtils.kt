/*
 * Converts between dp, sp and pixels with display metrics, rounding to the nearest whole unit, and
 * trims trailing zeros from decimal text.
 */
package com.common.base.tools.utils

import android.content.Context

object SizeUtils {
    private fun metrics(context: Context?) = (context ?: ApplicationUtils.context()).resources.displayMetrics

    fun dp2px(context: Context?, dp: Float): Int = (dp * metrics(context).density + 0.5f).toInt()

    fun sp2px(context: Context, sp: Float): Int = (sp * metrics(context).scaledDensity + 0.5f).toInt()

    /**
     * Adding 0.5 rounds to nearest: 50 px at density 3 gives 16.67 + 0.5 = 17.17, truncated to 17
     * dp.
     */
    fun px2dp(context: Context, px: Float): Int = (px / metrics(context).density + 0.5f).toInt()

    /** Drops trailing zeros of a decimal number: "12.50" → "12.5", "3.0" → "3". */
    fun subZeroAndDot(s: String): String =
        if (s.contains('.')) s.trimEnd('0').trimEnd('.') else s
}
