/*
 * Builds and styles the Android views that draw watermark items, and formats the text they show
 * from values held in WatermarkManager. createTextView picks one of three layouts for an item.
 * Each layout applies its style through setTextStyle and setTextSizeAndTypeFace, then fills its
 * text through setWaterWmTextData. setWaterWmTextData sets a starting text and, for live item
 * types, keeps the view subscribed to the matching WatermarkManager LiveData through
 * observeWhileAttached. The formatting helpers (time, weather, azimuth, decibel, coordinates,
 * address) read WatermarkManager's current values at call time, so their output depends on what
 * has already been loaded there. The object also keeps one process-wide last-click timestamp for
 * isFastClick.
 */
package com.fenronor.rbcamera.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.baidu.location.BDLocation
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.common.base.base.MyToolbar
import com.common.base.tools.XTimeUtil
import com.common.base.tools.utils.DateUtils
import com.common.base.tools.utils.ImageUitls
import com.common.base.tools.utils.ScreenUtils
import com.common.base.tools.utils.SizeUtils
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.bean.WaterMarkDataBean
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.databinding.CustomEqualWidthTextBinding
import com.fenronor.rbcamera.databinding.CustomMarkTextBinding
import com.fenronor.rbcamera.enums.ContentLayoutEnum
import com.fenronor.rbcamera.enums.CoordinateTypeEnum
import com.fenronor.rbcamera.enums.ImageTitleLayoutEnum
import com.fenronor.rbcamera.enums.TimeTypeEnum
import com.fenronor.rbcamera.enums.WeatherEnum
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.manager.WatermarkManager

import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import kotlin.jvm.internal.Ref
import net.csdn.roundview.RoundLinearLayout

import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

import unnamed.getSpUtils

/**
 * 水印所有元素的创建基于此类
 */
@SuppressLint("SetTextI18n", "ConcreteDispatchTable")
object ViewUtils {

    /**
     * 处理文件类型
     */
    fun getFileNameType(context: Context, fileType: Int): String {
        // Maps a numeric file type code to its localized name. Codes 1 to 10 and 1001 to 1004 each
        // have a string resource. Any other code, including 0 and negative values, falls back to
        // the literal "文件".
        return when (fileType) {
            1 -> context.getString(R.string.str_steel_pipe)           //钢管
            2 -> context.getString(R.string.str_rebar)                //钢筋
            3 -> context.getString(R.string.str_slant)
            4 -> context.getString(R.string.str_square_wood)          //方木
            5 -> context.getString(R.string.str_rack)                 //托架
            6 -> context.getString(R.string.str_log)
            7 -> context.getString(R.string.str_square_tube)          //方管
            8 -> context.getString(R.string.str_fabric_roll)          //布料卷
            9 -> context.getString(R.string.str_wheel_buckle)         //轮扣
            10 -> context.getString(R.string.str_pearl)               //珠子
            1001 -> context.getString(R.string.str_round)
            1002 -> context.getString(R.string.str_square)
            1003 -> context.getString(R.string.str_bamboo_stick)      //竹棍
            1004 -> context.getString(R.string.str_bamboo_solid)
            else -> "文件"
        }
    }

    /**
     * 钢管文件类型
     */
    fun getSteelTubeType(position: Int): Int {
        // The position indexes a fixed 13-entry table, so it must be in 0..12 or the array access
        // throws. For example, position 0 gives 1, position 4 gives 6 and position 9 gives 1001.
        // The returned code can be passed to getFileNameType.
        val steelTypeArr = intArrayOf(1, 2, 3, 4, 6, 7, 8, 9, 10, 1001, 1002, 1003, 1004)
        return steelTypeArr[position]
    }


