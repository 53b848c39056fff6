/*
 * A FrameLayout that inflates a watermark layout and fills it from a WatermarkTemplateBean with a
 * title and icon, a two-part time display with a divider line, and an optional table of text rows.
 * setViewData walks the bean's items by type, then subscribes to WatermarkManager LiveData for the
 * live local time and for a canvas mode that decides which parts are invisible. The isShowTitle
 * and isShowTable flags are set during that walk and read later by the mode observer, so parts the
 * bean hides are not shown again. setHeadTime splits a formatted time string across two text views
 * and then signals WatermarkManager.
 */
package com.fenronor.rbcamera.view.watermark

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import com.common.base.tools.XTimeUtil
import com.common.base.tools.extend.loadUrl
import com.common.base.tools.utils.SizeUtils
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.databinding.CustomWmTemplateFourteenBinding
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.ViewUtils

import java.util.Date

class CustomWatermarkTemplateFourteen : FrameLayout {
    /**
     * Every constructor assigns this before returning, so it is ready before setViewData runs.
     */
    lateinit var viewBinding: CustomWmTemplateFourteenBinding
    /**
     * Starts true, so a bean with no TITLEBAR item still lets the mode observer toggle the title.
     */
    private var isShowTitle = true
    /**
     * Stays false until at least one visible table row has been added.
     */
    private var isShowTable = false

    constructor(context: Context) : super(context) {
        viewBinding = CustomWmTemplateFourteenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = CustomWmTemplateFourteenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewBinding = CustomWmTemplateFourteenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        viewBinding = CustomWmTemplateFourteenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    /**
     * The context must be an AppCompatActivity because it is cast here and below. Table rows are
     * appended to llTable and never cleared, so a second call adds them again.
     */
    fun setViewData(bean: WatermarkTemplateBean) {
        ViewUtils.setOutFrame(context as AppCompatActivity, bean, viewBinding.clRoot)
        // Falls back to a 5f radius when the style or its radius is null.
        viewBinding.clRoot.setRadius(bean.style?.radius ?: 5f)
        bean.data?.forEach {
            if (it.type == WmTemplateItemEnum.TITLEBAR.type) { // 标题
                isShowTitle = !it.isHidden
                viewBinding.tvTitle.isVisible = !it.isHidden
                ViewUtils.setWaterWmTextData(
                    context as AppCompatActivity,
                    it,
                    false,
                    true,
                    viewBinding.tvTitle
                )
                ViewUtils.setTextStyle(it.style, viewBinding.tvTitle)
                viewBinding.ivIcon.loadUrl(ViewUtils.backImagePath(it.image))
            }
            if (it.type == WmTemplateItemEnum.TIME.type) {
                ViewUtils.setTextStyle(it.style, viewBinding.tvTimeHs)
                ViewUtils.setTextStyle(it.style, viewBinding.tvTimeYds)
                // The first time shown is parsed from the item's content and formatted according
                // to its timeType.
                setHeadTime(ViewUtils.timeFormat(it.timeType, XTimeUtil.stringToDate(it.content)))
                // Live updates replace the initial time taken from content; the observer is
                // removed while this view is detached from the window.
                ViewUtils.observeWhileAttached(context as AppCompatActivity, this, WatermarkManager.localTime, Observer<Long?> { time ->
                    setHeadTime(ViewUtils.timeFormat(it.timeType, Date(time!!)))
                })
                (viewBinding.viewLine.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // The signLine frame is in dp and converted to px. A missing side gives a
                    // margin of 0, and a missing width gives 3 dp.
                    leftMargin = SizeUtils.dp2px(
                        context,
                        it.signLine?.frame?.left ?: 0f
                    )
                    rightMargin = SizeUtils.dp2px(
                        context,
                        it.signLine?.frame?.right ?: 0f
                    )
                    topMargin = SizeUtils.dp2px(
                        context,
                        it.signLine?.frame?.top ?: 0f
                    )
                    bottomMargin = SizeUtils.dp2px(
                        context,
                        it.signLine?.frame?.bottom ?: 0f
                    )
                    width = SizeUtils.dp2px(
                        context,
                        it.signLine?.frame?.width ?: 3f
                    )
                }.also {
                    // The edited params are assigned back so the line is laid out again with the
                    // new margins and width.
                    viewBinding.viewLine.layoutParams = it
                }
                // The colour is applied only when a colour string is present. Color.parseColor
                // throws IllegalArgumentException on a string it cannot parse.
                it.signLine?.style?.backgroundColor?.color?.let { color ->
                    viewBinding.viewLine.setBackgroundColor(Color.parseColor(color))
                }
            }
        }
        bean.table1?.let { table ->
            ViewUtils.setViewGroupGradient(context, table.frame, table.style, viewBinding.llTable)
            table.data?.forEach {
                // Only shown rows are added and make the table visible. If every row is hidden,
                // llTable keeps its layout's own visibility.
                if (!it.isHidden) {
                    isShowTable = true
                    viewBinding.llTable.isVisible = true
                    viewBinding.llTable.addView(
                        ViewUtils.createTextView(
                            context as AppCompatActivity,
                            it,
                            bean.frame?.isCenterX ?: false
                        )
                    )
                }
            }
        }
        // 1 hides the foreground parts, 0 hides the time parts. A hidden title and a table with
        // no shown rows stay gone.
        ViewUtils.observeWhileAttached(context as AppCompatActivity, this, WatermarkManager.isCanvasBackgroundOrForeground, Observer<Int> {
            viewBinding.ivIcon.isInvisible = it == 1
            if (isShowTitle) viewBinding.tvTitle.isInvisible = it == 1
            viewBinding.tvTimeHs.isInvisible = it == 0
            viewBinding.viewLine.isInvisible = it == 0
            viewBinding.tvTimeYds.isInvisible = it == 0
            if (isShowTable) viewBinding.llTable.isInvisible = it == 1
            // Mode 1 strips the root background, and any other value rebuilds it through
            // setOutFrame from the same bean.
            if (it == 1) {
                viewBinding.clRoot.setBackgroundResource(0)
            } else {
                ViewUtils.setOutFrame(context as AppCompatActivity, bean, viewBinding.clRoot)
            }
        })
    }

    /**
     * The input must contain at least three space-separated parts. For "12:00 A B", tvTimeHs gets
     * "12:00" and tvTimeYds gets "A B". Any parts after the third are dropped.
     */
    private fun setHeadTime(time: String) {
        if (time.isEmpty()) return
        time.split(" ").let {
            if (it.isNotEmpty()) {
                viewBinding.tvTimeHs.text = it[0]
                viewBinding.tvTimeYds.text = it[1] + " " + it[2]
                // Posting runs the signal later on the UI thread, after the text has been set, so
                // listeners of textIsUpdateFinish see the updated time.
                viewBinding.tvTimeYds.post { WatermarkManager.textIsUpdateFinish.postValue(true) }
            }
        }
    }
}
