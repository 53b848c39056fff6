/*
 * Groups image entries under a line count; each ImageBean has its own line and span counts, which
 * default to one.
 */
package com.fenronor.rbcamera.bean

data class PDFFormatBean(
    var lineCount: Int = 1,
    var imageList: MutableList<ImageBean>
) {
    data class ImageBean(
        var imagePath: String = "",
        var lineCount: Int = 1,
        var spanCount: Int = 1
    )
}
