/*
 * Loads an image path from the intent's "bundle" extra, rewrites that file in a background task,
 * and shows it in the crop view. The task rotates the image by its stored degree, resizes it
 * through BitmapUtil.createNewBitmap with 1280, and saves it back over the same path. The finish
 * button saves the cropped bitmap to a new timestamped PNG. When the "isChecked" flag is set, it
 * instead sends a signed base64 request through GeneralVM and waits for flowMatting to overwrite
 * that PNG. Both paths end in finishCrop, and picking a replacement picture copies it over
 * originalPath and reruns the same task.
 */
package com.fenronor.rbcamera.activity

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.common.base.base.BaseActivity
import com.common.base.tools.obj.LoadingObj
import com.common.base.tools.utils.AppKitUtil
import com.common.base.tools.utils.BitmapUtil
import com.common.base.tools.utils.MD5ToolsUtil
import com.common.base.tools.utils.event.EventBusMessage
import com.common.base.tools.utils.event.EventBusUtils
import com.jk.camera.BitmapUtils
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.databinding.ActivityCropImageBinding
import com.fenronor.rbcamera.view.FileCommonUtils
import com.fenronor.rbcamera.vm.GeneralVM
import java.io.File

/**
 * 裁剪图片
 */
class CropImageActivity : BaseActivity<ActivityCropImageBinding>() {
    /**
     * Decoded again from originalPath after each DealImageTask run; a failed decode leaves the
     * crop view as it was.
     */
    private var mBitmap: Bitmap? = null
    /**
     * The file at this path is overwritten in place, both by DealImageTask and when a replacement
     * picture is copied over it.
     */
    private var originalPath: String = ""
    private lateinit var progressDialog: ProgressDialog
    private var isMatting = false

    override fun viewBinding(): ActivityCropImageBinding {
        return ActivityCropImageBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        val toolbar = viewBinding.includeToolbar.toolbar
        setToolbarUp(toolbar, getString(R.string.str_crop_area))

        val bundle = intent.getBundleExtra("bundle")
        // If the bundle is absent, isMatting stays false and originalPath stays empty.
        bundle?.let {
            isMatting = bundle.getBoolean("isChecked")
            originalPath = bundle.getString("data") ?: ""
        }

        onProgressDialog()
        DealImageTask().execute()
    }

    override fun initListener() {
        super.initListener()
        viewBinding.tvReplace.setOnClickListener {
            goSelectPicActivity(1)
        }

        viewBinding.tvRotate.setOnClickListener { viewBinding.ivCrop.rotate() }

        // The finish click and the matting collector below share this path, so the collector
        // writes into the file the last click saved.
        var saveFilePath = ""
        viewBinding.ivFinish.setOnClickListener {
            val cropped = viewBinding.ivCrop.crop()
            val timeMillis = System.currentTimeMillis()
            saveFilePath = FileCommonUtils.getWaterMarkingRootPath() + timeMillis + FileCommonUtils.PNG
            BitmapUtil.saveBitmapToGallery(saveFilePath, cropped!!)
            if (isMatting) {
                val md5Data = AppKitUtil.getAppMetaData(mContext, "SOFT")
                // The sign is the MD5 of the "SOFT" meta-data value concatenated with the saved
                // file's MD5.
                val sign = MD5ToolsUtil.getStrMD5(md5Data + MD5ToolsUtil.getFileMD5(File(saveFilePath)))
                val base64 = MD5ToolsUtil.imageToBase64(saveFilePath)
                val params = mapOf("soft" to md5Data, "sign" to sign, "imageBase64" to base64)
                GeneralVM.getInstance()?.apiMattingPic(params)
                // Returning here skips finishCrop, which the flowMatting collector calls once a
                // result arrives.
                return@setOnClickListener
            }
            finishCrop(saveFilePath)
        }

        // The matting result overwrites the cropped file before finishing
        lifecycleScope.launchWhenCreated {
            // Each emitted result is decoded from base64 over the cropped PNG before the path is
            // posted, so receivers get the matted image.
            GeneralVM.getInstance()?.flowMatting?.collect { bean ->
                MD5ToolsUtil.base64ToFile(bean.data?.imageBase64, saveFilePath)
                LoadingObj.hintLoad()
                finishCrop(saveFilePath)
            }
        }
    }

    fun finishCrop(path: String) {
        // The path travels as the message payload with an empty first argument.
        EventBusUtils.post(EventBusMessage("", path))
        finish()
    }

    private fun onProgressDialog() {
        progressDialog = ProgressDialog(this)
        progressDialog.progress = 0
        progressDialog.setTitle(getString(R.string.str_processing))
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progressDialog.max = 1
    }


    private fun setBitmapToCrop() {
        if (viewBinding.ivCrop == null) return
        viewBinding.ivCrop.setPointAloneMove(false)
        viewBinding.ivCrop.setAutoScanEnable(true)
        viewBinding.ivCrop.setImageToCrop(mBitmap)
        viewBinding.ivCrop.setFullImgCrop()
        viewBinding.ivCrop.setDragLimit(false)
        viewBinding.ivCrop.setImageBitmap(mBitmap)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the first entry of resultList is used; a missing or empty list leaves the current
        // image in place.
        if (data == null) return
        data.getStringArrayListExtra("resultList")?.let {
            if (it.isEmpty()) return
            val fromFile = File(it[0])

            // Overwriting originalPath lets the rerun task process the new picture with the same
            // path logic.
            FileCommonUtils.copyFile(fromFile, File(originalPath))
            DealImageTask().execute()
        }
    }

    /**
     * Each execute needs a new instance; doInBackground rewrites the file off the main thread, and
     * onPostExecute reads it back on the main thread to configure the crop view.
     */
    inner class DealImageTask : AsyncTask<Any, Any, Any>() {
        override fun doInBackground(vararg params: Any?): Any? {
            val degree = BitmapUtils.getBitmapDegree(originalPath)
            var bitmap = BitmapFactory.decodeFile(originalPath)
            // A degree of 0 skips rotation, so upright images are only resized.
            if (degree != 0) {
                bitmap = BitmapUtils.rotateBitmapByDegree(bitmap!!, degree)
            }
            bitmap?.let {
                val newBitmap = BitmapUtil.createNewBitmap(it, 1280)
                // Saving over originalPath makes the normalized image the one onPostExecute
                // decodes.
                BitmapUtil.saveBitmapToGallery(originalPath, newBitmap!!)
            }
            return null
        }

        override fun onProgressUpdate(vararg values: Any?) {
            super.onProgressUpdate(*values)
            Log.e("eee", "onProgressUpdate")
            progressDialog.progress = values[0] as Int
        }

        override fun onPostExecute(result: Any?) {
            super.onPostExecute(result)
            progressDialog.dismiss()
            mBitmap = BitmapFactory.decodeFile(originalPath)
            if (mBitmap == null) {
                return
            }
            setBitmapToCrop()
        }
    }
}
