package com.common.base.base

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.jk.imageSlected.SelectedPictureActivity

/** Superclass of BaseActivity, in Kotlin so that callers may name the argument. */
abstract class BaseSelectPicActivity : AppCompatActivity() {
    /**
     * Opens the picture picker for up to [pickTypeIndex] images. The chosen paths come back in
     * onActivityResult (request code 100) as the "resultList" string list.
     */
    fun goSelectPicActivity(pickTypeIndex: Int) {
        val intent = Intent(this, SelectedPictureActivity::class.java)
            .putExtra("maxSelectedCount", pickTypeIndex)
            .putExtra("forceSelectedCount", 0)
        startActivityForResult(intent, 100)
    }
}
