/*
 * Runs an image-editing screen that shows one EditImageFragment per image in a ViewPager2.
 * initData reads the image list, a mode flag and a position from the "bundle" intent extra, may
 * start the map SDK and WatermarkManager after location permission is granted, and builds the
 * pages. initListener wires up the toolbar title, crop, watermark popup and save actions. Saving
 * runs over EventBus: each "save_image" message carries a page index, and the activity selects
 * that page until the index passes the last page. A position of 1 starts WatermarkManager's timer
 * here and stops it in onDestroy.
 */
package com.fenronor.rbcamera.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.common.base.base.BaseActivity
import com.common.base.base.BaseViewPager2Adapter
import com.common.base.tools.obj.LoadingObj
import com.common.base.tools.utils.StartActivityUtil
import com.common.base.tools.utils.TToast
import com.common.base.tools.utils.event.BindEventBus
import com.common.base.tools.utils.event.BindNotScreenShot
import com.common.base.tools.utils.event.EventBusMessage
import com.common.base.tools.utils.event.EventBusUtils
import com.common.base.tools.utils.permission.RequestPermissionDialogUtils
import com.common.base.tools.vip.VipManager
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.bean.ImageBean
import com.fenronor.rbcamera.databinding.ActivityEditImageBinding
import com.fenronor.rbcamera.fragment.EditImageFragment
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.dialog.WaterMarkBottomPopup
import com.fenronor.rbcamera.vm.GeneralVM
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
@BindNotScreenShot
class EditImageActivity : BaseActivity<ActivityEditImageBinding>() {
    private var imageBeanList: MutableList<ImageBean> = mutableListOf()
    private val fragmentList: MutableList<Fragment> = mutableListOf()
    /**
     * When true, the step view is shown and the toolbar keeps a fixed title instead of the page
     * counter.
     */
    private var type = false
    /**
     * Only the value 1 matters here: it ties WatermarkManager's timer to this activity's lifetime.
     */
    private var position = 0
    private var isInitMap = false
    override fun viewBinding(): ActivityEditImageBinding =
        ActivityEditImageBinding.inflate(layoutInflater)

    override fun initData() {
        super.initData()
        //初始化地图组件
        if (WatermarkManager.locationData.value == null) {
            // Asked only while no location data exists yet; the map SDK and WatermarkManager start
            // only when permission succeeds.
            RequestPermissionDialogUtils().requestLocationPermission(this,
                object : RequestPermissionDialogUtils.OnResultListener {
                    override fun onSuccess() {
                        isInitMap = true
                        GeneralVM.getInstance()?.initMapSDK(baseActivity)
                        WatermarkManager.init(this@EditImageActivity)
                    }
                })
        }
        //初始化fragment
        val bundle = intent.getBundleExtra("bundle")
        if (null != bundle) {
            // A missing list falls back to an empty one, so no pages are built.
            imageBeanList = bundle.getParcelableArrayList<ImageBean>("data") ?: mutableListOf()
            type = bundle.getBoolean("type")
            viewBinding.stepView.visibility = if (type) View.VISIBLE else View.GONE
            position = bundle.getInt("position")
            if (position == 1) {
                WatermarkManager.startTimer()
            }
        }
        // Page i gets index i and the crop path of image i, with a null path passed as an empty
        // string.
        for (i in imageBeanList.indices) {
            fragmentList.add(EditImageFragment.newInstance(imageBeanList[i].cropPath ?: "", i))
        }
        viewBinding.viewpager.adapter = BaseViewPager2Adapter(baseActivity, fragmentList)
        // The limit equals the page count, so every fragment stays alive for the casts and calls
        // that the handlers below make on any page.
        viewBinding.viewpager.offscreenPageLimit = fragmentList.size
    }

    override fun initListener() {
        super.initListener()
        viewBinding.tvWmTemplate.setOnClickListener {
            val waterMarkBottomPopup = WaterMarkBottomPopup(fatherNode)
            waterMarkBottomPopup.showAllowingStateLoss(supportFragmentManager, "waterMarkBottomPopup")
        }
        //页面选中监听器
        viewBinding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (type) {
                    setToolbarUp(viewBinding.includeToolbar.toolbar, getString(R.string.str_image_update))
                    return
                }
                // currentItem is zero-based, so page index 1 of 3 fills the format with 2 and 3.
                setToolbarUp(viewBinding.includeToolbar.toolbar,
                    java.lang.String.format(getString(R.string.str_edit_image), viewBinding.viewpager.currentItem + 1, fragmentList.size))
            }
        })
        viewBinding.tvCrop.setOnClickListener {
            val bundle = Bundle()
            // CropActivity gets the full list and the current index, and its result comes back as
            // a "crop_finish" event.
            bundle.putParcelableArrayList("data", ArrayList(imageBeanList))
            bundle.putInt("position", viewBinding.viewpager.currentItem)
            bundle.putParcelableArrayList("data", ArrayList(imageBeanList))
            StartActivityUtil.startActivity(baseActivity, CropActivity::class.java, bundle, fatherNode)
        }
        viewBinding.llSaveRoot.setOnClickListener {
            VipManager.setVipOperation(baseActivity, fatherNode, object : VipManager.VipCallBack {
                override fun onVip() {
                    // Runs only when VipManager calls onVip; posting index 0 starts the save
                    // sequence from the first page.
                    LoadingObj.showLoad(baseActivity, getString(R.string.str_save_to_photo_album), false)
                    EventBusUtils.post(EventBusMessage("save_image", 0))
                }
            })
        }
        //水印弹窗高度变化时调整水印底部边距
        WatermarkManager.wmDialogHeight.observe(this) {
            // The offset is the popup height minus the measured bottom bar, for example 600 minus
            // 200 gives 400, and it is applied to the visible page only.
            val i = it - viewBinding.clBottomRoot.measuredHeight
            (fragmentList[viewBinding.viewpager.currentItem] as EditImageFragment).setWmMarginBottom(i)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMsg(message: EventBusMessage) {
        if (message.type == "crop_finish") { //裁剪完成
            // The list is expected to line up with fragmentList, so fragment i gets the crop path
            // of image i.
            imageBeanList = message.ext as MutableList<ImageBean>
            for (i in fragmentList.indices) {
                (fragmentList[i] as EditImageFragment).setImage(imageBeanList[i].cropPath ?: "")
            }
        } else if (message.type == "save_image") {
            val i = message.ext as Int
            // With 3 pages, indices 0 to 2 move the pager, and index 3 hides the loading dialog
            // and shows the success toast.
            if (i < fragmentList.size) { //未全部保存完成
                viewBinding.viewpager.currentItem = i
            } else { //保存成功
                LoadingObj.hintLoad()
                TToast.short_(getString(R.string.str_save_to_photo_album_successful))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the timer start in initData, which also runs only for position 1.
        if (position == 1) {
            WatermarkManager.stopInIt()
        }
    }
}
