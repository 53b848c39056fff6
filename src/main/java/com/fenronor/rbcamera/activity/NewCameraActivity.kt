/*
 * Runs a four-mode camera screen chosen by tab index (photo, video, grid puzzle, and a fourth mode
 * that shows the empty state instead of the camera). initData reads the starting mode, sizes the
 * preview, asks for camera permission and builds the tabs; initListener wires the camera, header,
 * footer and watermark callbacks. The camera is only started by the observer of
 * WatermarkManager.isAgreeCameraPermission, which onResume and the permission request both feed.
 * Photos are decoded, rotated and merged with the watermark view's bitmap, then saved or, in
 * puzzle mode, kept in bitmapList. Videos use outputFilePath and the isStartRecord and timeCount
 * fields, which are shared between the start, stop, pause and tab-switch paths.
 */
package com.fenronor.rbcamera.activity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.RelativeGuide
import com.blankj.utilcode.util.PermissionUtils
import com.common.base.base.BaseActivity
import com.common.base.manager.StatisticsManager
import com.common.base.tools.XTimeUtil
import com.common.base.tools.utils.BitmapUtil
import com.common.base.tools.utils.ScreenUtils
import com.common.base.tools.utils.SizeUtils
import com.common.base.tools.utils.StartActivityUtil
import com.common.base.tools.utils.TToast
import com.common.base.tools.vip.VipManager
import com.google.android.material.tabs.TabLayout
import com.jk.camera.BitmapUtils
import com.jk.camera.CameraType
import com.jk.camera.CameraView
import com.jk.camera.Utils
import com.jk.fufeicommon.permission.PermissionListener
import com.jk.fufeicommon.utils.FufeiCommonUtil
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.bean.ImageBean
import com.fenronor.rbcamera.databinding.ActivityNewCameraBinding
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.BitmapPuzzleCompoundUtils
import com.fenronor.rbcamera.view.CustomCameraBootView
import com.fenronor.rbcamera.view.CustomCameraHeadView
import com.fenronor.rbcamera.view.FileCommonUtils
import com.fenronor.rbcamera.vm.GeneralVM

import java.io.File

import kotlinx.coroutines.launch

import unnamed.spUtils

class NewCameraActivity() : BaseActivity<ActivityNewCameraBinding>() {
    var position: Int = 0 // 0:拍照 1：视频 2：网格拼图
    /**
     * Tab order matches position, so tab index 0..3 becomes position directly; the array size also
     * splits the tab width when the trial badge is placed.
     */
    private val titles =
        arrayOf(R.string.str_photo, R.string.str_video, R.string.str_hot_puzzle, R.string.str_hot_scan_count)
    /**
     * Set only by the header torch callback; changeTorchView turns it into camera.flash 1 or 0.
     */
    private var isTorchOpen = false

    /**
     * True from a recording start until stopVideo; onPause, refreshUI and the localTime observer
     * read it to decide whether a clip must be stopped or the timer advanced.
     */
    private var isStartRecord = false
    /**
     * Last orientation from the camera's listener; used to rotate the watermark for photos and for
     * the video overlay.
     */
    var rotateDegree = 0
    /**
     * Recording timer shown in the header. It advances once at start and once per localTime update
     * while recording, and is reset to 0 in stopVideo.
     */
    private var timeCount = 0

    /**
     * Merged puzzle shots in capture order; onUndo drops the newest one and onSave empties the
     * list after compounding it.
     */
    var bitmapList = mutableListOf<Bitmap?>()
    override fun viewBinding() = ActivityNewCameraBinding.inflate(layoutInflater)


