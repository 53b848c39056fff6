package com.common.base.tools.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * The application's lifecycle: created when first bound, and never destroyed while the process
 * lives. Call from the main thread.
 */
class LifecycleBindOwner private constructor() : LifecycleOwner {
    private val registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = registry

    fun bindApp(observer: LifecycleObserver) {
        registry.currentState = Lifecycle.State.CREATED
        registry.addObserver(observer)
    }

    companion object {
        private val owner by lazy { LifecycleBindOwner() }

        @JvmStatic
        fun instance(): LifecycleBindOwner = owner
    }
}
