/*
 * Runs API calls and turns a response whose code field holds 20002 into a CloudException; any
 * other failure is reported as CloudException code -10000. In both request variants the error
 * becomes a new, empty instance of the expected response type, with the error code and message
 * written into it. The code and message fields are found by reflection under the names in
 * ApiConfig, searching up the class hierarchy. The deprecated extension runs in the view model's
 * coroutine scope and passes the result to a callback, the plain variant returns it directly, and
 * apiResponse only checks and throws. When requested, the loading indicator is shown before the
 * call and hidden on both the success and error paths.
 */
package com.common.base.http

import androidx.lifecycle.viewModelScope
import com.common.base.base.BaseResponse
import com.common.base.base.BaseVM
import com.common.base.http.exceptions.CloudException
import com.common.base.http.main.ApiConfig
import com.common.base.tools.obj.LoadingObj
import com.common.base.tools.utils.logger
import java.lang.reflect.Field
import kotlin.reflect.full.createInstance
import kotlinx.coroutines.launch

@Deprecated("过时")
inline fun <reified T : BaseResponse> BaseVM.requestApi(
    crossinline request: suspend () -> T,
    crossinline response: suspend (T) -> Unit,
    isShowLoading: Boolean = false
) {
    // The caller returns at once, and the response callback runs later inside the coroutine.
    viewModelScope.launch {
        try {
            if (isShowLoading) {
                LoadingObj.showLoad()
            }
            val cloudResp = request()
            try {
                val clazz = cloudResp::class.java
                // If the hierarchy search finds no code field, the fallback asks the class itself,
                // which throws NoSuchFieldException when the field is absent; that exception is
                // then wrapped below as code -10000.
                var codeField = getDeclaredField(cloudResp, ApiConfig.CODE_NAME)
                var msgField = getDeclaredField(cloudResp, ApiConfig.MESSAGE_NAME)

                if (codeField == null) {
                    codeField = clazz.getDeclaredField(ApiConfig.CODE_NAME)
                    msgField = clazz.getDeclaredField(ApiConfig.MESSAGE_NAME)
                }
                msgField?.isAccessible = true
                codeField?.isAccessible = true

                val code = codeField?.get(cloudResp)
                // Only the exact value 20002 is rejected; code is a boxed value compared by
                // equality, so any other value, or null, falls through and the response is kept.
                if (code != 20002) {
                    if (code == 200) {

                    } else {

                    }
                } else {
                    throw CloudException(code as Int, msgField?.get(cloudResp) as String)
                }
            } catch (e: CloudException) {
                // Rethrown unchanged so the generic catch below does not rewrap it as code -10000.
                throw e
            } catch (e: Exception) {
                // Reflection failures, such as a missing field or a message that is not a String,
                // end up here, with the original exception kept as the cause.
                throw CloudException(
                    -10000,
                    e.message, e
                )
            }

            if (isShowLoading) {
                LoadingObj.hintLoad()
            }
            response(cloudResp)
        } catch (e: Exception) {
            e.printStackTrace()
            if (isShowLoading) {
                LoadingObj.hintLoad()
            }
            val exception = CloudException.accept(e)
            logger.error(exception.message)
            // Build an empty response carrying the error code and message
            val resp: T = T::class.createInstance()

            val codeField = getDeclaredField(resp, ApiConfig.CODE_NAME)
            val msgField = getDeclaredField(resp, ApiConfig.MESSAGE_NAME)

            msgField?.isAccessible = true
            codeField?.isAccessible = true

            // If either field is not found, the null-safe calls skip it and that field keeps the
            // value the constructor gave it.
            codeField?.set(resp, exception.code)
            msgField?.set(resp, exception.message)
            response(resp)
        }
    }
}

inline fun <reified T : BaseResponse> requestApi(
    request: () -> T,
    isShowLoading: Boolean? = false
): T {
    return try {
        if (isShowLoading!!) {
            LoadingObj.showLoad()
        }
        // Runs on the caller's thread; failures come back as a response object, so the caller gets
        // an exception only if createInstance fails.
        val resp = request()
        try {
            val clazz = resp::class.java
            var codeField = getDeclaredField(resp, ApiConfig.CODE_NAME)
            var msgField = getDeclaredField(resp, ApiConfig.MESSAGE_NAME)

            if (codeField == null) {
                codeField = clazz.getDeclaredField(ApiConfig.CODE_NAME)
                msgField = clazz.getDeclaredField(ApiConfig.MESSAGE_NAME)
            }
            msgField?.isAccessible = true
            codeField?.isAccessible = true

            val code = codeField?.get(resp)
            if (code != 20002) {
                if (code == 200) {

                } else {

                }
            } else {
                throw CloudException(code as Int, msgField?.get(resp) as String)
            }
        } catch (e: CloudException) {
            throw e
        } catch (e: Exception) {
            throw CloudException(
                -10000,
                e.message, e
            )
        }

        if (isShowLoading) {
            LoadingObj.hintLoad()
        }
        resp
    } catch (e: Exception) {
        e.printStackTrace()
        if (isShowLoading!!) {
            LoadingObj.hintLoad()
        }
        val exception = CloudException.accept(e)
        logger.error(exception.message)
        // Build an empty response carrying the error code and message
        val resp: T = T::class.createInstance()

        val codeField = getDeclaredField(resp, ApiConfig.CODE_NAME)
        val msgField = getDeclaredField(resp, ApiConfig.MESSAGE_NAME)

        msgField?.isAccessible = true
        codeField?.isAccessible = true

        codeField?.set(resp, exception.code)
        msgField?.set(resp, exception.message)
        resp
    }

}

fun <T> T.apiResponse(): T {
    return try {
        // A null receiver fails here and is reported as CloudException code -10000.
        val clazz = this!!::class.java
        var codeField = getDeclaredField(this, ApiConfig.CODE_NAME)
        var msgField = getDeclaredField(this, ApiConfig.MESSAGE_NAME)

        if (codeField == null) {
            codeField = clazz.getDeclaredField(ApiConfig.CODE_NAME)
            msgField = clazz.getDeclaredField(ApiConfig.MESSAGE_NAME)
        }
        msgField?.isAccessible = true
        codeField?.isAccessible = true

        val code = codeField?.get(this)

        if (code != 20002) {
            if (code == 200) {

            } else {

            }
        } else {
            throw CloudException(code as Int, msgField?.get(this) as String)
        }
        this
    } catch (e: CloudException) {
        throw e
    } catch (e: Exception) {
        throw CloudException(
            -10000,
            e.message, e
        )
    }
}

// Searches the class and its superclasses for the named field
fun getDeclaredField(obj: Any, fieldName: String): Field? {
    var clazz: Class<*> = obj::class.java
    // The search stops before Any, so a field declared there is never found, and the result is
    // null.
    while (clazz != Any::class.java) {
        try {
            return clazz.getDeclaredField(fieldName)
        } catch (e: Exception) {
            clazz = clazz.superclass
        }
    }
    return null
}

@JvmName("declaredField")
fun Any.getDeclaredField(fieldName: String): Field? = getDeclaredField(this, fieldName)
