/*
 * Each tick scrolls 2 px on both axes and reposts itself 16 ms later while running is true. start
 * ignores repeat calls, so only one chain of ticks exists.
 */
package com.fenronor.rbcamera.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that scrolls itself slowly and endlessly between start() and stop().
 */
class AutoPollRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private var running = false

    private val poll = object : Runnable {
        override fun run() {
            if (running) {
                scrollBy(2, 2)
                postDelayed(this, 16)
            }
        }
    }

    fun start() {
        if (running) return
        running = true
        postDelayed(poll, 16)
    }

    fun stop() {
        running = false
        removeCallbacks(poll)
    }
}
