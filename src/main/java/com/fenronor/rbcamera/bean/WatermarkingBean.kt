package com.fenronor.rbcamera.bean

/**
 * Des:水印实体
 */
data class WatermarkingBean(
        var title: String,
        var content: String,
        var imagePath: String
)
