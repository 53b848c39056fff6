/*
 * A FrameLayout that renders one watermark template: a framed header with a three-part time
 * display, a separator line, an optional brand logo, a headline and a table of text rows.
 * setViewData walks the template's data items once, styling and positioning views by item type. It
 * then subscribes to two WatermarkManager LiveData values that are observed only while the view is
 * attached. The live clock feeds setHeadTime, which splits a formatted time string across three
 * text views and then posts textIsUpdateFinish. isShowLogo carries the logo decision from the data
 * pass to the background observer, and the context must be an AppCompatActivity because it is cast
 * to one.
 */
package com.fenronor.rbcamera.view.watermark

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.common.base.tools.XTimeUtil
import com.common.base.tools.extend.loadUrl
import com.common.base.tools.utils.SizeUtils
import com.fenronor.rbcamera.bean.WaterMarkDataBean
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.databinding.CustomWmTemplateElevenBinding
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.ViewUtils
import java.util.Date

class CustomWatermarkTemplateEleven: FrameLayout {

    /**
     * Every constructor inflates this binding without a parent and adds its root as this layout's
     * child, so the field is set before any other method runs.
     */
    lateinit var viewBinding: CustomWmTemplateElevenBinding
    
    /**
     * Set only by a BRANDLOGO item, then read by the background observer, so that observer toggles
     * the logo only when the data asked for one.
     */
    private var isShowLogo: Boolean = false

