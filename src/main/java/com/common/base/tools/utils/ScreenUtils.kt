/*
 * Reads display metrics, from the given context or the application context when it is null, to
 * convert dp to pixels and to report the screen width, the density and dimension sizes.
 */
package com.common.base.tools.utils

import android.content.Context

object ScreenUtils {
    private fun metrics(context: Context?) = (context ?: ApplicationUtils.context()).resources.displayMetrics

    /**
     * Adding 0.5 before truncating rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5,
     * truncated to 28.
     */
    fun dip2px(context: Context?, dp: Float): Int = (dp * metrics(context).density + 0.5f).toInt()

    fun getScreenWidth(context: Context?): Int = metrics(context).widthPixels

    /** A dimension resource in pixels. */
    fun getXmlDp(dimenRes: Int): Int = ApplicationUtils.context().resources.getDimensionPixelSize(dimenRes)

    /** The display density (pixels per dp). */
    fun getScreenScale(context: Context): Float = metrics(context).density
}
