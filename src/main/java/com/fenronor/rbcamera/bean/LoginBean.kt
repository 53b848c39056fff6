/*
 * Login response whose nested data holds result flags, a token, a user id and a type, each
 * nullable and defaulting to null.
 */
package com.fenronor.rbcamera.bean

import com.common.base.base.BaseResponse

data class LoginBean(var data: Data? = null) : BaseResponse() {
  data class Data(
      var code: String? = null,
      var coupon: Boolean? = null,
      var error: Boolean? = null,
      var register: Boolean? = null,
      var success: Boolean? = null,
      var token: String? = null,
      var type: String? = null,
      var userId: String? = null
  )
}
