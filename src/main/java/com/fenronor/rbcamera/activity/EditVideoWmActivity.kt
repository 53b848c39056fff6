/*
 * Lets the user lay a watermark over a video picked elsewhere, then saves or shares the result.
 * initData reads the video path and starts playback. startPlayVideo records the resolution and the
 * length in whole seconds. The share and save buttons pass a VIP gate, then mergeWatermark runs on
 * an IO coroutine. It renders the watermark view into a background PNG, one PNG per second, or
 * both, as the template decides. It then calls mergeVideo, which hands the path, the PNGs and the
 * second count to VideoUtils.addDynamicWatermark. WatermarkManager LiveData carries the shared
 * state: the template, the watermark time and a flag that says the text has been redrawn.
 */
package com.fenronor.rbcamera.activity

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.common.base.base.BaseActivity
import com.common.base.tools.obj.LoadingObj
import com.common.base.tools.utils.BitmapUtil
import com.common.base.tools.utils.TToast
import com.common.base.tools.utils.permission.RequestPermissionDialogUtils
import com.common.base.tools.vip.VipManager
import com.jk.camera.BitmapUtils
import com.jk.camera.video.OnAddDynamicWatermarkListener
import com.jk.camera.video.VideoUtils
import com.jk.fufeicommon.dialog.FufeiCommonShareDialog
import com.jk.fufeicommon.utils.FufeiCommonLogUtil
import com.lxj.xpopup.impl.LoadingPopupView
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.databinding.ActivityEditVideoWmBinding
import com.fenronor.rbcamera.enums.WmTemplateEnum
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.BitmapPuzzleCompoundUtils
import com.fenronor.rbcamera.view.FileCommonUtils
import com.fenronor.rbcamera.view.VideoCommonUtils
import com.fenronor.rbcamera.view.dialog.WaterMarkBottomPopup
import com.fenronor.rbcamera.vm.GeneralVM
import com.fenronor.rbcamera.vm.VideoVm
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import xyz.doikki.videocontroller.StandardVideoController

class EditVideoWmActivity : BaseActivity<ActivityEditVideoWmBinding>() {
    private var isFinishCompress = false //是否压缩完成
    /**
     * Local path or URL of the source video, read from the "data" key of the "bundle" extra; it
     * stays empty when that bundle is missing.
     */
    private var videoUrl = ""//视频链接
    /**
     * Path of the PNG rendered from the watermark canvas; it is reset to empty on each merge and
     * filled only for canvas-background templates.
     */
    var backgroundUrl = ""
    /**
     * Number of one-second watermark frames to capture, the video length rounded up to whole
     * seconds.
     */
    private var size2 = 0
    private var vmCount = 1
    private var times = 0.0
    private var duration = 0L
    private var isFinishImage = false
    /**
     * Filled by startPlayVideo and again by mergeWatermark; index 0 is used as the width and index
     * 1 as the height when bitmaps are scaled.
     */
    private var videoDefinition = intArrayOf()  //视频原始分辨率
    private var watermarkFolder: File? = FileCommonUtils.watermarkFolder
    private val videoVm by viewModels<VideoVm>()
    private var outputPath: String = ""
    var targetDir = ""

    override fun viewBinding(): ActivityEditVideoWmBinding {
        return ActivityEditVideoWmBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // Location permission is requested only while no location has been recorded; once it is
        // granted, the map SDK and WatermarkManager are set up.
        if (WatermarkManager.locationData.value == null) {
            RequestPermissionDialogUtils().requestLocationPermission(
                this,
                object : RequestPermissionDialogUtils.OnResultListener {
                    override fun onSuccess() {
                        GeneralVM.getInstance()?.initMapSDK(getBaseActivity())
                        WatermarkManager.init(this@EditVideoWmActivity)
                    }
                })
        }
        val bundleExtra = intent.getBundleExtra("bundle")
        if (bundleExtra != null) {
            videoUrl = bundleExtra.getString("data") ?: ""
        }
        setToolbarUp(viewBinding.includeToolbar.toolbar, getString(R.string.str_video_wm))
        var controller = StandardVideoController(this)
        controller.addDefaultControlComponent("", false)
        viewBinding.video.setVideoController(controller)
        startPlayVideo()
    }

