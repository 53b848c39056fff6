/*
 * A tools screen that shows two four-column grids of tool tiles plus fixed entry cards, and sends
 * each tap to a camera, measuring or picture-picking screen. Picking flows first ask for storage
 * permission, then open SelectedPictureActivity through one of three result launchers registered
 * in init. Each launcher's callback turns the returned "resultList" paths into a Bundle and starts
 * the editor for that flow. isSingleAddImg is shared between the click handlers, which set it
 * before launching, and the photo selection callback, which reads it later. For non-VIP users a
 * posted task places a free-trial badge once the hot tools grid has been measured.
 */
package com.fenronor.rbcamera.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.common.base.base.BaseFragment
import com.common.base.base.BaseRecyclerViewAdapter
import com.common.base.manager.StatisticsManager
import com.common.base.tools.extend.stringRes
import com.common.base.tools.utils.ScreenUtils
import com.common.base.tools.utils.StartActivityUtil
import com.common.base.tools.utils.permission.RequestPermissionDialogUtils
import com.common.base.tools.vip.VipManager
import com.jk.camera.utilview.activity.AngleActivity
import com.jk.camera.utilview.activity.CompassActivity
import com.jk.camera.utilview.activity.LevelsActivity
import com.jk.imageSlected.SelectedPictureActivity
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.activity.EditImageActivity
import com.fenronor.rbcamera.activity.EditPdfActivity
import com.fenronor.rbcamera.activity.ErasureActivity
import com.fenronor.rbcamera.activity.MainActivity
import com.fenronor.rbcamera.activity.NewCameraActivity
import com.fenronor.rbcamera.bean.HotToolsBean
import com.fenronor.rbcamera.bean.ImageBean
import com.fenronor.rbcamera.databinding.FragmentMainToolsBinding
import com.fenronor.rbcamera.manager.WatermarkManager
import unnamed.spUtils

class MainToolsFragment : BaseFragment<FragmentMainToolsBinding>() {

    /**
     * Items are appended in initData, and their order fixes the position that adapterHotTools'
     * click handler switches on: 0 puzzle, 1 video watermark, 2 scan count, 3 image conversion.
     */
    private val listDataHotTools: MutableList<HotToolsBean> = mutableListOf()
    /**
     * Both adapters use the same item layout, so hot tools and measure tools render identically
     * and differ only in their data and click handling.
     */
    private val adapterHotTools: BaseRecyclerViewAdapter<HotToolsBean> = BaseRecyclerViewAdapter(R.layout.adapter_hot_tools)
    /**
     * Order fixes the measure grid positions: 0 ruler, 1 protractor, 2 compass, 3 level, matching
     * the when branches in adapterMeasureTools' click handler.
     */
    private val listDataMeasureTools: MutableList<HotToolsBean> = mutableListOf()
    private val adapterMeasureTools: BaseRecyclerViewAdapter<HotToolsBean> = BaseRecyclerViewAdapter(R.layout.adapter_hot_tools)

    //判断是否单张加水印
    var isSingleAddImg = false

    /**
     * 图片选择结果返回
     */
    lateinit var photoSelectionLauncher: ActivityResultLauncher<Intent>
    /**
     * Assigned in init; its callback forwards up to 30 picked image paths to EditPdfActivity.
     */
    lateinit var imageToPdfLauncher: ActivityResultLauncher<Intent>
    /**
     * Assigned in init; its callback forwards only the first picked path to ErasureActivity.
     */
    lateinit var waterRemovalLauncher: ActivityResultLauncher<Intent>

