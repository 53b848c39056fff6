/*
 * Supplies flow-layout item views for a list of strings. onCreateViewHolder inflates flow_item
 * into a BaoViewHolder, and onBindView fills in the text from mData at that position, then applies
 * the color and typeface last stored by setTextColor.
 */
package com.fenronor.rbcamera.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenronor.rbcamera.R

class BaoFlowAdapter(var mData: List<String>) :
    IFlowAdapter<IFlowAdapter.FlowViewHolder>() {

    inner class BaoViewHolder(itemView: View) :
        IFlowAdapter.FlowViewHolder(itemView) {
        var tvContent: CustomStyleTextView = itemView.findViewById(R.id.tv_content)
    }

    private var colorId = 0
    private var typeface = ""

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Only stores the values; views that are already bound keep their old style until onBindView
     * runs for them again.
     */
    fun setTextColor(colorId: Int, typeface: String) {
        this.colorId = colorId
        this.typeface = typeface
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        itemType: Int
    ): IFlowAdapter.FlowViewHolder {
        return BaoViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.flow_item, parent, false)
        )
    }

    override fun onBindView(viewHolder: IFlowAdapter.FlowViewHolder, position: Int) {
        // Holders of any other type are left untouched.
        if (viewHolder is BaoViewHolder) {
            val holder = viewHolder
            holder.tvContent.text = mData.get(position)
            holder.tvContent.setTextColor(colorId)
            holder.tvContent.setCustomTypeFace(typeface)
        }
    }
}
