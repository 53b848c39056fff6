/*
 * Edits the name, phone number and picture held in the shared WatermarkManager.personCard object.
 * Screen setup fills the fields from that object. Picking a picture copies it into the cache and
 * writes the copy's path to the object straight away. The name and phone number are written only
 * when the toolbar's save item passes validation. At that point the whole object is stored as JSON
 * under "personCardInfo".
 */
package com.fenronor.rbcamera.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.common.base.base.BaseActivity
import com.common.base.tools.extend.loadUrl
import com.common.base.tools.utils.TToast
import com.google.gson.Gson
import com.jk.imageSlected.SelectedPictureActivity
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.databinding.ActivityEditPersonCardBinding
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.FileCommonUtils
import java.io.File
import unnamed.spUtils

class EditPersonCardActivity : BaseActivity<ActivityEditPersonCardBinding>() {
    override fun viewBinding(): ActivityEditPersonCardBinding =
        ActivityEditPersonCardBinding.inflate(layoutInflater)

    override fun initData() {
        super.initData()
        setToolbarUp(
            viewBinding.includeToolbar.toolbar,
            this.getString(R.string.str_person_card)
        )
        viewBinding.includeToolbar.toolbar.setMenuText(
            this.getString(R.string.str_save)
        )
        viewBinding.includeToolbar.toolbar.setMenuTextColor(R.color.colorAccent)
        viewBinding.includeToolbar.toolbar.setMenuTextSize(15f)
        viewBinding.includeToolbar.toolbar.setTitleTextSize(18f)
        viewBinding.etName.setText(WatermarkManager.personCard.name)
        viewBinding.etPhoneNum.setText(WatermarkManager.personCard.phoneNum)
        // With no saved image path the cover stays empty and the add icon stays visible.
        if (WatermarkManager.personCard.imagePath.isNotEmpty()) {
            viewBinding.ivCover.loadUrl(WatermarkManager.personCard.imagePath)
            viewBinding.ivAdd.visibility = View.GONE
        }

    }

    override fun initListener() {
        super.initListener()
        viewBinding.ivCover.setOnClickListener {
            val intent = Intent(this, SelectedPictureActivity::class.java)
            // The picker is limited to a single picture.
            intent.putExtra("maxSelectedCount", 1)
            intent.putExtra("forceSelectedCount", 0)
            startActivityForResult(intent, 100)
        }
        viewBinding.ivNameDelete.setOnClickListener {
            viewBinding.etName.setText("")
        }
        viewBinding.ivPhoneDelete.setOnClickListener {
            viewBinding.etPhoneNum.setText("")
        }
    }

    override fun menuItemClick(v: View) {
        super.menuItemClick(v)
        // Checks run in order: empty name, empty phone, then a phone length other than exactly 11
        // characters. For example, "1380013800" has ten characters and fails the third check.
        if (TextUtils.isEmpty(viewBinding.etName.text.toString())) {
            TToast.short_(this.getString(R.string.str_input_name))
            return
        }
        if (TextUtils.isEmpty(viewBinding.etPhoneNum.text.toString())) {
            TToast.short_(this.getString(R.string.str_input_phone_number))
            return
        }
        if (viewBinding.etPhoneNum.text.toString().length != 11) {
            TToast.short_(this.getString(R.string.str_input_phone_number_error))
            return
        }

        WatermarkManager.personCard.name = viewBinding.etName.text.toString()
        WatermarkManager.personCard.phoneNum = viewBinding.etPhoneNum.text.toString()
        // The JSON also carries the image path that was set when the picture was picked.
        spUtils.putString("personCardInfo", Gson().toJson(WatermarkManager.personCard))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picker closed without a result intent ends here and leaves the card unchanged.
        if (data == null){
            return
        }
        val imageList = data.getStringArrayListExtra("resultList")
        if (imageList != null) {
            if (imageList.size > 0) {
                // Builds a cache-root path from the current milliseconds plus the PNG suffix, so
                // the card then points to its own copy rather than the picked original.
                val path = FileCommonUtils.getCacheRootPath() + System.currentTimeMillis() + FileCommonUtils.PNG
                FileCommonUtils.copyFile(File(imageList[0]), File(path))
                viewBinding.ivCover.loadUrl(path)
                WatermarkManager.personCard.imagePath = path
            }
        }
    }
}
