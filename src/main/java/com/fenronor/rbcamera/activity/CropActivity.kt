/*
 * Shows a paged crop editor for images passed in through the intent's "bundle" extra, with one
 * CropFragment per image in a ViewPager2. The toolbar buttons act on the fragment at the pager's
 * current item: they step between pages, rotate, select the full image, or replace the picture
 * with one returned from another screen. Finish runs a background task that saves each edited crop
 * while a progress dialog advances, then posts the list under "crop_finish" and closes.
 * fragmentList and imageBeanList are built in the same order and must stay index-aligned, because
 * every handler indexes both with the current item.
 */
package com.fenronor.rbcamera.activity

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.common.base.base.BaseActivity
import com.common.base.base.BaseViewPager2Adapter
import com.common.base.tools.utils.BitmapUtil
import com.common.base.tools.utils.event.EventBusMessage
import com.common.base.tools.utils.event.EventBusUtils
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.bean.ImageBean
import com.fenronor.rbcamera.databinding.ActivityCropBinding
import com.fenronor.rbcamera.fragment.CropFragment
import com.fenronor.rbcamera.view.FileCommonUtils
import java.io.File
import java.util.ArrayList

class CropActivity : BaseActivity<ActivityCropBinding>() {
    /**
     * Filled from the bundle's "data" list, or left empty when that key is missing, in which case
     * the handlers guarded on fragmentList size do nothing.
     */
    private var imageBeanList: MutableList<ImageBean> = mutableListOf()
    /**
     * Starting page from the bundle's "position" key, which gives 0 when the key is absent.
     */
    private var currentPos = 0// 当前页
    private lateinit var progressDialog: ProgressDialog
    private val fragmentList: MutableList<Fragment> = ArrayList()

    override fun viewBinding(): ActivityCropBinding {
        return ActivityCropBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()

        intent.getBundleExtra("bundle")?.let {
            imageBeanList = it.getParcelableArrayList("data") ?: arrayListOf()
            currentPos = it.getInt("position")
        }

        setToolbarUp(viewBinding.includeToolbar.toolbar, getString(R.string.str_crop_area))

        // The dialog is created after the list is read, so its first max equals the image count.
        onProgressDialog()

        for (imageBean in imageBeanList) {
            // Each image starts unedited, so only items whose isEdit is true when Finish runs get
            // saved by GetPTimgTask.
            imageBean.isEdit = false
            fragmentList.add(CropFragment.newInstance(imageBean))
        }

        viewBinding.viewpager2.adapter = BaseViewPager2Adapter(baseActivity, fragmentList)

        // Jumps without animation. The label is 1-based: position 2 of 5 images passes 3 and 5 to
        // str_page_num.
        viewBinding.viewpager2.setCurrentItem(currentPos, false) // 当前页
        viewBinding.tvPageNum.text =
            String.format(getString(R.string.str_page_num), currentPos + 1, imageBeanList.size)
        // After 500 ms the offscreen limit is raised to the page count, so every page stays
        // created for the save task, which calls getCropBitmap on each fragment by index.
        viewBinding.viewpager2.postDelayed({
            if (viewBinding.viewpager2 != null && fragmentList.size > 0) {
                viewBinding.viewpager2.offscreenPageLimit = fragmentList.size
            }
        }, 500)

    }

