package com.common.base.tools.extend

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/**
 * 类似 by lazy 的自动清理 binding 属性
 */
fun <T> autoClear(
    lifecycleOwnerProvider: () -> LifecycleOwner,
    initializer: () -> T
): Lazy<T> = AutoClearProperty({ lifecycleOwnerProvider() }) { initializer() }

/**
 * 以 Fragment 的视图生命周期为准
 */
fun <T> Fragment.autoClear(initializer: () -> T): Lazy<T> = autoClear({ viewLifecycleOwner }) { initializer() }

/**
 * 以 Activity 自身的生命周期为准
 */
fun <T> ComponentActivity.autoClear(initializer: () -> T): Lazy<T> = autoClear({ this }) { initializer() }
