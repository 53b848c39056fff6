/*
 * Shows short or long Toast messages through the application context from ApplicationUtils.
 */
package com.common.base.tools.utils

import android.widget.Toast

object TToast {
    fun short_(str: String?) {
        Toast.makeText(ApplicationUtils.context(), str, Toast.LENGTH_SHORT).show()
    }

    fun long_(str: String?) {
        Toast.makeText(ApplicationUtils.context(), str, Toast.LENGTH_LONG).show()
    }
}
