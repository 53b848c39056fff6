/*
 * Builds the fragment's view from the subclass's view binding, then runs the init hooks.
 * onViewCreated registers classes annotated BindEventBus before initView and initListener run, and
 * onDestroyView unregisters them. Registration therefore follows the view's lifetime, not the
 * fragment's.
 */
package com.common.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.common.base.tools.utils.event.BindEventBus
import com.common.base.tools.utils.event.EventBusUtils

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: VB

    abstract fun viewBinding(): VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = viewBinding()
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (javaClass.isAnnotationPresent(BindEventBus::class.java)) EventBusUtils.register(this)
        initView(view, savedInstanceState)
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (javaClass.isAnnotationPresent(BindEventBus::class.java)) EventBusUtils.unregister(this)
    }

    open fun initView(view: View, savedInstanceState: Bundle?) {}

    open fun initListener() {}
}
