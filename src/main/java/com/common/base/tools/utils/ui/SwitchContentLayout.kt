package com.common.base.tools.utils.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Shows either its content or its empty or error view. In XML the children tagged
 * android:tag="empty" and "error" are those views; all other children are the content.
 */
class SwitchContentLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    lateinit var emptyView: View
        private set
    lateinit var errorView: View
        private set

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            when (child.tag) {
                EMPTY -> emptyView = child
                ERROR -> errorView = child
            }
        }
        showContent()
    }

    private fun show(tag: String?) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childTag = child.tag.takeIf { it == EMPTY || it == ERROR }
            child.visibility = if (childTag == tag) VISIBLE else GONE
        }
    }

    fun showContent() = show(null)

    fun showEmpty() = show(EMPTY)

    fun showError() = show(ERROR)

    private companion object {
        const val EMPTY = "empty"
        const val ERROR = "error"
    }
}
