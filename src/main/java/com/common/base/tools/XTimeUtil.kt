package com.common.base.tools

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object XTimeUtil {
    private val WEEKS = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

    /**
     * Parses Date.toString() text ("EEE MMM dd HH:mm:ss zzz yyyy") or "yyyy-MM-dd HH:mm:ss";
     * anything else gives the current time.
     */
    fun stringToDate(str: String): Date {
        for (f in listOf(SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US), SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))) {
            try {
                return f.parse(str)!!
            } catch (_: Exception) {
            }
        }
        return Date()
    }

    /** "星期一" … "星期日" for the given milliseconds. */
    fun getWeek(time: Long): String =
        WEEKS[Calendar.getInstance().apply { timeInMillis = time }.get(Calendar.DAY_OF_WEEK) - 1]

    /** Seconds as "HH:mm:ss". */
    fun getStringTime(seconds: Int): String =
        String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)

    /** Today as "yyyy-MM-dd". */
    fun name2(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
}
