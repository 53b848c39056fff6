/*
 * Holds a 15-day weather response: Weather15daysBean extends BaseResponse and wraps one Data,
 * which pairs a single City with a list of Forecast entries. Every property is a nullable var
 * defaulting to null, so each class also gets a no-argument constructor and callers must
 * null-check every field.
 */
package com.fenronor.rbcamera.bean

import com.common.base.base.BaseResponse

/**
 * 天气
 */
data class Weather15daysBean(
    var data: Data? = null,
) : BaseResponse() {
    /**
     * Data is the only path to the city and forecasts. The forecast list is mutable and may be
     * null or empty, so check it before indexing.
     */
    data class Data(
        var city: City? = null,
        var forecast: MutableList<Forecast>? = null,
    ) {
        /**
         * cityId is the only non-string field here; timezone and ianatimezone are kept as separate
         * raw strings and nothing in this class parses them.
         */
        data class City(
            // 编号
            var cityId: Int? = null,
            // 国家名
            var counname: String? = null,
            // 国际时区
            var ianatimezone: String? = null,
            // 城市名
            var name: String? = null,
            // 省会名
            var pname: String? = null,
            var secondaryname: String? = null,
            // 时区
            var timezone: String? = null
        )

        /**
         * Each entry carries one predictDate. Numeric values stay strings: pop is 0~1, qpf is in
         * mm, and tempDay includes the ℃ unit, so parse them and strip the unit before doing
         * arithmetic.
         */
        data class Forecast(
            // 白天天气描述
            var conditionDay: String? = null,
            // 白天天气描述编号
            var conditionIdDay: String? = null,
            // 夜间天气描述编号
            var conditionIdNight: String? = null,
            // 夜间天气描述
            var conditionNight: String? = null,
            // 相对湿度
            var humidity: String? = null,
            // 月相名称
            var moonphase: String? = null,
            // 月升时间
            var moonrise: String? = null,
            // 月落时间
            var moonset: String? = null,
            // 降水概率：范围0~1，精确到小数点后两位
            var pop: String? = null,
            // 预报日期
            var predictDate: String? = null,
            // 预计降水量：浮点型，精确到小数点后1位，单位：mm
            var qpf: String? = null,
            // 日出时间
            var sunrise: String? = null,
            // 日落时间
            var sunset: String? = null,
            // 白天温度，带单位：℃
            var tempDay: String? = null,
            // 夜间温度，带单位：℃
            var tempNight: String? = null,
            // 更新时间 预报时间：小时和分钟
            var updatetime: String? = null,
            // 紫外线指数
            var uvi: String? = null,
            // 白天风向角度（范围0~360）
            var windDegreesDay: String? = null,
            // 夜间风向角度（范围0~360）
            var windDegreesNight: String? = null,
            // 白天风向描述
            var windDirDay: String? = null,
            // 夜间风向描述
            var windDirNight: String? = null,
            // 白天风级数据
            var windLevelDay: String? = null,
            // 夜间风级数据
            var windLevelNight: String? = null,
            // 白天风速（km/h）
            var windSpeedDay: String? = null,
            // 夜间风速（km/h）
            var windSpeedNight: String? = null
        )
    }
}
