/*
 * Gives the application context held by the utilcode library's Utils.
 */
package com.common.base.tools.utils

import android.content.Context
import com.blankj.utilcode.util.Utils

object ApplicationUtils {
    /** The application context. */
    fun context(): Context = Utils.getApp()
}
