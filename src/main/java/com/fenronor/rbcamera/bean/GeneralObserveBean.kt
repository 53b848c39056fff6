/*
 * Mutable holder grouping clock time, step count, city, weather, location and decibel values, each
 * initialised to a default.
 */
package com.fenronor.rbcamera.bean

import com.baidu.location.BDLocation

class GeneralObserveBean {
    /**
     * 系统时间 系统时钟
     */
    var localTime: Long = 0
    var stepNumber = 0
    var cityBean = CityBean()
    var localCityBean = CityBean.Data()
    var weatherBean = WeatherBean()
    var locationData = BDLocation()
    var decibel = 40
}
