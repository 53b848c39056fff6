/*
 * Forwards statistics events to AppStatistics as a pair of names, a parent node and a child node,
 * always bound to the application object from BaseApplication. The constants below are the node
 * names callers pass in, and the object keeps no state of its own.
 */
package com.common.base.manager

import com.app.statistics.AppStatistics
import com.common.base.base.BaseApplication

object StatisticsManager {
    const val COUNT_NODE = "count"
    const val RENEW_NODE = "renew"
    const val MAIN_NODE = "main"

    const val GUIDE_PAY_DIALOG_NODE = "guide_pay_dialog"
    const val GUIDE_PAY_LOGIN_NODE = "guide_pay_login"
    const val GUIDE_PAY_NODE = "guide_pay"
    const val MAIN_PAY_DIALOG_NODE = "main_pay_dialog"
    const val MAIN_PAY_LOGIN_NODE = "main_pay_login"
    const val MAIN_PAY_NODE = "main_pay"
    const val PICTURE_PUZZLE_NODE = "picture_puzzle"
    const val FUNCTION_PAY_LOGIN_NODE = "function_pay_login"

    const val ALBUM_IMPORT_ONE = "album_import_one"
    const val ALBUM_IMPORT = "album_import"

    const val IMGTOPDF_NODE = "imgtopdf"
    const val APPLICATION_NODE = "application"
    const val WATERMARK_PIC_NODE = "watermark_pic"
    const val WATERMARK_VIDEO_NODE = "watermark_video"
    const val SETTINGS_NODE = "settings"
    const val CONTRACT_NODE = "contract_template"
    const val WATERMARK_NODE = "watermark_template"
    const val WATER_REMOVAL = "watermark_removal"

    /**
     * Both strings go through unchanged, so any pairing of the constants, or any other string, is
     * accepted.
     */
    fun statistics(fatherNode: String, childNode: String) {
        AppStatistics.statistics(
            BaseApplication.application,
            fatherNode, childNode,
        )
    }
}