    /**
     * Inflated from the fragment's layoutInflater without a parent; BaseFragment is expected to
     * expose the result as viewBinding.
     */
    override fun viewBinding(): FragmentMainToolsBinding {
        return FragmentMainToolsBinding.inflate(layoutInflater)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // Lists are filled and submitted before the adapters are attached, so both grids have
        // their items from the first layout pass.
        initData()
        // Four columns match the four items in each list, so each grid lays out as a single row.
        viewBinding.rvHotTools.layoutManager = GridLayoutManager(requireContext(), 4)
        viewBinding.rvHotTools.adapter = adapterHotTools
        viewBinding.rvMeasureTools.layoutManager =
            GridLayoutManager(requireContext(), 4)
        viewBinding.rvMeasureTools.adapter = adapterMeasureTools

        // Posting defers the work until after layout, so rvHotTools.measuredWidth used below is
        // the real width rather than 0.
        viewBinding.rvHotTools.post {
            // VIP users never see the badge, and WatermarkManager.freeUseCount is left untouched
            // for them.
            if (VipManager.isVip) {
                return@post
            }
            //查询可免费使用次数
            val freeUseCount = spUtils.getInt("puzzleFreeUseCount", 1)
            //保存到全局方便使用
            WatermarkManager.freeUseCount.value = freeUseCount
            //如果可用次数为0 则不显示
            if (VipManager.configBean.text_trial && freeUseCount != 0) {
                // The badge is shown only when the remote config enables trial text and at least
                // one free use remains; a stored count of 0 leaves it at its layout-defined
                // visibility.
                viewBinding.tvFreeUse.visibility = View.VISIBLE
                viewBinding.tvFreeUse.text = "试用${freeUseCount}次"
                //进行左右调试位置
                val measuredWidth = viewBinding.rvHotTools.measuredWidth
                //去除左右平分后的位置
                val i = measuredWidth / 4
                //屏幕宽度减去 中间的宽度 除以2 得到剩余空间
                val marginLeftAndRight = (ScreenUtils.getScreenWidth(context) - measuredWidth) / 2
                //中间开始位置+marginLeftAndRight 加上 i/2
                val topMargin = marginLeftAndRight + i / 2 - ScreenUtils.dip2px(context, 6f)
                //设置到界面
                val layoutParams =
                    viewBinding.tvFreeUse.layoutParams as ConstraintLayout.LayoutParams
                // Places the badge's left edge near the centre of the first grid cell. Example:
                // screen 1080px, grid 1000px gives i = 250 and side margin 40; with dip2px(6) = 18
                // the margin is 40 + 125 - 18 = 147px.
                layoutParams.leftMargin = topMargin
                viewBinding.tvFreeUse.layoutParams = layoutParams
            }

        }
    }

