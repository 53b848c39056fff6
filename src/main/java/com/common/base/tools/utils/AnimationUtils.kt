/*
 * Starts an endless fade-out and fade-in blink on any view, using a view animation that runs until
 * it is cleared or replaced.
 */
package com.common.base.tools.utils

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

object AnimationUtils {
    /** Fades the view out and in again, endlessly. */
    fun startBlinking(view: View) {
        view.startAnimation(AlphaAnimation(1f, 0f).apply {
            // Each fade lasts 500 ms, so one full blink takes one second.
            duration = 500
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        })
    }
}
