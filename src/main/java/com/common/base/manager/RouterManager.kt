/*
 * Holds the route path strings and result-key strings that pages are registered and opened under,
 * plus one interception code, so callers share one spelling of each; every member is a
 * compile-time constant.
 */
package com.common.base.manager

object RouterManager {
    object Path {
        const val APP_Welcome = "/app/welcome"
        const val APP_Login = "/app/login"
        const val APP_Main = "/app/main"
        const val APP_VIP = "/app/vip"
        const val APP_NEW_VIP = "/app/newVip"
        const val APP_MEMBER = "/app/member"

        const val APP_Scan = "/app/Scan" // 扫码
        const val APP_NationalFlag = "/app/NationalFlag" // 国家选择
        const val APP_Language= "/app/Language" // 语言选择
        const val APP_WebView = "/app/webview" // h5页面
    }

    /**
     * Keys under which a page hands its result back to the page that opened it.
     */
    object Key {
        const val APP_Scan_Result = "Scan_Result" // 扫码结果key
        const val APP_NationalFlag_Result = "NationalFlag_Result" // 国家选择结果key
        const val APP_Language_Result = "Language_Result" // 语言选择结果key
    }

    const val INTERCEPT_CODE_LOGIN = 101 // 拦截code-未登录
}
