/*
 * Wraps an inflated layout holding a text field and a delete icon, and forwards setters and
 * getters to the field. The constructor inflates the binding, adds its root as the only child and
 * installs the listeners, so every method can use viewBinding at once. The icon shows only while
 * the field has text. Tapping it empties the field, which hides the icon again.
 */
package com.fenronor.rbcamera.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView

import com.common.base.tools.utils.ScreenUtils
import com.fenronor.rbcamera.databinding.CustomEditGeneralViewBinding

class GeneralEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(
        context,
        attrs,
        defStyleAttr
    ) {

    var viewBinding: CustomEditGeneralViewBinding

    init {
        val inflater = LayoutInflater.from(context)
        viewBinding = CustomEditGeneralViewBinding.inflate(inflater)
        addView(viewBinding.root)
        initListener()
    }

    fun initListener() {
        viewBinding.ivDelete.setOnClickListener {
            viewBinding.etContent.setText("")
        }
        viewBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Runs on every change, including setText and the delete tap, so the icon follows the
            // content whatever changed it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewBinding.ivDelete.visibility = if (s.toString().isEmpty())
                    View.GONE else View.VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * 设置输入框为多行多部分
     * */
    fun setTextInputMultiLine(){
        viewBinding.etContent.setMinLines(5)
    }

    /**
     * 设置输入框内容
     * */
    fun setText(text:String){
        viewBinding.etContent.setText(text)
        // Moves the cursor to the end, e.g. text "abc" leaves it at 3.
        viewBinding.etContent.setSelection(viewBinding.etContent.text?.length ?: 0)
    }

    /**
     * 设置提示语
     * */
    fun setHint(hintStr: String){
        viewBinding.etContent.hint = hintStr
    }

    /**
     * 输入框提示文本
     * */
    fun getHint():String{
        return viewBinding.etContent.hint.toString()
    }

    /**
     * 输入框内容
     * */
    fun getContent():String{
        // Blank or whitespace-only content comes back as a single space; anything else is returned
        // untrimmed.
        return if (viewBinding.etContent.text.toString().trim() == "")" " else viewBinding.etContent.text.toString()
    }

    /**
     * 获取焦点
     * */
    fun requestEditFocus(){
        // Posted so the focus calls run after work already queued on the view's thread, such as
        // pending layout.
        viewBinding.etContent.post {
            viewBinding.etContent.setFocusable(1) //设置输入框可聚集
            viewBinding.etContent.setFocusable(true) //设置输入框可聚集
            viewBinding.etContent.setFocusableInTouchMode(true) //设置触摸聚焦
            viewBinding.etContent.requestFocus() //请求焦点
            viewBinding.etContent.requestFocusFromTouch()
        }
    }

    /**
     * 失去焦点
     * */
    fun clearEditFocus(){
        viewBinding.etContent.clearFocus()
    }

    /**
     * 设置最大输入长度
     * */
    fun setMaxLength(length:Int){
        // Replaces all existing input filters with this one.
        viewBinding.etContent.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
    }

    /**
     * 光标移动到第几位
     * */
    fun setSelection(number:Int){
        viewBinding.etContent.setSelection(number)
    }

    /**
     * 监听输入框变化回调
     * */
    fun setTextChangeListener(listener: TextWatcher){
        // Adds rather than replaces, so the internal delete-icon watcher keeps running.
        viewBinding.etContent.addTextChangedListener(listener)
    }

    /**
     * 设置类型
     * */
    fun setTextInputType(type:Int){
        viewBinding.etContent.inputType = type
    }

    /**
     * 设置图标
     * */
    fun setDrawableLeftAndPadding(drawable: Drawable?,padding:Float){
        viewBinding.etContent.setCompoundDrawablesWithIntrinsicBounds(drawable,
            null,null,null)
        // A null drawable removes the left drawable; the padding value goes through
        // ScreenUtils.dip2px.
        viewBinding.etContent.compoundDrawablePadding = ScreenUtils.dip2px(context,padding)
    }

    fun setEditorAction(listener: TextView.OnEditorActionListener){
        // Sets the Done key and a single line so that the listener gets Done actions from the
        // keyboard.
        viewBinding.etContent.imeOptions = EditorInfo.IME_ACTION_DONE
        viewBinding.etContent.setSingleLine()
         viewBinding.etContent.setOnEditorActionListener(listener)
    }

}
