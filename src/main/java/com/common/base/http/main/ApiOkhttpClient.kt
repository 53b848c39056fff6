/*
 * Lazily builds one shared OkHttp client on first use, with 30-second connect and read timeouts.
 * The interceptors in ApiConfig are added in list order. A logging interceptor comes last and
 * records the method, URL and response code when printHttpLog is on.
 */
package com.common.base.http.main

import android.util.Log
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

object ApiOkhttpClient {
    val client: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
        // The list is read once, at first access; interceptors added later never reach the client.
        ApiConfig.interceptorList.forEach { builder.addInterceptor(it) }
        builder.addInterceptor { chain ->
            val response = chain.proceed(chain.request())
            if (ApiConfig.printHttpLog) {
                Log.d(ApiConfig.HTTP_TAG, "${chain.request().method} ${chain.request().url} -> ${response.code}")
            }
            response
        }
        builder.build()
    }
}