    /**
     * Observes data for owner while view is attached to a window, and from now until it first
     * attaches.
     */
    fun <T> observeWhileAttached(owner: AppCompatActivity, view: View, data: LiveData<T>, observer: Observer<in T>) {
        // Subscribes at once, so the observer receives values even before the view is first
        // attached. The listener then removes the subscription on every detach and adds it again
        // on every attach. Because the subscription is also bound to owner's lifecycle, LiveData
        // drops it when the activity is destroyed.
        data.observe(owner, observer)
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            // LiveData ignores a second observe call for an observer already registered with the
            // same owner, so re-attaching without an earlier detach does not add a duplicate.
            override fun onViewAttachedToWindow(v: View) = data.observe(owner, observer)
            // Only this view's subscription is removed, so other views observing the same LiveData
            // keep receiving updates.
            override fun onViewDetachedFromWindow(v: View) = data.removeObserver(observer)
        })
    }

    /**
     * 设置水印数据
     */
    fun setWaterWmTextData(
        context: AppCompatActivity,
        bean: WaterMarkDataBean,
        isShowTitle: Boolean,
        isWmData: Boolean,
        tvTextView: CustomStyleTextView
    ) {
        // The text is kept in a mutable holder because the same holder is passed to the setter
        // objects built below, so later updates start from the value computed here.
        val content = Ref.ObjectRef<String>()
        content.element =
            if (isShowTitle && bean.isWithTitle) "${bean.title}：${bean.content}" else bean.content ?: ""
        // Branches that observe shared values register a new observer bound to context on every
        // call, removed while tvTextView is detached from the window. The text set at the end of
        // this method is only the starting value and is replaced whenever the observed value
        // changes.
        when (bean.type) {
            WmTemplateItemEnum.TIMEDIVISION.type -> {
                observeWhileAttached(context, tvTextView, WatermarkManager.localTime, ObserverAdapter(TimeDivisionTextSetter(content, bean, tvTextView)))
            }
            //温度 湿度 空气质量 天气
            WmTemplateItemEnum.TGTEMPERATURE.type, WmTemplateItemEnum.HUMIDITY.type, WmTemplateItemEnum.AIRQUALITY.type,
            WmTemplateItemEnum.WEATHER.type -> {
                observeWhileAttached(context, tvTextView, WatermarkManager.weatherBean, ObserverAdapter(WeatherTextSetter(bean, content, isShowTitle, tvTextView)))
            }
            //时间
            WmTemplateItemEnum.TIME.type -> {
                // Time formats 14 and 19 add weather to the date, so they are replaced by the
                // literal 2 before the starting text is formatted. Every other format code passes
                // through unchanged.
                val timeType = Ref.IntRef()
                timeType.element =
                    if (bean.timeType == TimeTypeEnum.TIME14.timeTpe || bean.timeType == TimeTypeEnum.TIME19.timeTpe) 2 else bean.timeType
                // The stored content string is parsed back into a Date and re-rendered in the
                // chosen format. The formatted result replaces any title prefix added above.
                content.element = timeFormat(timeType.element, XTimeUtil.stringToDate(content.element))
                observeWhileAttached(context, tvTextView, WatermarkManager.localTime, ObserverAdapter(TimeTextSetter(content, isShowTitle, bean, timeType, tvTextView)))
            }
            //速度 高程 定位地址 经度 纬度 地理坐标
            WmTemplateItemEnum.SPEED.type, WmTemplateItemEnum.ALTITUDE.type, WmTemplateItemEnum.LOCATION.type,
            WmTemplateItemEnum.LONGITUDE.type, WmTemplateItemEnum.LATITUDE.type, WmTemplateItemEnum.COORDINATE.type -> {
                // A permission value that is null counts as not granted, so the placeholder says
                // permission is off until WatermarkManager reports true.
                content.element =
                    if (WatermarkManager.isAgreeLocationPermission.value == true) "正在获取定位" else "未开启定位权限"
                observeWhileAttached(context, tvTextView, WatermarkManager.locationData, ObserverAdapter(LocationTextSetter(bean, content, isShowTitle, tvTextView)))
            }
            //编号
            WmTemplateItemEnum.NUMBER.type -> {
                if (TextUtils.isEmpty(bean.content)) {
                    // When no number is saved yet, one is generated from the current epoch seconds
                    // with dashes inserted. For example, 1700000000 becomes "170-0000000" after
                    // the first insert and "170-000-0000" after the second. The second insert
                    // index counts the dash already added. The string must have at least 7
                    // characters.
                    val time = (System.currentTimeMillis() / 1000).toString()
                    val sb: java.lang.StringBuilder = java.lang.StringBuilder(time)
                    sb.insert(3, "-")
                    sb.insert(7, "-")
                    content.element = sb.toString()
                    // Saving the generated number into the bean makes later calls for the same
                    // bean reuse it instead of generating a new one.
                    bean.content = content.element
                }
                // The title is rebuilt here because the branch above may have changed bean.content
                // after the first assignment.
                content.element =
                    if (isShowTitle && bean.isWithTitle) "${bean.title}：${bean.content}" else bean.content ?: ""
            }
            WmTemplateItemEnum.AZIMUTH.type -> {
                observeWhileAttached(context, tvTextView, WatermarkManager.azimuth, ObserverAdapter(AzimuthTextSetter(content, isShowTitle, bean, tvTextView)))
            }
            //音量
            WmTemplateItemEnum.DECIBEL.type -> {
                // A saved reading takes priority. Only an empty or missing one falls back to the
                // live level formatted by getDecibel.
                content.element = if (bean.content?.isNotEmpty() == true) bean.content!! else getDecibel()
                observeWhileAttached(context, tvTextView, WatermarkManager.decibel, ObserverAdapter(DecibelTextSetter(bean, content, isShowTitle, tvTextView)))
            }
            //签到 打卡
            WmTemplateItemEnum.SIGNINPERSON.type -> {
                // The sign-in wording is applied only for watermark data. Otherwise the plain
                // title and content text is kept.
                if (isWmData)
                    content.element =
                        String.format(
                            context.getString(R.string.str_sign_and_punch),
                            content.element
                        )
            }
            //步数
            WmTemplateItemEnum.STEPNUMBER.type -> {
                // The starting text is the string form of the current LiveData value.
                // StepNumberTextSetter is given only the view, not the content holder.
                content.element = WatermarkManager.stepNumber.value.toString()
                observeWhileAttached(context, tvTextView, WatermarkManager.stepNumber, ObserverAdapter(StepNumberTextSetter(tvTextView)))
            }
            //手机型号
            WmTemplateItemEnum.PHONEMODEL.type -> {
                // The device model comes from Build.MODEL and is written back to the bean, so it
                // is saved with the watermark data.
                content.element = Build.MODEL
                bean.content = content.element
            }
            //设备信息
            WmTemplateItemEnum.DEVICEINFO.type -> {
                // The starting text embeds the current focal-length value in a fixed pattern. That
                // text is also written back to the bean.
                content.element = String.format(
                    "ƒ/%s 光圈",
                    WatermarkManager.focalLengths.value
                )
                observeWhileAttached(context, tvTextView, WatermarkManager.focalLengths, ObserverAdapter(FocalLengthTextSetter(tvTextView)))
                bean.content = content.element
            }
            WmTemplateItemEnum.RLAVOID.type, WmTemplateItemEnum.RLSUITABLE.type -> {
                // Two item types share one subscription. The type stored on the bean is passed to
                // the setter so it can tell them apart.
                observeWhileAttached(context, tvTextView, WatermarkManager.lunarDayBean, ObserverAdapter(LunarDayTextSetter(content, bean, tvTextView)))
            }
            //次数
            WmTemplateItemEnum.COUNT.type -> {
                content.element = WatermarkManager.count.value.toString()
                observeWhileAttached(context, tvTextView, WatermarkManager.count, ObserverAdapter(CountTextSetter(tvTextView, bean)))
            }
        }
        // Every branch ends here, so item types without a branch, and those whose observer has not
        // fired yet, show the text computed above.
        tvTextView.setCustomText(content.element)
    }

    internal fun setCustomAddress(): String {
        // Returns "" when both parts are missing. It returns province-and-city followed by the
        // address when the address does not already contain it. Otherwise it returns the address
        // alone. For example, proAndCity "A省B市" with address "C路" gives "A省B市C路", while an address
        // "A省B市C路" is returned as it is.
        return if (WatermarkManager.addressBean?.proAndCity == null
            && WatermarkManager.addressBean?.address == null
        ) {
            ""
        } else if (!WatermarkManager.addressBean?.address.orEmpty()
                .contains(WatermarkManager.addressBean?.proAndCity.orEmpty())
        ) {
            "${WatermarkManager.addressBean?.proAndCity}${WatermarkManager.addressBean?.address}"
        } else {
            WatermarkManager.addressBean?.address ?: ""
        }
    }

    /**
     * 返回方位
     */
    fun getAzimuth(azimuth: Int): String {
        // The inclusive 45-degree bands are checked in order and cover 23 through 337. Values from
        // 338 up, 22 and below, and negatives all fall through to "北". For example, 90 gives "东
        // 90°", 350 gives "北 350°" and 10 gives "北 10°".
        val azimuthStr = when {
            azimuth in 23..67 -> {
                "东北"
            }
            azimuth in 68..112 -> {
                "东"
            }
            azimuth in 113..157 -> {
                "东南"
            }
            azimuth in 158..202 -> {
                "南"
            }
            azimuth in 203..247 -> {
                "西南"
            }
            azimuth in 248..293 -> {
                "西"
            }
            azimuth in 294..337 -> {
                "西北"
            }
            azimuth <= 337 && azimuth > 22 -> {
                ""
            }
            else -> {
                "北"
            }
        }
        // The raw degree value is always appended after the direction and a space, whichever band
        // matched.
        return "$azimuthStr $azimuth°"
    }

    /**
     * 音量
     */
    fun getDecibel(): String {
        // Reads the latest decibel value at call time, so the label matches whatever
        // WatermarkManager last posted.
        val data = WatermarkManager.decibel.value
        // Bands are inclusive: below 20, 20–39, 40–59, 60–69 and 70–89. Anything 90 or more gets
        // "（噪音污染）". For example, 45 gives "45 （正常音量）" and 95 gives "95 （噪音污染）". Negative readings
        // land in the first band.
        val decibelText = if (data != null) {
            when {
                data < 20 -> {
                    "（寂静无声）"
                }
                data in 20..39 -> {
                    "（轻声细语）"
                }
                data in 40..59 -> {
                    "（正常音量）"
                }
                data in 60..69 -> {
                    "（环境嘈杂）"
                }
                data in 70..89 -> {
                    "（非常吵闹）"
                }
                else -> {
                    "（噪音污染）"
                }
            }
        } else {
            ""
        }
        return "$data $decibelText"
    }

    /**
     * 返回天气信息
     */
    fun backWeatherFormat(weatherType: Int): String {
        // The whole result depends on the current weather condition. If the bean, its data or its
        // condition is missing, the method skips to the final return and produces a single space.
        WatermarkManager.weatherBean.value?.data?.condition?.let { condition ->
            return when (weatherType) {
                WeatherEnum.WEATHER0.type -> {
                    "${condition.condition} ${condition.temp}°C"
                }
                WeatherEnum.WEATHER1.type -> {
                    "${condition.condition} ${condition.temp}°C ${condition.windDir}${condition.windLevel}级"
                }
                WeatherEnum.WEATHER2.type -> {
                    "${condition.condition} ${condition.temp}°C ${condition.windDir}${condition.windLevel}级 湿度${condition.humidity}%"
                }
                WeatherEnum.WEATHER3.type -> {
                    "${condition.condition} ${condition.temp}°C ${condition.windDir}${condition.windLevel}级 体感${condition.realFeel}°C"
                }
                WeatherEnum.WEATHER4.type -> {
                    "${condition.condition} ${condition.temp}°C ${condition.windDir}${condition.windLevel}级 空气质量 ${weatherPm25()}"
                }
                WeatherEnum.WEATHER5.type -> {
                    "${condition.condition} ${condition.temp}°C ${condition.windDir}${condition.windLevel}级 气压${condition.pressure}百帕"
                }
                WeatherEnum.WEATHER6.type -> {
                    "${condition.temp}°C ${condition.condition}"
                }
                WeatherEnum.WEATHER7.type -> {
                    // Format 7 prefers today's night-to-day temperature range from the 15-day
                    // forecast. When that forecast is not loaded, it falls back to the current
                    // condition and temperature with wind.
                    if (WatermarkManager.weather15daysBeanToday != null) "${WatermarkManager.weather15daysBeanToday?.tempNight}~ ${WatermarkManager.weather15daysBeanToday?.tempDay}°C ${condition.windDir}${condition.windLevel}级" else "${condition.condition} ${condition.temp}°C ${condition.windDir}${condition.windLevel}级"
                }
                else -> " "
            }
        }
        // A single space, not "", is returned both for missing weather and for unknown format
        // codes. Callers that concatenate this still get a separator-sized gap.
        return " "
    }

    /**
     * 天气pm2.5
     */
    internal fun weatherPm25(): String {
        // The PM2.5 value arrives as a string. Missing data or non-numeric text gives null here,
        // and the method then returns "".
        val pm25Int = WatermarkManager.weatherMojiBean?.data?.aqi?.pm25?.toIntOrNull()
        if (pm25Int != null) {
            return when {
                // Inclusive bands: up to 35 优, 36–75 良, 76–115 轻度污染, 116–150 中度污染 and 151–250
                // 重度污染. Above 250 is 严重污染. For example, "80" yields "轻度污染".
                pm25Int <= 35 -> {
                    "优"
                }
                pm25Int in 36..75 -> {
                    "良"
                }
                pm25Int in 76..115 -> {
                    "轻度污染"
                }
                pm25Int in 116..150 -> {
                    "中度污染"
                }
                pm25Int in 151..250 -> {
                    "重度污染"
                }
                else -> {
                    "严重污染"
                }
            }
        }
        return ""
    }

    /**
     * 时间格式
     */
    fun timeFormat(type: Int, date: Date): String {
        // Each format code selects a date pattern, some with the weekday from XTimeUtil inserted
        // between parts. Codes without a case here fall back to a plain yyyy-MM-dd date. Formats
        // 14 and 19 also append backWeatherFormat(0), so their output depends on
        // WatermarkManager's weather at call time.
        return when (type) {
            TimeTypeEnum.TIME0.timeTpe -> {
                DateUtils.getUserDate(date, "yyyy.MM.dd HH:mm")
            }
            TimeTypeEnum.TIME1.timeTpe -> {
                DateUtils.getUserDate(date, "yyyy.MM.dd HH:mm:ss")
            }
            TimeTypeEnum.TIME2.timeTpe -> {
                DateUtils.getUserDate(date, "yyyy-MM-dd") + " " + XTimeUtil.getWeek(date.time)
            }
            TimeTypeEnum.TIME3.timeTpe -> {
                XTimeUtil.getWeek(date.time) + " " + DateUtils.getUserDate(date, "HH:mm:ss")
            }
            TimeTypeEnum.TIME4.timeTpe -> {
                DateUtils.getUserDate(date, "yyyy.MM.dd")
            }
            TimeTypeEnum.TIME5.timeTpe -> {
                DateUtils.getUserDate(date, "yyyy-MM-dd") + " " + XTimeUtil.getWeek(date.time) + " " + DateUtils.getUserDate(
                    date,
                    "HH:mm"
                )
            }
            TimeTypeEnum.TIME7.timeTpe -> {
                DateUtils.getUserDate(date, "HH:mm")
            }
            TimeTypeEnum.TIME8.timeTpe -> {
                DateUtils.getUserDate(date, "yyyy-MM-dd HH:mm:ss")
            }
            TimeTypeEnum.TIME9.timeTpe -> {
                DateUtils.getUserDate(date, "yyyy年MM月dd日 ") + XTimeUtil.getWeek(date.time) + " " + DateUtils.getUserDate(
                    date,
                    "HH:mm"
                )
            }
            TimeTypeEnum.TIME11.timeTpe -> {
                DateUtils.getUserDate(date, "yyyy/MM/dd/ ") + XTimeUtil.getWeek(date.time) + DateUtils.getUserDate(
                    date,
                    " HH:mm"
                )
            }
            TimeTypeEnum.TIME12.timeTpe -> {
                DateUtils.getUserDate(date, "yyyy年MM月dd日 ") + XTimeUtil.getWeek(date.time)
            }
            TimeTypeEnum.TIME13.timeTpe -> {
                DateUtils.getUserDate(date, "yyyy年MM月dd日 ") + DateUtils.getUserDate(date, " HH:mm")
            }
            TimeTypeEnum.TIME14.timeTpe -> {
                DateUtils.getUserDate(date, "HH:mm") + " " + DateUtils.getUserDate(
                    date,
                    "yyyy-MM-dd"
                ) + " " + XTimeUtil.getWeek(date.time) + " " + backWeatherFormat(
                    0
                )
            }
            TimeTypeEnum.TIME15.timeTpe -> {
                DateUtils.getUserDate(date, "yyyy/MM/dd HH:mm") + " " + XTimeUtil.getWeek(date.time)
            }
            TimeTypeEnum.TIME16.timeTpe -> {
                DateUtils.getUserDate(date, "yyyy年MM月dd日 HH:mm ") + XTimeUtil.getWeek(date.time)
            }
            TimeTypeEnum.TIME17.timeTpe -> {
                DateUtils.getUserDate(date, "yyyy/MM/dd") + " " + XTimeUtil.getWeek(date.time)
            }
            TimeTypeEnum.TIME19.timeTpe -> {
                DateUtils.getUserDate(date, "yyyy.MM.dd") + " " + XTimeUtil.getWeek(date.time) + " " + backWeatherFormat(
                    0
                )
            }
            TimeTypeEnum.TIME20.timeTpe -> {
                DateUtils.getUserDate(date, "HH:mm yyyy.MM.dd") + " " + XTimeUtil.getWeek(date.time)
            }
            TimeTypeEnum.TIME21.timeTpe -> {
                DateUtils.getUserDate(date, "HH:mm yyyy.MM.dd")
            }
            TimeTypeEnum.TIME24.timeTpe -> {
                DateUtils.getUserDate(date, "HH:mm yyyy年MM月dd日")
            }
            TimeTypeEnum.TIME28.timeTpe -> {
                DateUtils.getUserDate(date, "HH:mm yyyy-MM-dd ") + XTimeUtil.getWeek(date.time)
            }
            else -> DateUtils.getUserDate(date, "yyyy-MM-dd")
        }
    }

    /**
     * 坐标格式
     * coordinateType  坐标类型
     */
    fun getCoordinateType(location: BDLocation, coordinateType: Int): String {
        // The device fix is used by default. When a chosen address exists, its stored coordinates
        // replace the fix, and a missing latLng turns into 0.0 for both values.
        var locationLatitude = location.latitude
        var locationLongitude = location.longitude
        if (WatermarkManager.addressBean?.address != null) {
            locationLongitude = WatermarkManager.addressBean?.latLng?.longitude ?: 0.0
            locationLatitude = WatermarkManager.addressBean?.latLng?.latitude ?: 0.0
        }
        // All the formats below use the converted point, not the raw input.
        val point = bD2GCJ(LatLng(locationLatitude, locationLongitude))
        val latitude = point.latitude
        val longitude = point.longitude
        // Degrees-minutes-seconds come from truncating each part and scaling the remainder by 60.
        // For example, latitude 39.9087 gives 39 degrees, 0.9087×60 = 54.522 so 54 minutes, and
        // 0.522×60 = 31.32 so 31 seconds.
        val latitudeInt = latitude.toInt()
        val latitudeMigF = (latitude - latitudeInt) * 60
        val latitudeMigInt = latitudeMigF.toInt()
        val latitudeSecF = (latitudeMigF - latitudeMigInt) * 60
        val longitudeInt = longitude.toInt()
        val longitudeMigF = (longitude - longitudeInt) * 60
        val longitudeMigInt = longitudeMigF.toInt()
        val longitudeSecF = (longitudeMigF - longitudeMigInt) * 60
        // Format 0 and format 3 truncate to two decimals through formatLocation. The custom format
        // prints the full double. Format 1 prints whole degrees, minutes and seconds, and format 2
        // drops the seconds. An unknown type returns the "--°,--°" placeholder.
        return when {
            coordinateType == CoordinateTypeEnum.COORDINATE0.type -> {
                "${formatLocation(latitude)}°N,${formatLocation(longitude)}°E"
            }
            coordinateType == CoordinateTypeEnum.COORDINATECUSTOM0.type -> {
                "$latitude°N,$longitude°E"
            }
            coordinateType == CoordinateTypeEnum.COORDINATE1.type -> {
                "$latitudeInt°$latitudeMigInt'${latitudeSecF.toInt()}\"N,$longitudeInt°$longitudeMigInt'${longitudeSecF.toInt()}\"E"
            }
            coordinateType == CoordinateTypeEnum.COORDINATE2.type -> {
                "北纬$latitudeInt°$latitudeMigInt',东经$longitudeInt°$longitudeMigInt'"
            }
            coordinateType == CoordinateTypeEnum.COORDINATE3.type -> {
                "${formatLocation(latitude)},${formatLocation(longitude)}"
            }
            else -> "--°,--°"
        }
    }

    /**
     * 地图的经纬度转换
     */
    private fun bD2GCJ(bd: LatLng): LatLng {
        // The point is shifted by fixed offsets and turned into polar form. Both the radius and
        // the angle are then nudged by small sine and cosine terms of the scaled coordinates
        // before converting back to latitude and longitude.
        val x = bd.longitude - 0.0065
        val y = bd.latitude - 0.006
        val z = sqrt(x * x + y * y) - 0.00002 * Math.sin(y * PI * 3000.0 / 180.0)
        val theta = atan2(y, x) - 0.000003 * Math.cos(x * PI * 3000.0 / 180.0)
        // Each result is truncated to 6 decimals through its string form and parsed back to
        // Double.
        val longitude= formatLocation(z * cos(theta), 6).toDouble()
        val latitude= formatLocation(z * sin(theta), 6).toDouble()

        return LatLng(latitude, longitude)
    }

    private fun formatLocation(value: Double, format: Int = 2): String {
        // RoundingMode.DOWN truncates toward zero instead of rounding. For example, 30.56789 at
        // scale 2 gives "30.56" and -12.349 gives "-12.34". The default scale is 2.
        val bigDecimal = BigDecimal(value).setScale(format, RoundingMode.DOWN)
        return bigDecimal.toString()
    }

    /**
     * Activity Toolbar 主题
     */
    fun setToolbarMenuStyle(toolbar: MyToolbar) {
        // Applies the shared toolbar text sizes: 16 for menu items and 18 for the title, plus the
        // accent color for the menu.
        toolbar.setMenuTextColor(R.color.colorAccent)
        toolbar.setMenuTextSize(16F)
        toolbar.setTitleTextSize(18F)
    }

    /**
     * RoundLinearLayout 背景处理
     */
    fun setViewGroupGradient(
        context: Context,
        frame: WatermarkTemplateBean.Frame?,
        style: WatermarkTemplateBean.Style?,
        viewGroup: RoundLinearLayout
    ) {
        frame?.let {
            // The cast needs the view to sit inside a ConstraintLayout, otherwise it throws
            // ClassCastException. Missing edges count as 0 dp.
            val params = viewGroup.layoutParams as ConstraintLayout.LayoutParams
            val leftMargin = SizeUtils.dp2px(context, it.left ?: 0f)
            val topMargin = SizeUtils.dp2px(context, it.top ?: 0f)
            val rightMargin = SizeUtils.dp2px(context, it.right ?: 0f)
            val bottomMargin = SizeUtils.dp2px(context, it.bottom ?: 0f)
            params.run {
                setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
            }
            viewGroup.layoutParams = params
        }

        style?.let {
            val paddingLeft = SizeUtils.dp2px(context, it.padding?.left ?: 0f)
            val paddingTop = SizeUtils.dp2px(context, it.padding?.top ?: 0f)
            val paddingRight = SizeUtils.dp2px(context, it.padding?.right ?: 0f)
            val paddingBottom = SizeUtils.dp2px(context, it.padding?.bottom ?: 0f)
            viewGroup.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            viewGroup.setRadius(style.radius ?: 0f)

            // A fill is set only when a background color exists and its alpha is not 0. A missing
            // color string falls back to white.
            if (it.backgroundColor != null && it.backgroundColor?.alpha != 0f) {
                viewGroup.setBackgroundColor(
                    ImageUitls.getColorWithAlpha(
                        style.backgroundColor?.alpha ?: 0f,
                        Color.parseColor(style.backgroundColor?.color ?: "#ffffff")
                    )
                )
            }

            // The gradient is assigned after the solid fill, so when both are present the gradient
            // replaces it as the background. It reads exactly the first two colors, which must
            // exist and have non-null alpha. Each color string must be valid for Color.parseColor.
            style.gradient?.let { gradients ->
                gradients.colors?.let { colors ->
                    val gd = GradientDrawable()//创建drawable
                    gd.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    gd.colors = intArrayOf(
                        ImageUitls.getColorWithAlpha(
                            colors[0]?.alpha!!,
                            Color.parseColor(colors[0]?.color)
                        ),
                        ImageUitls.getColorWithAlpha(
                            colors[1]?.alpha!!,
                            Color.parseColor(colors[1]?.color)
                        )
                    )
                    viewGroup.background = gd
                }
            }
        }
    }

    /**
     * 创建TextView
     */
    fun createTextView(context: AppCompatActivity, bean: WaterMarkDataBean, isCenter: Boolean): View {
        if (bean.mark != null && bean.mark?.style != null) { //标记
            // An item with a mark style takes the mark layout. A mark radius of 0 draws a
            // rectangle, and any other radius draws an oval.
            return createTextWithMark(context, bean, if ((bean.mark?.style?.radius ?: 0f) == 0f) GradientDrawable.RECTANGLE else GradientDrawable.OVAL)
        } else if (bean.style?.isTitleAlignment == true) {  //标题文本等宽
            return createTitleEqualWidthTextTextView(context, bean)
        } else {
            val textView = CustomStyleTextView(context)
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            if (isCenter) {
                textView.gravity = Gravity.CENTER
            }
            // The content alignment in the style overrides isCenter. isCenter decides between
            // centered and left only when the style sets neither center nor right.
            if (bean.style?.contentShowType == ContentLayoutEnum.CENTER.layout) {
                textView.gravity = Gravity.CENTER
            } else if (bean.style?.contentShowType == ContentLayoutEnum.RIGHT.layout) {
                textView.gravity = Gravity.RIGHT
            } else {
                textView.gravity = if (isCenter) Gravity.CENTER else Gravity.LEFT
            }
            // The frame's top and left must be non-null here, otherwise the non-null assertions
            // throw.
            params.topMargin = ScreenUtils.dip2px(context, bean.frame?.top!!)
            params.leftMargin = ScreenUtils.dip2px(context, bean.frame?.left!!)
            textView.layoutParams = params
            val pLeft = SizeUtils.dp2px(context, bean.style?.padding?.left ?: 0f)
            val pTop = SizeUtils.dp2px(context, bean.style?.padding?.top ?: 0f)
            val pRight = SizeUtils.dp2px(context, bean.style?.padding?.right ?: 0f)
            val pBottom = SizeUtils.dp2px(context, bean.style?.padding?.bottom ?: 0f)
            textView.setPadding(pLeft, pTop, pRight, pBottom)
            setTextStyle(bean.style, textView)
            textView.setLifecycle()
            // 设置图片drawable
            setTextDrawableInfo(context, bean, textView)
            // Text is filled only after the font, lifecycle and compound drawable are set up, so
            // the rich-text wrap below works on the already-filled starting text.
            setWaterWmTextData(context, bean, true, true, textView)

            bean.style?.richText?.apply {
                // Icons are added only when there are at least two rich-text entries. The first
                // image goes before the text. A trailing image is added only when there are
                // exactly two entries.
                if ( this.size>1){
                    val icLocationPath: String? = bean.style!!.richText?.get(0)?.image
                    var icAddPath: String? = null
                    if (this.size == 2 ){
                        icAddPath =  bean.style!!.richText?.get(1)?.image
                    }
                    val icons = BitmapFactory.decodeFile(backImagePath(icLocationPath))
                    val icLocation:BitmapDrawable = BitmapDrawable(context.resources, icons)
                    // Both icons are sized to their intrinsic width in both directions, so they
                    // draw as squares.
                    icLocation.setBounds(
                        0,
                        0,
                        icLocation.intrinsicWidth, icLocation.intrinsicWidth
                    )
                    var icAdd: BitmapDrawable? = null
                    if (icAddPath != null) {
                        val icon = BitmapFactory.decodeFile(backImagePath(icAddPath))
                        icAdd = BitmapDrawable(context.resources, icon)
                        icAdd.bounds = Rect(0, 0, icAdd.intrinsicWidth, icAdd.intrinsicWidth)
                    }

                    // The text is padded with one space on each side, and each space is replaced
                    // by an image span: baseline-aligned at the start and bottom-aligned at the
                    // end.
                    val spannableStringBuilder = SpannableStringBuilder()
                    spannableStringBuilder.append(" ")
                    spannableStringBuilder.append(textView.text)
                    spannableStringBuilder.append(" ")
                    val imageSpanLocation = ImageSpan(icLocation, ImageSpan.ALIGN_BASELINE)
                    spannableStringBuilder.setSpan(imageSpanLocation, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    if (icAdd != null) {
                        val imageSpanAdd = ImageSpan(icAdd, ImageSpan.ALIGN_BOTTOM)
                        // The trailing span covers the last character, which is the space appended
                        // above.
                        spannableStringBuilder.setSpan(imageSpanAdd, spannableStringBuilder.length-1, spannableStringBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    textView.text = spannableStringBuilder
                }
            }
            textView.setDashedLine(bean.style?.isDashedLine == true)
            // Decibel items start audio capture when their view is built, so the observed decibel
            // value begins to update.
            if (bean.type == WmTemplateItemEnum.DECIBEL.type) WatermarkManager.startAudio(context)
            return textView
        }
    }

    /**
     *设置文字前面图片信息
     */
    fun setTextDrawableInfo(
        context: Context, bean: WaterMarkDataBean,
        customStyleTextView: AppCompatTextView
    ) {
        // Nothing is changed when the item has no image name. Otherwise the file is decoded from
        // the template image folder resolved by backImagePath.
        if (bean.image != null &&
            bean.image?.isNotEmpty() == true) {
            val bitmap = BitmapFactory.decodeFile(backImagePath(bean.image))
            val drawable = BitmapDrawable(
                context.resources,
                bitmap
            )
               // Only the three image layouts place the drawable. Any other layout value leaves
               // the compound drawables unchanged, but the gravity and padding below are still
               // applied.
               when (bean.style?.layout?.imageTitleLayout) {
                ImageTitleLayoutEnum.IMAGELEFT.layout -> {
                    customStyleTextView.setCompoundDrawablesWithIntrinsicBounds(
                        drawable, null, null, null
                    );
                }
                ImageTitleLayoutEnum.IMAGERIGHT.layout -> {
                    customStyleTextView.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, drawable, null
                    );
                }
                ImageTitleLayoutEnum.IMAGELEFTRIGHT.layout -> {
                    customStyleTextView.setCompoundDrawablesWithIntrinsicBounds(
                        drawable, null, drawable, null
                    );
                }
            }
            // Vertical centering keeps the text level with the side image, and the image-title
            // space in dp becomes the gap between them.
            customStyleTextView.gravity = Gravity.CENTER_VERTICAL;
            customStyleTextView.compoundDrawablePadding =
                ScreenUtils.dip2px(context, bean.style?.layout?.imageTitleSpace ?: 0f)
        }
    }

    /**
     * 创建标记标注TextView
     */
    @SuppressLint("InflateParams")
    private fun createTextWithMark(
        context: AppCompatActivity,
        bean: WaterMarkDataBean,
        shape: Int
    ): View {
        // Builds the mark layout: a small shape view beside a styled text view, both sized from
        // the bean.
        val viewBinding = CustomMarkTextBinding.inflate(context.layoutInflater)
        val markBean = bean.mark
        markBean?.let {
            val params =
                viewBinding.viewMark.layoutParams as ConstraintLayout.LayoutParams
            params.width = ScreenUtils.dip2px(context, markBean.frame?.width ?: 0f)
            params.height = ScreenUtils.dip2px(context, markBean.frame?.height ?: 0f)
            params.leftMargin = ScreenUtils.dip2px(context, markBean.frame?.left ?: 0f)
            // 计算文字垂直居中
            val textPaint = TextPaint()
            // The raw font size goes into a standalone TextPaint with the template typeface, and a
            // one-character StaticLayout 100 px wide measures the line height.
            textPaint.textSize = bean.style?.font?.size ?: 14f
            val typefaceName = backTypeface(bean.style?.font?.name ?: "")
            textPaint.typeface = FontCache.getInstance()
                ?.getTypeface(typefaceName, "fonts/$typefaceName")
            textPaint.color = Color.BLACK
            val sl =
                StaticLayout("哈", textPaint, 100, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
            // Integer division halves the measured line height. The mark's top margin is that half
            // minus half the mark height, converted from dp. For example, a line height of 20 with
            // a mark height of 8 gives 10 − 4 = 6, which becomes dip2px(6).
            val halfTextHeight = sl.height / 2
            params.topMargin = ScreenUtils.dip2px(
                context,
                halfTextHeight - (markBean.frame?.height ?: 0f) / 2
            )
            params.rightMargin = ScreenUtils.dip2px(context, markBean.frame?.right ?: 0f)
            viewBinding.viewMark.layoutParams = params

            // The shape is drawn unless the alpha is exactly 0. A missing alpha still draws it,
            // with white as the default color.
            if (markBean.style?.backgroundColor?.alpha != 0f) {
                //定义GradientDrawable对象进行定义形状和颜色
                val gradientDrawable = GradientDrawable()
                gradientDrawable.shape = shape
                gradientDrawable.setColor(  //设置填充颜色
                    Color.parseColor(
                        markBean.style?.backgroundColor?.color ?: "#ffffff"
                    )
                )//注意添加#号
                // The corner radius is given in dp and converted to pixels.
                gradientDrawable.cornerRadius =
                    ScreenUtils.dip2px(context, markBean.style?.radius ?: 0f)
                        .toFloat()//设置圆角角度
                viewBinding.viewMark.background = gradientDrawable
            }
        }
        // The content view is styled, positioned from the item frame, filled and given its
        // dashed-line setting after the mark is placed.
        val style = bean.style
        setTextStyle(style, viewBinding.tvContent)
        viewBinding.tvContent.setLifecycle()
        val tvParams = viewBinding.tvContent.layoutParams as ConstraintLayout.LayoutParams
        tvParams.topMargin = ScreenUtils.dip2px(context, bean.frame?.top ?: 0f)
        tvParams.leftMargin = ScreenUtils.dip2px(context, bean.frame?.left ?: 0f)
        viewBinding.tvContent.layoutParams = tvParams
        setWaterWmTextData(context, bean, true, true, viewBinding.tvContent)
        viewBinding.tvContent.setDashedLine(bean.style?.isDashedLine == true)
        return viewBinding.root
    }

    /**
     * 标题文本等宽文字
     */
    private fun createTitleEqualWidthTextTextView(
        context: AppCompatActivity,
        bean: WaterMarkDataBean
    ): View {
        val viewBinding = CustomEqualWidthTextBinding.inflate(context.layoutInflater)
        // The content uses the type 2 font and the title and separator use the main font, so the
        // content can differ in size or typeface while the title keeps a fixed width.
        setTextStyle(bean.style, viewBinding.tvContent, 2)
        setTextStyle(bean.style, viewBinding.tvTitle)
        setTextStyle(bean.style, viewBinding.tvSymbol)
        // The title and separator are shown only for titled items. The title width is capped at
        // the style's text width, or 55 dp when none is given.
        if (bean.isWithTitle) {
            viewBinding.tvTitle.visibility = View.VISIBLE
            viewBinding.tvSymbol.visibility = View.VISIBLE
            viewBinding.tvTitle.text = bean.title
            viewBinding.tvTitle.setCustomMaxWidth(
                SizeUtils.dp2px(
                    context,
                    bean.style?.textMaxWidth ?: 55f
                ).toFloat()
            )
        }
        if (bean.style?.contentShowType == ContentLayoutEnum.CENTER.layout) {
            viewBinding.tvContent.gravity = Gravity.CENTER
        } else if (bean.style?.contentShowType == ContentLayoutEnum.RIGHT.layout) {
            viewBinding.tvContent.gravity = Gravity.RIGHT
        } else {
            viewBinding.tvContent.gravity = Gravity.LEFT
        }
        viewBinding.tvContent.setLifecycle()
        viewBinding.tvTitle.setLifecycle()
        viewBinding.tvSymbol.setLifecycle()

        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The frame's top and left must be non-null, otherwise the non-null assertions throw.
        params.topMargin = ScreenUtils.dip2px(context, bean.frame?.top!!)
        params.leftMargin = ScreenUtils.dip2px(context, bean.frame?.left!!)
        viewBinding.clRoot.layoutParams = params

        // isShowTitle is false because the title has its own view, so the content text does not
        // repeat it.
        setWaterWmTextData(context, bean, false, true, viewBinding.tvContent)
        viewBinding.tvContent.setDashedLine(bean.style?.isDashedLine ?: false)
        viewBinding.clRoot.setPadding(
            SizeUtils.dp2px(context, bean.style?.padding?.left ?: 0f), SizeUtils.dp2px(
                context,
                bean.style?.padding?.top ?: 0f
            ), SizeUtils.dp2px(
                context,
                bean.style?.padding?.right
                    ?: 0f
            ), SizeUtils.dp2px(context, bean.style?.padding?.bottom ?: 0f)
        )
        // The corner radius comes from the style, defaulting to 0.
        viewBinding.clRoot.setRadius(bean.style?.radius ?: 0f)
        return viewBinding.root
    }

    /**
     * 设置边框样式
     */
    fun setOutFrame(
        context: AppCompatActivity,
        bean: WatermarkTemplateBean,
        viewGroup: ViewGroup
    ) {
        // Accepts only FrameLayout or ConstraintLayout params; any other parent type throws
        // ClassCastException on the second cast.
        bean.frame?.let { frame ->
            val params = if (viewGroup.layoutParams is FrameLayout.LayoutParams) {
                viewGroup.layoutParams as FrameLayout.LayoutParams
            } else viewGroup.layoutParams as ConstraintLayout.LayoutParams
            // A width of exactly 0 keeps the view's existing width instead of forcing it to 0.
            if (frame.width != 0f) {
                params.width = ScreenUtils.dip2px(context, frame.width ?: 0f)
            }
            viewGroup.layoutParams = params
        }

        // Padding defaults each missing side to 0 dp.
        bean.style?.let { style ->
            val pLeft = SizeUtils.dp2px(context, style.padding?.left ?: 0f)
            val pTop = SizeUtils.dp2px(context, style.padding?.top ?: 0f)
            val pRight = SizeUtils.dp2px(context, style.padding?.right ?: 0f)
            val pBottom = SizeUtils.dp2px(context, style.padding?.bottom ?: 0f)
            viewGroup.setPadding(pLeft, pTop, pRight, pBottom)
        }

        // The background color is applied only when present with a non-zero alpha.
        bean.style?.let { styles ->
            if (styles.backgroundColor != null && styles.backgroundColor?.alpha != 0f) {
                viewGroup.setBackgroundColor(
                    ImageUitls.getColorWithAlpha(
                        styles.backgroundColor?.alpha ?: 0f,
                        Color.parseColor(styles.backgroundColor?.color ?: "#ffffff")
                    )
                )
            }
        }
        // As in setViewGroupGradient, a gradient is set after the solid fill and replaces it. It
        // needs at least two colors with non-null alpha.
        bean.style?.apply {
            gradient?.let { gradients ->
                gradients.colors?.let { colors ->
                    val gd = GradientDrawable()//创建drawable
                    gd.orientation = GradientDrawable.Orientation.LEFT_RIGHT
                    gd.colors = intArrayOf(
                        ImageUitls.getColorWithAlpha(
                            colors[0]?.alpha!!,
                            Color.parseColor(colors[0]?.color)
                        ),
                        ImageUitls.getColorWithAlpha(
                            colors[1]?.alpha!!,
                            Color.parseColor(colors[1]?.color)
                        )
                    )
                    viewGroup.background = gd
                }
            }
        }
    }

    /**
     * 文本样式设置
     * type  不同的文字不同的属性
     * isAutoSize 是否自动改变大小
     */
    fun setTextStyle(
        style: WaterMarkDataBean.Style?,
        tvTextView: CustomStyleTextView,
        type: Int = 1,
        isAutoSize: Boolean = true
    ) {
        // The color string must be valid for Color.parseColor, otherwise it throws.
        tvTextView.setTextColor(Color.parseColor(style?.textColor?.color))
        // The color's alpha is applied to the whole view, so it fades any background and drawables
        // too, not only the glyphs. A missing alpha means fully opaque.
        tvTextView.alpha = style?.textColor?.alpha ?: 1f
        // Type 2 and type 3 use font2 and font3 when the style defines them. Otherwise, including
        // the default type 1, the main font is used, with 14 sp as the fallback size.
        if (type == 2 && style?.font2 != null) {
            val fontSize = style.font2?.size ?: 14f
            val fontStyle = style.font2?.name ?: ""
            setTextSizeAndTypeFace(fontSize, fontStyle, tvTextView)
        } else if (type == 3 && style?.font3 != null) {
            val fontSize = style.font3?.size ?: 14f
            val fontStyle = style.font3?.name ?: ""
            setTextSizeAndTypeFace(fontSize, fontStyle, tvTextView)
        } else {
            val fontSize = style?.font?.size ?: 14f
            val fontStyle = style?.font?.name ?: ""
            setTextSizeAndTypeFace(fontSize, fontStyle, tvTextView)
        }
    }

    /**
     * View 设置横线 竖线样式
     */
    fun setViewLineStyle(
        context: AppCompatActivity,
        bean: WatermarkTemplateBean, isShowTopMargin: Boolean, view: View
    ) {
        bean.signLine?.let { signHorizontal ->
            val params =
                view.layoutParams as ConstraintLayout.LayoutParams
            // The sign line's frame width must be non-null, otherwise the assertion throws. The
            // line's parent must be a ConstraintLayout.
            params.width = SizeUtils.dp2px(
                context,
                signHorizontal.frame?.width!!.toFloat()
            )
            // The top margin is set only on request, so callers can stack lines without extra
            // spacing.
            if (isShowTopMargin) {
                params.topMargin = SizeUtils.dp2px(context, signHorizontal.frame?.top!!.toFloat())
            }
            view.layoutParams = params
            // The line color string must be valid for Color.parseColor.
            view.setBackgroundColor(Color.parseColor(signHorizontal.style?.backgroundColor?.color))
        }
    }

    /**
     * 设置TextView字体 字体大小 字体样式
     */
    fun setTextSizeAndTypeFace(
        size: Float, typeface: String, textView: CustomStyleTextView, isAutoSize: Boolean = true
    ) {
        // The size is applied in sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        if (isAutoSize) {
            // Auto-size is limited to between one sp below the truncated size and the truncated
            // size, in steps of 1 sp, so text shrinks by at most 1 sp to fit. For example, 14.5
            // gives a range of 13 to 14.
            textView.setAutoSizeTextTypeUniformWithConfiguration(
                size.toInt() - 1,
                size.toInt(),
                1,
                TypedValue.COMPLEX_UNIT_SP
            )
        }
        textView.setCustomTypeFace(typeface)
    }

    /**
     * 返回字体样式
     */
    fun backTypeface(typeface: String): String {
        // Maps template font names to bundled font file names; several names share one file.
        // createTextWithMark loads the result from "fonts/". Any unlisted name, including "",
        // yields "".
        return when (typeface) {
            "NotoSansHans-Medium" -> {
                "NotoSansHans-Medium.otf"
            }
            "PingFangSC-Regular" -> {
                "Alibaba-PuHuiTi-Regular.ttf"
            }
            "NotoSansHans-Regular" -> {
                "NotoSansHans-Regular.otf"
            }
            "PingFangSC-Medium" -> {
                "NotoSansHans-Medium.otf"
            }
            "FZLTCHK--GBK1-0" -> {
                "58pic_1.ttf"
            }
            "Alibaba-PuHuiTi-Bold" -> {
                "Alibaba-PuHuiTi-Bold.ttf"
            }
            "PingFangSC-Semibold" -> {
                "Alibaba-PuHuiTi-Bold.ttf"
            }
            "Alibaba-PuHuiTi-Regular" -> {
                "Alibaba-PuHuiTi-Regular.ttf"
            }
            "NotoSerifCJKsc-Regular" -> {
                "Alibaba-PuHuiTi-Regular.ttf"
            }
            "NotoSerifCJKsc-Medium" -> {
                "NotoSerifCJKsc-Medium.otf"
            }
            "DroidSans-Bold" -> {
                "Alibaba-PuHuiTi-Bold.ttf"
            }
            "DINAlternate-Bold" -> {
                "Alibaba-PuHuiTi-Bold.ttf"
            }
            "hzgb" -> {
                "hzgb.ttf"
            }
            "FZYTJW--GB1-0" -> {
                "FZYTJT.ttf"
            }
            "LESLIE-Regular" -> {
                "LESLIE-Regular.ttf"
            }
            "HZGB" -> {
                "hzgb.ttf"
            }
            else -> {
                ""
            }
        }
    }

    fun backImagePath(name: String?): String {
        // The folder is the watermark root path followed by the category_id saved in preferences,
        // which defaults to 0.
        val folder =
            FileCommonUtils.getWaterMarkRootPath() + getSpUtils().getLong("category_id", 0L) + File.separator
        return "$folder${name}@3x.png"
    }

    /**
     * A null color gives white with alpha 0.
     */
    fun backWithAlphaColor(color: WaterMarkDataBean.Style.BackgroundColor?): Int {
        return ImageUitls.getColorWithAlpha(
            color?.alpha ?: 0f,
            Color.parseColor(color?.color ?: "#ffffff")
        )
    }

    /**
     * 计算两点之间距离
     */
    fun backBDDistanceInKm(data: BDLocation?): Double {
        // Returns 1.0 when either point is missing: no input location or no current location in
        // WatermarkManager.
        return if (data == null) 1.0
        else {
            val sourceLatLng = LatLng(data.latitude, data.longitude)
            val endLatLng = if (WatermarkManager.locationData.value != null) LatLng(
                WatermarkManager.locationData.value!!.latitude,
                WatermarkManager.locationData.value!!.longitude
            ) else null
            if (endLatLng == null) {
                1.0
            } else {
                // The distance is computed in meters, so dividing by 1000 gives kilometers. For
                // example, 2500 m becomes 2.5.
                DistanceUtil.getDistance(sourceLatLng, endLatLng) / 1000 //除以1000之后就是公里数了
            }

        }
    }

    /**
     * One timestamp shared process-wide by every caller of isFastClick and the setter. It starts
     * at 0, so the first isFastClick call returns false.
     */
    private var lastClickTime: Long = 0

    fun setLastClickTime(lastClickTime: Long) {
        ViewUtils.lastClickTime = lastClickTime
    }

    fun getLastClickTime(): Long {
        return lastClickTime
    }

    /**
     * 是否是快速点击
     */
    fun isFastClick(): Boolean {
        // Every call records the current time, even when it reports a fast click. For example,
        // calls at 1000 ms and 1300 ms give a gap of 300, which returns true. A third call at 1800
        // ms gives a gap of 500, which returns false.
        val time = System.currentTimeMillis()
        val timeD = time - lastClickTime
        lastClickTime = time
        return timeD < 400
    }

    fun backDefinitionRes(definition: Int): Int {
        // Maps definition levels 0–3 to their icon resources. Any other value is returned
        // unchanged as the result, not as a resource lookup; for example, 5 returns 5.
        return when (definition) {
            3 -> {
                R.mipmap.ic_super_definition
            }
            2 -> {
                R.mipmap.ic_high_definition
            }
            1 -> {
                R.mipmap.ic_standard_definition
            }
            0 -> {
                R.mipmap.ic_low_definition
            }
            else -> definition
        }
    }


}