    private fun startPlayVideo() {
        viewBinding.video.setUrl(videoUrl)
        viewBinding.video.start()
        videoDefinition = VideoCommonUtils.getVideoResolutionRatio(videoUrl)
        times = VideoCommonUtils.getMp4Duration(videoUrl).toDouble()
        // Duration is in milliseconds and rounded up, so a 4500 ms clip gives 5 frames and a 4000
        // ms clip gives 4.
        size2 = Math.ceil(times / 1000).toInt()

    }

    override fun initListener() {
        super.initListener()
        viewBinding.tvWmTemplate.setOnClickListener {
            // The template picker is a bottom sheet; the choice reaches this screen through
            // WatermarkManager.watermarkTemplateBean, which the helpers at the end of the class
            // read.
            var waterMarkBottomPopup = WaterMarkBottomPopup(fatherNode)
            waterMarkBottomPopup.showAllowingStateLoss(
                supportFragmentManager,
                "waterMarkBottomPopup"
            )
        }
        viewBinding.tvShare
            .setOnClickListener {
                // isShare must be set before dealVideo, because onSucceed reads it much later to
                // choose between the share dialog and the save toast.
                isShare = true
                dealVideo()
            }
        viewBinding.tvSaveResult
            .setOnClickListener {
                isShare = false
                dealVideo()
            }
        WatermarkManager.wmDialogHeight.observe(this) {
            val layoutHeight =
                viewBinding.clBottomRoot.measuredHeight
            // This lifts the watermark editor above the open dialog: a dialog 800 px tall over a
            // 300 px bottom bar gives a 500 px margin, and the value goes negative when the dialog
            // is shorter than the bar.
            var bottomMargin = it - layoutHeight
            viewBinding.customAddWm.setBottomMargin(bottomMargin)
        }

    }

    override fun onPause() {
        super.onPause()
        viewBinding.video.pause()
        viewBinding.customAddWm.onResumeOrPause(false)
    }

