/*
 * Every field has a default, so PuzzleBean() starts with 2, 10 and 0.
 */
package com.fenronor.rbcamera.bean

data class PuzzleBean (
    var lineCount: Int = 2,//行数或者列数
    var totalCount: Int = 10,//总数
    var currentCount: Int = 0//当前选中的

)
