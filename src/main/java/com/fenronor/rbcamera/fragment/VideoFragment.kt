/*
 * Runs a camera view that records video with a watermark overlay. The record toggle in
 * initListener takes one of two paths. Starting creates a new album file path, points the camera
 * at it, begins recording and hides the overlay after 300 ms. Stopping goes through stopVideo.
 * Each WatermarkManager.localTime emission renders the overlay to a bitmap, rotated by the last
 * orientation, and passes it to the camera with setWatermark. While recording, each emission also
 * advances the shown time. Lifecycle callbacks start the camera when permission is granted and it
 * is closed, and stop it, along with any recording, on pause, hide or view destruction.
 */
package com.fenronor.rbcamera.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PermissionUtils
import com.common.base.base.BaseFragment
import com.common.base.manager.StatisticsManager
import com.common.base.tools.XTimeUtil
import com.common.base.tools.utils.BitmapUtil
import com.common.base.tools.utils.ScreenUtils
import com.common.base.tools.utils.StartActivityUtil
import com.common.base.tools.utils.TToast
import com.jk.fufeicommon.utils.FufeiCommonLogUtil
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.activity.EditVideoWmActivity
import com.fenronor.rbcamera.databinding.FragmentVideoBinding
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.CustomCameraBootView
import com.fenronor.rbcamera.view.CustomCameraHeadView
import com.fenronor.rbcamera.view.FileCommonUtils
import kotlinx.coroutines.launch

class VideoFragment : BaseFragment<FragmentVideoBinding>() {
    private var isStartRecord: Boolean = false
    var isTorchOpen: Boolean = false
    var rotate = 0
    /**
     * Elapsed-time counter shown in the head view. It is shown and then incremented on start and
     * on each localTime emission while recording, and reset to 0 in stopVideo.
     */
    private var timeCount: Int = 0
    private var outputFilePath: String = ""
    /**
     * Holds the delayed overlay-hide task so that stopVideo can cancel it before the overlay is
     * made visible again.
     */
    private val hideWmHandler = Handler()
    override fun viewBinding(): FragmentVideoBinding =
        FragmentVideoBinding.inflate(layoutInflater)


    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        viewBinding.camera.setActivity(requireActivity(), this@VideoFragment)
        (viewBinding.camera.layoutParams as ConstraintLayout.LayoutParams).height =
            ScreenUtils.getScreenWidth(context) * 4 / 3
        // Assigning the params back makes the view apply the changed height.
        viewBinding.camera.layoutParams = viewBinding.camera.layoutParams as ConstraintLayout.LayoutParams
        // The observer is registered once the fragment is resumed. The camera starts only when the
        // permission flag is true and the camera is not already open, so repeated emissions do not
        // restart it.
        lifecycleScope.launchWhenResumed {
            WatermarkManager.isAgreeCameraPermission.observe(this@VideoFragment) {
                if (it == true && !viewBinding.camera.isCameraOpened) {
                    FufeiCommonLogUtil.e(
                        "hhhh", "VideoFragment--------WatermarkManager=====相机开启"
                    )
                    viewBinding.camera.start()
                }
            }
        }

