package com.common.base.tools.utils

import android.graphics.Bitmap

object Utils {
    /** True for null, an empty text, collection, map or array, and a recycled bitmap. */
    fun isEmpty(obj: Any?): Boolean = when (obj) {
        null -> true
        is CharSequence -> obj.isEmpty()
        is Collection<*> -> obj.isEmpty()
        is Map<*, *> -> obj.isEmpty()
        is Array<*> -> obj.isEmpty()
        is Bitmap -> obj.isRecycled
        else -> false
    }
}
