/*
 * Holds a response payload built on BaseResponse, with an air-quality reading and city details
 * nested under an optional data field. Each field is mutable and, apart from pm25, nullable with a
 * null default, so callers must check both data and each nested object before reading values.
 */
package com.fenronor.rbcamera.bean

import com.common.base.base.BaseResponse

data class WeatherMojiBean(
    var `data`: Data? = null
) : BaseResponse() {
    data class Data(
        var aqi: Aqi? = null,
        var city: City? = null
    ) {
        data class Aqi(
            var cityName: String? = null,
            var co: String? = null,
            var coC: String? = null,
            var no2: String? = null,
            var no2C: String? = null,
            var o3: String? = null,
            var o3C: String? = null,
            var pm10: String? = null,
            var pm10C: String? = null,
            var pm25: String = "0",
            var pm25C: String? = null,
            var pubtime: String? = null,
            var rank: String? = null,
            var so2: String? = null,
            var so2C: String? = null,
            var value: String? = null
        )

        data class City(
            var cityId: Int? = null,
            var counname: String? = null,
            var ianatimezone: String? = null,
            var name: String? = null,
            var pname: String? = null,
            var secondaryname: String? = null,
            var timezone: String? = null
        )
    }
}
