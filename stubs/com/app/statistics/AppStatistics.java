// Stand-in for the AppStatistics usage reporter: reports nothing.
package com.app.statistics;

import android.app.Application;
import android.content.Context;

public class AppStatistics {
    public static void init(Context context, String soft, String channel, boolean debug) {}

    public static void statistics(Application application, String fatherNode, String childNode) {}
}
