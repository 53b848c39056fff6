/*
 * Steps a watermark timestamp one second at a time across a video's length on an IO coroutine.
 * Each step is published to WatermarkManager, and the code waits for its text-finished flag before
 * emitting the time on floTime. Afterwards it updates the loading popup, restarts the manager's
 * timer and saves the output to the gallery.
 */
package com.fenronor.rbcamera.vm

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.common.base.base.BaseVM
import com.common.base.tools.obj.LoadingObj
import com.common.base.tools.utils.TToast
import com.lxj.xpopup.impl.LoadingPopupView
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.FileCommonUtils
import com.fenronor.rbcamera.view.VideoCommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlin.math.ceil

class VideoVm : BaseVM() {
    //Loading弹窗
    private lateinit var loadingPopup: LoadingPopupView

    /**
     * No replay or buffer, so each emit suspends until collectors take the value, and a value
     * emitted with no collector is dropped.
     */
    private var _floTime = MutableSharedFlow<Long>()
    var floTime: SharedFlow<Long> = _floTime

    fun mergeVideo(context: Context, path: String, localTime: Long) {
        loadingPopup = LoadingObj.showVideoMergeLoad(context, "开始生成水印图片...")
        viewModelScope.launch(Dispatchers.IO) {
            val outputMP4 = FileCommonUtils.saveFileToPhotoAlbum(context, "${System.currentTimeMillis()}${FileCommonUtils.MP4}").path
            FileCommonUtils.watermarkFolder
            val duration = VideoCommonUtils.getMp4Duration(path)
            // Rounds the duration up so a partial second still gets a step, e.g. 2500 ms gives
            // ceil(2.5) = 3 iterations.
            val second = ceil(duration.toDouble() / 1000.toDouble()).toInt()
            var time = localTime
            for (i in 1..second) {
                // The flag is cleared before each step so the wait below only ends on the update
                // caused by this step.
                withContext(Dispatchers.Main) { WatermarkManager.textIsUpdateFinish.value = false }
                // The first iteration emits nothing and keeps localTime unchanged, since its image
                // already exists.
                if (i != 1) {
                    //默认第一张图已生成
                    time += 1000
                    //发送事件来生成图片
                    WatermarkManager.localTime.postValue(time)
                    // Polls the flag repeatedly, and the time is emitted only if the view reports
                    // completion within this range.
                    for (j in 0..10000000000) {
                        if (WatermarkManager.textIsUpdateFinish.value == true) {
                            //等待水印组件中的文字更新完毕后再发送时间，否则继续等待
                            _floTime.emit(time)
                            break
                        }
                    }
                }
            }

            withContext(Dispatchers.Main) {
                loadingPopup.setTitle("正在合成中...")
            }

            withContext(Dispatchers.Main) {
                WatermarkManager.startTimer()
                loadingPopup.setTitle("水印视频已完成!")

                // The toast appears only when saving succeeds, but the loading dialog is hidden
                // either way.
                if (FileCommonUtils.saveVideoToGallery(context, outputMP4)) {
                    TToast.short_(context.getString(R.string.str_save_to_photo_album_successful)) //水印视频已保存到相册
                }
                LoadingObj.hintLoad()
            }
        }


    }
}
