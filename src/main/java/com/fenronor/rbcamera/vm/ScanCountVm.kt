/*
 * Uploads an image file with a map of extra parts for recognition and hands each outcome to
 * collectors as a SteelTubeBean through a buffered channel. The reply's code field is read by
 * reflection, and code 20002 becomes a CloudException carrying the server message. Other errors
 * become code -10000 or whatever CloudException.accept derives. Every failure is logged and
 * replaced by a new SteelTubeBean carrying the error code and message, so collectors receive
 * beans, not exceptions.
 */
package com.fenronor.rbcamera.vm

import androidx.lifecycle.viewModelScope
import com.common.base.base.BaseVM
import com.common.base.http.exceptions.CloudException
import com.common.base.http.getDeclaredField
import com.common.base.http.main.ApiConfig
import com.common.base.tools.obj.LoadingObj
import com.common.base.tools.utils.getLogger
import com.fenronor.rbcamera.bean.SteelTubeBean
import com.fenronor.rbcamera.http.factory.ApiHttpFactory
import java.io.File
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import kotlin.reflect.full.createInstance

class ScanCountVm : BaseVM() {


    /**
     * Channel.BUFFERED gives the default buffer size, so beans wait in the channel until collected
     * instead of being lost when nothing is listening.
     */
    private val _steelBeanChannel = Channel<SteelTubeBean>(Channel.BUFFERED)
    /**
     * receiveAsFlow splits elements among collectors, so each bean reaches exactly one collector
     * even when several are collecting.
     */
    private val flowSteelBean: Flow<SteelTubeBean> = _steelBeanChannel.receiveAsFlow()

    fun getFlowSteelBean() = flowSteelBean


    fun apiDistinguish(
        map: Map<String, RequestBody>,
        file: File
    ) {
        // The file's bytes form the body of the part, tagged with the multipart/form-data type.
        val requestFile = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
        // The part is sent under the form name image, with the file's own name as its filename.
        val body1 = MultipartBody.Part.createFormData("image", file.name, requestFile)

        viewModelScope.launch {
            val showLoad = false

            val bodyBean = try {
                if (showLoad)
                    LoadingObj.showLoad()
                val result = ApiHttpFactory.apiDistinguish(map, body1)
                // A server code of 20002 is turned into an error, read through reflection
                try {
                    val resultClass = result.javaClass
                    var codeField = result.getDeclaredField(ApiConfig.CODE_NAME)
                    var messageField = result.getDeclaredField(ApiConfig.MESSAGE_NAME)
                    // If the helper finds no code field, Java's Class.getDeclaredField is used,
                    // which throws NoSuchFieldException rather than returning null; that throw
                    // ends up as code -10000.
                    if (codeField == null) {
                        codeField = resultClass.getDeclaredField(ApiConfig.CODE_NAME)
                        messageField = resultClass.getDeclaredField(ApiConfig.MESSAGE_NAME)
                    }
                    messageField?.isAccessible = true
                    codeField?.isAccessible = true
                    val code = codeField?.get(result)
                    // Only 20002 fails here; 200, other codes and a null code pass, so a reply
                    // with code 500 is still treated as a success.
                    when (code) {
                        // A null message makes the String cast throw, so a 20002 reply without a
                        // message surfaces as -10000 instead.
                        20002 -> throw CloudException(code as Int, messageField?.get(result) as String)
                        200 -> {}
                    }
                } catch (e: CloudException) {
                    throw e
                } catch (e: Exception) {
                    throw CloudException(-10000, e.message, e)
                }
                // A reply of any other type throws ClassCastException, which the outer catch turns
                // into a failure bean.
                val bean = result as SteelTubeBean
                try {
                    val beanClass = bean.javaClass
                    var codeField = bean.getDeclaredField(ApiConfig.CODE_NAME)
                    var messageField = bean.getDeclaredField(ApiConfig.MESSAGE_NAME)
                    if (codeField == null) {
                        codeField = beanClass.getDeclaredField(ApiConfig.CODE_NAME)
                        messageField = beanClass.getDeclaredField(ApiConfig.MESSAGE_NAME)
                    }
                    messageField?.isAccessible = true
                    codeField?.isAccessible = true
                    val code = codeField?.get(bean)
                    when (code) {
                        20002 -> throw CloudException(code as Int, messageField?.get(bean) as String)
                        200 -> {}
                    }
                } catch (e: Exception) {
                    throw CloudException(-10000, e.message, e)
                }
                if (showLoad)
                    LoadingObj.hintLoad()
                bean
            } catch (e: Exception) {
                e.printStackTrace()
                if (showLoad)
                    LoadingObj.hintLoad()
                val failure = CloudException.accept(e).apply {
                    getLogger().error(message)
                }
                // Build an empty bean that carries the error code and message
                SteelTubeBean::class.createInstance().apply {
                    val codeField = getDeclaredField(ApiConfig.CODE_NAME)
                    val messageField = getDeclaredField(ApiConfig.MESSAGE_NAME)
                    messageField?.isAccessible = true
                    codeField?.isAccessible = true
                    codeField?.set(this, failure.code)
                    messageField?.set(this, failure.message)
                }
            }
            // trySend never suspends. If the buffer is full, the send fails and this bean is
            // dropped, because the result is not checked.
            _steelBeanChannel.trySend(bodyBean)
        }
    }

}
