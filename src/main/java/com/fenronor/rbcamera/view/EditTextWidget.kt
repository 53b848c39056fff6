/*
 * Three-part code entry made of three EditText fields, each paired with a delete icon that is
 * shown only while its field has text. Tapping an icon empties its field, which fires that field's
 * watcher and hides the icon again. getEditContent joins the three parts with "-", and setText
 * splits such a string back into the fields. requestEditFocus and clearEditFocus control focus and
 * visibility from outside.
 */
package com.fenronor.rbcamera.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.common.base.tools.utils.TToast
import com.fenronor.rbcamera.R

class EditTextWidget : LinearLayout {
    /**
     * The six view fields are nullable because initViews fills them after inflation, and every
     * later call reaches them through ?. so that a null view is skipped.
     */
    private var etOne: EditText? = null
    private var etTwo: EditText? = null
    private var etThree: EditText? = null
    private var delOne: ImageView? = null
    private var delTwo: ImageView? = null
    private var delThree: ImageView? = null

    /**
     * The one- and two-argument constructors both delegate to the three-argument one, passing null
     * and 0, so inflation and setup run exactly once.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // attachToRoot is true, so the layout is added to this LinearLayout and the returned view
        // is this widget itself.
        val contentView: View = LayoutInflater.from(context).inflate(
            R.layout.widget_edit_text,  //绑定R.layout.widget_edit_text这个布局
            this,
            true
        )
        initViews(contentView)
    }

    private fun initViews(view: View) {
        etOne = view.findViewById(R.id.et_one)
        etTwo = view.findViewById(R.id.et_two)
        etThree = view.findViewById(R.id.et_three)

        delOne = view.findViewById(R.id.delete_one)
        delTwo = view.findViewById(R.id.delete_two)
        delThree = view.findViewById(R.id.delete_three)

        etOne?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Toggles the icon on every change, so it follows the current length: typing "5" shows
            // it and deleting that last character hides it.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    delOne?.visibility = VISIBLE
                } else {
                    delOne?.visibility = GONE
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        etTwo?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    delTwo?.visibility = VISIBLE
                } else {
                    delTwo?.visibility = GONE
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        })

        etThree?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.isNotEmpty()) {
                    delThree?.visibility = VISIBLE
                } else {
                    delThree?.visibility = GONE
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

        })

        // setText("") triggers the onTextChanged above with empty text, and that call is what
        // hides the delete icon.
        delOne?.setOnClickListener {
            etOne?.setText("")
        }

        delTwo?.setOnClickListener {
            etTwo?.setText("")
        }

        delThree?.setOnClickListener {
            etThree?.setText("")
        }
    }

    /**
     * Returns the joined code only when all three parts are non-empty; for example "12", "3" and
     * "45" give "12-3-45".
     */
    fun getEditContent(): String {
        return if (etOne?.text.toString().length != 0 && etTwo?.text.toString().length != 0 && etThree?.text.toString().length != 0) {
            etOne?.text.toString() + "-" + etTwo?.text.toString() + "-" + etThree?.text.toString()
        } else {
            // If any part is empty, shows a short toast and returns "", so callers must treat ""
            // as no valid input.
            TToast.short_("请输入编号")
            ""
        }
    }

    /**
     * Fills the fields only when the split yields exactly three parts: "12-3-45" gives
     * ["12","3","45"], while "12-3", "1-2-3-4" and "" are ignored and leave the fields unchanged.
     */
    fun setText(text: String) {
        val texts = text.split("-")
        if (texts.size != 3) {
            return
        }
        // Only the first field is switched to numeric input, and only when a valid three-part
        // value is set.
        etOne?.inputType = InputType.TYPE_CLASS_NUMBER
        etOne?.requestFocus()
        etOne?.setText(texts[0])
        etTwo?.setText(texts[1])
        etThree?.setText(texts[2])

        // Moves each cursor to the end of its restored text.
        etOne?.setSelection(texts[0].length)
        etTwo?.setSelection(texts[1].length)
        etThree?.setSelection(texts[2].length)
    }

    fun requestEditFocus() {
        // Posts the work to run later on the UI thread instead of running it inline. The field is
        // made focusable, including in touch mode, before requestFocus, since a view that cannot
        // take focus does not get it.
        etOne?.post {
            etOne?.setFocusable(View.FOCUSABLE)
            etOne?.isFocusable = true
            etOne?.isFocusableInTouchMode = true
            etOne?.requestFocus()
        }
    }

    /**
     * Hides all three fields as well as clearing their focus, but leaves the delete icons'
     * visibility as it is.
     */
    fun clearEditFocus() {
        etOne?.visibility = GONE
        etOne?.clearFocus()
        etTwo?.visibility = GONE
        etTwo?.clearFocus()
        etThree?.visibility = GONE
        etThree?.clearFocus()
    }
}
