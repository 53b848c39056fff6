/*
 * Shows a two-tab picker of counting types and opens the counting camera for the type tapped. The
 * inflated binding root is added to this FrameLayout, and its RecyclerView is bound to an adapter
 * of ScanCountBean items that first holds the site list. Tapping the site or general header calls
 * changeHeadSelectedStatus, which restyles both headers and swaps the adapter's list. Tapping a
 * row puts that item's type into a Bundle and starts ScanCountCameraActivity with the host
 * NewCameraActivity's fatherNode, so the view must live inside that activity. All four
 * constructors repeat the same setup, so a change to one must be copied to the other three.
 */
package com.fenronor.rbcamera.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.common.base.base.BaseRecyclerViewAdapter
import com.common.base.tools.utils.ItemDecoration
import com.common.base.tools.utils.StartActivityUtil
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.activity.NewCameraActivity
import com.fenronor.rbcamera.activity.ScanCountCameraActivity
import com.fenronor.rbcamera.bean.ScanCountBean
import com.fenronor.rbcamera.databinding.FragmentScanCountBinding

class ScanCountTypeView : FrameLayout {
    /**
     * Inflated in the property initializer, which Kotlin runs after the superclass constructor and
     * before any constructor body, so the View's context is already set and the binding exists
     * when each body calls addView; it is inflated without a parent, which is why its root is
     * attached by hand.
     */
    var viewBinding = FragmentScanCountBinding.inflate(LayoutInflater.from(context))

    /*** rv计量类型列表 */
    private val adapter = BaseRecyclerViewAdapter<ScanCountBean>(R.layout.adapter_scan_count)

