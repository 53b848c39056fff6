/*
 * Response wrapper whose nested data carries a Base64-encoded image string, null when absent.
 */
package com.fenronor.rbcamera.bean

import com.common.base.base.BaseResponse

class ErasureResponse(var data: Data? = null) : BaseResponse() {
  data class Data(
      //new image (Base64)
      var imageBase64: String? = null
  )
}
