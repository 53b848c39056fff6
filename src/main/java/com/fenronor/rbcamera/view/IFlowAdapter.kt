package com.fenronor.rbcamera.view

import android.view.View
import android.view.ViewGroup

/**
 * Adapter for FlowLayout: one holder per item, created and bound when the adapter is set.
 */
abstract class IFlowAdapter<VH : IFlowAdapter.FlowViewHolder> {
    abstract fun getItemCount(): Int

    abstract fun onCreateViewHolder(parent: ViewGroup, itemType: Int): VH

    abstract fun onBindView(viewHolder: VH, position: Int)

    internal fun createView(parent: ViewGroup, position: Int): View =
        onCreateViewHolder(parent, 0).also { onBindView(it, position) }.itemView

    open class FlowViewHolder(val itemView: View)
}