        viewBinding.cameraBoot.setFatherNode("watermark_video")
        viewBinding.customWm.setFatherNode("watermark_video")
    }


    override fun initListener() {
        super.initListener()

        // The latest orientation is kept in rotate so the next watermark bitmap can be rotated to
        // match.
        viewBinding.camera.setOrientationListener {
            rotate = it
            viewBinding.customWm.setRotate(rotate)
        }

        viewBinding.cameraHead.setCallback(object : CustomCameraHeadView.Callback {

            override fun onTorch(isChecked: Boolean) {
                this@VideoFragment.isTorchOpen = isChecked
                changeTorchView()
            }

        })

        viewBinding.cameraBoot.setCallback(object : CustomCameraBootView.Callback {


            override fun onTakePhoto(isStart: Boolean) {
                this@VideoFragment.isStartRecord = isStart
                if (isStart) {
                    // Post-increment shows the current count first, so a fresh recording displays
                    // getStringTime(0) and leaves timeCount at 1.
                    viewBinding.cameraHead.setTime(XTimeUtil.getStringTime(timeCount++))
                    //尝试生成文件路径
                    val file = FileCommonUtils.saveFileToPhotoAlbum(
                        context,
                        "${System.currentTimeMillis()}${FileCommonUtils.MP4}"
                    )
                    outputFilePath = file.path
                    //设置输出文件
                    viewBinding.camera.setVideoOutputFilePath(outputFilePath)
                    //录制
                    viewBinding.camera.takeVideo()
                    // The overlay is hidden only 300 ms after recording starts. This task is
                    // removed in stopVideo if recording stops sooner.
                    hideWmHandler.postDelayed({
                        viewBinding.customWm.visibility = View.INVISIBLE
                    }, 300)
                } else {
                    stopVideo()

                }
            }

            override fun onClickPhotoAlbum() {
                viewBinding.camera.stop()
            }

            override fun onChangeCameraFace() {
                viewBinding.camera.switchCamera()
            }
        })

        WatermarkManager.localTime.observe(viewLifecycleOwner) {
            // Queues the capture on the overlay's message queue instead of running it inside the
            // observer. A rotate of 0 skips the rotation and uses the bitmap as is.
            viewBinding.customWm.post {
                lifecycleScope.launch {
                    val bitmap = viewBinding.customWm.getBitmap()
                    val bitmap2 =
                        if (rotate == 0) bitmap else BitmapUtil.rotateBitmap(
                            bitmap,
                            rotate.toFloat()
                        )

                    viewBinding.camera.setWatermark(bitmap2)
                }
            }
            if (isStartRecord) {
                viewBinding.cameraHead.setTime(XTimeUtil.getStringTime(timeCount++))
            }
        }

        WatermarkManager.wmDialogHeight.observe(viewLifecycleOwner) {
            if (context == null) return@observe
            // Example: a dialog height of 800, a boot view height of 300 and 55 dp at density 3
            // (165 px) give a margin of 800 - 300 - 165 = 335. The !! throws if a null height is
            // emitted.
            val marginBottom =
                it!! - viewBinding.cameraBoot.height - ScreenUtils.dip2px(context, 55f)
            viewBinding.customWm.setBottomMargin(marginBottom)
        }

        // The shared list is cleared before adding, so it always holds the latest width at index 0
        // and the height at index 1.
        viewBinding.camera.setCameraResolutionCallback { width, height ->
            WatermarkManager.cameraResolution.let {
                it.clear()
                it.add(width)
                it.add(height)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA) && !viewBinding.camera.isCameraOpened) {
            FufeiCommonLogUtil.e(
                "hhhh", "VideoFragment--------WatermarkManager=====相机开启"
            )
            viewBinding.camera.start()
        }
        changeTorchView()
        viewBinding.customWm.onResumeOrPause(true)
    }

    override fun onPause() {
        super.onPause()
        // Turns off flash value 1, the value changeTorchView sets for the torch. onResume restores
        // it from isTorchOpen.
        if (viewBinding.camera.flash == 1) {
            viewBinding.camera.flash = 0
        }
        // A recording is stopped here without the user pressing the button, so the flag is cleared
        // and the button is reset to its stopped style before the file is saved.
        if (isStartRecord) {
            isStartRecord = false
            viewBinding.cameraBoot.setStopVideoButtonStyle()
            stopVideo()
        }
        if (viewBinding.camera.isCameraOpened) {
            viewBinding.camera.stop()
        }
        viewBinding.customWm.onResumeOrPause(false)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (viewBinding.camera.isCameraOpened) {
            FufeiCommonLogUtil.e(
                "hhhh", "VideoFragment--------onDestroyView=====相机关闭"
            )
            viewBinding.camera.stop()
        }
        viewBinding.customWm.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The camera stops while hidden. On showing again it starts only with camera permission
        // and when it is not already open.
        if (isHidden) {
            viewBinding.camera.stop()
        } else if (PermissionUtils.isGranted(Manifest.permission.CAMERA) && !viewBinding.camera.isCameraOpened) {
            viewBinding.camera.start()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignores results without data or while the fragment is hidden. Only the first returned
        // path is forwarded, under the key "data".
        if (data == null) return
        if (isHidden) return
        val resultList = data.getStringArrayListExtra("resultList")
        if (!resultList.isNullOrEmpty()) {
            StatisticsManager.statistics("watermark_video", "album_import")
            StartActivityUtil.startActivity(
                context,
                EditVideoWmActivity::class.java,
                Bundle().apply {
                    putString("data", resultList[0])
                },
                "album_import"
            )
        }
    }

    private fun stopVideo() {
        // Cancels a pending hide first so that the overlay stays visible after a short recording.
        hideWmHandler.removeCallbacksAndMessages(null)
        viewBinding.customWm.visibility = View.VISIBLE
        viewBinding.camera.stopVideo()
        // The success toast is shown only when the gallery save reports true. The timer is reset
        // either way.
        if (FileCommonUtils.saveVideoToGallery(context, outputFilePath)) {
            TToast.short_(getString(R.string.str_save_to_photo_album_successful))
        }
        timeCount = 0
        viewBinding.cameraHead.setTime(XTimeUtil.getStringTime(timeCount))
    }


    /**
     * Maps the torch flag to flash 1 when on and 0 when off. onResume calls this to reapply the
     * torch after onPause cleared it.
     */
    fun changeTorchView() {
        viewBinding.camera.flash =
            if (this.isTorchOpen) 1 else
                0
    }

}