    /**
     * Permissions granted while the screen was away are picked up here. Setting
     * isAgreeCameraPermission to true again makes the observer in initListener reopen the camera
     * that onPause stopped.
     */
    override fun onResume() {
        super.onResume()
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            WatermarkManager.isAgreeCameraPermission.value = true
        }
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            GeneralVM.getInstance().initMapSDK(baseActivity)
            WatermarkManager.isAgreeLocationPermission.value = true
        }
        // Reapplies the torch state, since onPause forces the flash off.
        changeTorchView()
        viewBinding.customWm.onResumeOrPause(true)
    }

    override fun onPause() {
        super.onPause()
        // 1：闪光灯常亮 0：关闭
        if (viewBinding.camera.flash == 1) {
            viewBinding.camera.flash = 0
        }
        // Leaving the screen mid-recording still ends and saves the clip through stopVideo, after
        // the footer button is put back to its idle style.
        if (isStartRecord) {
            viewBinding.cameraBoot.setStopVideoButtonStyle()
            isStartRecord = false
            stopVideo()
        }
        if (viewBinding.camera.isCameraOpened) {
            viewBinding.camera.stop()
        }
        viewBinding.customWm.onResumeOrPause(false)
    }


    override fun onDestroy() {
        super.onDestroy()
        if (viewBinding.camera.isCameraOpened) {
            viewBinding.camera.stop()
        }
        viewBinding.customWm.onDestroyView()
    }


    /**
     * Order matters: position must be read before setFatherNodeType, refreshUI and the tab
     * selection use it, and the tabs must exist before getTabAt.
     */
    override fun initData() {
        super.initData()
        FufeiCommonUtil.checkBindPhone(this)
        // Without a "bundle" extra, position stays 0, so the screen opens in photo mode.
        val param = intent.getBundleExtra("bundle")
        if (param != null) {
            position = param.getInt("position")
        }
        initStatus(true)
        WatermarkManager.init(baseActivity)
        requestPermission()
        initGuide()
        for (title in titles) {
            viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText(title))
        }
        viewBinding.camera.setActivity(this@NewCameraActivity, this@NewCameraActivity)
        // 设置相机区域的高度为屏幕的宽度然后乘以三分之四
        val layoutParams = viewBinding.camera.layoutParams as ConstraintLayout.LayoutParams
        // Example: on a 1080 px wide screen the preview is 1080 * 4 / 3 = 1440 px tall.
        layoutParams.height = ScreenUtils.getScreenWidth(this) * 4 / 3
        viewBinding.camera.layoutParams = layoutParams
        setFatherNodeType()
        // Selects the tab before its listener is added. The UI for the chosen position is applied
        // by the refreshUI call that follows.
        viewBinding.tabLayout.getTabAt(position)?.select()
        refreshUI()
        viewBinding.tabLayout.post { // 要放在一个耗时没那么短的地方，否则会计算获得不了最新的宽度和高度
            // The trial badge is only ever laid out for non-VIP users.
            if (VipManager.isVip) return@post
            // A missing key counts as one free use.
            val freeUseCount = spUtils.getInt("puzzleFreeUseCount", 1)
            WatermarkManager.freeUseCount.value = freeUseCount
            // If trials are off or none are left, the badge is not made visible here.
            if (!VipManager.getConfigBean().text_trial || freeUseCount == 0) return@post
            viewBinding.tvFreeUse.visibility = View.VISIBLE
            viewBinding.tvFreeUse.text = "试用${freeUseCount}次"
            val w = viewBinding.tabLayout.measuredWidth
            val width = (w / titles.size) // 每个tab的宽度
            // Centres the badge over the first tab. Example: screen 1080, tab bar 1000, four
            // titles: 1000 / 4 / 2 = 125, plus (1080 - 1000) / 2 = 40, minus 5 dp.
            val leftMargin = width / 2 + (ScreenUtils.getScreenWidth(this) - w) / 2 - ScreenUtils.dip2px(this, 5f)
            val bottomMargin = viewBinding.tabLayout.measuredHeight + ScreenUtils.dip2px(this, 5f)
            val layoutParams = viewBinding.tvFreeUse.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.leftMargin = leftMargin
            layoutParams.bottomMargin = bottomMargin
            viewBinding.tvFreeUse.layoutParams = layoutParams
        }
        // Both the "puzzleFreeUseCount" and "freeUseCount" counters write into this one LiveData,
        // and whichever wrote last is what the badge shows; 0 hides it.
        WatermarkManager.freeUseCount.observe(this) {
            if (it == 0) {
                viewBinding.tvFreeUse.visibility = View.GONE
            } else {
                viewBinding.tvFreeUse.text = "试用${it}次"
            }
        }
    }

    /**
     * 设置拍摄的类型
     */
    fun setCameraType() {
        // Mode 3 only swaps the layout to its empty state and leaves the camera type as it was;
        // mode 1 records video, and modes 0 and 2 take pictures.
        if (position == 3) {
            viewBinding.switchLayout.showEmpty()
        } else {
            viewBinding.switchLayout.showContent()
            viewBinding.camera.setCameraType(if (position == 1) CameraType.VIDEO else CameraType.PICTURE)
        }
        // Reapplies flash after a type change so the torch stays in the user's chosen state.
        changeTorchView()
    }


    override fun initListener() {
        super.initListener()
        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // refreshUI runs before setCameraType, so a running recording is stopped and saved
                // before the camera leaves video mode.
                position = viewBinding.tabLayout.selectedTabPosition
                refreshUI()
                setCameraType()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // 监听相机权限结果，获得权限后开启相机
        lifecycleScope.launchWhenResumed {
            WatermarkManager.isAgreeCameraPermission.observe(this@NewCameraActivity) {
                if (it == true && !viewBinding.camera.isCameraOpened) {
                    Log.e("wwww", "相机启动")
                    setCameraType()
                    viewBinding.camera.start()
                }
            }

        }
        // 获取相机硬件设备拍照角度
        viewBinding.camera.setOrientationListener {
            rotateDegree = it
            viewBinding.customWm.setRotate(rotateDegree)
        }

        // 获取相机硬件设备配置，包含焦距等
        viewBinding.camera.setOnReadyListener(object : CameraView.OnReadyListener {
            override fun onReady(map: HashMap<String, String>) {
                // Null when the ready map has no "focalLengths" entry.
                WatermarkManager.focalLengths.value = map["focalLengths"]
            }
        })

        // 监听自定义相机头部回调
        viewBinding.cameraHead.setCallback(object : CustomCameraHeadView.Callback {
            override fun onTorch(isTorch: Boolean) {
                isTorchOpen = isTorch
                changeTorchView()
            }
        })


        // 监听相机拍摄照片回调
        viewBinding.camera.addCallback(object : CameraView.Callback() {
            // The JPEG bytes are decoded and rotated by the orientation read from the data itself;
            // the watermark merge and saving then run in a coroutine tied to this activity.
            override fun onPictureTaken(cameraView: CameraView?, data: ByteArray) {
                super.onPictureTaken(cameraView, data)
                var bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                bitmap = BitmapUtils.rotateBitmapByDegree(
                    bitmap,
                    Utils.getNaturalOrientation(data),
                    viewBinding.camera
                )
                lifecycleScope.launch {
                    val markBitmap = viewBinding.customWm.getBitmap()
                    // A null picture only hides the progress indicator, so nothing is saved or
                    // counted.
                    if (bitmap == null) {
                        viewBinding.progress.visibility = View.GONE
                        return@launch
                    }
                    val newCloneBitmap = BitmapPuzzleCompoundUtils.combineBitmap(
                        bitmap, markBitmap, true,
                        if (position != 1) rotateDegree else 0
                    )

                    // In photo mode the puzzle trial counter drops by one per shot, e.g. 1 becomes
                    // 0, and the badge observer then hides the badge.
                    if (position == 0 && VipManager.getConfigBean().text_trial && spUtils.getInt(
                            "puzzleFreeUseCount",
                            1
                        ) != 0 && !VipManager.isVip
                    ) {
                        val puzzleFreeUseCount = spUtils.getInt("puzzleFreeUseCount", 1) - 1
                        spUtils.putInt("puzzleFreeUseCount", puzzleFreeUseCount)
                        WatermarkManager.freeUseCount.value = puzzleFreeUseCount
                    }
                    // Puzzle shots stay in memory for onSave; the decoded photo and the watermark
                    // bitmap are recycled once the merged bitmap is stored.
                    if (position == 2) {
                        bitmapList.add(newCloneBitmap)
                        bitmap.recycle()
                        markBitmap.recycle()
                    } else {
                        // Other modes save a PNG named by the current millisecond time; the
                        // "freeUseCount" counter and the toast only follow a successful save.
                        if (FileCommonUtils.saveBitmapToGallery(
                                mContext,
                                newCloneBitmap,
                                System.currentTimeMillis().toString() + FileCommonUtils.PNG
                            )
                        ) {
                            //  如果有免费次数就减一
                            if (VipManager.getConfigBean().text_trial && spUtils.getInt(
                                    "freeUseCount",
                                    1
                                ) != 0 && !VipManager.isVip
                            ) {
                                val freeUseCount = spUtils.getInt("freeUseCount", 1) - 1
                                spUtils.putInt("freeUseCount", freeUseCount)
                                WatermarkManager.freeUseCount.value = freeUseCount
                            }
                            TToast.short_(getString(R.string.str_save_to_photo_album_successful))
                        }
                    }
                    // Hides the indicator that onTakePhoto showed, on both the puzzle and the save
                    // paths.
                    viewBinding.progress.visibility = View.GONE

                }
            }
        })

        // 监听水印模板弹框高度
        WatermarkManager.wmDialogHeight.observe(this) {
            if (mContext == null) return@observe
            // Example: dialog 900, tabs 120, footer 300 and 50 dp = 150 px gives a 330 px margin;
            // a short dialog can make it negative.
            val bottomMargin =
                it - viewBinding.tabLayout.height - viewBinding.cameraBoot.height - SizeUtils.dp2px(mContext, 50f)
            viewBinding.customWm.setBottomMargin(bottomMargin)
        }

        // 获取相机宽度和高度的回调
        viewBinding.camera.setCameraResolutionCallback(object : CameraView.CameraResolutionCallback {
            override fun getCameraResolution(width: Int, height: Int) {
                // Cleared first so the list always holds exactly [width, height] from the latest
                // callback.
                WatermarkManager.cameraResolution.clear()
                WatermarkManager.cameraResolution.add(width)
                WatermarkManager.cameraResolution.add(height)
            }
        })
        viewBinding.cameraBoot.setCallback(object : CustomCameraBootView.Callback {
            override fun onTakePhoto(isStartVideo: Boolean) {
                // In video mode the footer's flag starts or stops recording; other modes take a
                // picture and show progress until onPictureTaken hides it.
                if (position == 1) {
                    isStartRecord = isStartVideo
                    if (isStartVideo) {
                        // The first tick shows time 0, and the post-increment leaves timeCount at
                        // 1.
                        viewBinding.cameraHead.setTime(XTimeUtil.getStringTime(timeCount++))
                        // The file is created in the album before recording, and the path is kept
                        // so stopVideo can save that same file.
                        outputFilePath = FileCommonUtils.saveFileToPhotoAlbum(
                            this@NewCameraActivity,
                            System.currentTimeMillis().toString() + FileCommonUtils.MP4
                        )
                            .path
                        val videoFile = File(outputFilePath)
                        Log.e(
                            "video_debug",
                            "exists=${videoFile.exists()}, length=${videoFile.length()}, canWrite=${videoFile.canWrite()}"
                        )

                        viewBinding.camera.setVideoOutputFilePath(outputFilePath)
                        viewBinding.camera.takeVideo()
                        // After 300 ms the on-screen watermark is hidden if recording is still on;
                        // the localTime observer passes the watermark to the camera instead.
                        Handler().postDelayed({
                            if (isStartRecord) viewBinding.customWm.visibility = View.INVISIBLE
                        }, 300)
                    } else {
                        stopVideo()
                    }
                } else {
                    viewBinding.camera.takePicture()
                    viewBinding.progress.visibility = View.VISIBLE
                }
            }

            override fun onClickPhotoAlbum() {
                // The camera is reopened on return only through onResume, which sets the
                // permission value again when camera permission is granted.
                viewBinding.camera.stop()
            }

            override fun onChangeCameraFace() {
                viewBinding.camera.switchCamera()
            }

            // Compounds every stored shot into one image and saves it; the list is cleared even
            // when the save fails.
            override fun onSave() {
                super.onSave()
                val bitmap = BitmapPuzzleCompoundUtils.bitmapCompound(mContext, bitmapList)
                if (FileCommonUtils.saveBitmapToGallery(
                        mContext, bitmap,
                        System.currentTimeMillis().toString() + FileCommonUtils.PNG
                    )
                ) {
                    TToast.short_(getString(R.string.str_save_to_photo_album_successful))
                }
                bitmapList.clear()
            }

            override fun onUndo() {
                // Does nothing when no shot is stored.
                bitmapList.removeLastOrNull()
            }
        })

        // 水印的时间监听
        WatermarkManager.localTime.observe(this) {
            if (position == 1) {
                viewBinding.customWm.post {
                    lifecycleScope.launch {
                        val markBitmap = viewBinding.customWm.getBitmap()
                        val markRotateBitmap =
                            if (rotateDegree != 0) BitmapUtil.rotateBitmap(markBitmap, rotateDegree.toFloat()) else markBitmap
                        viewBinding.camera.setWatermark(markRotateBitmap)
                    }
                }
                if (isStartRecord) viewBinding.cameraHead.setTime(XTimeUtil.getStringTime(timeCount++))

            }
        }
    }

    /**
     * Shared by initData and tab changes: updates the header and footer, shows the puzzle strip
     * only in mode 2, and ends any recording so it is saved.
     */
    private fun refreshUI() {
        viewBinding.cameraHead.changeUIStatus(position)
        viewBinding.cameraBoot.changeUIStatus(position)
        viewBinding.llPuzzleRoot.visibility = if (position == 2) View.VISIBLE else View.GONE
        if (isStartRecord) {
            isStartRecord = false
            stopVideo()
        }
    }


    /**
     * 请求权限
     */
    private fun requestPermission() {
        // Results are delivered with postValue, so the camera-start observer receives them on the
        // main thread.
        com.jk.fufeicommon.permission.PermissionUtils.requestPermission(
            this,
            true,
            arrayOf(Manifest.permission.CAMERA),
            getString(R.string.str_request_permission_camera),
            getString(R.string.str_request_permission_camera_tips),
            object : PermissionListener {
                override fun requestResult(resultMap: Map<String?, Boolean>) {
                    // A result map without a CAMERA entry leaves the permission value unchanged.
                    if (resultMap[Manifest.permission.CAMERA] != null) {
                        if (resultMap[Manifest.permission.CAMERA] == true) {
                            WatermarkManager.isAgreeCameraPermission.postValue(true)
                        } else {
                            WatermarkManager.isAgreeCameraPermission.postValue(false)

                        }
                    }
                }

                override fun requestResultIsRefuse(resultMap: Map<String?, Boolean>) {
                    if (resultMap[Manifest.permission.CAMERA] == false) {
                        WatermarkManager.isAgreeCameraPermission.postValue(false)

                    }

                }
            })

    }

    fun changeTorchView() {
        // flash 1 keeps the light on and 0 turns it off; onResume and setCameraType call this to
        // restore the user's choice.
        viewBinding.camera.flash = if (isTorchOpen) 1 else 0
    }

    /**
     * Empty until the first recording starts; every call to stopVideo comes after isStartRecord
     * was true, by which time the path has been set.
     */
    private var outputFilePath: String = ""




    /**
     * Shows the watermark view again, ends the camera recording, copies the file to the gallery,
     * and resets the header timer to 0.
     */
    private fun stopVideo() {
        viewBinding.customWm.visibility = View.VISIBLE
        viewBinding.camera.stopVideo()
        val videoFile = File(outputFilePath)
        Log.d("video", "exists=${videoFile.exists()}, length=${videoFile.length()}")
        if (FileCommonUtils.saveVideoToGallery(this, outputFilePath)) {
            TToast.short_(getString(R.string.str_save_to_photo_album_successful))
        }
        timeCount = 0
        viewBinding.cameraHead.setTime(XTimeUtil.getStringTime(timeCount))
    }


    /**
     * 设置父节点类型
     */
    private fun setFatherNodeType() {
        // Runs once from initData with the starting position, so modes 2 and 3 both report
        // "picture_puzzle" and tab changes do not resend it.
        val type = when (position) {
            // 0：拍照 1：视频录制 2：网格拼图 3: 扫码计数
            0 -> {
                "watermark_pic"
            }
            1 -> {
                "watermark_video"
            }
            else -> {
                "picture_puzzle"
            }
        }
        StatisticsManager.statistics(fatherNode, type)
        viewBinding.cameraBoot.setFatherNode(type)
        viewBinding.customWm.setFatherNode(type)
    }



    /**
     * Request and result codes are ignored; any result carrying a non-empty "resultList" opens an
     * editor chosen by the current position.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        val imageArray = data.getStringArrayListExtra("resultList")
        val list = mutableListOf<ImageBean>()
        val urlList = mutableListOf<String>()
        if (imageArray?.isNotEmpty() == true) {
            for (i in imageArray) {
                // Each path is used for both of the first two ImageBean fields.
                list.add(ImageBean(i, i, "", false))
                urlList.add(i)
            }
            val bundle = Bundle()
            when (position) {
                0 -> {
                    // The cast works because mutableListOf builds a java.util.ArrayList.
                    bundle.putParcelableArrayList("data", list as java.util.ArrayList<ImageBean>)
                    StartActivityUtil.startActivity(mContext, EditImageActivity::class.java, bundle, "album_import")
                }

                1 -> {
                    val bundle = Bundle()
                    // Video mode passes only the first chosen path, in a new bundle that shadows
                    // the outer one.
                    bundle.putString("data", imageArray[0])
                    StartActivityUtil.startActivity(mContext, EditVideoWmActivity::class.java, bundle, "album_import")

                }

                else -> {
                    // Modes 2 and 3 both open the puzzle editor with all chosen paths.
                    bundle.putStringArrayList("data", urlList as java.util.ArrayList<String>)
                    StartActivityUtil.startActivity(mContext, EditPuzzleActivity::class.java, bundle, "album_import")
                }
            }

        }
    }

    /**
     * Builds a three-page guide over the watermark template area, the footer template button and
     * the add-watermark view. The two 200 ms fades are shared by all pages, and the guide is shown
     * 1 s after the call under label "guide1", with setShowCounts(1).
     */
    private fun initGuide() {
        val enterAnimation: Animation = AlphaAnimation(0f, 1f)
        enterAnimation.duration = 200
        enterAnimation.fillAfter = true
        val exitAnimation: Animation = AlphaAnimation(1f, 0f)
        exitAnimation.duration = 200
        exitAnimation.fillAfter = true
        viewBinding.customWm.viewBinding.flWmTemplateRoot.postDelayed({
            NewbieGuide.with(this)
                .setLabel("guide1")
                .setShowCounts(1)
                .addGuidePage(
                    GuidePage.newInstance()
                        .addHighLight(
                            viewBinding.customWm.viewBinding.flWmTemplateRoot,
                            RelativeGuide(
                                R.layout.layout_guide_one, Gravity.TOP, 10
                            )
                        )
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation)
                ).addGuidePage(
                    GuidePage.newInstance()
                        .addHighLight(
                            viewBinding.cameraBoot.viewBinding.tvWmTemplate,
                            RelativeGuide(
                                R.layout.layout_guide_two, Gravity.TOP, 10
                            )
                        )
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation)
                ).addGuidePage(
                    GuidePage.newInstance()
                        .addHighLight(
                            viewBinding.customWm.viewBinding.customAddWm,
                            RelativeGuide(
                                R.layout.layout_guide_three, Gravity.TOP, 10
                            )
                        )
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation)
                )
                .show()
        }, 1000)

    }


}
