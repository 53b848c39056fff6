/*
 * Requests runtime permissions through the activity result registry: each call registers a
 * launcher under a fresh key from the counter, launches it at once, and unregisters it when the
 * result arrives. The listener then gets onSuccess, or onFail with the granted and denied lists.
 */
package com.common.base.tools.utils.permission

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import java.util.concurrent.atomic.AtomicInteger

object PermissionsXUtils {
    private val next = AtomicInteger()

    /** Asks for [permissions]; onSuccess when all are granted, otherwise onFail. */
    fun showPermissionsRequired(activity: AppCompatActivity, permissions: Array<String>, listener: OnResultListener) {
        // Declared before assignment so the callback can unregister its own launcher; the callback
        // runs only after register has returned, so the variable is set by then.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "permissions_x_" + next.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            val granted = permissions.filter { result[it] == true }
            // A permission absent from the result map counts as denied.
            val denied = permissions.filter { result[it] != true }
            if (denied.isEmpty()) listener.onSuccess() else listener.onFail(granted, denied)
        }
        launcher.launch(permissions)
    }

    interface OnResultListener {
        fun onSuccess()
        fun onFail(grantedList: List<String>, deniedList: List<String>)
        /** The user came back from the app's settings screen. */
        fun onSetting()
    }
}
