/*
 * Holds one address result; only latLng and proAndCity may be omitted, and they default to null.
 */
package com.fenronor.rbcamera.bean

import com.baidu.mapapi.model.LatLng

data class MapAddressBean(
    val uid: String,
    val address: String,
    val addressDesc: String,
    val distance: Int,
    val latLng: LatLng? = null,
    val proAndCity: String? = null
)
