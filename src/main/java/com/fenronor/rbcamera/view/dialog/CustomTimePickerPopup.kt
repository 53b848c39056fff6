/*
 * A bottom-sheet popup that shows date and time wheels and hands the chosen moment to a Callback.
 * The builder setters only store values in fields. onCreate reads those fields once, when it sets
 * up the toolbar, builds the WheelTime through initWheelTime, applies the theme and wires the
 * update-time row. The save menu item and a choice in the nested time-type popup both lead to
 * menuItemClick. It parses the wheels' current text into a Date, calls onSave with timeType and
 * dismisses the popup.
 */
package com.fenronor.rbcamera.view.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

import com.common.base.base.MyToolbar
import com.contrarywind.view.WheelView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lxj.xpopupext.listener.TimePickerListener
import com.lxj.xpopupext.view.WheelTime
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.view.DialogUtils
import com.fenronor.rbcamera.view.ViewUtils

import java.text.ParseException
import java.util.Calendar

class CustomTimePickerPopup(context: Context) : BottomPopupView(context) {
    /**
     * Each mode lists which columns are shown, in the order year, month, day, hour, minute,
     * second, and mode2type turns the mode into flags.
     */
    enum class Mode {
        YMDHMS, YMDHM, YMDH, YMD, YM, Y
    }

    private var callback: Callback? = null
    private var toolbar: MyToolbar? = null
    private var tvUpdateTime: AppCompatTextView? = null
    private var wheelTime: WheelTime? = null
    /**
     * Read only when initWheelTime builds the wheels, so changing it after onCreate has no effect
     * on the columns.
     */
    private var mode = Mode.YMDHMS
    private var itemsVisibleCount = 5
    private var itemTextSize = 16
    /**
     * The initial wheel selection: null means the current clock time in setTime, and
     * initDefaultSelectedDate may replace it with a range bound.
     */
    private var date: Calendar? = Calendar.getInstance()
    var lineSpace: Float = 2.8f
    var textColorOut: Int = -0x666667
    var textColorCenter: Int = -0xcccccd
    var dividerColor: Int = -0x2a2a2b
    private var cyclic = false
    var timePickerListener: TimePickerListener? = null
    private var startYear = 0
    private var endYear = 0
    private var startDate: Calendar? = null
    private var endDate: Calendar? = null
    private var isLunar = false
    /**
     * Sent back with every onSave. It stays -1 until setTimeType is called or a choice is made in
     * the nested popup opened from tvUpdateTime.
     */
    internal var timeType: Int = -1
    private var isShowUpdateTime = true
    var showLabel: Boolean = true

