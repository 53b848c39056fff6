/*
 * A watermark view whose constructors all inflate the same layout and attach it, after which
 * setViewData fills it from a template bean. Title-bar items style and fill the head row, time
 * items position and style three time texts, and visible table1 rows are added to the table. Two
 * observers, bound to the activity, keep the time texts following WatermarkManager.localTime and
 * show or hide parts as WatermarkManager.isCanvasBackgroundOrForeground changes. setHeadTime
 * splits one formatted string across the three time texts and then posts a finished flag.
 */
package com.fenronor.rbcamera.view.watermark

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.common.base.tools.XTimeUtil
import com.common.base.tools.utils.ImageUitls
import com.common.base.tools.utils.SizeUtils
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.databinding.CustomWmTemplateNineteenBinding
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.ViewUtils
import java.util.Date

class CustomWatermarkTemplateNineteen : FrameLayout {
    /**
     * Inflated with no parent, so the root's own layout params from XML are not applied and it
     * takes FrameLayout defaults when added.
     */
    lateinit var viewBinding: CustomWmTemplateNineteenBinding
    /**
     * Becomes true only once a non-hidden table row has been added, and never goes back to false.
     */
    private var isShowTable = false

    constructor(context: Context) : super(context) {
        viewBinding = CustomWmTemplateNineteenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = CustomWmTemplateNineteenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        viewBinding = CustomWmTemplateNineteenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        viewBinding = CustomWmTemplateNineteenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    /**
     * Each call appends new text views and registers new observers, so calling it twice on the
     * same view duplicates the head and table rows.
     */
    fun setViewData(bean: WatermarkTemplateBean) {
        // Requires the view to be built with an AppCompatActivity context; the observers below are
        // tied to that activity's lifecycle and are removed while this view is detached from the
        // window.
        val act = (context as AppCompatActivity)
        ViewUtils.setOutFrame(act, bean, viewBinding.clRoot)
        // A null style or radius falls back to a 5.0f corner radius.
        viewBinding.clRoot.setRadius(bean.style?.radius ?: 5.0f)

        // With null data, no head or time setup happens, and only the table and the state observer
        // are applied.
        val list = bean.data ?: emptyList()
        for (b in list) {
            // Items whose type matches neither TITLEBAR nor TIME are skipped.
            when (b.type) {
                WmTemplateItemEnum.TITLEBAR.type -> {
                    viewBinding.llHead.isVisible = !b.isHidden
                    viewBinding.llHead.setRadius(b.style?.radius ?: 0.0f)
                    viewBinding.llHead.setBackgroundColor(ViewUtils.backWithAlphaColor(b.style?.backgroundColor))

                    // 标题栏背景渐变
                    if (b.style?.gradient != null) {
                        // The gradient is set after the plain color, so it replaces that color as
                        // the background. Only colors[0] and colors[1] are used. Both need a
                        // non-null alpha and a color string that Color.parseColor accepts, or this
                        // throws.
                        b.style?.let { style ->
                            style.gradient?.let { gradient ->
                                gradient.colors?.let { colors ->
                                    val gd = GradientDrawable()
                                    gd.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
                                    val colorArr = listOf<Int>(
                                        ImageUitls.getColorWithAlpha(
                                            colors[0]?.alpha!!,
                                            Color.parseColor(colors[0]?.color)
                                        ),
                                        ImageUitls.getColorWithAlpha(colors[1]?.alpha!!, Color.parseColor(colors[1]?.color))
                                    ).toIntArray()
                                    gd.setColors(colorArr)
                                    viewBinding.llHead.background = gd
                                }
                            }
                        }
                    }

                    // The text view is appended after any views already in the head row from the
                    // layout.
                    viewBinding.llHead.addView(
                        ViewUtils.createTextView(
                            act, b, bean.frame?.isCenterX ?: false
                        )
                    )
                }

                WmTemplateItemEnum.TIME.type -> {
                    val params = viewBinding.llTimeRoot.layoutParams as ConstraintLayout.LayoutParams
                    // Frame offsets are in dp and converted to px, and a null frame or field gives
                    // a margin of 0.
                    params.leftMargin = SizeUtils.dp2px(context, b.frame?.left ?: 0.0f)
                    params.topMargin = SizeUtils.dp2px(context, b.frame?.top ?: 0.0f)
                    viewBinding.llTimeRoot.layoutParams = params

                    ViewUtils.setTextStyle(b.style, viewBinding.tvTimeHs)
                    ViewUtils.setTextStyle(b.style, viewBinding.tvTimeWeek, 2)
                    ViewUtils.setTextStyle(b.style, viewBinding.tvTimeYds, 3)

                    val timeType = b.timeType
                    val path = b.content

                    // The first display comes from the item's content string. Once the observer
                    // fires, the shown time follows localTime instead.
                    val date: Date = XTimeUtil.stringToDate(path)
                    setHeadTime(ViewUtils.timeFormat(timeType, date))

                    // Each update formats the new millisecond value with the same timeType and
                    // routes it through setHeadTime.
                    ViewUtils.observeWhileAttached(context as AppCompatActivity, this, WatermarkManager.localTime, Observer<Long> { t ->
                        setHeadTime(ViewUtils.timeFormat(b.timeType, Date(t)))
                    })
                }
            }
        }

        // With no table1, neither llTable's gradient nor its visibility is touched here.
        bean.table1?.let { table1 ->
            ViewUtils.setViewGroupGradient(context, table1.frame, table1.style, viewBinding.llTable)
            table1.data?.let { tableList ->
                for (table in tableList) {
                    if (!table.isHidden) {
                        isShowTable = true
                        viewBinding.llTable.isVisible = true
                        viewBinding.llTable.addView(
                            ViewUtils.createTextView(
                                act, table, bean.frame?.isCenterX ?: false
                            )
                        )
                    }
                }
            }
        }

        // 实时监听水印调整边框状态
        ViewUtils.observeWhileAttached(context as AppCompatActivity, this, WatermarkManager.isCanvasBackgroundOrForeground, Observer<Int> { value ->
            viewBinding.llHead.isInvisible = value == 1
            // Value 1 hides the title bar and table, value 0 hides the three time texts, and any
            // other value shows all of them, except a table with no visible rows. isInvisible keeps
            // their layout space, so the frame does not resize when toggled.
            viewBinding.tvTimeHs.isInvisible = value == 0
            viewBinding.tvTimeWeek.isInvisible = value == 0
            viewBinding.tvTimeYds.isInvisible = value == 0
            // Without this guard, a value other than 1 would make an empty table visible, because
            // setting isInvisible to false sets VISIBLE.
            if (isShowTable) viewBinding.llTable.isInvisible = value == 1
            if (value == 1) {
                // Resource 0 clears the outer frame background, and any other value redraws the
                // frame from the bean.
                viewBinding.clRoot.setBackgroundResource(0)
            } else {
                ViewUtils.setOutFrame(act, bean, viewBinding.clRoot)
            }
        })
    }

    /**
     * An empty string leaves all three texts unchanged. Otherwise the string must hold at least
     * three space-separated parts. For "a b c", tvTimeYds shows "a", tvTimeHs shows "b" and
     * tvTimeWeek shows "c".
     */
    private fun setHeadTime(timeStr: String) {
        if (timeStr.isEmpty()) return
        val arr: List<String> = timeStr.split(" ")
        if (arr.isNotEmpty()) {
            viewBinding.tvTimeHs.text = arr[1]
            viewBinding.tvTimeYds.text = arr[0]
            viewBinding.tvTimeWeek.text = arr[2]
            // The flag is posted from a queued runnable on the week text, so it is sent only after
            // the texts have been set and the current main-thread work has finished.
            viewBinding.tvTimeWeek.post {
                WatermarkManager.textIsUpdateFinish.postValue(true)
            }
        }
    }
}
