/*
 * setCount and setContent must be called before the popup is shown, because onCreate reads count
 * and content only once to fill the fields. After that, each edit of the length field recomputes
 * the total, and the Done button hands the field texts to the listener read at click time.
 */
package com.fenronor.rbcamera.view.dialog

import android.content.Context
import androidx.core.widget.doAfterTextChanged
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.bean.SteelTubeDetailsBean
import com.fenronor.rbcamera.databinding.DialogAddDetailsBinding
import com.lxj.xpopup.core.BottomPopupView
import java.text.DecimalFormat

/**
 * Details for a count result: single length (the total = length × count is shown live), company
 * and details. "Done" reports (length, total, company, details); the length is "" unless it is a
 * number.
 */
class AddDetailsPopup(context: Context) : BottomPopupView(context) {
    private var count = 0
    private var content: SteelTubeDetailsBean? = null
    private var listener: ((String, String?, String?, String?) -> Unit)? = null
    private lateinit var binding: DialogAddDetailsBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_add_details

    fun setCount(count: Int) {
        this.count = count
    }

    fun setContent(bean: SteelTubeDetailsBean) {
        content = bean
    }

    fun setListener(listener: (width: String, allLength: String?, company: String?, details: String?) -> Unit) {
        this.listener = listener
    }

    /**
     * This is null for empty or non-numeric input such as "abc" or ".".
     */
    private fun length() = binding.etSingleLength.text.toString().toDoubleOrNull()

    override fun onCreate() {
        super.onCreate()
        binding = DialogAddDetailsBinding.bind(popupImplView)
        binding.tvCount.text = count.toString()
        content?.let {
            // A stored length of 0.0 leaves the field empty rather than showing 0. Otherwise 2.5
            // shows as 2.5 and 3.0 as 3.
            if (it.sLength != 0.0) binding.etSingleLength.setText(DecimalFormat("0.##").format(it.sLength))
            binding.etCompany.setText(it.company)
            binding.etDetails.setText(it.details)
        }
        showAll()
        binding.etSingleLength.doAfterTextChanged { showAll() }
        binding.tvClear.setOnClickListener {
            // Clearing the length field triggers doAfterTextChanged, so the total drops back to 0.
            binding.etSingleLength.setText("")
            binding.etCompany.setText("")
            binding.etDetails.setText("")
        }
        binding.tvDown.setOnClickListener {
            // The length is parsed again, so a typed 3 is reported as "3.0". The total is passed
            // as the text currently shown.
            listener?.invoke(
                length()?.toString() ?: "",
                binding.tvAllLength.text.toString(),
                binding.etCompany.text.toString(),
                binding.etDetails.text.toString()
            )
            dismiss()
        }
    }

    private fun showAll() {
        // A length that does not parse counts as 0. For example, 2.5 × count 4 shows 10, and 1.234
        // × 3 = 3.702 shows 3.7.
        binding.tvAllLength.text = DecimalFormat("0.##").format((length() ?: 0.0) * count)
    }
}
