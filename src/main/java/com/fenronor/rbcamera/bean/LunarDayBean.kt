/*
 * Holds one calendar-day response as a BaseResponse subclass whose optional Data carries the day's
 * details.
 */
package com.fenronor.rbcamera.bean

import com.common.base.base.BaseResponse

data class LunarDayBean(
    var data: Data? = null
) : BaseResponse() {
    /**
     * Every field is a nullable String that defaults to null, so any of them may be absent.
     */
    data class Data(
        var animalsYear: String? = null,
        var avoid: String? = null,
        var date: String? = null,
        var desc: String? = null,
        var holiday: String? = null,
        var lunar: String? = null,
        var lunarDay: String? = null,
        var lunarMonth: String? = null,
        var lunarYear: String? = null,
        var suit: String? = null,
        var weekday: String? = null
    )
}
