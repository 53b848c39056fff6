/*
 * Extension functions that launch coroutines in an Activity's lifecycleScope, so each returned Job
 * ends with the Activity, and run a block on a chosen dispatcher; launchIOToMain runs work on IO,
 * then hands the result or the exception to Main.
 */
package com.common.base.tools.extend

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 扩展函数，协程在IO线程执行后切换到主线程
 */
fun <T> ComponentActivity.launchIOToMain(
    block: suspend CoroutineScope.() -> T,
    callback: (T) -> Unit,
    error: (Exception) -> Unit = {}
): Job =
    this.lifecycleScope.launch {
        try {
            // The block's return value becomes data; if it throws, the callback is skipped and
            // control goes to the catch.
            val data = withContext(Dispatchers.IO) {
                block()
            }
            withContext(Dispatchers.Main) {
                callback(data)
            }
        } catch (e: Exception) {
            // Errors are delivered on Main as well, so the error handler may touch UI just like
            // the callback.
            withContext(Dispatchers.Main) {
                error(e)
            }
        }
    }

/**
 * 扩展函数，协程回调在UI线程处理
 */
fun ComponentActivity.launchMain(
    block: () -> Unit
): Job = this.lifecycleScope.launch {
    withContext(Dispatchers.Main) {
        block()
    }
}

/**
 * 扩展函数，自动切换到IO线程执行
 */
fun ComponentActivity.launchIO(
    block: () -> Unit
): Job = this.lifecycleScope.launch {
    withContext(Dispatchers.IO) {
        block()
    }
}

/**
 * 扩展函数,自动切换到Default线程执行
 */
fun ComponentActivity.launchDefault(
    block: () -> Unit
): Job = this.lifecycleScope.launch {
    withContext(Dispatchers.Default) {
        block()
    }
}
