package com.common.base.tools.utils

import android.content.Context
import android.content.pm.PackageManager

object AppKitUtil {
    /** The string value of the application's <meta-data> [key], or "" when absent. */
    fun getAppMetaData(context: Context?, key: String): String = try {
        val ctx = context ?: ApplicationUtils.context()
        ctx.packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString(key) ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
}
