/*
 * Date helpers built on SimpleDateFormat that parse a fixed-format string to epoch milliseconds,
 * format with a caller's pattern, log a time in a chosen zone, and map the hour of a date to a
 * Chinese period-of-day label. Each call creates its own formatter, so nothing is shared between
 * calls.
 */
package com.common.base.tools.utils

import android.util.Log

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * 日期工具类
 */
object DateUtils {
    /**
     * 日期字符串转换成毫秒值
     */
    fun getTimeMillis(time: String?): Long {
        // Parses in the device's default time zone; a string that does not match the pattern
        // yields 0.
        val sf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return try {
            val date = sf.parse(time)
            date.time
        } catch (e: ParseException) {
            e.printStackTrace()
            0
        }
    }

    fun getDateTime(tempDisplayId: String?, timeMillis: Long) {
        // An unknown zone ID falls back to GMT; the method only logs the result and returns
        // nothing.
        val timeZone = TimeZone.getTimeZone(tempDisplayId)
        val name = timeZone.displayName
        val id = timeZone.id
        val calendar = Calendar.getInstance(timeZone)
        calendar.timeInMillis = timeMillis
        val date = calendar.time
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        sdf.calendar = calendar
        sdf.timeZone = timeZone
        Log.e("DateUtils", name + "  " + id + "  " + sdf.format(date))
    }

    fun getUserDate(currentTime: Date, sformat: String?): String {
        // Formats in the default locale and zone; an invalid pattern throws
        // IllegalArgumentException, which is not caught here.
        return SimpleDateFormat(sformat).format(currentTime)
    }

    fun backAMOrPM(date: Date): String {
        var time = ""
        // HH gives 0 to 23 in the default zone. The buckets are 0-4, 5-7, 8-10, 11-12, 13-17, 18
        // on its own, and 19-23 through the final branch, so 18:30 maps to the dusk label and
        // 19:00 to the evening one.
        val hour = SimpleDateFormat("HH").format(date)
        val m = Integer.parseInt(hour)
        if (m >= 0 && m < 5) {
            time = "凌晨"
        } else if (5 <= m && m < 8) {
            time = "早晨"
        } else if (8 <= m && m < 11) {
            time = "上午"
        } else if (11 <= m && m < 13) {
            time = "中午"
        } else if (13 <= m && m < 18) {
            time = "下午"
        } else if (18 <= m && m < 19) {
            time = "傍晚"
        } else {
            time = "晚上"
        }
        return time
    }
}
