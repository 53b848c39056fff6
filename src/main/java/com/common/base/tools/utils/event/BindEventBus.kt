package com.common.base.tools.utils.event

/** A class carrying this registers with EventBus while it is shown. */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class BindEventBus
