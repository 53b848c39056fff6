package com.fenronor.rbcamera.bean

/**
 *    desc   : 热门工具
 */
class HotToolsBean(
    var titleName: String? = null,
    var icon: Int? = null
)
