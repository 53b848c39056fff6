/*
 * Wraps a response whose optional Data carries one image as a nullable Base64 string.
 */
package com.fenronor.rbcamera.bean

import com.common.base.base.BaseResponse

data class MattingPicBean(
    var data: Data? = null
) : BaseResponse() {
    data class Data(
        var imageBase64: String? = null
    )
}
