// Stand-in for the fufeicommon library's setup helper. Sign-in is not available here, so there is never a signed-in
// user whose phone binding could be checked.
package com.jk.fufeicommon.utils;

import android.app.Activity;
import android.app.Application;

public class FufeiCommonUtil {
    public static void init(Application application, boolean debug) {
        FufeiCommonLogUtil.debug = debug;
    }

    /** Asks a signed-in user to bind a phone number; nobody is signed in, so there is nothing to do. */
    public static void checkBindPhone(Activity activity) {
    }
}
