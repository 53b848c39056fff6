/*
 * Decrypts the response bodies of Retrofit calls whose service method carries a SpecialModule
 * annotation with moudle equal to "encryption". Each request's Invocation tag leads to the
 * reflected method, and from there to the annotation. For a matching call the body is buffered,
 * passed through AESUtils.decrypt, and replaced by a rebuilt response holding the plaintext as
 * JSON. Every other request proceeds untouched.
 */
package com.common.base.http.impl.interceptor

import com.common.base.common.SpecialModule
import com.common.base.tools.utils.AESUtils
import com.common.base.tools.utils.JsonUtils
import com.common.base.tools.utils.getLogger
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Invocation
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets

/***
 * rsa功能拦截器
 */
class RsaInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val request = chain.request()
        // Requests not created by Retrofit have no Invocation tag, so method and annotation become
        // null and the request falls through to the plain proceed at the end.
        val invocation: Invocation? = request.tag(Invocation::class.java)
        val method: Method? = invocation?.method()                   //反射调用的当前请求方法
        val annotation: SpecialModule? =
            method?.getDeclaredAnnotation(SpecialModule::class.java)                  //查看请求是否使用的注解
        if (annotation != null && annotation.moudle.isNotEmpty() && annotation.moudle == "encryption") {
            val response = try {
                chain.proceed(request)
            } catch (e: Exception) {
                throw e
            }

            val body = response.body!!
            body.let {
                val source = it.source()
                // Requesting Long.MAX_VALUE pulls the whole body into the source buffer. Reading
                // from a clone leaves the buffered bytes unconsumed, so the unmodified response
                // can still be returned with its body intact.
                source.request(Long.MAX_VALUE) // Buffer the entire body.
                val buffer = source.buffer
                var charset = StandardCharsets.UTF_8
                val contentLength = it.contentLength()
                val contentType = it.contentType()
                if (null != contentType) {
                    charset = contentType.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
                }
                //仅在响应体非空时进行解密，否则不做处理
                if (contentLength != 0L) {
                    // A contentLength of -1, meaning the length is unknown, also passes the check
                    // above, so bodies without a declared length are still decrypted.
                    var result: String? = buffer.clone().readString(charset!!)
                    getLogger().info("原始数据:${JsonUtils.toJson(result)}")
                    if (null == result || result == "") {
                        return response
                    } else {
                        //解密
                        result = AESUtils.decrypt(result)
                        // An empty decryption result returns the original response as it
                        // arrived.
                        if (null == result || result == "") {
                            return response
                        } else {
                            val bytes: ByteArray = result.toByteArray()
                            // The original response is closed only once a non-empty plaintext is
                            // ready. Every early-return path hands back the still-open original
                            // instead.
                            response.close()
                            getLogger().info("解密得到数据:${JsonUtils.toJson(result)}")
                            //返回解密后的数据
                            return okhttp3.Response.Builder()
                                .request(request)
                                .protocol(Protocol.HTTP_1_1)
                                .code(200)
                                .message(annotation.moudle)
                                .body(
                                    bytes.toResponseBody(
                                        "application/json;charset=utf-8".toMediaTypeOrNull()
                                    )
                                )
                                .build()
                        }
                    }
                }
            }
            // Reached only when the declared content length is zero, so there is nothing to
            // decrypt.
            return response
        }

        return chain.proceed(request)
    }

}
