package com.common.base.tools.vip

import android.content.Context
import com.fenronor.rbcamera.UserManager
import com.fenronor.rbcamera.view.VipIntentUtils
import com.jk.fufeicommon.utils.FufeiCommonBilling

object VipManager {
    /** True only when the billing service reports the user as paid. */
    val isVip: Boolean
        @JvmName("isVipNow") get() = FufeiCommonBilling.isPaid()

    fun isVip(): Boolean = isVip

    @get:JvmName("configBeanNow")
    @set:JvmName("configBeanPut")
    var configBean = ConfigBean()

    fun getConfigBean(): ConfigBean = configBean

    fun setConfigBean(bean: ConfigBean) {
        configBean = bean
    }

    /** Whether the config has VIP-only features marked and gated (the default when it says nothing). */
    fun isVipIntercept(): Boolean = configBean.vip ?: true

    fun isLogin(): Boolean = UserManager.isLogin()

    /** Runs callBack.onVip() for a VIP; anyone else is sent to the VIP screen, with fatherNode for statistics. */
    fun setVipOperation(context: Context, fatherNode: String, callBack: VipCallBack) {
        if (isVip) callBack.onVip() else VipIntentUtils.lunchVipActivity(context, fatherNode)
    }

    interface VipCallBack {
        fun onVip()
    }
}
