package com.common.base.tools.utils

import android.util.Log

/** The app's logger; also reached through [logger] and [getLogger]. */
object Logs {
    private const val TAG = "Logs"

    fun info(msg: String) {
        Log.i(TAG, msg)
    }

    fun error(msg: String?) {
        Log.e(TAG, msg ?: "")
    }

    fun error(msg: String?, e: Throwable) {
        Log.e(TAG, msg, e)
    }

    fun error(e: Throwable) {
        Log.e(TAG, e.message, e)
    }
}

fun getLogger(): Logs = Logs
