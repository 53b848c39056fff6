/*
 * A bottom sheet for editing one watermark text value, and optionally a heading line above it,
 * behind a toolbar whose back button closes the sheet and whose confirm item saves. The caller
 * stores the values with setContent and registers a Callback before the sheet is created, because
 * onCreate reads those fields once to fill the toolbar title, hints and editors. Confirm rejects
 * content that is blank after trimming with a toast and keeps the sheet open. Otherwise it hands
 * both editor texts to the callback and dismisses.
 */
package com.fenronor.rbcamera.view.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.common.base.base.MyToolbar
import com.common.base.tools.utils.TToast
import com.lxj.xpopup.core.BottomPopupView
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.view.GeneralEditView
import com.fenronor.rbcamera.view.ViewUtils

class EditWmOtherPopup(
    context: Context
): BottomPopupView(context) {

    /**
     * When false, the heading label, heading editor and content label are hidden, and the content
     * hint is built from title instead of the generic content word.
     */
    private var isEditTitle = false
    private var title = ""
    private var content = ""
    private var subTitle = ""
    private var toolbar: MyToolbar? = null
    private var tvTitle: AppCompatTextView? = null
    private var customEditTitle: GeneralEditView? = null
    private var tvContent: AppCompatTextView? = null
    private var customEditContent: GeneralEditView? = null
    private var callback: Callback? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_edit_other_wm_template
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        toolbar = findViewById(R.id.toolbar)
        tvTitle = findViewById(R.id.tv_title)
        customEditTitle = findViewById(R.id.custom_edit_title)
        tvContent = findViewById(R.id.tv_content)
        customEditContent = findViewById(R.id.custom_edit_content)

        // Reads title as it is at creation time, so a later setContent call does not change the
        // toolbar.
        setToolbarUp(toolbar!!, title)
        toolbar?.setMenuText(context.getString(R.string.str_confirm))
        ViewUtils.setToolbarMenuStyle(toolbar!!)
        customEditContent?.setTextInputMultiLine()
        customEditTitle?.setHint(String.format(context.getString(R.string.str_input_desc), context.getString(R.string.str_title)))
        customEditContent?.setHint(String.format(context.getString(R.string.str_input_desc), context.getString(R.string.str_content)))
        customEditTitle?.setText(subTitle)
        customEditContent?.setText(content)
        // The content editor takes focus with the cursor at its start, not the heading editor.
        customEditTitle?.clearEditFocus()
        customEditContent?.requestEditFocus()
        customEditContent?.setSelection(0)
        if (!isEditTitle) {
            tvTitle?.visibility = View.GONE
            customEditTitle?.visibility = View.GONE
            customEditTitle?.clearEditFocus()
            tvContent?.visibility = View.GONE
            customEditContent?.setHint(String.format(context.getString(R.string.str_input_desc), title))
        }
    }

    /**
     * Styling and the click routing only apply when the toolbar is a MyToolbar. A click on the
     * item with id back dismisses, and any other item goes to menuItemClick.
     */
    private fun setToolbarUp(toolBar: Toolbar, title: String?) {
        toolBar.title = title ?: ""
        toolBar.setTitleTextColor(resources.getColor(R.color.color333))
        if (toolBar is MyToolbar) {
            toolBar.isBackVisible = true
            toolBar.setBackTextDrawable(resources.getDrawable(R.mipmap.ic_back))
            toolBar.setTitleTextSize(18f)
            toolBar.setOnOptionItemClickListener { v ->
                if (v.id == R.id.back) {
                    dismiss()
                } else {
                    menuItemClick(v)
                }
            }
        }
    }

    /**
     * Only stores the values; the views pick them up in initView, so call this before the popup is
     * shown.
     */
    fun setContent(isEditTitle: Boolean, title: String, subTitle: String, content: String) {
        this.isEditTitle = isEditTitle
        this.title = title
        this.subTitle = subTitle
        this.content = content
    }

    /**
     * The check trims, so "   " counts as empty and the sheet stays open. The heading is not
     * checked. When it is hidden, its editor still holds subTitle, which is what the callback
     * receives as title.
     */
    fun menuItemClick(v: View) {
        val editContent = customEditContent?.getContent()!!
        if (editContent.trim().isEmpty()) {
            TToast.short_(String.format(context.getString(R.string.str_input_desc), title))
            return
        }
        // The content is passed untrimmed, exactly as typed.
        callback?.onSave(customEditTitle!!.getContent(), customEditContent!!.getContent())
        dismiss()
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    interface Callback {

        fun onSave(title: String, content: String)

    }

}
