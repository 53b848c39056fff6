// Stand-in for the fufeicommon library's Huawei pay helper: there is no Huawei pay environment, and order recovery
// asks the billing stand-in.
package com.jk.fufeicommon.utils;

import android.app.Activity;
import com.jk.fufeicommon.bean.FufeiCommonHttpErrorBean;
import com.jk.fufeicommon.livedata.FufeiCommonHttpRequest;

public class FufeiCommonHuaweiPayUtils {
    public interface OnHuaweiIsEnvReadyCallback {
        void callback(boolean isEnvReady);

        void refreshPlanList();
    }

    public static void checkOrders(Activity activity, FufeiCommonHttpRequest request) {
        if (FufeiCommonBilling.isPaid()) {
            request.getHuaweiOrderRecoveryBean().postValue(true);
        } else {
            request.getErrorEvent().postValue(new FufeiCommonHttpErrorBean("checkOrder", "no order"));
        }
    }

    public static void isEnvReady(Activity activity, OnHuaweiIsEnvReadyCallback callback) {
        FufeiCommonDataUtil.saveHuaweiIsEnvReady(activity, 0);
        callback.callback(false);
    }
}
