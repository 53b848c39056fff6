/*
 * Edits WatermarkManager.count as text. The field starts with the current count and the plus and
 * minus buttons step it by one. The value is posted back when the activity finishes.
 */
package com.fenronor.rbcamera.activity

import android.text.InputType
import com.common.base.base.BaseActivity
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.databinding.ActivityEditCountBinding
import com.fenronor.rbcamera.manager.WatermarkManager

class EditCountActivity : BaseActivity<ActivityEditCountBinding>() {
    override fun viewBinding(): ActivityEditCountBinding {
        return ActivityEditCountBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        val toolbar = viewBinding.includeToolbar.toolbar
        setToolbarUp(toolbar, getString(R.string.str_count))
        viewBinding.etCount.setText(WatermarkManager.count.value.toString())
        viewBinding.etCount.setTextInputType(InputType.TYPE_CLASS_NUMBER)
    }

    override fun initListener() {
        super.initListener()
        viewBinding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
        }

        viewBinding.ivCountAdd.setOnClickListener {
            // Text that does not parse as a Long, including empty text, makes the button do
            // nothing.
            val count = viewBinding.etCount.getContent().toLongOrNull() ?: return@setOnClickListener
            viewBinding.etCount.setText((count + 1).toString())
        }

        viewBinding.ivCountMinus.setOnClickListener {
            val count = viewBinding.etCount.getContent().toLongOrNull() ?: return@setOnClickListener
            // Stops the minus button at zero, so 0 stays 0 instead of becoming -1.
            if (count == 0L) return@setOnClickListener

            viewBinding.etCount.setText((count - 1).toString())
        }
    }

    override fun finish() {
        super.finish()
        // Blank text leaves the count unchanged. Otherwise the text is parsed and posted, so
        // observers receive it later on the main thread rather than during this call.
        if (viewBinding.etCount.getContent().trim().isNotEmpty()) {
            WatermarkManager.count.postValue(viewBinding.etCount.getContent().toLong())
        }
    }
}
