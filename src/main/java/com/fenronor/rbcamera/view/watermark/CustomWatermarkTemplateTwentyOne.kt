/*
 * A watermark view that inflates its layout once and is then filled by setViewData from a template
 * bean. That call sets the outer frame, corner radius, a three-part time header and two optional
 * row tables. The header is first written from the bean's stored content, then rewritten from
 * WatermarkManager.localTime while the view is attached. Table visibility follows
 * WatermarkManager.isCanvasBackgroundOrForeground, and each header write signals
 * textIsUpdateFinish once the text change has been queued.
 */
package com.fenronor.rbcamera.view.watermark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import com.common.base.tools.XTimeUtil
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.databinding.CustomWmTemplateTwentyOneBinding
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.ViewUtils

import java.util.Date

class CustomWatermarkTemplateTwentyOne @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Assigned in init, so every later method can reach the child views through it.
     */
    var viewBinding: CustomWmTemplateTwentyOneBinding
    /**
     * Becomes true once table1 adds a non-hidden row. The canvas observer then toggles only tables
     * that actually have rows.
     */
    private var isShowTable = false
    private var isShowTable2 = false

    init {
        // The layout is inflated without a parent and then added as this frame's single child.
        viewBinding = CustomWmTemplateTwentyOneBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    fun setViewData(bean: WatermarkTemplateBean) {
        viewBinding.apply {
            // The view must be built with an AppCompatActivity context, or this cast throws
            // ClassCastException.
            ViewUtils.setOutFrame(context as AppCompatActivity, bean, clRoot)
            // Falls back to a radius of 5f when either style or radius is null.
            clRoot.setRadius(bean.style?.radius ?: 5f)
            bean.data?.forEach {
                if (it.type == WmTemplateItemEnum.TIME.type) {
                    ViewUtils.setTextStyle(it.style, tvTimeHs)
                    ViewUtils.setTextStyle(it.style, tvTimeWeek)
                    ViewUtils.setTextStyle(it.style, tvTimeYds)
                    // The week and date lines then take their sizes and typefaces from font2 and
                    // font3, replacing the size just set by setTextStyle. A missing size defaults
                    // to 10f and a missing name to an empty string.
                    ViewUtils.setTextSizeAndTypeFace(
                        it.style?.font2?.size ?: 10f, it.style?.font2?.name ?: "", tvTimeWeek
                    )
                    ViewUtils.setTextSizeAndTypeFace(
                        it.style?.font3?.size ?: 10f, it.style?.font3?.name ?: "", tvTimeYds
                    )
                    setHeadTime(
                        ViewUtils.timeFormat(
                            it.timeType, XTimeUtil.stringToDate(it.content)
                        )
                    )
                    // The line above fills the header from the stored content first. This keeps it
                    // in step with the shared clock; the observer is removed while this view is
                    // detached from the window.
                    ViewUtils.observeWhileAttached(context as AppCompatActivity, this@CustomWatermarkTemplateTwentyOne, WatermarkManager.localTime, Observer<Long> { time ->
                            setHeadTime(
                                ViewUtils.timeFormat(
                                    it.timeType, Date(time)
                                )
                            )
                        })
                }
            }
            bean.table1?.let {
                ViewUtils.setViewGroupGradient(context, it.frame, it.style, llTable)
                it.data?.forEach {
                    // Returning from the lambda skips only this row, so it works like continue.
                    if (it.isHidden) return@forEach
                    isShowTable = true
                    // The table becomes visible only when at least one row is shown.
                    llTable.isVisible = true
                    llTable.addView(
                        ViewUtils.createTextView(
                            context as AppCompatActivity,
                            it,
                            bean.frame?.isCenterX == true
                        )
                    )
                }
            }
            bean.table2?.let {
                ViewUtils.setViewGroupGradient(context, it.frame, it.style, llTable2)
                it.data?.forEach {
                    if (it.isHidden) return@forEach
                    isShowTable2 = true
                    llTable2.isVisible = true
                    llTable2.addView(
                        ViewUtils.createTextView(
                            context as AppCompatActivity,
                            it,
                            bean.frame?.isCenterX == true
                        )
                    )
                }
            }
            // Tables are hidden only while the canvas state is 0; a table with no visible rows
            // stays gone.
            ViewUtils.observeWhileAttached(context as AppCompatActivity, this@CustomWatermarkTemplateTwentyOne, WatermarkManager.isCanvasBackgroundOrForeground, Observer<Int> {
                    // isInvisible keeps the table's layout space, so the watermark's size does not
                    // change when the table is hidden.
                    if (isShowTable) llTable.isInvisible = it == 0
                    if (isShowTable2) llTable2.isInvisible = it == 0
                })
        }
    }

    private fun setHeadTime(time: String) {
        // An empty formatted time leaves the previous header text in place.
        if (time.isEmpty()) return
        // Only the first three space-separated parts are read. For "A B C", A goes to tvTimeYds, B
        // to tvTimeHs and C to tvTimeWeek.
        val list = time.split(" ")
        if (list.isNotEmpty()) {
            viewBinding.tvTimeHs.text = list[1]
            viewBinding.tvTimeYds.text = list[0]
            viewBinding.tvTimeWeek.text = list[2]
            // Posting delays the finish signal until after the view's queued work, so listeners
            // see the new text.
            viewBinding.tvTimeWeek.post {
                WatermarkManager.textIsUpdateFinish.postValue(true)
            }
        }
    }
}
