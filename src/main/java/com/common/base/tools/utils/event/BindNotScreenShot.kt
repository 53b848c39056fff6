package com.common.base.tools.utils.event

/** A screen carrying this forbids screenshots (FLAG_SECURE). */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class BindNotScreenShot
