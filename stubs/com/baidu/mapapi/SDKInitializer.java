// Stand-in for Baidu map's SDKInitializer: keeps the application context the map stand-ins load resources with.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    static Context context;

    public static void setAgreePrivacy(Context context, boolean agree) {}

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    /** Only BD09LL is used. */
    public static void setCoordType(CoordType type) {}

    public static Context getContext() {
        return context;
    }
}
