/*
 * Holds a nullable list of city records; every field of a record is a nullable string defaulting
 * to null.
 */
package com.fenronor.rbcamera.bean

data class CityBean(
    var data: List<Data>? = null
) {
    /**
     * Latitude and longitude are strings, so parse them before numeric use.
     */
    data class Data(
        var Fid: String? = null,
        var area: String? = null,
        var areaId: String? = null,
        var city: String? = null,
        var cityId: String? = null,
        var code: String? = null,
        var daxiePinyin: String? = null,
        var latitude: String? = null,
        var longitude: String? = null,
        var num: String? = null,
        var pinyin: String? = null,
        var pro: String? = null,
        var proId: String? = null
    )
}