    override fun initListener() {
        super.initListener()
        // Opens the camera with only the "main" tag and no position bundle, unlike the hot tool
        // tiles that pass a "position" extra.
        viewBinding.clWatermarkCamera.setOnClickListener {
            StartActivityUtil.startActivity(requireContext(), NewCameraActivity::class.java, "main")
        }

        //水印清除入口
        viewBinding.clWatermarkRemoval.setOnClickListener {
            // The statistic is sent before the permission request, so it is logged on every tap
            // whatever the permission outcome.
            StatisticsManager.statistics("main", "watermark_removal")
            // The cast requires the fragment to be hosted by MainActivity; any other host makes it
            // throw ClassCastException.
            RequestPermissionDialogUtils().requestStoragePermission(
                context as MainActivity,
                object : RequestPermissionDialogUtils.OnResultListener {
                    override fun onSuccess() {
                        //跳转到选择图片界面
                        val intent =
                            Intent(
                                context,
                                SelectedPictureActivity::class.java
                            )
                        // One picture at most, because the erasure callback only forwards the
                        // first returned path.
                        intent.putExtra("maxSelectedCount", 1)
                        intent.putExtra("forceSelectedCount", 0)
                        waterRemovalLauncher.launch(intent)
                    }

                })
        }

        //单张添水印
        viewBinding.clSingleAddWm.setOnClickListener {
            RequestPermissionDialogUtils().requestStoragePermission(
                context as MainActivity,
                object : RequestPermissionDialogUtils.OnResultListener {
                    override fun onSuccess() {
                        // Set before launching because single and batch import share
                        // photoSelectionLauncher; the callback reads this flag later to choose the
                        // statistics tag passed to EditImageActivity.
                        isSingleAddImg = true
                        // Unlike watermark removal, this statistic is sent only after permission
                        // is granted.
                        StatisticsManager.statistics("main", "album_import_one")
                        val intent =
                            Intent(
                                context,
                                SelectedPictureActivity::class.java
                            )
                        intent.putExtra("maxSelectedCount", 1)
                        intent.putExtra("forceSelectedCount", 0)
                        photoSelectionLauncher.launch(intent)
                    }

                })
        }

        //批量添水印
        viewBinding.clBatchAddImg.setOnClickListener {
            RequestPermissionDialogUtils().requestStoragePermission(
                context as MainActivity,
                object : RequestPermissionDialogUtils.OnResultListener {
                    override fun onSuccess() {
                        // Cleared so a batch import that follows a single import is tagged
                        // "album_import" in the callback.
                        isSingleAddImg = false
                        StatisticsManager.statistics("main", "album_import")
                        val intent =
                            Intent(
                                context,
                                SelectedPictureActivity::class.java
                            )
                        // Batch import lets the user pick up to 10 pictures, and the callback
                        // turns each one into an ImageBean.
                        intent.putExtra("maxSelectedCount", 10)
                        intent.putExtra("forceSelectedCount", 0)
                        photoSelectionLauncher.launch(intent)
                    }

                })
        }

        // The intent is built on every tap but used only for positions 0 and 1, which share
        // AngleActivity and differ by the "type" extra; positions 2 and 3 start their own
        // activities and ignore it.
        adapterMeasureTools.setOnItemClickListener { adapterHot, view, position ->
            val intent = Intent(context, AngleActivity::class.java)
            when (position) {
                //尺子
                0 -> {
                    intent.putExtra("type", "rule")
                    startActivity(intent)
                }
                //量角器
                1 -> {
                    intent.putExtra("type", "angle")
                    startActivity(intent)
                }
                //指南针
                2 -> {
                    StartActivityUtil.startActivity(
                        context,
                        CompassActivity::class.java,
                        "main"
                    )
                }
                //水平仪
                3 -> {
                    StartActivityUtil.startActivity(
                        context,
                        LevelsActivity::class.java,
                        "main"
                    )
                }
            }
        }


        // Positions 0–2 all open NewCameraActivity and differ only by the "position" extra.
        // Position 3 goes through storage permission and the picture picker instead.
        adapterHotTools.setOnItemClickListener { adapterHot, view, position ->
            val bundle = Bundle()
            when (position) {
                //拼图
                0 -> {
                    // The extra value does not equal the grid index. The puzzle tile at index 0
                    // sends 2, the video tile sends 1 and the scan tile sends 3, so
                    // NewCameraActivity's own page numbering decides these values.
                    bundle.putInt("position", 2)
                    StartActivityUtil.startActivity(
                        requireContext(),
                        NewCameraActivity::class.java,
                        bundle,
                        "main"
                    )
                }
                //视频添水印
                1 -> {
                    bundle.putInt("position", 1)
                    StartActivityUtil.startActivity(
                        requireContext(),
                        NewCameraActivity::class.java,
                        bundle,
                        "main"
                    )
                }
                //扫描计数
                2 -> {
                    bundle.putInt("position", 3)
                    StartActivityUtil.startActivity(
                        requireContext(),
                        NewCameraActivity::class.java,
                        bundle,
                        "main"
                    )
                }
                //图片转换
                3 -> {
                    RequestPermissionDialogUtils().requestStoragePermission(
                        context as MainActivity,
                        object : RequestPermissionDialogUtils.OnResultListener {
                            override fun onSuccess() {
                                //跳转到选择图片界面
                                val intent =
                                    Intent(
                                        context,
                                        SelectedPictureActivity::class.java
                                    )
                                // Image-to-PDF accepts up to 30 pictures, and all of them are
                                // passed on by imageToPdfLauncher's callback.
                                intent.putExtra("maxSelectedCount", 30)
                                intent.putExtra("forceSelectedCount", 0)
                                imageToPdfLauncher.launch(intent)
                            }

                        })
                }
            }
        }
    }

