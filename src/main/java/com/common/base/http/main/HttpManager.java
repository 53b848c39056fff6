/*
 * Builds Retrofit instances on the shared OkHttp client with one Gson. The empty-body converter is
 * added before Gson's, so it sees responses first and turns empty bodies into null. Calls return
 * RxJava 2 types.
 */
package com.common.base.http.main;

import android.text.TextUtils;

import com.common.base.bean.HttpConfigBean;
import com.common.base.http.impl.utils.NullOnEmptyConverterFactory;
import com.common.base.manager.ConfigManager;
import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpManager {
    public static Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    /** A Retrofit on the saved config's baseUrl. */
    public static Retrofit build() {
        return build("");
    }

    /** A Retrofit on host, or on the saved config's baseUrl when host is empty. */
    public static Retrofit build(String host) {
        if (TextUtils.isEmpty(host)) {
            HttpConfigBean config = ConfigManager.INSTANCE.getHttpConfigBean();
            // With no saved config or no baseUrl the host stays empty, and Retrofit's baseUrl
            // throws IllegalArgumentException for an empty URL.
            host = config == null || config.getBaseUrl() == null ? "" : config.getBaseUrl();
        }
        return new Retrofit.Builder()
                .client(ApiOkhttpClient.INSTANCE.getClient())
                .baseUrl(host)
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
