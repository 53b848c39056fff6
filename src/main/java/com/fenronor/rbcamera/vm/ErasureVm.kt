/*
 * Sends an image-fix request from a map of request parts and publishes each outcome as an
 * ErasureResponse on a shared flow. The request runs in viewModelScope, and the reply's code field
 * is read by reflection. Code 20002 becomes a CloudException carrying the server message, and
 * reflection errors become code -10000. Any failure is logged and replaced by a new
 * ErasureResponse whose code and message fields are set from the error, so collectors get a
 * response instead of an exception.
 */
package com.fenronor.rbcamera.vm

import androidx.lifecycle.viewModelScope
import com.common.base.base.BaseVM
import com.common.base.http.exceptions.CloudException
import com.common.base.http.getDeclaredField
import com.common.base.http.main.ApiConfig
import com.common.base.tools.obj.LoadingObj
import com.common.base.tools.utils.getLogger
import com.fenronor.rbcamera.bean.ErasureResponse
import com.fenronor.rbcamera.http.factory.ApiHttpFactory
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import kotlin.reflect.full.createInstance

class ErasureVm : BaseVM() {

    /**
     * There is no replay and no extra buffer, so emit waits until every current collector takes
     * the value. A value emitted while nothing collects is lost.
     */
    private val _flowErasure = MutableSharedFlow<ErasureResponse>()

    /**
     * Exposes the same flow typed as SharedFlow, so outside code can collect from it but cannot
     * emit.
     */
    var flowErasure: SharedFlow<ErasureResponse> = _flowErasure


    fun apiImageFix(map: Map<String, RequestBody>) {
        viewModelScope.launch {
            val showLoad = false

            val dataBody = try {
                if (showLoad)
                    LoadingObj.showLoad()
                val result = ApiHttpFactory.apiImageFix(map)
                // A server code of 20002 is turned into an error, read through reflection
                try {
                    val resultClass = result.javaClass
                    var codeField = result.getDeclaredField(ApiConfig.CODE_NAME)
                    var messageField = result.getDeclaredField(ApiConfig.MESSAGE_NAME)
                    // If the helper finds no code field, Java's Class.getDeclaredField is used,
                    // which throws NoSuchFieldException instead of returning null; the catch below
                    // turns that into code -10000.
                    if (codeField == null) {
                        codeField = resultClass.getDeclaredField(ApiConfig.CODE_NAME)
                        messageField = resultClass.getDeclaredField(ApiConfig.MESSAGE_NAME)
                    }
                    messageField?.isAccessible = true
                    codeField?.isAccessible = true
                    val code = codeField?.get(result)
                    // Only 20002 fails here; 200, any other code and a null code fall through, so
                    // a reply carrying code 500 is still returned as a success.
                    when (code) {
                        20002 -> throw CloudException(code as Int, messageField?.get(result) as String)
                        200 -> {}
                    }
                } catch (e: CloudException) {
                    throw e
                } catch (e: Exception) {
                    throw CloudException(-10000, e.message, e)
                }
                // A reply of any other type throws ClassCastException, which the outer catch turns
                // into a failure response.
                val response = result as ErasureResponse
                try {
                    val responseClass = response.javaClass
                    var codeField = response.getDeclaredField(ApiConfig.CODE_NAME)
                    var messageField = response.getDeclaredField(ApiConfig.MESSAGE_NAME)
                    if (codeField == null) {
                        codeField = responseClass.getDeclaredField(ApiConfig.CODE_NAME)
                        messageField = responseClass.getDeclaredField(ApiConfig.MESSAGE_NAME)
                    }
                    messageField?.isAccessible = true
                    codeField?.isAccessible = true
                    val code = codeField?.get(response)
                    when (code) {
                        20002 -> throw CloudException(code as Int, messageField?.get(response) as String)
                        200 -> {}
                    }
                } catch (e: Exception) {
                    throw CloudException(-10000, e.message, e)
                }
                if (showLoad)
                    LoadingObj.hintLoad()
                response
            } catch (e: Exception) {
                e.printStackTrace()
                if (showLoad)
                    LoadingObj.hintLoad()
                val failure = CloudException.accept(e).apply {
                    getLogger().error(message)
                }
                // Build an empty response that carries the error code and message
                ErasureResponse::class.createInstance().apply {
                    val codeField = getDeclaredField(ApiConfig.CODE_NAME)
                    val messageField = getDeclaredField(ApiConfig.MESSAGE_NAME)
                    messageField?.isAccessible = true
                    codeField?.isAccessible = true
                    codeField?.set(this, failure.code)
                    messageField?.set(this, failure.message)
                }
            }

            _flowErasure.emit(dataBody)

        }
    }

}
