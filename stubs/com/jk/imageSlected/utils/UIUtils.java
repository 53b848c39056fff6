// Stand-in for the imageSlected library's UI helpers.
package com.jk.imageSlected.utils;

import android.content.Context;

public class UIUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
