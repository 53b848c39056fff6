package com.fenronor.rbcamera

import com.common.base.bean.HttpConfigBean
import com.common.base.manager.ConfigManager
import com.fenronor.server.BackendServer

/** Starts the server stand-in on loopback and points the app's saved HttpConfigBean.baseUrl at it. */
object TestBackend {
    fun start(): String {
        val url = BackendServer.start()
        val bean = ConfigManager.getHttpConfigBean() ?: HttpConfigBean()
        bean.baseUrl = url
        ConfigManager.saveConfig(bean)
        return url
    }
}
