/*
 * Bottom popup for editing the text of one watermark item. setContent stores the title, current
 * text and item type, and must be called before the popup is created, because onCreate reads them
 * to pick the editor and build the toolbar and description. NUMBER items use etNum; every other
 * type uses customEdit. A clickable tail of the description fills in a generated value. The
 * toolbar's confirm option passes the result to Callback.onSave, sending an empty string when the
 * content equals the stored text, and then dismisses.
 */
package com.fenronor.rbcamera.view.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.baidu.location.BDLocation
import com.common.base.base.MyClickSpan
import com.common.base.base.MyToolbar
import com.common.base.tools.utils.TToast
import com.lxj.xpopup.core.BottomPopupView
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.EditTextWidget
import com.fenronor.rbcamera.view.GeneralEditView
import com.fenronor.rbcamera.view.ViewUtils

class EditGeneralPopup(context: Context) : BottomPopupView(context) {

    private var title: String = ""
    private var text: String = ""
    /**
     * Holds a WmTemplateItemEnum type string; any value other than NUMBER falls through to the
     * customEdit path.
     */
    private var type: String = ""

    private lateinit var toolbar : MyToolbar
    private lateinit var etNum : EditTextWidget
    private lateinit var tvNumDesc : AppCompatTextView
    private lateinit var customEdit : GeneralEditView

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        toolbar = findViewById(R.id.toolbar)
        etNum = findViewById(R.id.et_num)
        tvNumDesc = findViewById(R.id.tv_num_desc)
        customEdit = findViewById(R.id.custom_edit)
        setToolbarTitle()
        val str: String = String.format(context.getString(R.string.str_number_desc), title)
        val spanStr = SpannableStringBuilder()
        spanStr.append(str)
        // The last six characters act as a link that fills in the current value for the item type
        spanStr.setSpan(object : MyClickSpan(context, Color.parseColor("#2487FF"), true) {
            override fun onClick(v: View) {
                when (type) {
                    WmTemplateItemEnum.NUMBER.type -> {
                        // Seconds since epoch get dashes after the third and sixth digits, e.g.
                        // 1700000000 becomes 170-0000000 and then 170-000-0000.
                        val sb = StringBuilder((System.currentTimeMillis() / 1000).toString())
                        sb.insert(3, "-")
                        sb.insert(7, "-")
                        etNum.setText(sb.toString())
                        // Updating text here means confirming the filled value unchanged reports
                        // an empty string through onSave.
                        text = etNum.getEditContent()
                    }
                    WmTemplateItemEnum.SPEED.type -> {
                        // If there is no location fix or no speed, nothing is filled and text
                        // stays as it was; the speed is truncated to an integer.
                        WatermarkManager.locationData.value?.speed?.toInt()?.let {
                            customEdit.setText(it.toString() + "公里/小时")
                            text = customEdit.getContent()
                        }
                    }
                    WmTemplateItemEnum.DECIBEL.type -> {
                        customEdit.setText(ViewUtils.getDecibel())
                        text = customEdit.getContent()
                    }
                    WmTemplateItemEnum.ALTITUDE.type -> {
                        WatermarkManager.locationData.value?.altitude?.toInt()?.let {
                            customEdit.setText(it.toString() + '米')
                            text = customEdit.getContent()
                        }
                    }
                    WmTemplateItemEnum.AZIMUTH.type -> {
                        // A missing azimuth value is treated as 0.
                        customEdit.setText(ViewUtils.getAzimuth(WatermarkManager.azimuth.value ?: 0))
                        text = customEdit.getContent()
                    }
                }

            }
        }, spanStr.length - 6, spanStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // The click span only receives touches with LinkMovementMethod set, and the transparent
        // highlight hides the press background.
        tvNumDesc.movementMethod = LinkMovementMethod.getInstance()
        tvNumDesc.setHintTextColor(Color.TRANSPARENT)
        tvNumDesc.highlightColor = Color.TRANSPARENT
        tvNumDesc.text = spanStr
    }

    private fun setToolbarTitle() {
        // Only the editor for this type is made visible and focused.
        if (type == WmTemplateItemEnum.NUMBER.type){
            etNum.visibility = View.VISIBLE
            etNum.setText(text)
            customEdit.clearEditFocus()
            etNum.requestEditFocus()
        }else{
            customEdit.visibility = View.VISIBLE
            etNum.clearEditFocus()
            customEdit.requestEditFocus()
        }
        setToolbarUp(toolbar, title)
        toolbar.menuText = context.getString(R.string.str_confirm)
        ViewUtils.setToolbarMenuStyle(toolbar)
        // customEdit receives the text and hint even for NUMBER items, where it is not made
        // visible.
        customEdit.setText(text)
        customEdit.setHint(String.format(context.getString(R.string.str_input_desc), title))
    }

    private fun setToolbarUp(toolbar: Toolbar, title: String?) {
        toolbar.title = title ?: ""
        toolbar.setTitleTextColor(resources.getColor(R.color.color333))
        if (toolbar is MyToolbar) {
            toolbar.isBackVisible = true
            toolbar.setBackTextDrawable(resources.getDrawable(R.mipmap.ic_back))
            toolbar.titleTextSize = 18f
            // The back item dismisses without saving; every other option item, such as the confirm
            // menu, goes to menuItemClick.
            toolbar.setOnOptionItemClickListener {
                if (it.id == R.id.back) {
                    this@EditGeneralPopup.dismiss()
                } else {
                    menuItemClick(it)
                }
            }
        }
    }

    fun setContent(title: String, text: String, type: String) {
        this.title = title
        this.text = text
        this.type = type
    }

    private fun menuItemClick(v: View) {
        // An empty number is ignored silently, while an empty custom value shows the hint as a
        // toast; in both cases the popup stays open.
        if (type == WmTemplateItemEnum.NUMBER.type){
            if (etNum.getEditContent().isEmpty()) {
                return
            }
            if (text == etNum.getEditContent()) {
                callback?.onSave("")
            } else {
                callback?.onSave(etNum.getEditContent())
            }
        }else{
            if (customEdit.getContent().isNullOrEmpty()){
                TToast.short_(customEdit.getHint())
                return
            }
            if (text == customEdit.getContent()) {
                callback?.onSave("")
            } else {
                callback?.onSave(customEdit.getContent())
            }
        }
        dismiss()
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * If no callback is set, confirming still dismisses but reports nothing.
     */
    private var callback: Callback? = null


    interface Callback {
        fun onSave(content: String)
    }

    /**
     * The layout must provide the toolbar, et_num, tv_num_desc and custom_edit ids that initView
     * looks up.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_edit_number
    }


}
