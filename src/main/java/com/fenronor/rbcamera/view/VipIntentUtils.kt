/*
 * Sends the user either to the membership purchase screen or straight to the main screen, based on
 * two flags from shared helpers. Both paths open their target through StartActivityUtil.
 */
package com.fenronor.rbcamera.view

import android.content.Context
import android.os.Bundle
import com.common.base.tools.utils.StartActivityUtil
import com.common.base.tools.vip.VipManager
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.fenronor.rbcamera.activity.MainActivity
import com.fenronor.rbcamera.activity.NewVipActivity

object VipIntentUtils {
    fun lunchPayGuideActivity(
        context: Context
    ) {
        val intent = Bundle()
        // Both the VIP intercept flag and the time-limited pay flag must be true to show
        // NewVipActivity; if either is false the user lands on MainActivity with an empty last
        // argument.
        if (VipManager.isVipIntercept() && FufeiCommonDataUtil.getTimeLimitIndexPay(context))
        {
            // 2 for renewing users, 1 otherwise
            intent.putInt(
                "type",
                if (FufeiCommonDataUtil.getUserIsRenew(context)) 2 else 1
            )
            StartActivityUtil.startActivity(
                context,
                NewVipActivity::class.java,
                intent,
                "application"
            )
        }else{
            StartActivityUtil.startActivity(
                context,
                MainActivity::class.java,
                ""
            )
        }
    }


    /**
     * Opens the membership screen with no checks and passes fatherNode on as the last argument,
     * where lunchPayGuideActivity passes a bundle and "application".
     */
    fun lunchVipActivity(context: Context, fatherNode: String) {
        StartActivityUtil.startActivity(
            context,
            NewVipActivity::class.java,
            fatherNode
        )
    }}
