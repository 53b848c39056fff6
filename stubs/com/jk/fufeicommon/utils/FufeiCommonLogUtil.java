// Stand-in for the fufeicommon library's logger: writes to logcat while FufeiCommonUtil.init(app, true) has enabled it
// (errors are always written).
package com.jk.fufeicommon.utils;

import android.util.Log;

public class FufeiCommonLogUtil {
    static boolean debug;

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        if (debug) Log.d("FufeiCommon", String.valueOf(msg));
    }
}
