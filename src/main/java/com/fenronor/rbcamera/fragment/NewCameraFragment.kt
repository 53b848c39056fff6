/*
 * Runs a camera screen in one of three modes held in position: 0 takes watermarked photos, 1
 * records watermarked video, and any other value builds a multi-photo puzzle. initView reads the
 * mode from the arguments, sizes the preview and applies the mode to the header, footer and puzzle
 * views. initListener wires everything else: the camera starts once the shared camera-permission
 * flag turns true, and each captured frame is merged with the customWm overlay and then either
 * saved or collected into bitmapList. onResume sets that flag, while onPause and onDestroy stop
 * recording and the camera. changeType switches modes at runtime, and onActivityResult sends album
 * picks to the editor that matches the mode.
 */
package com.fenronor.rbcamera.fragment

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
import com.common.base.base.BaseFragment
import com.common.base.manager.StatisticsManager
import com.common.base.tools.XTimeUtil
import com.common.base.tools.utils.BitmapUtil
import com.common.base.tools.utils.ScreenUtils
import com.common.base.tools.utils.SizeUtils
import com.common.base.tools.utils.StartActivityUtil
import com.common.base.tools.utils.TToast
import com.common.base.tools.vip.VipManager
import com.jk.camera.BitmapUtils
import com.jk.camera.CameraType
import com.jk.camera.CameraView
import com.jk.camera.Utils
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.activity.CameraActivity
import com.fenronor.rbcamera.activity.EditImageActivity
import com.fenronor.rbcamera.activity.EditPuzzleActivity
import com.fenronor.rbcamera.activity.EditVideoWmActivity
import com.fenronor.rbcamera.bean.ImageBean
import com.fenronor.rbcamera.databinding.FragmentNewCameraBinding
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.BitmapPuzzleCompoundUtils
import com.fenronor.rbcamera.view.CustomCameraBootView
import com.fenronor.rbcamera.view.CustomCameraHeadView
import com.fenronor.rbcamera.view.FileCommonUtils
import com.fenronor.rbcamera.vm.GeneralVM
import unnamed.spUtils
import kotlinx.coroutines.launch

class NewCameraFragment : BaseFragment<FragmentNewCameraBinding>() {

    /**
     * Passed to XTimeUtil.getStringTime for the header timer; it goes up on record start and on
     * each localTime update while recording, and stopVideo resets it to 0.
     */
    private var timeCount = 0                   //视频录制计时
    private var isStartRecord = false           //是否开始视频录制
    private var fatherNode = ""                 //父节点事件名称
    /**
     * Set from the "type" argument and by changeType; any value other than 0 or 1 takes the puzzle
     * branches, but llPuzzleRoot is shown only for exactly 2.
     */
    var position = 0                            //布局新样式（0:图片水印、1:视频水印、2:多张拼图）
    private var isTorchOpen = false             //手电筒是否打开
    private var outputFilePath = ""             //拍摄视频保存地址
    /**
     * Filled only by captures in puzzle mode; onSave merges the list and then clears it.
     */
    val bitmapList: MutableList<Bitmap?> = mutableListOf() //图片拼接集合(多张拼接)
    /**
     * Updated by the orientation listener and used to rotate the video watermark.
     */
    var rotateDegree = 0                        //设备旋转角度

    companion object {
        /**
         * The two keys written here are the ones initView reads back.
         */
        fun newInstance(type: Int, fatherNode: String): NewCameraFragment {
            val cameraFragment = NewCameraFragment()
            val args = Bundle()
            args.putString("father_node", fatherNode)
            args.putInt("type", type)
            cameraFragment.arguments = args
            return cameraFragment
        }
    }

