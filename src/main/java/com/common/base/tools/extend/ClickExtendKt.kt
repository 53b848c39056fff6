/*
 * Debounces clicks with two file-level values shared by every view, the delay set by the latest
 * click call.
 */
package com.common.base.tools.extend

import android.view.View

private var triggerDelay = 0L

private var triggerLastTime = 0L


fun <T : View> Array<T?>.clicks(time: Long = 300L, callback: View.() -> Unit) {
    forEach {
        it?.click(time) {
            callback.invoke(it)
        }
    }
}

fun <T : View> T.click(time: Long = 300, block: T.() -> Unit) {
    triggerDelay = time
    var viewOld: View? = null
    setOnClickListener {
        // The first click always runs; later ones need a quiet gap, and blocked ones still reset
        // the clock: with delay 300 and clicks at 1000, 1200 and 1450 ms, only the first runs.
        if (it == viewOld) {
            if (clickEnable()) {
                viewOld = it
                block(this)
            }
        } else {
            clickEnable()
            viewOld = it
            block(this)
        }
    }
}

private fun <T : View> T.clickEnable(): Boolean {
    var flag = false
    val currentClickTime = System.currentTimeMillis()
    if ((currentClickTime - triggerLastTime) >= triggerDelay) flag = true
    triggerLastTime = currentClickTime
    return flag
}
