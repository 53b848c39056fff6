/*
 * Exposes ApiHttp through one shared default instance, plus per-host instances built on demand.
 */
package com.fenronor.rbcamera.http.factory

import com.common.base.http.main.HttpManager
import com.fenronor.rbcamera.http.api.ApiHttp

object ApiHttpFactory : ApiHttp by HttpManager.build()
    .create(ApiHttp::class.java){

    /**
     * Builds a new service on every call, and a null host is passed on as an empty string.
     */
    fun host(host: String? = ""): ApiHttp = HttpManager.build(host?:"").create(ApiHttp::class.java)
}