    override fun initListener() {
        super.initListener()
        viewBinding.leftCheckBox.setOnClickListener {
            if (fragmentList.size == 0) return@setOnClickListener
            // changeCheckBoxState also runs from onPageSelected. Calling it here too updates the
            // buttons even when the index is unchanged.
            viewBinding.viewpager2.currentItem -= 1
            changeCheckBoxState()
        }

        viewBinding.rightCheckBox.setOnClickListener {
            if (fragmentList.size == 0) return@setOnClickListener
            viewBinding.viewpager2.currentItem += 1
            changeCheckBoxState()
        }

        viewBinding.tvCropRotate.setOnClickListener {
            if (fragmentList.size == 0) return@setOnClickListener
            // The cast relies on every entry being the CropFragment built in initData.
            val fr = fragmentList[viewBinding.viewpager2.currentItem] as CropFragment
            fr.rotate(90)
        }
        viewBinding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                changeCheckBoxState()
                viewBinding.tvPageNum.text = String.format(
                    getString(R.string.str_page_num),
                    viewBinding.viewpager2.currentItem + 1,
                    imageBeanList.size
                )
            }
        })
        viewBinding.tvCropAll.setOnClickListener {
            //全图裁剪
            if (fragmentList.size == 0) return@setOnClickListener
            val fr = fragmentList[viewBinding.viewpager2.currentItem] as CropFragment
            fr.setFullImgCrop()
        }


        viewBinding.tvCropFinish.setOnClickListener {
            //完成
            progressDialog.max = imageBeanList.size
            progressDialog.show()
            GetPTimgTask().execute()

        }


        // 替换
        viewBinding.tvCropReplace.setOnClickListener {
            if (fragmentList.size == 0) return@setOnClickListener
            // The picked path comes back through onActivityResult and replaces the current page's
            // image.
            goSelectPicActivity(1)
        }

    }

    /*初始化进度对话框*/
    private fun onProgressDialog() {
        progressDialog = ProgressDialog(this)
        progressDialog.progress = 0
        progressDialog.setTitle(getString(R.string.str_processing))
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progressDialog.max = imageBeanList.size
        progressDialog.setProgressNumberFormat("%d/%d")

    }

    /*改变选中控件的逻辑 */
    private fun changeCheckBoxState() {
        // The single-page case is checked first because one page is both item 0 and the last item.
        // With 3 pages: item 0 disables left, item 2 disables right, and item 1 enables both.
        when {
            fragmentList.size == 1 -> {
                viewBinding.rightCheckBox.isChecked = false
                viewBinding.rightCheckBox.isEnabled = false
                viewBinding.leftCheckBox.isChecked = false
                viewBinding.leftCheckBox.isEnabled = false
            }
            viewBinding.viewpager2.currentItem == 0 -> {
                viewBinding.leftCheckBox.isChecked = false
                viewBinding.leftCheckBox.isEnabled = false
                viewBinding.rightCheckBox.isChecked = true
                viewBinding.rightCheckBox.isEnabled = true
            }
            viewBinding.viewpager2.currentItem == fragmentList.size - 1 -> {
                viewBinding.rightCheckBox.isChecked = false
                viewBinding.rightCheckBox.isEnabled = false
                viewBinding.leftCheckBox.isChecked = true
                viewBinding.leftCheckBox.isEnabled = true
            }
            else -> {
                viewBinding.leftCheckBox.isChecked = true
                viewBinding.leftCheckBox.isEnabled = true
                viewBinding.rightCheckBox.isChecked = true
                viewBinding.rightCheckBox.isEnabled = true
            }
        }
    }

    private fun onSaveFinish() {
        // Sends the whole list to "crop_finish" listeners, including items that were not edited.
        EventBusUtils.post(EventBusMessage("crop_finish", imageBeanList))
        finish()
    }


    inner class GetPTimgTask : AsyncTask<Any?, Any?, Any?>() {
        override fun doInBackground(vararg params: Any?): Any? {
            // The same index reads both fragmentList and imageBeanList.
            for (i in fragmentList.indices) {
                publishProgress(i)
                val imageBean = imageBeanList[i]
                if (imageBean.isEdit == true) {
                    BitmapFactory.decodeFile(imageBean.originalPath)
                    // A crop is written only when pointString is non-empty. Edited items without
                    // points keep their paths.
                    if (TextUtils.isEmpty(imageBean.pointString) == false) {
                        var cropSrc =
                            (fragmentList[i] as CropFragment).getCropBitmap()
                        val smallBmp = BitmapUtil.createNewBitmap(cropSrc!!, 2000)

                        // While cropPath still equals originalPath, a fresh timestamped PNG path
                        // in the cache root is chosen, so the crop never overwrites the source
                        // image.
                        if (imageBean.cropPath == imageBean.originalPath) {
                            imageBean.cropPath = FileCommonUtils.getCacheRootPath() +
                                    System.currentTimeMillis() + FileCommonUtils.PNG
                        }


                        FileCommonUtils.saveBitmapToGalleryPng(imageBean.cropPath, smallBmp!!)
                    }

                }
            }
            return null
        }

        override fun onProgressUpdate(vararg values: Any?) {
            super.onProgressUpdate(*values)
            // values[0] is the index passed to publishProgress.
            progressDialog.progress = values[0] as Int
        }

        override fun onPostExecute(result: Any?) {
            super.onPostExecute(result)
            // When the activity is already finishing, the dialog is left alone and no event is
            // posted.
            if (isFinishing == false) {
                progressDialog.dismiss()
                onSaveFinish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result carrying data is handled, because requestCode and resultCode are not checked.
        data ?: return
        val dataList =
            data.getStringArrayListExtra("resultList")
        if (dataList != null) {
            // Only the first returned path is used. It is copied into the cache under a
            // timestamped PNG name.
            val srcPath =
                FileCommonUtils.getCacheRootPath() + System.currentTimeMillis() + FileCommonUtils.PNG
            FileCommonUtils.copyFile(File(dataList[0]), File(srcPath))
            // Both paths point at the copy, so a later save sees them equal and writes the crop to
            // a new file.
            imageBeanList[viewBinding.viewpager2.currentItem].originalPath = srcPath
            imageBeanList[viewBinding.viewpager2.currentItem].cropPath = srcPath
            val fr = fragmentList[viewBinding.viewpager2.currentItem] as CropFragment
            // Makes the current fragment reload its image from the updated bean.
            fr.setImagePath()
        }

    }

}
