package com.common.base.manager

import android.content.Context
import com.common.base.base.BaseApplication
import com.common.base.bean.HttpConfigBean
import com.google.gson.Gson

/** Keeps the HttpConfigBean in the "config" SharedPreferences file, so it survives a restart. */
object ConfigManager {
    private const val KEY = "http_config"

    private fun sp() = BaseApplication.application.getSharedPreferences("config", Context.MODE_PRIVATE)

    fun saveConfig(bean: HttpConfigBean) {
        sp().edit().putString(KEY, Gson().toJson(bean)).apply()
    }

    fun getHttpConfigBean(): HttpConfigBean? =
        sp().getString(KEY, null)?.let { Gson().fromJson(it, HttpConfigBean::class.java) }
}
