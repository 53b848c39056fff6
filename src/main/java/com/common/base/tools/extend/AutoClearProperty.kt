package com.common.base.tools.extend

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A lazy value that is dropped when the lifecycle it was made under is destroyed; the next read
 * makes it again under the then current lifecycle.
 */
class AutoClearProperty<T>(
    private val lifecycleOwnerProvider: () -> LifecycleOwner,
    private val initializer: () -> T
) : Lazy<T> {
    private var initialized = false
    private var cached: T? = null

    override val value: T
        get() {
            if (!initialized) {
                cached = initializer()
                initialized = true
                lifecycleOwnerProvider().lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        owner.lifecycle.removeObserver(this)
                        initialized = false
                        cached = null
                    }
                })
            }
            @Suppress("UNCHECKED_CAST")
            return cached as T
        }

    override fun isInitialized(): Boolean = initialized
}