    /**
     * Used when the view is created in code; its body matches the other three constructors step
     * for step.
     */
    constructor(context: Context) : super(context) {
        addView(viewBinding.root)

        // Spacing is drawn on the outer left, right, top and bottom edges of the list as well as
        // between items.
        val decoration = ItemDecoration(context, 0, 15f, 20f)
        decoration.setDrawBorderLeftAndRight(true)
        decoration.setDrawBorderTopAndBottom(true)
        viewBinding.rvCount.addItemDecoration(decoration)
        viewBinding.rvCount.adapter = adapter
        // The site list is shown first, the same list changeHeadSelectedStatus(true) loads.
        adapter.submitList(getWorkCountData())

        // true selects the site tab and false the general tab.
        viewBinding.tvSiteCount.setOnClickListener { changeHeadSelectedStatus(true) }
        viewBinding.tvGeneralCount.setOnClickListener { changeHeadSelectedStatus(false) }
        adapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            // The item's type, not its position, is what the camera screen receives: tapping
            // position 2 of the site list sends 7 under the key "data"; the !! throws if getItem
            // returns null for that position.
            bundle.putInt("data", adapter.getItem(position)?.type!!)
            // The cast throws ClassCastException when the view's context is not a
            // NewCameraActivity itself, for example a ContextWrapper around it.
            StartActivityUtil.startActivity(
                context,
                ScanCountCameraActivity::class.java,
                bundle,
                (context as NewCameraActivity).fatherNode
            )
        }
    }

    /**
     * Two-argument form that LayoutInflater calls when the view is declared in XML; the setup is
     * identical to the one-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(viewBinding.root)

        val decoration = ItemDecoration(context, 0, 15f, 20f)
        decoration.setDrawBorderLeftAndRight(true)
        decoration.setDrawBorderTopAndBottom(true)
        viewBinding.rvCount.addItemDecoration(decoration)
        viewBinding.rvCount.adapter = adapter
        adapter.submitList(getWorkCountData())

        viewBinding.tvSiteCount.setOnClickListener { changeHeadSelectedStatus(true) }
        viewBinding.tvGeneralCount.setOnClickListener { changeHeadSelectedStatus(false) }
        adapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putInt("data", adapter.getItem(position)?.type!!)
            StartActivityUtil.startActivity(
                context,
                ScanCountCameraActivity::class.java,
                bundle,
                (context as NewCameraActivity).fatherNode
            )
        }
    }

    /**
     * Same setup as the other constructors, with a default style attribute passed to FrameLayout.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        addView(viewBinding.root)

        val decoration = ItemDecoration(context, 0, 15f, 20f)
        decoration.setDrawBorderLeftAndRight(true)
        decoration.setDrawBorderTopAndBottom(true)
        viewBinding.rvCount.addItemDecoration(decoration)
        viewBinding.rvCount.adapter = adapter
        adapter.submitList(getWorkCountData())

        viewBinding.tvSiteCount.setOnClickListener { changeHeadSelectedStatus(true) }
        viewBinding.tvGeneralCount.setOnClickListener { changeHeadSelectedStatus(false) }
        adapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putInt("data", adapter.getItem(position)?.type!!)
            StartActivityUtil.startActivity(
                context,
                ScanCountCameraActivity::class.java,
                bundle,
                (context as NewCameraActivity).fatherNode
            )
        }
    }

    /**
     * Same setup again, with both default style attribute and default style resource passed to
     * FrameLayout.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    ) {
        addView(viewBinding.root)

        val decoration = ItemDecoration(context, 0, 15f, 20f)
        decoration.setDrawBorderLeftAndRight(true)
        decoration.setDrawBorderTopAndBottom(true)
        viewBinding.rvCount.addItemDecoration(decoration)
        viewBinding.rvCount.adapter = adapter
        adapter.submitList(getWorkCountData())

        viewBinding.tvSiteCount.setOnClickListener { changeHeadSelectedStatus(true) }
        viewBinding.tvGeneralCount.setOnClickListener { changeHeadSelectedStatus(false) }
        adapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putInt("data", adapter.getItem(position)?.type!!)
            StartActivityUtil.startActivity(
                context,
                ScanCountCameraActivity::class.java,
                bundle,
                (context as NewCameraActivity).fatherNode
            )
        }
    }

    /**
     * Switches tabs: true highlights the site header and loads getWorkCountData, false highlights
     * the general header and loads getGeneralCountData. The chosen header gets the selected
     * drawable and white text, the other gets no background (resource 0) and color333 text, so
     * after any call exactly one header looks selected.
     */
    private fun changeHeadSelectedStatus(isWorkCount: Boolean) {
        if (isWorkCount) {
            viewBinding.tvSiteCount.setBackgroundResource(R.drawable.drawable_scan_count_selected_bg)
            viewBinding.tvGeneralCount.setBackgroundResource(0)
            // A new list is built on every tap, so tapping the already selected tab still submits
            // a fresh list with the same content.
            adapter.submitList(getWorkCountData())
            viewBinding.tvSiteCount.setTextColor(context.getColor(R.color.white))
            viewBinding.tvGeneralCount.setTextColor(context.getColor(R.color.color333))

        } else {
            viewBinding.tvSiteCount.setBackgroundResource(0)
            viewBinding.tvGeneralCount.setBackgroundResource(R.drawable.drawable_scan_count_selected_bg)
            adapter.submitList(getGeneralCountData())
            viewBinding.tvGeneralCount.setTextColor(context.getColor(R.color.white))
            viewBinding.tvSiteCount.setTextColor(context.getColor(R.color.color333))
        }
    }

    /*** 工地计数数据*/
    private fun getWorkCountData(): MutableList<ScanCountBean> {
        // Site counting types in display order; the third argument is the type sent to the camera
        // screen and does not follow display order (1, 2, 7, 6, 4, 8, 10, 3, 9, with 5 absent).
        val data: MutableList<ScanCountBean> = ArrayList()
        data.add(ScanCountBean(context.getString(R.string.str_steel_pipe), R.mipmap.ic_steel_tube_pipe, 1))
        data.add(ScanCountBean(context.getString(R.string.str_rebar), R.mipmap.ic_steel_tube_rebar, 2))
        data.add(ScanCountBean(context.getString(R.string.str_square_tube), R.mipmap.ic_steel_tube_square_tube, 7))
        data.add(ScanCountBean(context.getString(R.string.str_log), R.mipmap.ic_steel_tube_log, 6))
        data.add(ScanCountBean(context.getString(R.string.str_square_wood), R.mipmap.ic_steel_tube_square_wood, 4))
        data.add(ScanCountBean(context.getString(R.string.str_fabric_roll), R.mipmap.ic_steel_tube_roll, 8))
        data.add(ScanCountBean(context.getString(R.string.str_pearl), R.mipmap.ic_steel_tube_pearl, 10))
        data.add(ScanCountBean(context.getString(R.string.str_slant), R.mipmap.ic_steel_tube_slant, 3))
        data.add(ScanCountBean(context.getString(R.string.str_wheel_buckle), R.mipmap.ic_steel_tube_buckle, 9))
        return data
    }

    /*** 通用计数数据*/
    private fun getGeneralCountData(): MutableList<ScanCountBean> {
        // General types use 1001 to 1004, keeping them apart from the site values 1 to 10.
        val dataList: MutableList<ScanCountBean> = ArrayList()
        dataList.add(ScanCountBean(context.getString(R.string.str_round), R.mipmap.ic_steel_tube_round, 1001))
        dataList.add(ScanCountBean(context.getString(R.string.str_square_tube), R.mipmap.ic_steel_tube_square, 1002))
        dataList.add(ScanCountBean(context.getString(R.string.str_bamboo_stick), R.mipmap.ic_steel_tube_stick, 1003))
        dataList.add(ScanCountBean(context.getString(R.string.str_bamboo_solid), R.mipmap.ic_steel_tube_solid, 1004))
        return dataList
    }
}
