/*
 * Runs a camera preview with a live watermark overlay and saves each shot with the watermark to
 * the gallery. The preview is sized to a 4:3 box from the screen width. The camera starts once
 * camera permission is known, either through the WatermarkManager permission observer or in
 * onResume, and it is stopped in onPause and onDestroyView. A shutter tap shows the progress view
 * and calls takePicture. The picture callback decodes and rotates the JPEG, merges it with the
 * overlay bitmap, saves it, updates the stored free-use count and hides the progress view. Album
 * results that come back through onActivityResult are passed on to EditImageActivity.
 */
package com.fenronor.rbcamera.fragment

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.RelativeGuide
import com.blankj.utilcode.util.PermissionUtils
import com.common.base.base.BaseFragment
import com.common.base.manager.StatisticsManager
import com.common.base.tools.utils.ScreenUtils
import com.common.base.tools.utils.StartActivityUtil
import com.common.base.tools.utils.TToast
import com.common.base.tools.vip.VipManager
import com.jk.camera.BitmapUtils
import com.jk.camera.CameraView
import com.jk.camera.Utils
import com.jk.fufeicommon.utils.FufeiCommonLogUtil
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.activity.EditImageActivity
import com.fenronor.rbcamera.bean.ImageBean
import com.fenronor.rbcamera.databinding.FragmentPhotoBinding
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.BitmapPuzzleCompoundUtils
import com.fenronor.rbcamera.view.CustomCameraBootView
import com.fenronor.rbcamera.view.CustomCameraHeadView
import com.fenronor.rbcamera.view.FileCommonUtils

import kotlinx.coroutines.launch

import unnamed.spUtils

class PhotoFragment : BaseFragment<FragmentPhotoBinding>() {

    override fun viewBinding(): FragmentPhotoBinding {
        return FragmentPhotoBinding.inflate(layoutInflater)
    }

    //手电筒开关状态
    var isTorchOpen = false

