/*
 * Shows a live camera preview for a counting feature and turns either a captured photo or an album
 * pick into an image path handed to CountCropActivity. The type read from the launch bundle is
 * forwarded unchanged as "position". Capturing disables the shutter and shows progress. The camera
 * callback decodes and rotates the JPEG bytes, saves them under the cache root, and calls goCrop,
 * which re-enables the shutter. isCameraClose is set while the album picker is open so that
 * onPause leaves the camera running, and onActivityResult clears it again.
 */
package com.fenronor.rbcamera.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import com.common.base.base.BaseActivity
import com.common.base.manager.StatisticsManager
import com.common.base.tools.utils.BitmapUtil
import com.common.base.tools.utils.StartActivityUtil
import com.jk.camera.BitmapUtils
import com.jk.camera.CameraView
import com.jk.camera.Utils
import com.jk.fufeicommon.utils.FufeiCommonLogUtil
import com.fenronor.rbcamera.databinding.ActivityScanCountCameraBinding
import com.fenronor.rbcamera.view.FileCommonUtils

class ScanCountCameraActivity  : BaseActivity<ActivityScanCountCameraBinding>() {
    private var isCameraClose = false
    var originalBitmap: Bitmap? = null
    private var type = 0

    override fun viewBinding(): ActivityScanCountCameraBinding {
        return ActivityScanCountCameraBinding.inflate(layoutInflater)
    }
    override fun initData() {
        super.initData()
        // Logs with the incoming parent node before replacing it with "count", so the order of
        // these two lines matters.
        StatisticsManager.statistics(fatherNode, "count")
        fatherNode = "count"
        setStatus(false)
        // Without a bundle, type stays 0.
        var bundle = intent.getBundleExtra("bundle")
        if (bundle != null) {
            type = bundle.getInt("data")
        }
        initCamera()
    }

    override fun initListener() {
        super.initListener()
        viewBinding.ivBack.setOnClickListener {
            finish()
        }

        viewBinding.cbTorch.setOnCheckedChangeListener { buttonView, isChecked ->
            viewBinding.camera.flash =
                if (isChecked) 1 else 0
        }
        viewBinding.tvPhotoAlbum.setOnClickListener {
            // Set before leaving for the album so onPause skips camera.stop().
            isCameraClose = true
            goSelectPicActivity(1)
        }

        viewBinding.camera.addCallback(object : CameraView.Callback() {
            override fun onPictureTaken(cameraView: CameraView, data: ByteArray) {
                super.onPictureTaken(cameraView, data)
                // A local shadowing the field. If decoding fails, the progress is hidden and the
                // shutter re-enabled so the user can retry.
                var originalBitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                if (originalBitmap == null) {
                    viewBinding.progress.visibility = View.GONE
                    viewBinding.takePhotoBtn.isEnabled = true
                    return
                }
                // The orientation read from the image bytes is used to rotate the bitmap upright,
                // and the rotated copy is stored in the field.
                var orientation = Utils.getNaturalOrientation(data)
                this@ScanCountCameraActivity.originalBitmap=BitmapUtils.rotateBitmapByDegree(
                    originalBitmap, orientation, viewBinding.camera
                )
                runOnUiThread {
                    viewBinding.progress.visibility = View.GONE
                    viewBinding.camera.startRepeating()
                }
                // The file name is the current time in milliseconds placed between the cache root
                // and the JPG suffix, so each capture gets its own file.
                var path=
                    FileCommonUtils.getCacheRootPath() + System.currentTimeMillis() + FileCommonUtils.getJPG()
                BitmapUtil.saveBitmapToGallery(
                    path,
                    this@ScanCountCameraActivity.originalBitmap!!
                )
                goCrop(path)
            }
        })
        viewBinding.takePhotoBtn.setOnClickListener {
            viewBinding.progress.visibility = View.VISIBLE
            viewBinding.camera.takePicture()
            // The shutter stays disabled until goCrop or the decode-failure branch enables it
            // again, which blocks a second capture while one is in progress.
            viewBinding.takePhotoBtn.isEnabled = false
        }
    }

    private fun initCamera() {
        viewBinding.camera.setActivity(
            this,
            this
        )
    }


    override fun onResume() {
        super.onResume()
        viewBinding.camera.start()
    }

    override fun onPause() {
        super.onPause()
        // Turns the flash off when leaving, although the torch checkbox keeps its checked state.
        if (viewBinding.camera.flash == 1) {
            viewBinding.camera.flash = 0
        }
        if (!isCameraClose) {
            viewBinding.camera.stop()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode and resultCode are not checked, and only the first path in "resultList" is
        // used.
        isCameraClose = false
        FufeiCommonLogUtil.e("wwwwwwww","onActivityResult");
        if(data==null)return
        var photoPaths=data.getStringArrayListExtra("resultList")
        if (photoPaths!=null)
        {
            goCrop(photoPaths.get(0))
        }
    }

    fun goCrop(path:String)
    {
        // Resets the capture UI before opening the crop screen with the image path and the
        // forwarded type.
        viewBinding.takePhotoBtn.isEnabled = true
        viewBinding.progress.visibility = View.GONE
        var bundle = Bundle()
        bundle.putString("data", path)
        bundle.putInt("position", type)
        StartActivityUtil.startActivity(
            mContext,
            CountCropActivity::class.java,
            bundle,fatherNode
        )
    }
}
