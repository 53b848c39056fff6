/*
 * Wraps DRouter for two jobs: opening a page by its route path with an optional bundle and result
 * callback, and registering a handler under a router key tied to a lifecycle. Neither method keeps
 * state; each call builds a fresh request or key.
 */
package com.common.base.tools.arouter

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.common.base.tools.utils.ApplicationUtils
import com.didi.drouter.api.DRouter
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterCallback
import com.didi.drouter.store.RouterKey

object DRouterUtils {

    /**
     * Start an Activity
     */
    fun startAct(path: String?, bundle: Bundle? = null, callback: ((resultCode: Int, intent: Intent?) -> Unit)? = null) {
        // The bundle rides as one extra named "bundle", so the target page must read that key
        // rather than separate extras.
        DRouter.build(path)
            .putExtra("bundle", bundle)
            .start(
                ApplicationUtils.context(),
                object : RouterCallback.ActivityCallback() {
                    // With no callback given, the result code and data are dropped.
                    override fun onActivityResult(resultCode: Int, data: Intent?) {
                        callback?.invoke(resultCode, data)
                    }
                }
            )
    }

    /**
     * Register Listener
     */
    fun register(routerKey: String, lifecycle: Lifecycle, callback: (Request, Result) -> Unit) {
        DRouter.register(
            RouterKey.build(routerKey)
                .setLifecycle(lifecycle)
        ) { request, result ->
            callback(request, result)
        }
    }
}
