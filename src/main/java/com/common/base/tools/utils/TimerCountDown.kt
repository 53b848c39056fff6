/*
 * Runs one countdown at a time in the caller's lifecycleScope and publishes each remaining second
 * through timerDown; reStart cancels the held job before launching another.
 */
package com.common.base.tools.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object TimerCountDown {
    private var countDownJob: Job? = null

    var timerDown = MutableSharedFlow<Int>()

    // 单独保存这个协程引用
    private fun start(lifecycleOwner: LifecycleOwner, time: Int) {
        countDownJob = lifecycleOwner.lifecycleScope.launch {
            //从time开始倒计时，间隔1000ms
            for (i in time downTo 0) {
                // The delay precedes each emit, so time 17 yields 18 values, 17 after one second
                // down to 0 after eighteen.
                delay(1000L)
                timerDown.emit(i)
            }
        }
    }

    fun reStart(lifecycleOwner: LifecycleOwner, time: Int = 17) {
        if (countDownJob != null) {
            cancel()
            start(lifecycleOwner, time)
        } else {
            start(lifecycleOwner, time)
        }
    }

    // 取消时，通过保存的协程引用直接取消当前协程
    fun cancel() {
        countDownJob?.cancel()
    }
}