    constructor(context: Context): super(context){
        viewBinding = CustomWmTemplateElevenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        viewBinding = CustomWmTemplateElevenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        viewBinding = CustomWmTemplateElevenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes){
        viewBinding = CustomWmTemplateElevenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    /**
     * Table rows are appended to llTable without clearing it, so calling this again on the same
     * view adds the rows a second time.
     */
    fun setViewData(bean: WatermarkTemplateBean) {

        ViewUtils.setOutFrame(context as AppCompatActivity, bean, viewBinding.clHeadRoot)
        // A template with no style gets a corner radius of 5.
        viewBinding.clHeadRoot.setRadius(bean.style?.radius ?: 5f)

        bean.data?.forEach { wmDataBean ->
            if (wmDataBean.type == WmTemplateItemEnum.TIME.type) {
                // The observer is removed while this view is detached from the window. A null
                // timestamp throws here.
                ViewUtils.observeWhileAttached(context as AppCompatActivity, this, WatermarkManager.localTime, Observer<Long?> { timestampMillis ->
                    setHeadTime(
                        ViewUtils.timeFormat(
                            wmDataBean.timeType,
                            Date(timestampMillis!!)
                        ),
                        wmDataBean
                    )
                })

                // All three time views get the base style first; the two calls after this override
                // size and typeface for tvTime2 and tvTime3 from font2 and font3. Swapping the
                // order would lose those overrides.
                ViewUtils.setTextStyle(wmDataBean.style, viewBinding.tvTime1)
                ViewUtils.setTextStyle(wmDataBean.style, viewBinding.tvTime2)
                ViewUtils.setTextStyle(wmDataBean.style, viewBinding.tvTime3)
                ViewUtils.setTextSizeAndTypeFace(
                    wmDataBean.style?.font2?.size ?: 14f,
                    wmDataBean.style?.font2?.name ?: "",
                    viewBinding.tvTime2
                )
                ViewUtils.setTextSizeAndTypeFace(
                    wmDataBean.style?.font3?.size ?: 14f,
                    wmDataBean.style?.font3?.name ?: "",
                    viewBinding.tvTime3
                )

                // The separator's geometry comes from the item's signLine frame in dp, converted
                // to px. A missing width gives 0, which ConstraintLayout treats as
                // match-constraint.
                val lineLayoutParams =
                    viewBinding.viewLine.layoutParams as ConstraintLayout.LayoutParams
                lineLayoutParams.width =
                    SizeUtils.dp2px(this.context, wmDataBean.signLine?.frame?.width ?: 0f)
                lineLayoutParams.leftMargin =
                    SizeUtils.dp2px(this.context, wmDataBean.signLine?.frame?.left ?: 0f)
                lineLayoutParams.rightMargin =
                    SizeUtils.dp2px(this.context, wmDataBean.signLine?.frame?.right ?: 0f)
                lineLayoutParams.topMargin =
                    SizeUtils.dp2px(this.context, wmDataBean.signLine?.frame?.top ?: 0f)
                viewBinding.viewLine.layoutParams = lineLayoutParams
                // Color.parseColor throws on a string it cannot parse; white is used only when no
                // colour is given.
                viewBinding.viewLine.setBackgroundColor(
                    Color.parseColor(
                        wmDataBean.signLine?.style?.backgroundColor?.color ?: "#ffffff"
                    )
                )

                // The time parsed from the item's content string also goes through setHeadTime,
                // using the same formatter as the clock updates.
                setHeadTime(
                    ViewUtils.timeFormat(
                        wmDataBean.timeType,
                        XTimeUtil.stringToDate(wmDataBean.content)
                    ),
                    wmDataBean
                )
            }

            // The logo shows only when the item is not hidden and has a URL; both other branches
            // clear isShowLogo and collapse the image.
            if ((wmDataBean.type == WmTemplateItemEnum.BRANDLOGO.type)) {
                if (!wmDataBean.isHidden){
                    // A null or empty defaultLogo hides the logo.
                    if (!wmDataBean.defaultLogo.isNullOrEmpty()){
                        isShowLogo = true
                        viewBinding.ivLogo.visibility = VISIBLE
                        viewBinding.ivLogo.loadUrl(wmDataBean.defaultLogo)
                    }else{
                        isShowLogo = false
                        viewBinding.ivLogo.visibility = GONE
                    }
                }else{
                    isShowLogo = false
                    viewBinding.ivLogo.visibility = GONE
                }
            }

            // The headline takes its margins from the item's signLine frame and leaves its width
            // as laid out.
            if (wmDataBean.type == WmTemplateItemEnum.HEADLINE.type) {
                viewBinding.tvHeadTitle.setRadius(wmDataBean.style?.radius ?: 5f)
                val headDateLayoutParams =
                    viewBinding.tvHeadTitle.layoutParams as ConstraintLayout.LayoutParams
                headDateLayoutParams.leftMargin =
                    SizeUtils.dp2px(this.context, wmDataBean.signLine?.frame?.left ?: 0f)
                headDateLayoutParams.rightMargin =
                    SizeUtils.dp2px(this.context, wmDataBean.signLine?.frame?.right ?: 0f)
                headDateLayoutParams.topMargin =
                    SizeUtils.dp2px(this.context, wmDataBean.signLine?.frame?.top ?: 0f)
                viewBinding.tvHeadTitle.layoutParams = headDateLayoutParams

                // This only hides; a headline that is not hidden keeps its current visibility
                // until the background observer sets it.
                if (wmDataBean.isHidden) {
                    viewBinding.tvHeadTitle.visibility = GONE
                }

                viewBinding.tvHeadTitle.setBackgroundColor(
                    Color.parseColor(
                        wmDataBean.style?.backgroundColor?.color ?: "#ffffff"
                    )
                )
                // Alpha applies to the whole view, background included, not only to the text
                // colour.
                viewBinding.tvHeadTitle.alpha = wmDataBean.style?.textColor?.alpha ?: 1f
                ViewUtils.setTextStyle(
                    wmDataBean.style,
                    viewBinding.tvHeadTitle
                )
                ViewUtils.setWaterWmTextData(
                    context as AppCompatActivity,
                    wmDataBean,
                    false,
                    true,
                    viewBinding.tvHeadTitle
                )
            }

        }

        // Without table1 the table is neither styled nor filled. Rows are centred when the
        // template frame has isCenterX set to true.
        bean.table1?.let { tableData ->
            ViewUtils.setViewGroupGradient(
                context,
                tableData.frame,
                tableData.style,
                viewBinding.llTable
            )
            tableData.data?.forEach { tableBean ->
                if (!tableBean.isHidden) {
                    // The table stays in its layout state until at least one non-hidden row is
                    // added.
                    viewBinding.llTable.visibility = VISIBLE
                    viewBinding.llTable.addView(
                        ViewUtils.createTextView(
                            context as AppCompatActivity,
                            tableBean,
                            bean.frame?.isCenterX == true
                        )
                    )
                }
            }
        }

          // 0 hides the texts, 1 drops the frame background and the logo
          ViewUtils.observeWhileAttached(context as AppCompatActivity, this, WatermarkManager.isCanvasBackgroundOrForeground, Observer<Int> {
              // Any value but 0 makes the texts visible, except a headline hidden above and a
              // table with no visible rows.
              viewBinding.tvHeadTitle.visibility = if (bean.data?.any { d -> d.type == WmTemplateItemEnum.HEADLINE.type && d.isHidden } == true) View.GONE else if (it == 0) View.INVISIBLE else View.VISIBLE
              viewBinding.tvTime1.visibility = if (it == 0) View.INVISIBLE else View.VISIBLE
              viewBinding.tvTime2.visibility = if (it == 0) View.INVISIBLE else View.VISIBLE
              viewBinding.tvTime3.visibility = if (it == 0) View.INVISIBLE else View.VISIBLE
              viewBinding.viewLine.visibility = if (it == 0) View.INVISIBLE else View.VISIBLE
              viewBinding.llTable.visibility = if (bean.table1?.data?.any { row -> !row.isHidden } != true) View.GONE else if (it == 0) View.INVISIBLE else View.VISIBLE
              // For example, 0 makes the texts INVISIBLE, so they keep their space, reapplies the
              // frame and shows the logo if isShowLogo is set. 1 keeps the texts visible, clears
              // the frame background and hides the logo.
              if (it == 1) {
                  viewBinding.clHeadRoot.setBackgroundResource(0)
                  if (isShowLogo){
                      viewBinding.ivLogo.visibility = GONE
                  }
              } else {
                  ViewUtils.setOutFrame(context as AppCompatActivity, bean, viewBinding.clHeadRoot)
                  if (isShowLogo){
                      viewBinding.ivLogo.visibility = VISIBLE
                  }
              }
          })
    }

    /**
     * The string must hold at least 16 characters in a fixed layout: characters 0 to 9 go to
     * tvTime2, 11 to 15 to tvTime1 and the last four to tvTime3. For "yyyy-MM-dd HH:mm" followed
     * by four more characters, tvTime1 shows HH:mm. A non-empty string shorter than 16 throws
     * StringIndexOutOfBoundsException.
     */
    fun setHeadTime(timeString: String, bean: WaterMarkDataBean) {
        if (timeString.isEmpty()) {
            return
        }
        viewBinding.tvTime1.text = timeString.substring(11, 16)
        viewBinding.tvTime2.text = timeString.substring(0, 10)
        viewBinding.tvTime3.text = timeString.substring(timeString.length - 4)

        // Posting on tvTime3 defers the signal until the work already queued on the main thread
        // has run, after the new texts were set. LiveData postValue may merge several values
        // posted before the main thread delivers them.
        viewBinding.tvTime3.post {
            WatermarkManager.textIsUpdateFinish.postValue(true)
        }
    }
}
