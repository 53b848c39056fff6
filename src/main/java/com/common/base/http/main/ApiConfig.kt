package com.common.base.http.main

import okhttp3.Interceptor

object ApiConfig {
    /** Names of the BaseResponse fields holding the result code and message. */
    const val CODE_NAME = "code"
    const val MESSAGE_NAME = "msg"

    var log_path = ""
    var HTTP_TAG = "HTTP"
    /** When true, every request and its response code are logged under HTTP_TAG. */
    var printHttpLog = false
    /** Interceptors of ApiOkhttpClient.client; set before the first request. */
    var interceptorList: MutableList<Interceptor> = mutableListOf()
}
