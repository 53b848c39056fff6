/*
 * Builds and shows a platform AlertDialog with the message, a positive and a negative button that
 * report true or false to the listener, and an optional title. The setters only store options in
 * fields, so they take effect only when called before show(); a dialog already on screen keeps
 * what it was built with. With the close button enabled, the title becomes a custom view holding a
 * padded text and a close icon at the end, and tapping the icon dismisses without calling the
 * listener.
 */
package com.common.base.tools.utils.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/**
 * A confirm dialog: [listener] gets true for the positive button, false for the negative one.
 * The optional close button only dismisses.
 */
class CommonDialog(
    private val context: Context,
    private val message: String,
    private val listener: (CommonDialog, Boolean) -> Unit
) {
    private var title: String? = null
    /**
     * Button texts default to the platform's OK and Cancel strings.
     */
    private var positive = context.getString(android.R.string.ok)
    private var negative = context.getString(android.R.string.cancel)
    private var positiveColor = 0
    private var showClose = false

    fun setTitle(title: String) {
        this.title = title
    }

    fun setPositiveButton(text: String) {
        positive = text
    }

    fun setNegativeButton(text: String) {
        negative = text
    }

    fun setPositiveButtonColor(color: Int) {
        positiveColor = color
    }

    fun setShowCloseButton(show: Boolean) {
        showClose = show
    }

    fun show() {
        val builder = AlertDialog.Builder(context).setMessage(message)
            .setPositiveButton(positive) { _, _ -> listener(this, true) }
            .setNegativeButton(negative) { _, _ -> listener(this, false) }
        // The icon is made even when unused, so the click handler after show() can be set either
        // way; without showClose it is never added to a view.
        val close = ImageView(context).apply { setImageResource(android.R.drawable.ic_menu_close_clear_cancel) }
        if (showClose) {
            // 16 dp in pixels: at density 3 this is 48 px.
            val pad = (16 * context.resources.displayMetrics.density).toInt()
            builder.setCustomTitle(FrameLayout(context).apply {
                addView(TextView(context).apply {
                    text = title
                    textSize = 18f
                    setPadding(pad, pad, pad, 0)
                })
                addView(close, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.END))
            })
        } else {
            builder.setTitle(title)
        }
        // The dialog and its buttons exist only after this call, so the close handler and button
        // color are applied afterwards.
        val dialog = builder.show()
        close.setOnClickListener { dialog.dismiss() }
        // 0 counts as unset and keeps the default button color.
        if (positiveColor != 0) dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(positiveColor)
    }
}