    /**
     * Returns six column flags in the order year, month, day, hour, minute, second; for example
     * YMD gives true, true, true, false, false, false, and YMDHMS falls to the else branch with
     * all true.
     */
    fun mode2type(): BooleanArray {
        when (mode) {
            Mode.Y -> return booleanArrayOf(true, false, false, false, false, false)
            Mode.YM -> return booleanArrayOf(true, true, false, false, false, false)
            Mode.YMD -> return booleanArrayOf(true, true, true, false, false, false)
            Mode.YMDH -> return booleanArrayOf(true, true, true, true, false, false)
            Mode.YMDHM -> return booleanArrayOf(true, true, true, true, true, false)
            else -> return booleanArrayOf(true, true, true, true, true, true)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.custom_time_picker_popup
    }

    /**
     * Order matters here: initWheelTime must run before any click reaches the update-time
     * listener, because that listener dereferences wheelTime.
     */
    override fun onCreate() {
        super.onCreate()
        toolbar = findViewById(R.id.toolbar)
        tvUpdateTime = findViewById(R.id.tv_update_time)
        setToolbarUp(
            toolbar!!,
            context.getString(R.string.str_choose_time)
        )
        toolbar!!.setMenuText(context.getString(R.string.str_save))
        ViewUtils.setToolbarMenuStyle(toolbar!!)
        val timepicker =
            findViewById<LinearLayout>(R.id.timepicker)
        initWheelTime(timepicker!!)
        if (popupInfo.isDarkTheme) applyDarkTheme()
        else applyLightTheme()

        tvUpdateTime?.visibility = (if (isShowUpdateTime) View.VISIBLE else View.GONE)
        // Opens a second popup seeded with the wheels' current value; picking an entry stores it
        // as timeType and saves right away, and menuItemClick dismisses this popup.
        tvUpdateTime?.setOnClickListener {
            DialogUtils.showWeatherOrTimePopup(
                context,
                timeType,
                WmTemplateItemEnum.TIME.type,
                WheelTime.dateFormat.parse(wheelTime!!.getTime()),
                object : WeatherOrTimeOrCoordinatePopup.Callback{
                    override fun onSelected(pos: Int) {
                        timeType = pos
                        menuItemClick(null)
                    }
                }
            )
        }
    }

    override fun applyDarkTheme() {
        super.applyDarkTheme()
        // Only the first two radius arguments get popupInfo.borderRadius; the last two corner
        // radii are zero.
        popupImplView.background = XPopupUtils.createDrawable(
            resources.getColor(R.color._xpopup_dark_color),
            popupInfo.borderRadius,
            popupInfo.borderRadius,
            0f, 0f
        )
    }

    override fun applyLightTheme() {
        super.applyLightTheme()
        popupImplView.background = XPopupUtils.createDrawable(
            resources.getColor(R.color._xpopup_light_color),
            popupInfo.borderRadius,
            popupInfo.borderRadius,
            0f, 0f
        )
    }

    /**
     * Builds the wheels from the stored fields in a fixed order: range first, then the selection,
     * then the styling.
     */
    private fun initWheelTime(timePickerView: LinearLayout) {
        wheelTime = WheelTime(
            timePickerView,
            mode2type(),
            Gravity.CENTER,
            itemTextSize
        )
        // The change listener is attached only if timePickerListener was set before onCreate; a
        // parse failure is printed and that change is not reported.
        if (timePickerListener != null) {
            wheelTime!!.setSelectChangeCallback {
                try {
                    timePickerListener!!.onTimeChanged(WheelTime.dateFormat.parse(wheelTime!!.getTime()))
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
        }
        wheelTime!!.setLunarMode(isLunar)
        // The year range applies only when both years are non-zero and start is not after end;
        // otherwise WheelTime keeps its own year bounds.
        if (startYear != 0 && endYear != 0
            && startYear <= endYear
        ) {
            applyYear()
        }
        // Every branch ends in applyDateRange, so the branches differ only in their checks. A
        // start year below 1900 or an end year above 2100 throws. With both bounds set, a start of
        // 2024-05-01 and an end of 2024-04-01 throws.
        if (startDate == null || endDate == null) {
            if (startDate != null) {
                if (startDate!![Calendar.YEAR] < 1900) {
                    throw IllegalArgumentException("The startDate can not as early as 1900")
                }
                applyDateRange()
            } else if (endDate != null) {
                if (endDate!![Calendar.YEAR] > 2100) {
                    throw IllegalArgumentException("The endDate should not be later than 2100")
                }
                applyDateRange()
            } else applyDateRange()
        } else { //开始结束时间都有，那就正常的显示就好了
            if (startDate!!.timeInMillis > endDate!!.timeInMillis) {
                throw IllegalArgumentException("startDate can't be later than endDate")
            }
            applyDateRange()
        }
        // Runs after applyDateRange, because initDefaultSelectedDate may have replaced date.
        setTime()
        if (showLabel) {
            wheelTime!!.setLabels(
                resources.getString(R.string._xpopup_ext_year),
                resources.getString(R.string._xpopup_ext_month),
                resources.getString(R.string._xpopup_ext_day),
                resources.getString(R.string._xpopup_ext_hours),
                resources.getString(R.string._xpopup_ext_minutes),
                resources.getString(R.string._xpopup_ext_seconds)
            )
        }
        wheelTime!!.setItemsVisible(itemsVisibleCount)
        wheelTime!!.setAlphaGradient(true)
        wheelTime!!.setCyclic(cyclic)
        // In dark theme a fixed color is used, and dividerColor is ignored.
        wheelTime!!.setDividerColor(if (popupInfo.isDarkTheme) Color.parseColor("#444444") else dividerColor)
        wheelTime!!.setDividerType(WheelView.DividerType.FILL)
        wheelTime!!.setLineSpacingMultiplier(lineSpace)
        wheelTime!!.setTextColorOut(textColorOut)
        wheelTime!!.setTextColorCenter(textColorCenter)
        wheelTime!!.isCenterLabel(false)
    }

    /**
     * Like the setters below, this returns this for chaining and only takes effect if called
     * before onCreate builds the wheels.
     */
    fun withShowLabel(showLabel: Boolean): CustomTimePickerPopup {
        this.showLabel = showLabel
        return this
    }

    fun setCyclic(cyclic: Boolean): CustomTimePickerPopup {
        this.cyclic = cyclic
        return this
    }

    fun withTimePickerListener(listener: TimePickerListener?): CustomTimePickerPopup {
        this.timePickerListener = listener
        return this
    }

    fun setItemTextSize(textSize: Int): CustomTimePickerPopup {
        this.itemTextSize = textSize
        return this
    }

    fun setMode(mode: Mode): CustomTimePickerPopup {
        this.mode = mode
        return this
    }

    fun setTimeType(timeType: Int): CustomTimePickerPopup {
        this.timeType = timeType
        return this
    }

    fun setShowUpdateText(isShow: Boolean): CustomTimePickerPopup {
        this.isShowUpdateTime = isShow
        return this
    }

    fun setLunar(lunar: Boolean): CustomTimePickerPopup {
        this.isLunar = lunar
        return this
    }

    fun setItemsVisibleCount(itemsVisibleCount: Int): CustomTimePickerPopup {
        this.itemsVisibleCount = itemsVisibleCount
        return this
    }

    fun withLineSpace(lineSpace: Float): CustomTimePickerPopup {
        this.lineSpace = lineSpace
        return this
    }

    /**
     * Passing null makes setTime use the current time, unless a date range supplies a bound.
     */
    fun setDefaultDate(date: Calendar?): CustomTimePickerPopup {
        this.date = date
        return this
    }

    /**
     * Stored as given; initWheelTime ignores the pair when either value is 0 or startYear >
     * endYear.
     */
    fun setYearRange(startYear: Int, endYear: Int): CustomTimePickerPopup {
        this.startYear = startYear
        this.endYear = endYear
        return this
    }

    /**
     * Either bound may be null; initWheelTime checks the values and initDefaultSelectedDate picks
     * the initial selection from them.
     */
    fun setDateRange(startDate: Calendar?, endDate: Calendar?): CustomTimePickerPopup {
        this.startDate = startDate
        this.endDate = endDate
        return this
    }

    private fun applyYear() {
        wheelTime!!.setStartYear(startYear)
        wheelTime!!.setEndYear(endYear)
    }

    private fun applyDateRange() {
        wheelTime!!.setRangDate(startDate, endDate)
        initDefaultSelectedDate()
    }

    /**
     * With both bounds set, a date that is null or outside them moves to startDate. For example, a
     * date of 2023-01-01 with a range of 2024-01-01 to 2024-12-31 selects 2024-01-01. With only
     * one bound set, that bound always becomes the selection, even over a valid date. The
     * assignment shares the same Calendar instance as the bound.
     */
    private fun initDefaultSelectedDate() {
        if (startDate != null && endDate != null) {
            //若default Date未设置或者设置的不在start end范围内，则定位到开始时间
            if (date == null || date!!.timeInMillis < startDate!!.timeInMillis || date!!.timeInMillis > endDate!!.timeInMillis) {
                date = startDate
            }
        } else if (startDate != null) {
            date = startDate
        } else if (endDate != null) {
            date = endDate
        }
    }

    /**
     * Calendar.MONTH is zero-based and is passed unchanged, so January reaches setPicker as 0.
     */
    private fun setTime() {
        var year: Int
        var month: Int
        var day: Int
        var hours: Int
        var minute: Int
        var seconds: Int
        val calendar = Calendar.getInstance()
        if (date == null) {
            calendar.timeInMillis = System.currentTimeMillis()
            year = calendar[Calendar.YEAR]
            month = calendar[Calendar.MONTH]
            day = calendar[Calendar.DAY_OF_MONTH]
            hours = calendar[Calendar.HOUR_OF_DAY]
            minute = calendar[Calendar.MINUTE]
            seconds = calendar[Calendar.SECOND]
        } else {
            year = date!![Calendar.YEAR]
            month = date!![Calendar.MONTH]
            day = date!![Calendar.DAY_OF_MONTH]
            hours = date!![Calendar.HOUR_OF_DAY]
            minute = date!![Calendar.MINUTE]
            seconds = date!![Calendar.SECOND]
        }
        wheelTime!!.setPicker(year, month, day, hours, minute, seconds)
    }


    /**
     * Styling and click handling apply only when the toolbar is a MyToolbar: the back item
     * dismisses, and any other option item saves.
     */
    private fun setToolbarUp(toolbar: Toolbar, title: String?) {
        toolbar.title = title ?: ""
        toolbar.setTitleTextColor(resources.getColor(R.color.color333))
        if (toolbar is MyToolbar) {
            toolbar.setBackVisible(true)
            toolbar.setBackTextDrawable(resources.getDrawable(R.mipmap.ic_back))
            toolbar.setTitleTextSize(18f)
            toolbar.setOnOptionItemClickListener {
                if (it.id == R.id.back) {
                    dismiss()
                } else menuItemClick(it)
            }
        }
    }

    /**
     * The Date is sent as its toString() text, not in WheelTime.dateFormat. On a ParseException
     * the callback is skipped, but the popup still dismisses.
     */
    internal fun menuItemClick(v: View?) {
        try {
            val date = WheelTime.dateFormat.parse(wheelTime!!.getTime())
            callback?.onSave(date.toString(), timeType)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        dismiss()
    }

    fun setCallback(callback: Callback): CustomTimePickerPopup {
        this.callback = callback
        return this
    }

    /**
     * content is the selected moment as Date.toString() text, and timeType is the current timeType
     * field.
     */
    interface Callback {
        fun onSave(content: String, timeType: Int)
    }
}
