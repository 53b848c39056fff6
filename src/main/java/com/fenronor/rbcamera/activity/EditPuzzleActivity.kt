/*
 * Shows the image paths passed in the launching intent as a zoomable grid under a watermark
 * overlay, and can save the composed area to the gallery as a PNG. The column count comes from
 * WatermarkManager.puzzleBean. setAdapter turns that count into a GridLayoutManager and a row
 * count, and the bind callback sizes each cell from the two counts and imageRootHeight. Cell sizes
 * depend on values that can change after binding, such as the measured height or a new puzzleBean
 * value. So every such change is followed by a rebind with the "true" payload. Both saving and the
 * edit menu toggle the customWm overlay.
 */
package com.fenronor.rbcamera.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.common.base.base.BaseActivity
import com.common.base.base.BaseRecyclerViewAdapter
import com.common.base.tools.extend.loadUrl
import com.common.base.tools.utils.ItemDecoration
import com.common.base.tools.utils.ScreenUtils
import com.common.base.tools.utils.SizeUtils
import com.common.base.tools.utils.event.BindNotScreenShot
import com.common.base.tools.utils.permission.RequestPermissionDialogUtils
import com.common.base.tools.vip.VipManager
import com.lxj.xpopup.XPopup
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.databinding.ActivityEditPuzzleBinding
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.AdaptiveLevelScales
import com.fenronor.rbcamera.view.ViewUtils
import com.fenronor.rbcamera.view.dialog.PuzzlePopup
import com.fenronor.rbcamera.view.dialog.WaterMarkBottomPopup
import com.fenronor.rbcamera.vm.GeneralVM
import me.panpf.sketch.SketchImageView
import com.common.base.tools.utils.BitmapUtil
import com.common.base.tools.utils.TToast
import com.fenronor.rbcamera.view.FileCommonUtils

@BindNotScreenShot
class EditPuzzleActivity : BaseActivity<ActivityEditPuzzleBinding>() {
    /**
     * Pixel height available to the grid. It stays 0 until the posted measurement runs, and only
     * multi-row cell heights read it.
     */
    private var imageRootHeight: Int = 0
    private val adapter = BaseRecyclerViewAdapter<String>(R.layout.adapter_edit_puzzle_image)
    /**
     * Grid columns, and on the next field grid rows. setAdapter recomputes both together and the
     * bind callback reads them, so they must be updated before any rebind.
     */
    private var spanCount: Int = 1
    private var lineCount: Int = 1

    /**
     * Stays empty unless the intent bundle carries a "data" string list.
     */
    private var imageList: List<String> = ArrayList()

    override fun viewBinding(): ActivityEditPuzzleBinding {
        return ActivityEditPuzzleBinding.inflate(
            layoutInflater
        )
    }

    override fun initData() {
        super.initData()
        // Location permission is requested only when no location has been stored yet. On success
        // the map SDK is initialised before WatermarkManager.
        if (WatermarkManager.locationData.value == null) {
            RequestPermissionDialogUtils().requestLocationPermission(this,
                object : RequestPermissionDialogUtils.OnResultListener {
                    override fun onSuccess() {
                        GeneralVM.getInstance()?.initMapSDK(baseActivity)
                        WatermarkManager.init(this@EditPuzzleActivity)
                    }
                })
        }
        val bundle = intent.getBundleExtra("bundle")
        if (bundle != null) {
            imageList = bundle.getStringArrayList("data") ?: ArrayList()
        }
        setToolbarUp(viewBinding.includeToolbar.toolbar, "")
        viewBinding.includeToolbar.toolbar.setMenuText(getString(R.string.str_edit))
        ViewUtils.setToolbarMenuStyle(viewBinding.includeToolbar.toolbar)
        // Height left for the image grid once the layout has been measured
        viewBinding.root.post {
            // Root height minus the toolbar, the bottom bar and a further 50dp. This runs after
            // the first layout pass, so cells bound earlier used 0 and are rebound on the next
            // line with the new value.
            imageRootHeight = viewBinding.root.height -
                    viewBinding.includeToolbar.toolbar.height -
                    viewBinding.clBottomRoot.height -
                    SizeUtils.dp2px(baseActivity, 50f)
            adapter.notifyItemRangeChanged(0, adapter.items.size, "true")
        }
        viewBinding.rvImage.addItemDecoration(
            ItemDecoration(baseActivity, 0, 8f, 8f)
        )
        setAdapter()
        // Runs on every bind, including payload rebinds, so each notifyItemRangeChanged call
        // reapplies these size rules.
        adapter.setOnBindViewHolderWithPayloads { holder, position, item, payloads ->
            val ivImage = holder?.getView<SketchImageView>(R.id.iv_image)
            ivImage?.loadUrl(item)
            ivImage?.isZoomEnabled = true
            ivImage?.zoomer?.zoomScales = AdaptiveLevelScales()
            ivImage?.zoomer?.isReadMode = false

            val layoutParams = ivImage?.layoutParams
            // Screen width minus 20dp of padding and 8dp per gap between columns, split evenly.
            // For example, a 1080px screen at 3x density with 3 columns gives (1080 - 60 - 2*24) /
            // 3 = 324px.
            layoutParams?.width = (ScreenUtils.getScreenWidth(baseActivity)
                    - SizeUtils.dp2px(baseActivity, 20f)
                    - (spanCount - 1) * SizeUtils.dp2px(baseActivity, 8f)) / spanCount
            // A single row gets a fixed 200dp. Several rows share imageRootHeight the same way
            // columns share the width, so 1500px over 3 rows gives (1500 - 60 - 2*24) / 3 = 464px.
            if (lineCount == 1) {
                layoutParams?.height = SizeUtils.dp2px(baseActivity, 200f)
            } else layoutParams?.height = (imageRootHeight
                    - SizeUtils.dp2px(baseActivity, 20f)
                    - (lineCount - 1) * SizeUtils.dp2px(baseActivity, 8f)
                    ) / lineCount
            ivImage?.layoutParams = layoutParams

        }

        viewBinding.rvImage.adapter = adapter
        adapter.submitList(imageList)

        // A new composition value can change the column count, so the layout manager is rebuilt
        // and every cell is rebound to resize.
        WatermarkManager.puzzleBean.observe(this@EditPuzzleActivity) {
            setAdapter()
            adapter.notifyItemRangeChanged(0, adapter.items.size, "true")
        }
    }


