/*
 * Base for request builders that share one lazily created Retrofit instance. Subclasses store
 * host, headers, params and the bound LifecycleOwner through the abstract fluent setters. Because
 * mRetrofit is built on first access, host must be set before then to affect the base URL, and
 * later changes do not rebuild it. JsonConverterMap turns a raw ResponseBody into a typed value
 * through a Gson TypeAdapter, in a form usable as an RxJava map step.
 */
package com.common.base.http.impl.service.api

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.common.base.http.impl.utils.NullOnEmptyConverterFactory
import com.common.base.http.main.ApiOkhttpClient
import com.common.base.manager.ConfigManager
import com.common.base.manager.StackManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import io.reactivex.functions.Function
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

abstract class HttpRequestService(path: String) {

    protected val mRetrofit: Retrofit by lazy { initRetrofit() }

    protected var path: String? = ""
    protected var host: String? = ""
    protected var headers: Map<String, Any> = mapOf()
    protected var params: Map<String, Any>? = mapOf()
    /**
     * Captured once, at construction, from StackManager's current activity.
     */
    protected var bindLifecycleOwner: LifecycleOwner? =
        StackManager.getActivityManager().currentActivity() as LifecycleOwner?
    protected var gson: Gson =
        GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls().create()

    init {
        this.path = path
    }

    /**
     * NullOnEmptyConverterFactory is registered before the Gson factory, so Retrofit consults it
     * first. The base URL is host unless host is null or empty. In that case it falls back to the
     * configured baseUrl, or to an empty string when no config bean exists.
     */
    private fun initRetrofit(): Retrofit {
        return Retrofit.Builder()
            .client(ApiOkhttpClient.client)
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(
                if (TextUtils.isEmpty(host))
                    ConfigManager.getHttpConfigBean()?.baseUrl ?: ""
                else host!!
            )
            .build()
    }

    /**
     * 设置绑定的宿主
     */
    abstract fun bindLifecycleOwner(bindLifecycleOwner: LifecycleOwner): HttpRequestService

    /**
     * 配置请求参数
     */
    abstract fun params(params: Map<String, Any>): HttpRequestService

    /**
     * 设置请求头
     */
    abstract fun headers(headers: Map<String, Any>): HttpRequestService

    /**
     *  根据host变化
     */
    abstract fun host(host: String): HttpRequestService

    class JsonConverterMap<R>(
        private val transformer: Gson,
        private val adapter: TypeAdapter<R>
    ) :
        Function<ResponseBody, R> {
        override fun apply(body: ResponseBody): R {
            // use closes the body after reading, even when the adapter throws.
            body.use {
                val jsonReader: JsonReader = transformer.newJsonReader(body.charStream())
                return adapter.read(jsonReader)
            }
        }
    }
}
