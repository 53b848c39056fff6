/*
 * Shows a two-tab picker of counting categories in a RecyclerView and opens
 * ScanCountCameraActivity for the one tapped. The two header views pick which list is shown: the
 * site list loads first in initView, and changeHeadSelectedStatus swaps the list and the header
 * styles on each tap. Each list item carries an integer type that the click handler passes on
 * under the key "data", so the two lists must keep distinct type values. The fragment must be
 * hosted by CameraActivity, whose fatherNode is passed along with each launch.
 */
package com.fenronor.rbcamera.fragment

import android.os.Bundle
import android.view.View
import com.common.base.base.BaseFragment
import com.common.base.base.BaseRecyclerViewAdapter
import com.common.base.tools.utils.ItemDecoration
import com.common.base.tools.utils.StartActivityUtil
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.activity.CameraActivity
import com.fenronor.rbcamera.activity.ScanCountCameraActivity
import com.fenronor.rbcamera.bean.ScanCountBean
import com.fenronor.rbcamera.databinding.FragmentScanCountBinding

class ScanCountFragment : BaseFragment<FragmentScanCountBinding>() {

    /**
     * One adapter serves both tabs; each submitList call replaces its whole list with a fresh one
     * built by the data methods.
     */
    private val adapter = BaseRecyclerViewAdapter<ScanCountBean>(R.layout.adapter_scan_count)

    override fun viewBinding(): FragmentScanCountBinding {
        return FragmentScanCountBinding.inflate(layoutInflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        val itemDecoration = ItemDecoration(context, 0, 15f, 20f)
        // With both setters on, borders are drawn on all four sides of the items, not only between
        // them.
        itemDecoration.setDrawBorderLeftAndRight(true)
        itemDecoration.setDrawBorderTopAndBottom(true)
        viewBinding.rvCount.addItemDecoration(itemDecoration)
        viewBinding.rvCount.adapter = adapter
        // Only the list is set here; the header styles for the first view come from the layout,
        // not from changeHeadSelectedStatus.
        adapter.submitList(getWorkCountData())
    }

    override fun initListener() {
        super.initListener()
        viewBinding.tvSiteCount.setOnClickListener {
            changeHeadSelectedStatus(true)
        }
        viewBinding.tvGeneralCount.setOnClickListener {
            changeHeadSelectedStatus(false)
        }

        // Tapping launches the camera screen with the tapped item's type, for example 1002 for the
        // general square tube.
        adapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            // The !! throws a NullPointerException if getItem returns null for this position.
            bundle.putInt("data", adapter.getItem(position)?.type!!)
            StartActivityUtil.startActivity(
                requireContext(),
                ScanCountCameraActivity::class.java,
                bundle,
                (context as CameraActivity).fatherNode
            )
        }
    }

    /**
     * The true branch selects the site tab and false selects the general tab; a background
     * resource of 0 clears the other header's drawable.
     */
    private fun changeHeadSelectedStatus(isWorkCount: Boolean) {
        if (isWorkCount) {
            viewBinding.tvSiteCount.setBackgroundResource(R.drawable.drawable_scan_count_selected_bg)
            viewBinding.tvGeneralCount.setBackgroundResource(0)
            adapter.submitList(getWorkCountData())
            viewBinding.tvSiteCount.setTextColor(requireActivity().getColor(R.color.white))
            viewBinding.tvGeneralCount.setTextColor(requireActivity().getColor(R.color.color333))
        } else {
            viewBinding.tvSiteCount.setBackgroundResource(0)
            viewBinding.tvGeneralCount.setBackgroundResource(R.drawable.drawable_scan_count_selected_bg)
            adapter.submitList(getGeneralCountData())
            viewBinding.tvGeneralCount.setTextColor(requireActivity().getColor(R.color.white))
            viewBinding.tvSiteCount.setTextColor(requireActivity().getColor(R.color.color333))
        }
    }

    /**
     * 获取工地的子类数据
     */
    private fun getWorkCountData(): MutableList<ScanCountBean> {
        // Type values follow no display order: 1, 2, 7, 6, 4, 8, 10, 3 and 9. Only these values
        // identify the category downstream, so reordering the entries is safe but changing a
        // number is not.
        val list = mutableListOf<ScanCountBean>()
        list.add(ScanCountBean(getString(R.string.str_steel_pipe), R.mipmap.ic_steel_tube_pipe,1))
        list.add(ScanCountBean(getString(R.string.str_rebar), R.mipmap.ic_steel_tube_rebar,2))
        list.add(ScanCountBean(getString(R.string.str_square_tube), R.mipmap.ic_steel_tube_square_tube,7))
        list.add(ScanCountBean(getString(R.string.str_log), R.mipmap.ic_steel_tube_log,6))
        list.add(ScanCountBean(getString(R.string.str_square_wood), R.mipmap.ic_steel_tube_square_wood,4))
        list.add(ScanCountBean(getString(R.string.str_fabric_roll), R.mipmap.ic_steel_tube_roll,8))
        list.add(ScanCountBean(getString(R.string.str_pearl), R.mipmap.ic_steel_tube_pearl,10))
        list.add(ScanCountBean(getString(R.string.str_slant), R.mipmap.ic_steel_tube_slant,3))
        list.add(ScanCountBean(getString(R.string.str_wheel_buckle), R.mipmap.ic_steel_tube_buckle,9))
        return list
    }

    /**
     * 获取通用的子类数据
     */
    private fun getGeneralCountData(): MutableList<ScanCountBean> {
        // Codes 1001 to 1004 stay clear of the site range 1 to 10. So square tube keeps separate
        // types, 7 here and 1002 there, despite sharing a label.
        val list = mutableListOf<ScanCountBean>()
        list.add(ScanCountBean(getString(R.string.str_round), R.mipmap.ic_steel_tube_round,1001))
        list.add(ScanCountBean(getString(R.string.str_square_tube), R.mipmap.ic_steel_tube_square,1002))
        list.add(ScanCountBean(getString(R.string.str_bamboo_stick), R.mipmap.ic_steel_tube_stick,1003))
        list.add(ScanCountBean(getString(R.string.str_bamboo_solid), R.mipmap.ic_steel_tube_solid,1004))
        return list
    }


}
