/*
 * Watermark view that shows a temperature and a table of field rows. Each constructor inflates the
 * same binding into this FrameLayout. setViewData applies the outer frame, then redraws tvWeather
 * from ViewUtils.backWeatherFormat(6) on each WatermarkManager.weatherBean emission. It also
 * appends a text view for each visible table1 field. setWeather strips the string down and
 * enlarges and restyles its first three characters.
 */
package com.fenronor.rbcamera.view.watermark

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.common.base.tools.utils.SizeUtils
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.bean.WeatherBean
import com.fenronor.rbcamera.databinding.CustomWmTemplateSeventeenBinding
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.MyTypefaceSpan
import com.fenronor.rbcamera.view.ViewUtils

class CustomWatermarkTemplateSeventeen : FrameLayout {
    lateinit var viewBinding: CustomWmTemplateSeventeenBinding
    /**
     * Spannable from the most recent successful setWeather call.
     */
    private var style: SpannableStringBuilder? = null

    /**
     * All four constructors inflate with no parent and attach the root as the only direct child.
     */
    constructor(context: Context) : super(context) {
        viewBinding = CustomWmTemplateSeventeenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = CustomWmTemplateSeventeenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        viewBinding = CustomWmTemplateSeventeenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        viewBinding = CustomWmTemplateSeventeenBinding.inflate(LayoutInflater.from(context))
        addView(viewBinding.root)
    }

    fun setViewData(bean: WatermarkTemplateBean) {
        ViewUtils.setOutFrame(context as AppCompatActivity, bean, viewBinding.clRoot)
        // The emitted bean is not read. Each emission only triggers a fresh backWeatherFormat(6)
        // result. The observer is removed while this view is detached from the window.
        ViewUtils.observeWhileAttached(context as AppCompatActivity, this, WatermarkManager.weatherBean, Observer<WeatherBean> {
            setWeather(
                ViewUtils.backWeatherFormat(6)
            )
        })
        // Without table1, the table container is not changed.
        bean.table1?.let { table1 ->
            val frame = table1.frame
            val style = table1.style
            val llTable = viewBinding.llTable
            ViewUtils.setViewGroupGradient(context, frame, style, llTable)
            // Rows are appended without clearing old ones, so repeated calls add them again. The
            // container becomes visible only if some field is not hidden.
            table1.data?.forEach { filedBean ->
                if (!filedBean.isHidden) {
                    viewBinding.llTable.visibility = View.VISIBLE
                    viewBinding.llTable.addView(
                        ViewUtils.createTextView(
                            context as AppCompatActivity,
                            filedBean,
                            bean.frame?.isCenterX ?: false
                        )
                    )
                }
            }
        }
    }

    private fun setWeather(weatherStr: String) {
        // An empty string leaves tvWeather showing its previous text.
        if (weatherStr.isEmpty()) return
        // Every uppercase "C" and every space is removed anywhere in the string, so an input such
        // as "25 °C" becomes "25°".
        val temperatureStr = weatherStr
            .replace("C", "")
            .replace(" ","")
        // The spans cover indices 0 to 3, so strings shorter than three characters are skipped and
        // the old text stays.
        if (temperatureStr.isNotEmpty() && temperatureStr.length >= 3) {
            style = SpannableStringBuilder(temperatureStr)
            val size = SizeUtils.sp2px(context, 48f)
            // The first three characters are drawn at 48sp; any later characters keep tvWeather's
            // own size.
            style?.setSpan(
                AbsoluteSizeSpan(size, false),
                0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // MyTypefaceSpan with the named font covers the same three characters as the size
            // span.
            style?.setSpan(
                MyTypefaceSpan(context, "FZLTCHK--GBK1-0"),
                0,
                3,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            viewBinding.tvWeather.setText(style, TextView.BufferType.SPANNABLE);

        }
    }

}
