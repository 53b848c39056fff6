/*
 * Activity and Context helpers for toasts, typed activity launches, bundles, the content root view
 * and immersive full screen; the only state is the file-level toast shared by every Activity.
 */
package com.common.base.tools.extend

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

fun Activity.toast(message: CharSequence) {
    // Cancelling the old toast first makes rapid calls replace the message instead of queuing.
    toast?.cancel()
    toast =  Toast.makeText(this, message, Toast.LENGTH_SHORT)
    toast?.show()
}
private var toast: Toast? = null

inline fun <reified T : Activity> Context.startActivity(bundle: Bundle? = null) {
    val intent = Intent(this, T::class.java).apply {
        bundle?.run { putExtras(this) }
    }
    startActivity(intent)
}

/**
 * Always attaches extras, an empty Bundle by default, unlike startActivity.
 */
inline fun <reified T : Activity> Activity.startNewActivity(bundle: Bundle = bundle()) {
    val intent = Intent(this, T::class.java).apply {
        putExtras(bundle)
    }
    startActivity(intent)
}

fun bundle(callback: Bundle.() -> Unit = {}): Bundle {
    val bundle = Bundle()
    bundle.callback()
    return bundle
}

fun Activity.findRootView(): View {
    // First child of the content frame, so call it after setContentView.
    return findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
}

/**
 * 隐藏System Bar
 */
fun Activity.hideSystemBars() {
    var newUiOptions = 0
    newUiOptions = newUiOptions or View.SYSTEM_UI_FLAG_FULLSCREEN
    newUiOptions = newUiOptions or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    newUiOptions = newUiOptions or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    newUiOptions = newUiOptions or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    newUiOptions = newUiOptions or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    newUiOptions = newUiOptions or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

    // This replaces any flags already on the decor view instead of adding to them.
    window.decorView.systemUiVisibility = newUiOptions
}