    override fun initListener() {
        super.initListener()
        viewBinding.tvWmTemplate.setOnClickListener {
            WaterMarkBottomPopup(fatherNode).showAllowingStateLoss(
                supportFragmentManager,
                "waterMarkBottomPopup"
            )
        }
        viewBinding.tvComposition.setOnClickListener {
            val beautifyPopupView = PuzzlePopup(baseActivity)
            XPopup.Builder(baseActivity)
                .autoOpenSoftInput(false)
                .isViewMode(false)
                .isDestroyOnDismiss(true)
                .asCustom(beautifyPopupView)
                .show()
        }
        viewBinding.llSaveRoot.setOnClickListener {
            VipManager.setVipOperation(baseActivity, fatherNode, object : VipManager.VipCallBack {
                override fun onVip() {
                    // The overlay is forced visible, which undoes a hide from the edit menu.
                    // setVisible(false) applies only around the capture of clImageRoot, and
                    // setVisible(true) is restored right after it. The menu text is reset to match
                    // the visible state.
                    viewBinding.customWm.setVisible(false)
                    viewBinding.customWm.visibility = View.VISIBLE
                    viewBinding.includeToolbar.toolbar.setMenuText(getString(R.string.str_edit))
                    val clImageRoot = viewBinding.clImageRoot
                    var bitmap = BitmapUtil.createViewToBitmap(clImageRoot)
                    viewBinding.customWm.setVisible(true)
                    // The file name is the current time in milliseconds plus the PNG suffix. A
                    // toast appears only when saving reports success, and nothing is shown on
                    // failure.
                    if (FileCommonUtils.saveBitmapToGallery(
                            baseActivity,
                            bitmap,
                            System.currentTimeMillis().toString() + FileCommonUtils.PNG
                        )
                    ) {
                        TToast.short_(getString(R.string.str_save_to_photo_album_successful))
                    }
                }
            })
        }
    }

    private fun setAdapter() {
        // Falls back to one column when puzzleBean holds no value.
        spanCount = WatermarkManager.puzzleBean.value?.lineCount ?: 1
        // Rows needed to fit every image, rounded up: 7 images in 3 columns give ceil(2.33) = 3
        // rows, and an empty list gives 0.
        lineCount =
            Math.ceil(imageList.size.toDouble() / spanCount)
                .toInt()
        val staggeredGridLayoutManager = GridLayoutManager(baseActivity, spanCount)

        viewBinding.rvImage.layoutManager = staggeredGridLayoutManager
    }

    override fun menuItemClick(v: View) {
        super.menuItemClick(v)
        // Keeps the label paired with the overlay state: str_edit while the overlay is visible,
        // str_cancel_edit while it is hidden.
        if (viewBinding.customWm.visibility == View.VISIBLE) {
            viewBinding.customWm.visibility = View.GONE
            viewBinding.includeToolbar.toolbar.setMenuText(getString(R.string.str_cancel_edit))
        } else {
            viewBinding.customWm.visibility = View.VISIBLE
            viewBinding.includeToolbar.toolbar.setMenuText(getString(R.string.str_edit))
        }
    }

}
