// Stand-in for XXPermissions: opens the app's settings page, where the user grants the permissions.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class XXPermissions {
    public static void startPermissionActivity(Activity activity, String... permissions) {
        startPermissionActivity((Context) activity, permissions);
    }

    public static void startPermissionActivity(Context context, String[] permissions) {
        // Permissions are ignored here; XXPermissions itself picks the settings page from them.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
