/*
 * Models a weather reply as nested data classes with mutable, nullable fields that default to
 * null: the response wraps one Data, which pairs a City with a Condition.
 */
package com.fenronor.rbcamera.bean

import com.common.base.base.BaseResponse

/**
 * Extends BaseResponse, so it carries whatever that class defines alongside data; data stays null
 * unless something sets it.
 */
data class WeatherBean(
    var data: Data? = null
): BaseResponse() {
    data class Data(
        var city: City? = null,
        var condition: Condition? = null

    ) {

        /**
         * cityId is the only numeric field here; every other field is a String.
         */
        data class City(
            var cityId: Int? = null,
            var counname: String? = null,
            var ianatimezone: String? = null,
            var name: String? = null,
            var pname: String? = null,
            var secondaryname: String? = null,
            var timezone: String? = null

        )

        /**
         * All readings, including temp, humidity and windSpeed, are nullable Strings, so callers
         * must null-check and parse them before doing any arithmetic.
         */
        data class Condition(
            var condition: String? = null,
            var conditionId: String? = null,
            var humidity: String? = null,
            var icon: String? = null,
            var pressure: String? = null,
            var realFeel: String? = null,
            var sunRise: String? = null,
            var sunSet: String? = null,
            var temp: String? = null,
            var tips: String? = null,
            var updatetime: String? = null,
            var uvi: String? = null,
            var vis: String? = null,
            var windDegrees: String? = null,
            var windDir: String? = null,
            var windLevel: String? = null,
            var windSpeed: String? = null
        )
    }
}
