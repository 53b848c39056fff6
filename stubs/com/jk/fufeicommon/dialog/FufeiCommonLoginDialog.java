// Stand-in for the fufeicommon library's login entry: opens FufeiCommonLoginActivity (sign-in is unavailable here).
package com.jk.fufeicommon.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class FufeiCommonLoginDialog {
    /** source: the statistics node of the page that asked for the login. */
    public static void launchActivity(Context context, String source) {
        Intent intent = new Intent(context, FufeiCommonLoginActivity.class).putExtra("source", source);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
