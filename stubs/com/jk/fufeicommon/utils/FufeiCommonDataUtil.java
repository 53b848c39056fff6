// Stand-in for the fufeicommon library's stored flags, kept in the SharedPreferences file "fufei_common".
package com.jk.fufeicommon.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class FufeiCommonDataUtil {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("fufei_common", Context.MODE_PRIVATE);
    }

    /** -1: not checked yet, 0: no Huawei pay environment, 1: ready. */
    public static int getHuaweiIsEnvReady(Context context) {
        return sp(context).getInt("huaweiIsEnvReady", -1);
    }

    public static void saveHuaweiIsEnvReady(Context context, int value) {
        sp(context).edit().putInt("huaweiIsEnvReady", value).apply();
    }

    public static boolean getIsCheckEnvReady(Context context) {
        return getHuaweiIsEnvReady(context) != -1;
    }

    public static boolean getUserIsRenew(Context context) {
        return sp(context).getBoolean("userIsRenew", false);
    }

    public static boolean getTimeLimitIndexPay(Context context) {
        return sp(context).getBoolean("timeLimitIndexPay", false);
    }
}
