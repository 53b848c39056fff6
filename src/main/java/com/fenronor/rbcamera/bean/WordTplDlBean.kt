/*
 * Extends BaseResponse with an optional data object holding one nullable download URL, dl_url.
 */
package com.fenronor.rbcamera.bean

import com.common.base.base.BaseResponse

data class WordTplDlBean(
    var data: Data? = null
) : BaseResponse() {
    data class Data(
        var dl_url: String? = null
    )
}