    /**
     * The launchers are registered at construction time, because the Activity Result API requires
     * registration before the fragment is created. This also means the lateinit fields are set
     * before any click handler can call launch.
     */
    init {
        //注册加水印后返回
        photoSelectionLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Results other than RESULT_OK are ignored, and an OK result without an Intent
                    // returns early; a missing "resultList" or an empty list also ends without
                    // starting anything.
                    if (result.data == null) {
                        return@registerForActivityResult
                    }
                    val data: Intent? = result.data
                    val stringList = data?.getStringArrayListExtra("resultList")
                    val imageBeanList = arrayListOf<ImageBean>()
                    stringList?.let {
                        if (it.isNotEmpty()) {
                            for (imagePath in it) {
                                // The same path fills both of the first two ImageBean fields, with
                                // an empty third field and false, so two picked paths produce two
                                // beans.
                                imageBeanList.add(ImageBean(imagePath, imagePath, "", false))
                            }
                            val bundle = Bundle()
                            bundle.putParcelableArrayList("data", imageBeanList)
                            bundle.putInt("position", 1)
                            // The tag depends on the last flow started. For example, after a tap
                            // on the batch card isSingleAddImg is false, so EditImageActivity
                            // receives "album_import" together with "position" 1.
                            StartActivityUtil.startActivity(
                                context,
                                EditImageActivity::class.java,
                                bundle,
                                if (isSingleAddImg) "album_import_one" else "album_import"
                            )
                        }
                    }

                }
            }

        //图片转换PDF完成回调
        imageToPdfLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    if (result.data == null) {
                        return@registerForActivityResult
                    }
                    val data: Intent? = result.data
                    val stringList = data?.getStringArrayListExtra("resultList")
                    val imageBeanList = arrayListOf<String>()
                    stringList?.let {
                        if (it.isNotEmpty()) {
                            for (imagePath in it) {
                                imageBeanList.add(imagePath)
                            }
                            // The PDF statistic is logged only when at least one path came back,
                            // not when the picker is opened.
                            StatisticsManager.statistics("main", "imgtopdf")
                            val bundle = Bundle()
                            // The paths go on as a plain string list under "data", whereas the
                            // watermark flow wraps them in parcelable ImageBeans.
                            bundle.putStringArrayList("data", imageBeanList)
                            StartActivityUtil.startActivity(
                                context,
                                EditPdfActivity::class.java,
                                bundle,
                                "imgtopdf"
                            )
                        }
                    }

                }
            }

        //图片水印擦除 相册导入
        waterRemovalLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    if (result.data == null) {
                        return@registerForActivityResult
                    }
                    val data: Intent? = result.data
                    val stringList = data?.getStringArrayListExtra("resultList")
                    stringList?.let {
                        if (it.isNotEmpty()) {
                            val bundle = Bundle()
                            // Only index 0 is forwarded; the picker was opened with
                            // maxSelectedCount 1, so a non-empty list normally holds just that one
                            // path.
                            bundle.putString("data", stringList[0])
                            StartActivityUtil.startActivity(
                                context,
                                ErasureActivity::class.java,
                                bundle,
                                "watermark_removal"
                            )
                        }
                    }

                }
            }
    }


    /**
     * Builds both tile lists from string and mipmap resources, and the order of the add calls
     * defines the grid positions used by the click handlers. The items are appended to the
     * existing field lists rather than replacing them.
     */
    private fun initData() {
        listDataHotTools.add(
            HotToolsBean(
                stringRes(R.string.str_hot_puzzle),
                R.mipmap.ic_hot_puzzle
            )
        )
        listDataHotTools.add(
            HotToolsBean(
                stringRes(R.string.str_hot_video_add_wm),
                R.mipmap.ic_hot_video_add_wm
            )
        )
        listDataHotTools.add(
            HotToolsBean(
                stringRes(R.string.str_hot_scan_count),
                R.mipmap.ic_hot_scan_count
            )
        )
        listDataHotTools.add(
            HotToolsBean(
                stringRes(R.string.str_hot_image_conversion),
                R.mipmap.ic_hot_image_conversion
            )
        )
        // The field list itself is handed to the adapter, so the grid shows whatever
        // listDataHotTools holds at this point.
        adapterHotTools.submitList(listDataHotTools)

        listDataMeasureTools.add(
            HotToolsBean(
                stringRes(R.string.str_measure_ruler),
                R.mipmap.ic_measure_ruler
            )
        )
        listDataMeasureTools.add(
            HotToolsBean(
                stringRes(R.string.str_measure_protractor),
                R.mipmap.ic_measure_protractor
            )
        )
        listDataMeasureTools.add(
            HotToolsBean(
                stringRes(R.string.str_measure_compass),
                R.mipmap.ic_measure_compass
            )
        )
        listDataMeasureTools.add(
            HotToolsBean(
                stringRes(R.string.str_measure_balancing),
                R.mipmap.ic_measure_balancing
            )
        )
        // Submitted after all four measure items are added, so the grid receives the full row in a
        // single update.
        adapterMeasureTools.submitList(listDataMeasureTools)
    }

}
