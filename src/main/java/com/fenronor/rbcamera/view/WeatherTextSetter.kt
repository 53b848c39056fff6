/*
 * Builds the text of one weather watermark item from the weather data, stores it in bean.content
 * and shows it. Feels-like temperature, humidity and air quality never get a title prefix. Every
 * other type is formatted by ViewUtils.backWeatherFormat with bean.weatherType.
 */
package com.fenronor.rbcamera.view

import android.util.Log
import com.fenronor.rbcamera.bean.WaterMarkDataBean
import com.fenronor.rbcamera.bean.WeatherBean
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.manager.WatermarkManager
import kotlin.jvm.internal.Ref

internal class WeatherTextSetter(
    val bean: WaterMarkDataBean,
    val content: Ref.ObjectRef<String>,
    val isShowTitle: Boolean,
    val tvTextView: CustomStyleTextView,
) : Function1<WeatherBean?, Unit> {
    override fun invoke(weatherBean: WeatherBean?) {
        Log.e("wwwww", "天气监听回调")
        when {
            bean.type == WmTemplateItemEnum.TGTEMPERATURE.type -> {
                // Uses the feels-like value with a Celsius suffix, so 23 gives "23°C". A missing
                // value shows as "null°C".
                content.element =
                    "${weatherBean!!.data?.condition?.realFeel}°C"
            }

            bean.type == WmTemplateItemEnum.HUMIDITY.type -> {
                content.element =
                    "${weatherBean!!.data?.condition?.humidity}%"
            }

            bean.type == WmTemplateItemEnum.AIRQUALITY.type -> {
                // Air quality reads WatermarkManager.weatherMojiBean instead of the callback
                // argument, and joins pm25 and ViewUtils.weatherPm25 with a space.
                content.element =
                    "${WatermarkManager.weatherMojiBean?.data?.aqi?.pm25} ${ViewUtils.weatherPm25()}"
            }

            else -> {
                content.element = if (isShowTitle && bean.isWithTitle) {
                    bean.title + "：" + ViewUtils.backWeatherFormat(bean.weatherType)
                } else {
                    ViewUtils.backWeatherFormat(bean.weatherType)
                }
            }
        }
        Log.e("wwwwww", "天气" + content.element)
        bean.content = content.element
        tvTextView.setCustomText(content.element)
    }
}
