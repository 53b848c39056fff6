package com.common.base.bean

/** Saved through ConfigManager. local is the language code. */
class HttpConfigBean {
    var baseUrl: String? = null
    var imageUrl: String? = null
    var local: String? = null
}
