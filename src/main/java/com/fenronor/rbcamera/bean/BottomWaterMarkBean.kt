/*
 * Holds one bottom watermark's settings; defaults show the watermark, hide the security code, and
 * leave texts empty.
 */
package com.fenronor.rbcamera.bean

data class BottomWaterMarkBean(
    var wmType: Int? = 0,
    var title: String? = "",
    var content: String? = "",
    var imagePath: String? = "",
    var securityCode: String? = "",
    var isShowSecurity: Boolean = false,
    var isShowWm: Boolean = true
)