    override fun viewBinding() = FragmentNewCameraBinding.inflate(layoutInflater)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        fatherNode = arguments?.getString("father_node") ?: ""
        // getInt gives 0 for a missing key, so a fragment made without newInstance opens in photo
        // mode.
        position = arguments?.getInt("type") ?: 0
        viewBinding.camera.setActivity(requireActivity(), this)
        viewBinding.camera.layoutParams = (viewBinding.camera.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Makes the preview 4:3 in portrait; for a 1080 px wide screen, 1080 * 4 / 3 = 1440 px
            // tall.
            height = (ScreenUtils.getScreenWidth(context) * 4) / 3
        }
        setFatherNodeType()
        refreshUI()
    }

    /**
     * Called on creation and on every mode switch; a recording still running is stopped and saved
     * so it does not carry into the new mode.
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

    override fun initListener() {
        super.initListener()
        // The observer is registered only once the fragment first resumes; the isCameraOpened
        // check keeps repeated true values from restarting an open camera.
        lifecycleScope.launchWhenResumed {
            WatermarkManager.isAgreeCameraPermission.observe(this@NewCameraFragment) {
                if (it == true && !viewBinding.camera.isCameraOpened) {
                    Log.e("wwww", "相机启动")
                    viewBinding.camera.start()
                    // Applies the photo or video type matching position right after start.
                    setCameraType()
                }
            }
        }

        viewBinding.camera.setOrientationListener { degrees: Int -> //获取设备旋转角度
            rotateDegree = degrees
            viewBinding.customWm.setRotate(rotateDegree)
        }

        viewBinding.camera.setOnReadyListener(object : CameraView.OnReadyListener {
            override fun onReady(map: HashMap<String, String>) {
                // Stores null when the ready map has no "focalLengths" entry.
                WatermarkManager.focalLengths.value = map["focalLengths"]
            }
        })

        viewBinding.cameraHead.setCallback(object : CustomCameraHeadView.Callback {
            override fun onTorch(isChecked: Boolean) {
                isTorchOpen = isChecked
                changeTorchView()
            }
        })

        viewBinding.camera.addCallback(object : CameraView.Callback() {
            override fun onPictureTaken(cameraView: CameraView?, data: ByteArray) {
                super.onPictureTaken(cameraView, data)
                // Decodes the capture and rotates it by the orientation read from the same bytes,
                // so the watermark is merged onto an upright image.
                var b = BitmapFactory.decodeByteArray(data, 0, data.size)
                val orientation = Utils.getNaturalOrientation(data)
                b = BitmapUtils.rotateBitmapByDegree(b, orientation, viewBinding.camera)
                lifecycleScope.launch {
                    val wmBmp = viewBinding.customWm.getBitmap()
                    b?.let {
                        // The device angle is applied only in video mode; the other modes merge
                        // the overlay unrotated.
                        val combineBitmap = BitmapPuzzleCompoundUtils.combineBitmap(b, wmBmp, true,
                            if (position == 1) rotateDegree else 0)
                        //拼图（多张）
                        if (position == 2) {
                            // Puzzle mode keeps only the composite and recycles the two sources;
                            // nothing is written to the gallery until onSave.
                            bitmapList.add(combineBitmap)
                            b.recycle()
                            wmBmp.recycle()
                        } else {
                            //保存图片到本地
                            if (FileCommonUtils.saveBitmapToGallery(context, combineBitmap, "${System.currentTimeMillis()}${FileCommonUtils.PNG}")) {
                                //非会员试用时扣减剩余免费次数
                                if (VipManager.configBean.text_trial && spUtils.getInt("freeUseCount", 1) != 0 && !VipManager.isVip) {
                                    // A free use is spent only on trial config for a non-VIP with
                                    // a nonzero count; an unset count reads as 1, so the first
                                    // save stores 0 and later saves skip this block.
                                    val count = spUtils.getInt("freeUseCount", 1) - 1
                                    spUtils.putInt("freeUseCount", count)
                                    WatermarkManager.freeUseCount.value = count
                                }
                                TToast.short_(getString(R.string.str_save_to_photo_album_successful))
                            }
                        }
                    }
                    // The spinner shown in onTakePhoto is hidden here even if decoding or saving
                    // failed.
                    viewBinding.progress.visibility = View.GONE
                }
            }
        })

        //底部dialog高度
        WatermarkManager.wmDialogHeight.observe(this@NewCameraFragment) {
            if (context == null) return@observe
            //底部区域占用高度
            val vBottomDialog = 40 + viewBinding.cameraBoot.height + SizeUtils.dp2px(context, 50f)
            //把容器向上顶指定距离
            viewBinding.customWm.setBottomMargin(it - vBottomDialog)
        }

        viewBinding.cameraBoot.setCallback(object : CustomCameraBootView.Callback {
            override fun onTakePhoto(isStart: Boolean) {
                // In video mode the shutter toggles recording, and isStart tells whether it is
                // starting or stopping.
                if (position == 1) {
                    //视频拍摄
                    isStartRecord = isStart
                    if (isStart) {
                        //开始计时
                        viewBinding.cameraHead.setTime(XTimeUtil.getStringTime(timeCount++))
                        //开启视频录制
                        outputFilePath = FileCommonUtils.saveFileToPhotoAlbum(context, "${System.currentTimeMillis()}${FileCommonUtils.MP4}").path
                        viewBinding.camera.setVideoOutputFilePath(outputFilePath)
                        viewBinding.camera.takeVideo()
                        //300毫秒后隐藏水印容器
                        val handler = Handler()
                        // The overlay is hidden only if recording is still running after 300 ms;
                        // stopVideo makes it visible again.
                        handler.postDelayed({
                            //隐藏容器
                            if (isStartRecord) viewBinding.customWm.visibility = View.INVISIBLE
                        }, 300)
                    } else {
                        //结束视频录制
                        stopVideo()
                    }
                } else {
                    //拍照
                    viewBinding.camera.takePicture()
                    viewBinding.progress.visibility = View.VISIBLE
                }
            }

            // The camera is stopped while the album is open; onResume sets the permission flag
            // again when the user returns.
            override fun onClickPhotoAlbum() {
                //点击相册时停止相机
                viewBinding.camera.stop()
            }

            override fun onChangeCameraFace() {
                //切换相机正反面
                viewBinding.camera.switchCamera()
            }

            // Merges all collected puzzle frames into one image; the list is cleared even when
            // saving fails.
            override fun onSave() {
                super.onSave()
                val bitmap = BitmapPuzzleCompoundUtils.bitmapCompound(context, bitmapList)
                //保存图片到本地
                if (FileCommonUtils.saveBitmapToGallery(context, bitmap, "${System.currentTimeMillis()}${FileCommonUtils.PNG}")) {
                    TToast.short_(getString(R.string.str_save_to_photo_album_successful))
                }
                bitmapList.clear()
            }
        })

        // In video mode, each localTime update redraws the overlay and hands it to the camera as
        // the video watermark; post waits until customWm has been laid out.
        WatermarkManager.localTime.observe(this@NewCameraFragment) {
            if (position == 1) {
                viewBinding.customWm.post {
                    lifecycleScope.launch {
                        val bitmap = viewBinding.customWm.getBitmap()
                        // Rotates the overlay to match the device angle, and skips the copy when
                        // the angle is 0.
                        val rotate = if (rotateDegree != 0) BitmapUtil.rotateBitmap(bitmap, rotateDegree.toFloat()) else bitmap
                        viewBinding.camera.setWatermark(rotate)
                    }
                }
                // The same update also advances the recording timer.
                if (isStartRecord) {
                    //视频录制中更新计时
                    viewBinding.cameraHead.setTime(XTimeUtil.getStringTime(timeCount++))
                }
            }
        }
    }

    /**
     * 切换手电筒灯状态
     */
    fun changeTorchView() {
        //设置闪光模式
        viewBinding.camera.flash = if (isTorchOpen) 1 else 0
    }

    override fun onResume() {
        super.onResume()
        // Setting the flag here fires the observer in initListener, which starts the camera if it
        // is closed.
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            WatermarkManager.isAgreeCameraPermission.value = true
        }
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            //初始化地图SDK
            GeneralVM.getInstance().initMapSDK(context as CameraActivity)
            WatermarkManager.isAgreeLocationPermission.value = true
        }
        // Reapplies the torch state when returning to the screen.
        changeTorchView()
    }

    override fun onPause() {
        super.onPause()
        //关闭手电筒
        if (viewBinding.camera.flash == 1) viewBinding.camera.flash = 0
        if (isStartRecord) {
            isStartRecord = false
            // Resets the shutter button to its idle style, because this stop does not come from a
            // button press.
            viewBinding.cameraBoot.setStopVideoButtonStyle()
            stopVideo()
        }
        // The open check avoids stopping a camera that never started or is already stopped.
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
     * 获取当前页面状态(图片水印名称、视频水印名称、拼图名称)
     */
    private fun setFatherNodeType() {
        // Maps the mode to the event name used for statistics and passed to the footer and
        // overlay; every value other than 0 and 1 maps to picture_puzzle.
        var fatherNodeType = ""
        if (position == 0) {
            fatherNodeType = "watermark_pic"
        } else if (position == 1) {
            fatherNodeType = "watermark_video"
        } else {
            fatherNodeType = "picture_puzzle"
        }
        StatisticsManager.statistics(fatherNode, fatherNodeType)
        viewBinding.cameraBoot.setFatherNode(fatherNodeType)
        viewBinding.customWm.setFatherNode(fatherNodeType)
    }

    /**
     * Shared by the record toggle, refreshUI and onPause: it shows the overlay again, ends
     * recording, saves outputFilePath to the gallery and resets the timer display to zero.
     */
    private fun stopVideo() {
        viewBinding.customWm.visibility = View.VISIBLE
        viewBinding.camera.stopVideo()
        //保存视频到本地
        if (FileCommonUtils.saveVideoToGallery(context, outputFilePath)) {
            TToast.short_(getString(R.string.str_save_to_photo_album_successful))
        }
        //视频录制结束刷新计时器
        timeCount = 0
        viewBinding.cameraHead.setTime(XTimeUtil.getStringTime(timeCount))
    }

    /**
     * Handles paths picked in the album under "resultList", whatever the request or result code; a
     * null intent or an empty list does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //从相册返回
        if (data == null) return
        val resultList = data.getStringArrayListExtra("resultList")
        val imageList = arrayListOf<ImageBean>()
        val imageStringList = arrayListOf<String>()
        if (!resultList.isNullOrEmpty()) {
            resultList.forEach {
                imageList.add(ImageBean(it, it, "", false))
                imageStringList.add(it)
            }
            when (position) {
                0 -> {
                    //跳转图片编辑水印页面
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("data", imageList)
                    StartActivityUtil.startActivity(context, EditImageActivity::class.java, bundle,
                        "album_import")
                }
                1 -> {
                    //跳转视频编辑水印页面
                    val bundle = Bundle()
                    // The video editor receives only the first picked path.
                    bundle.putString("data", resultList[0])
                    StartActivityUtil.startActivity(context, EditVideoWmActivity::class.java, bundle,
                        "album_import")
                }
                else -> {
                    //跳转拼图页面
                    val bundle = Bundle()
                    bundle.putStringArrayList("data", imageStringList)
                    StartActivityUtil.startActivity(context, EditPuzzleActivity::class.java, bundle,
                        "album_import")
                }
            }

        }
    }

    /**
     * 切换相机拍照类型
     */
    fun setCameraType() {
        // Modes 0 and 2 both use picture capture, and only mode 1 uses video; the torch is
        // reapplied after the type change.
        viewBinding.camera.setCameraType(if (position == 1) CameraType.VIDEO else CameraType.PICTURE)
        changeTorchView()
    }

    /**
     * Builds a three-page first-use guide labelled guide1 that appears at most once, and each page
     * fades in and out over 200 ms.
     */
    private fun initGuide() {
        val enterAnimation: Animation = AlphaAnimation(0f, 1f)
        enterAnimation.duration = 200
        enterAnimation.fillAfter = true

        val exitAnimation: Animation = AlphaAnimation(1f, 0f)
        exitAnimation.duration = 200
        exitAnimation.fillAfter = true

        // Posting waits for the template root to be laid out so the highlighted views have their
        // positions.
        viewBinding.customWm.viewBinding.flWmTemplateRoot.post {
            NewbieGuide.with(this@NewCameraFragment)
                .setLabel("guide1")
                .setShowCounts(1)
                .addGuidePage(GuidePage.newInstance()
                    .addHighLight(viewBinding.customWm.viewBinding.flWmTemplateRoot, RelativeGuide(R.layout.layout_guide_one,
                        Gravity.TOP, 10))
                    .setEnterAnimation(enterAnimation)
                    .setExitAnimation(exitAnimation))
                .addGuidePage(GuidePage.newInstance()
                    .addHighLight(viewBinding.cameraBoot.viewBinding.tvEditWm, RelativeGuide(R.layout.layout_guide_two,
                        Gravity.TOP, 10))
                    .setEnterAnimation(enterAnimation)
                    .setExitAnimation(exitAnimation))
                .addGuidePage(GuidePage.newInstance()
                    .addHighLight(viewBinding.customWm.viewBinding.customAddWm, RelativeGuide(R.layout.layout_guide_three,
                        Gravity.TOP, 10))
                    .setEnterAnimation(enterAnimation)
                    .setExitAnimation(exitAnimation))
                .show()
        }
    }

    /**
     * 切换拍照类型
     * 根据类型更新页面UI
     */
    fun changeType(type: Int) {
        // Returns early when called before a binding exists.
        if (viewBinding == null) return
        position = type
        // The order matters: the camera is stopped first, then refreshUI saves any running
        // recording, and then the camera type is set for the new mode.
        viewBinding.camera.stop()
        refreshUI()
        setCameraType()
    }
}
