package com.common.base.common

/** Marks an API method for special handling, e.g. moudle = "encryption" (see RsaInterceptor). */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SpecialModule(val moudle: String)
