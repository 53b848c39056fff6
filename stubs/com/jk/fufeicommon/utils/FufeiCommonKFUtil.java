// Stand-in for the fufeicommon library's customer-service entry: there is no support channel in this build.
package com.jk.fufeicommon.utils;

import android.content.Context;
import android.widget.Toast;

public class FufeiCommonKFUtil {
    public static void openCustom(Context context) {
        Toast.makeText(context, "客服暂不可用", Toast.LENGTH_SHORT).show();
    }
}
