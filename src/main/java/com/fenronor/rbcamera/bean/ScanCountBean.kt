/*
 * A plain class, not a data class, so it has no generated equals or copy.
 */
package com.fenronor.rbcamera.bean

class ScanCountBean(
    var titleName: String? = null,
    var icon: Int? = null,
    var type: Int? = null,
)
