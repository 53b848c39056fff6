/*
 * Integer codes 0 to 7, each equal to its constant's ordinal.
 */
package com.fenronor.rbcamera.enums

enum class WeatherEnum(var type: Int) {
    WEATHER0(0),
    WEATHER1(1),
    WEATHER2(2),
    WEATHER3(3),
    WEATHER4(4),
    WEATHER5(5),
    WEATHER6(6),
    WEATHER7(7)
}
