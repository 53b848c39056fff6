/*
 * Holds a shared flow of LoginBean values for collectors, plus a method that puts the mobile
 * number, captcha value, region and channel into a string map.
 */
package com.fenronor.rbcamera.vm

import com.common.base.base.BaseVM
import com.fenronor.rbcamera.bean.LoginBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class LoginVM : BaseVM() {

    private val _flowLogin = MutableSharedFlow<LoginBean>()

    var flowLogin: SharedFlow<LoginBean> = _flowLogin

    fun apiSendSmsUrl(
        mobile: String,
        captchaValue: String,
        region: String,
        channel: String
    ) {
        val body = mapOf(
            "mobile" to mobile,// 手机号码
            "captchaValue" to captchaValue,// 图形验证码值
            "region" to region,// 选中的区号
            "channel" to channel,// 渠道
        )
    }


}
