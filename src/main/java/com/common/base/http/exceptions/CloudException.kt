/*
 * Turns any Throwable from a network call into a CloudException carrying a numeric code, a message
 * and the original cause, so callers can branch on one exception type. accept picks the code from
 * the throwable's runtime type.
 */
package com.common.base.http.exceptions

import retrofit2.HttpException
import java.io.InterruptedIOException
import java.net.UnknownHostException

data class CloudException(
    var code: Int? = -1,
    override var message: String? = "",
    var throwable: Throwable? = null
) : Exception(message, throwable) {
    companion object {
        fun accept(throwable: Throwable): CloudException {
            return try {
                when (throwable) {
                    is UnknownHostException -> CloudException(
                        -10001,
                        throwable.message,
                        throwable
                    )
                    is InterruptedIOException -> CloudException(
                        -10002,
                        throwable.message,
                        throwable
                    )
                    is HttpException -> CloudException(throwable.code(), throwable.message, throwable)
                    is CloudException -> when (throwable.code) {
                        20002 -> CloudException(20002, throwable.message, throwable)
                        else -> throwable
                    }
                    else -> CloudException(-10000, throwable.message.orEmpty(), throwable)
                }
            } catch (ex: java.lang.Exception) {
                // If building the result throws, the fallback still uses code -10000 and keeps the
                // original throwable as its cause. Its message comes from the new exception.
                ex.printStackTrace()
                CloudException(-10000, ex.message.orEmpty(), throwable)
            }
        }
    }
}