    override fun onResume() {
        super.onResume()
        viewBinding.video.resume()
        viewBinding.customAddWm.onResumeOrPause(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding.video.release()
        viewBinding.customAddWm.onDestroyView()


    }

    override fun onBackPressed() {
        // Back leaves the screen only when the player does not handle the press itself.
        if (!viewBinding.video.onBackPressed()) {
            super.onBackPressed()
        }
    }

    private fun dealVideo() {
        // The merge runs only through the onVip callback, so a user who does not pass the VIP
        // check never starts a merge.
        VipManager.setVipOperation(this, fatherNode, object : VipManager.VipCallBack {
            override fun onVip() {
                vmCount = 1

                // The watermark clock starts from the manager's current time, or from the system
                // clock if none has been set yet.
                dealVideo(
                    WatermarkManager.localTime.value ?: System.currentTimeMillis()
                )
            }
        })

    }

    var loadingPopup: LoadingPopupView? = null
    var isShare = false

    private fun dealVideo(localTime: Long) {
        // A fresh cache file name per run; timestamps keep repeated merges from overwriting one
        // another.
        targetDir = FileCommonUtils.getCacheRootPath() + "${System.currentTimeMillis()}.mp4"
        FufeiCommonLogUtil.e("wwww", "开始压缩,目标目录$targetDir")
        loadingPopup = LoadingObj.showVideoMergeLoad(
            mContext,
            "合成中"
        )
        val definitionWidth = videoDefinition[0] * 0.75
        var cmd =
            "-i $videoUrl -vf scale=${definitionWidth.toInt()}:-2 -c:v libx264 -crf 28 -preset superfast -c:a aac -b:a 128k $targetDir"
        FufeiCommonLogUtil.e("wwww", "压缩语句===$cmd")
        mergeWatermark(localTime)

    }

    private fun mergeVideo() {
        // The flag is forced back to true before merging, so the live watermark view keeps
        // redrawing while the encoder runs.
        WatermarkManager.textIsUpdateFinish.postValue(true)

        // The output file is named with the current time plus the MP4 suffix, and its path is
        // created through the photo-album helper.
        outputPath = FileCommonUtils.saveFileToPhotoAlbum(
            mContext,
            "${System.currentTimeMillis()}"+FileCommonUtils.getMP4()
        ).path
        lifecycleScope.launch(Dispatchers.IO) {
            FufeiCommonLogUtil.e(
                "wqx",
                "合成中,背景URL===${backgroundUrl}合成url==${videoUrl} 输出目录===${outputPath} 水印目录===${watermarkFolder!!}"
            )
            VideoUtils.addDynamicWatermark(
                videoUrl,
                outputPath,
                if (isSetUpdateToFalse()) watermarkFolder!! else null,
                backgroundUrl,
                size2,
                object : OnAddDynamicWatermarkListener {
                    override fun onStart() {
                    }

                    override fun onProgress(progress: Int) {
                        FufeiCommonLogUtil.e("wwww", "合成进度$progress")
                        loadingPopup?.setTitle("合成中：$progress%")
                    }

                    override fun onSucceed() {
                        FufeiCommonLogUtil.e("wwww", "合成成功")
                        loadingPopup?.setTitle("水印视频已完成!")

                        // The gallery save runs for both branches, but its result only affects the
                        // toast in the save branch.
                        val saveVideoToGallery =
                            FileCommonUtils.saveVideoToGallery(
                                mContext,
                                outputPath
                            )
                        //分享
                        if (isShare) {
                            FufeiCommonShareDialog(mContext)
                                .setVideoPath(outputPath)
                        } else {
                            if (saveVideoToGallery) {
                                TToast.short_(mContext.getString(R.string.str_save_to_photo_album_successful))
                            }
                        }

                        // The loading dialog is closed only on success or failure, so it stays up
                        // through the whole merge.
                        LoadingObj.hintLoad()


                    }

                    override fun onFailed(error: String) {
                        FufeiCommonLogUtil.e("wwww", "合成失败${error}")
                        //弹吐司提示
                        TToast.short_("合成失败，请重试")
                        LoadingObj.hintLoad()

                    }
                })

        }
    }

    private fun mergeWatermark(localTime: Long) {
        backgroundUrl=""
        // Resolution is read again here so the scaled bitmaps match the current video even if
        // startPlayVideo's value is stale.
        videoDefinition = VideoCommonUtils.getVideoResolutionRatio(videoUrl)
        // The manager's timer stays halted for the whole capture, so localTime moves only by the
        // 1000 ms steps below; startTimer near the end of the coroutine resumes it.
        WatermarkManager.cancelTimer()
        lifecycleScope.launch(Dispatchers.IO) {
            // Templates drawn behind the content are rendered once to a PNG at full video
            // resolution. isCanvasBackgroundOrForeground goes to 0 while the bitmap is taken and
            // to 1 when it is saved.
            if (isCanvasBackground()
            ) {
                backgroundUrl =
                    FileCommonUtils.getCacheRootPath() + "${System.currentTimeMillis()}.png"
                withContext(Dispatchers.Main) {
                    //设为加载中
                    WatermarkManager.isCanvasBackgroundOrForeground.setValueManual(0)
                }
                // The view bitmap is read from the IO thread; only the LiveData updates are moved
                // to Main.
                val own = viewBinding.customAddWm.getBitmap()
                val losslessScaleBitmap =
                    BitmapPuzzleCompoundUtils.losslessScaleBitmap(
                        own, videoDefinition[0], videoDefinition[1]
                    )
                BitmapUtil.saveBitmapToFile(backgroundUrl, losslessScaleBitmap)
                withContext(Dispatchers.Main) {
                    //设为加载完成
                    WatermarkManager.isCanvasBackgroundOrForeground.setValueManual(1)
                }
            }
            if (isSetUpdateToFalse()) {
                // Each frame stands for one second of video: with size2 = 3 and a start time t,
                // frames 1.png, 2.png and 3.png show t, t+1000 and t+2000.
                var nowTime = localTime
                (1..size2).forEach {
                    if (it != 1) {
                        if (isSetUpdateToFalse()) {
                            // Clearing the flag before posting the new time makes the wait loop
                            // below block until the view has redrawn with that time.
                            withContext(Dispatchers.Main) { WatermarkManager.textIsUpdateFinish.value = false }
                        }
                        nowTime += 1000
                        WatermarkManager.localTime.postValue(nowTime)
                        // The short sleep gives the posted time a moment to reach the main thread
                        // before polling starts.
                        Thread.sleep(10)
                    }
                    // Busy-wait until the watermark text has been refreshed, then capture one frame
                    for (attempt in 0..Int.MAX_VALUE) {
                        // The flag is read from the IO thread, so the loop keeps spinning until
                        // the view side sets it to true.
                        if (WatermarkManager.textIsUpdateFinish.value == true) {
                            val own = viewBinding.customAddWm.getBitmap()
                            val own2 =
                                BitmapPuzzleCompoundUtils.resizeBitmap(
                                    own, videoDefinition[0], videoDefinition[1]
                                )
                            // Frames are named by their second index, starting at 1, inside the
                            // "wmImage" gallery folder.
                            BitmapUtils.saveImageToGalleryPNG(
                                mContext,
                                "wmImage",
                                "$it.png",
                                own2
                            )
                            FufeiCommonLogUtil.e(
                                "wwww",
                                "$it"
                            )
                            // The flag is reset after each capture so the next second has to wait
                            // for a fresh redraw.
                            if (isSetUpdateToFalse()) {
                                WatermarkManager.textIsUpdateFinish
                                    .postValue(false)
                            }
                            // The scaled copy is recycled right after saving to limit memory
                            // across many frames.
                            own2.recycle()
                            break
                        }
                    }

                }
            }
            // -1 puts the canvas-state LiveData back to its placeholder value now that capturing
            // has ended.
            withContext(Dispatchers.Main) {
                //设为占位
                WatermarkManager.isCanvasBackgroundOrForeground.setValueManual(-1)
            }

            // The loop leaves the flag false, so it is set back to true before live updates
            // resume.
            WatermarkManager.textIsUpdateFinish.postValue(true)

            WatermarkManager.startTimer()
            // mergeVideo runs only after every frame and the background are on disk, because the
            // encoder reads them by path.
            mergeVideo()
        }


    }

    /**
     * 图片和文字需要更新数据，背景图片之类的不需要更新数据通知
     */
    private fun isSetUpdateToFalse(): Boolean {
        // True for every template except TWENTYTHREE, and also when no template is set.
        return WatermarkManager.watermarkTemplateBean
            .value?.viewType != WmTemplateEnum.TWENTYTHREE.viewType
    }

    /**
     * 是否是画布背景（即水印在画布中后面）
     */
    private fun isCanvasBackground(): Boolean {
        // Lists the templates whose watermark is drawn as a full-canvas background; TWENTYTHREE is
        // the only one here that skips the per-second frames as well.
        return WatermarkManager.watermarkTemplateBean.value?.viewType == WmTemplateEnum.TWENTYTHREE.viewType
                || WatermarkManager.watermarkTemplateBean.value?.viewType == WmTemplateEnum.SIX.viewType
                || WatermarkManager.watermarkTemplateBean.value?.viewType == WmTemplateEnum.TEN.viewType
                || WatermarkManager.watermarkTemplateBean.value?.viewType == WmTemplateEnum.ELEVEN.viewType
                || WatermarkManager.watermarkTemplateBean.value?.viewType == WmTemplateEnum.FOUR.viewType
                || WatermarkManager.watermarkTemplateBean.value?.viewType == WmTemplateEnum.TWENTY.viewType
                || WatermarkManager.watermarkTemplateBean.value?.viewType == WmTemplateEnum.FOURTEEN.viewType
                || WatermarkManager.watermarkTemplateBean.value?.viewType == WmTemplateEnum.NINETEEN.viewType
                || WatermarkManager.watermarkTemplateBean.value?.viewType == WmTemplateEnum.THREE.viewType
                || WatermarkManager.watermarkTemplateBean.value?.viewType == WmTemplateEnum.TWENTYONE.viewType
    }


}
