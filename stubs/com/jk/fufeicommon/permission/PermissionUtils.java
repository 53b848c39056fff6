// Stand-in for the fufeicommon library's permission helper: a real runtime request through the activity's
// ActivityResultRegistry; the tips text is shown as a toast while the system asks.
package com.jk.fufeicommon.permission;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.widget.Toast;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.content.pm.PackageManager;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class PermissionUtils {
    private static final AtomicInteger seq = new AtomicInteger();

    private interface Result {
        void done(Map<String, Boolean> result);
    }

    public static void requestPermission(Activity activity, String[] permissions, String title, String tips,
                                         PermissionListener listener) {
        requestPermission(activity, true, permissions, title, tips, listener);
    }

    /** showTips: show the tips text while the system dialog asks. */
    public static void requestPermission(Activity activity, boolean showTips, String[] permissions, String title,
                                         String tips, PermissionListener listener) {
        request(activity, showTips, permissions, tips, result -> {
            listener.requestResult(result);
            if (!result.containsValue(false)) {
                listener.onSuccess();
                return;
            }
            for (Map.Entry<String, Boolean> e : result.entrySet()) {
                if (!e.getValue() && !ActivityCompat.shouldShowRequestPermissionRationale(activity, e.getKey())) {
                    listener.requestResultIsRefuse(result);
                    break;
                }
            }
            listener.onFail();
        });
    }

    /** Below Android 13 the legacy storage pair is asked for instead of the given media permissions. */
    public static void requestStorePermission(Activity activity, String[] permissions, String title, String tips,
                                              StorePermissionListener listener) {
        String[] asked = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                : permissions;
        request(activity, true, asked, tips, result -> {
            if (result.containsValue(false)) listener.onFail();
            else listener.onSuccess();
        });
    }

    private static void request(Activity activity, boolean showTips, String[] permissions, String tips, Result done) {
        Map<String, Boolean> granted = new LinkedHashMap<>();
        for (String p : permissions) {
            granted.put(p, ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED);
        }
        if (!granted.containsValue(false) || !(activity instanceof ComponentActivity)) {
            done.done(granted);
            return;
        }
        if (showTips && tips != null && !tips.isEmpty()) Toast.makeText(activity, tips, Toast.LENGTH_LONG).show();
        ActivityResultLauncher<String[]>[] holder = new ActivityResultLauncher[1];
        holder[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "fufei_permission_" + seq.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    holder[0].unregister();
                    Map<String, Boolean> map = new LinkedHashMap<>();
                    for (String p : permissions) map.put(p, Boolean.TRUE.equals(result.get(p)));
                    done.done(map);
                });
        holder[0].launch(permissions);
    }
}