    //旋转角度
    var rotateDegree = 0

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        viewBinding.camera.setActivity(requireActivity(), this)
        (viewBinding.camera.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The multiplication happens before the division, so a 1080-pixel-wide screen gives
            // 1440 with no early truncation.
            height = ScreenUtils.getScreenWidth(context) * 4 / 3
        }.let {
            viewBinding.camera.layoutParams = it
        }
        // The observer is registered only at the first resume and is tied to the fragment's
        // lifecycle. The isCameraOpened check stops a second start when onResume has already
        // opened the camera.
        lifecycleScope.launchWhenResumed {
            WatermarkManager.isAgreeCameraPermission.observe(this@PhotoFragment) {
                if (it == true && !viewBinding.camera.isCameraOpened()) {
                    FufeiCommonLogUtil.e("hhhh", "PhotoFragment--------WatermarkManager=====相机开启")

                    viewBinding.camera.start()
                }
            }
        }
        initGuide()
        // Both views get the same node name, which is also the event key used when album images
        // are imported.
        viewBinding.cameraBoot.setFatherNode("watermark_pic")
        viewBinding.customWm.setFatherNode("watermark_pic")
    }

    override fun initListener() {
        super.initListener()
        viewBinding.camera.setOrientationListener(object : CameraView.OrientationListener {
            override fun orientationChange(rotation: Int) {
                Log.e("wqx", "旋转角度==$rotation")
                // The angle is kept for the merge at capture time and is also pushed to the
                // overlay so that it rotates with the device.
                rotateDegree = rotation
                viewBinding.customWm.setRotate(rotation)
            }
        })
        //相机打开成功后，对拟水印中的相机参数进行赋值
        viewBinding.camera.setOnReadyListener { params ->
            WatermarkManager.focalLengths.value = params["focalLengths"]
        }
        // A torch toggle is applied at once, not only on the next resume.
        viewBinding.cameraHead.setCallback(object : CustomCameraHeadView.Callback {
            override fun onTorch(isChecked: Boolean) {
                isTorchOpen = isChecked
                changeTorchView()
            }
        })

        viewBinding.camera.addCallback(object : CameraView.Callback() {
            // Decoding and rotation run inside the callback itself. Only the overlay capture,
            // merge and save run in the coroutine.
            override fun onPictureTaken(cameraView: CameraView?, data: ByteArray) {
                super.onPictureTaken(cameraView, data)
                //获取拍照的照片
                val cameraBitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                //获取旋转角度
                val degree = Utils.getNaturalOrientation(data)
                //根据旋转角度旋转照片
                val rotatedBitmap = BitmapUtils.rotateBitmapByDegree(
                    cameraBitmap,
                    degree, viewBinding.camera
                )
                // This step reads the views and updates them, and lifecycleScope runs it on the
                // main thread.
                lifecycleScope.launch {
                    val wmBitmap = viewBinding.customWm.getBitmap()
                    //合成为一张图片
                    rotatedBitmap?.let { rotated ->
                        val bitmap =
                            BitmapPuzzleCompoundUtils.combineBitmap(
                                rotated,
                                wmBitmap,
                                true,
                                rotateDegree
                            )
                        // The file name is the current time in milliseconds plus the PNG suffix.
                        // Two saves in the same millisecond would get the same name.
                        if (FileCommonUtils.saveBitmapToGallery(
                                context,
                                bitmap,
                                fileName = "${System.currentTimeMillis()}${FileCommonUtils.PNG}"
                            )
                        ) {
                            // The count is decremented only when the trial flag is on, the user is
                            // not VIP, and the stored count is not 0. When the key is missing, the
                            // check reads 2.
                            if (VipManager.configBean.text_trial && spUtils.getInt(
                                    "freeUseCount",
                                    2
                                ) != 0 && !VipManager.isVip
                            ) {
                                // The decrement reads the key with a default of 1. With no stored
                                // key, the check passes on 2 and this writes 0. A stored 2 becomes
                                // 1.
                                WatermarkManager.freeUseCount.value =
                                    (spUtils.getInt("freeUseCount", 1) - 1).apply {
                                        spUtils.putInt("freeUseCount", this)
                                    }
                            }
                            TToast.short_(getString(R.string.str_save_to_photo_album_successful))
                        }
                    }
                    // The progress view is hidden even when the rotated bitmap is null or the save
                    // fails, so the spinner shown at takePicture always clears.
                    viewBinding.progress.visibility = View.GONE
                }
            }
        })
        viewBinding.cameraBoot.setCallback(object : CustomCameraBootView.Callback {
            override fun onTakePhoto(isStart: Boolean) {
                // The progress view shown here is hidden only by the onPictureTaken coroutine.
                viewBinding.camera.takePicture()
                viewBinding.progress.visibility = View.VISIBLE
            }

            override fun onClickPhotoAlbum() {
                // The preview is stopped here, and onResume starts it again if it is not open.
                viewBinding.camera.stop()
            }

            override fun onChangeCameraFace() {
                viewBinding.camera.switchCamera()
            }
        })
        // The overlay is lifted so that it sits above the dialog. h is the space below the
        // preview. For example, with a root of 2000, a head of 100 and a camera of 1440, h is 460.
        // A dialog of 900 at density 3 (56dp = 168) then gives 900 − 460 − 168 = 272. A short
        // dialog gives a negative margin.
        WatermarkManager.wmDialogHeight.observe(viewLifecycleOwner) {
            // An update that arrives while the fragment has no context is skipped.
            if (context == null) {
                return@observe
            }
            val h =
                viewBinding.root.height - viewBinding.cameraHead.height - viewBinding.camera.height
            val bottomMargin =
                it - h - ScreenUtils.dip2px(context, 56f)
            viewBinding.customWm.setBottomMargin(bottomMargin)
        }

        //获取相机分辨率
        viewBinding.camera.setCameraResolutionCallback(object :
            CameraView.CameraResolutionCallback {
            override fun getCameraResolution(width: Int, height: Int) {
                // The list is cleared first so it always holds exactly [width, height], with width
                // at index 0.
                WatermarkManager.cameraResolution.apply {
                    clear()
                    add(width)
                    add(height)
                }
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Without camera permission nothing starts here, and the start is left to the permission
        // observer in initView.
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            if (!viewBinding.camera.isCameraOpened()) {
                FufeiCommonLogUtil.e("hhhh", "PhotoFragment--------onResume=====相机开启")

                viewBinding.camera.start()
            }
        }
        changeTorchView()
        viewBinding.customWm.onResumeOrPause(true)
    }

    override fun onPause() {
        super.onPause()
        // Flash mode 1 is reset to 0 before the stop. isTorchOpen is left as it is, so onResume
        // turns the torch back on.
        if (viewBinding.camera.getFlash() == 1) {
            viewBinding.camera.setFlash(0)
        }
        if (viewBinding.camera.isCameraOpened()) {
            viewBinding.camera.stop()
        }
        viewBinding.customWm.onResumeOrPause(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The camera is stopped again in case it was reopened after onPause. The overlay is then
        // released.
        if (viewBinding.camera.isCameraOpened()) {
            FufeiCommonLogUtil.e("hhhh", "PhotoFragment--------onDestroyView=====相机stop")

            viewBinding.camera.stop()
        }
        viewBinding.customWm.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Null data, a hidden fragment, or a missing or empty list all end here without navigation
        // or statistics.
        if (data == null) return
        if (isHidden) {
            return
        }
        val resultList = data.getStringArrayListExtra("resultList")
        val isHaveImage = !resultList.isNullOrEmpty()
        val list = arrayListOf<ImageBean>()
        if (!isHaveImage) {
            return
        }
        resultList?.forEach {
            // Each returned path is passed as both of the first two ImageBean arguments.
            list.add(ImageBean(it, it, "", false))
        }
        StatisticsManager.statistics("watermark_pic", "album_import")

        //跳转下一页
        Bundle().apply {
            // The list goes under "data", and "album_import" is passed to StartActivityUtil with
            // it.
            putParcelableArrayList("data", list)
        }.run {
            StartActivityUtil.startActivity(
                context, EditImageActivity::class.java, this, "album_import"
            )
        }
    }

    /**
     * Maps the torch flag to flash mode 1 or 0, the same values onPause checks.
     */
    fun changeTorchView() {
        viewBinding.camera.setFlash(
            if (isTorchOpen) 1 else 0
        )
    }

    private fun initGuide() {
        //渐现渐隐动画 应用于整体引导层和提示框
        val enterAnimation = AlphaAnimation(0f, 1f).apply {
            duration = 200
            fillAfter = true
        }
        val exitAnimation = AlphaAnimation(1f, 0f).apply {
            duration = 200
            fillAfter = true
        }
        // This is posted so the guide is built after layout, when the highlighted views have their
        // positions. The label and a show count of 1 limit how often the library displays this
        // three-step guide.
        viewBinding.customWm.viewBinding.flWmTemplateRoot.post {
            NewbieGuide.with(this@PhotoFragment)
                .setLabel("guide1")
                .setShowCounts(1)
                .addGuidePage(
                    GuidePage.newInstance()
                        .addHighLight(
                            viewBinding.customWm.viewBinding.flWmTemplateRoot,
                            RelativeGuide(R.layout.layout_guide_one, Gravity.TOP, 10)
                        )
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation)
                ).addGuidePage(
                    GuidePage.newInstance()
                        .addHighLight(
                            viewBinding.cameraBoot.viewBinding.tvEditWm,
                            RelativeGuide(R.layout.layout_guide_two, Gravity.TOP, 10)
                        )
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation)
                )
                .addGuidePage(
                    GuidePage.newInstance()
                        .addHighLight(
                            viewBinding.customWm.viewBinding.customAddWm,
                            RelativeGuide(R.layout.layout_guide_three, Gravity.TOP, 10)
                        )
                        .setEnterAnimation(enterAnimation)
                        .setExitAnimation(exitAnimation)
                ).show()
        }
    }
}
