/*
 * Base for binding-backed dialogs: the subclass supplies the binding, whose root becomes the
 * content view and which is cleared in onDestroyView. onViewCreated registers with EventBusUtils
 * when the class carries BindEventBus, then makes the window full width, transparent and undimmed,
 * and installs a system UI listener; onDestroyView unregisters under the same check, keeping both
 * calls paired.
 */
package com.common.base.tools.utils.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.common.base.R
import com.common.base.tools.utils.event.BindEventBus
import com.common.base.tools.utils.event.EventBusUtils

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {
    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    var viewBinding: VB? = null
    protected open fun setBackgroundTransparent() {
        try {
            dialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            dialog?.window?.decorView?.setBackgroundResource(R.color.colorTrans)
            dialog?.window?.setBackgroundDrawableResource(R.color.colorTrans)
            val lp = dialog?.window?.attributes
            lp?.dimAmount = 0F
            dialog?.window?.attributes = lp
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = viewBinding(inflater, container)
        // A null binding from the subclass makes the !! throw here.
        return viewBinding!!.root
    }

    protected abstract fun viewBinding(inflater: LayoutInflater, container: ViewGroup?): VB?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //当前对象注册EventBus
        if (javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            EventBusUtils.register(this)
        }
        setBackgroundTransparent()
        setOnSystemUiVisibilityChangeListener()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (javaClass.isAnnotationPresent(BindEventBus::class.java)) {
            EventBusUtils.unregister(this)
        }
        // Cleared so the fragment does not keep its destroyed view hierarchy alive.
        viewBinding = null
    }

    open fun settingFullscreen() {
        try {
            val decorView = dialog?.window?.decorView
            // Layout flags draw content under the system bars, the hide flags remove both bars,
            // and IMMERSIVE_STICKY lets a swipe reveal them only briefly.
            val flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            decorView?.setSystemUiVisibility(flags)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    open fun setOnSystemUiVisibilityChangeListener() {
        try {
            // The default listener has an empty body; overriding this method is where bar
            // visibility changes can be handled.
            dialog?.window?.decorView?.setOnSystemUiVisibilityChangeListener(
                object : View.OnSystemUiVisibilityChangeListener {
                    override fun onSystemUiVisibilityChange(visibility: Int) {
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The default focus is read at call time; with no focused view nothing is hidden, and a
     * missing activity makes the cast throw, caught below.
     */
    protected open fun hideSoftInput(currentFocus: View? = activity?.currentFocus) {
        try {
            //隐藏软键盘
            val imm =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (currentFocus != null) {
                imm.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun showAllowingStateLoss(fragmentManager: FragmentManager, tag: String?) {
        val ft = fragmentManager.beginTransaction()
        ft.add(this, tag)
        // Allowing state loss lets the dialog be added after the host saved its state, though that
        // add can be lost on restore.
        ft.commitAllowingStateLoss()
    }
}
