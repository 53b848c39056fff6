/*
 * Turns each location fix into the text of one watermark item, chosen by bean.type: longitude,
 * latitude, address, altitude, speed, or the full coordinate string for any other type. The result
 * goes into the shared content reference. An empty result is replaced by a fixed notice, and the
 * view is updated only when the text differs from what it already shows. When isShowTitle and
 * bean.isWithTitle are both true, the item's title and a full-width colon go in front. A null
 * location changes nothing.
 */
package com.fenronor.rbcamera.view

import com.baidu.location.BDLocation
import com.fenronor.rbcamera.bean.WaterMarkDataBean
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.manager.WatermarkManager
import kotlin.jvm.internal.Ref

internal class LocationTextSetter(
    val bean: WaterMarkDataBean,
    val content: Ref.ObjectRef<String>,
    val isShowTitle: Boolean,
    val tvTextView: CustomStyleTextView,
) : Function1<BDLocation?, Unit> {
    override fun invoke(it: BDLocation?) {
        if (it != null) {
            when {
                // Longitude is the second comma-separated part of ViewUtils.getCoordinateType for
                // the bean's coordinate type, so a result "a,b" shows "b".
                bean.type == WmTemplateItemEnum.LONGITUDE.type -> {
                    content.element = if (isShowTitle && bean.isWithTitle) {
                        bean.title + "：" + ViewUtils.getCoordinateType(
                            it,
                            bean.coordinateType
                        )?.split(",")!![1]
                    } else {
                        ViewUtils.getCoordinateType(it, bean.coordinateType)?.split(",")!![1]
                    }
                }

                // Latitude is the first part of the same split, which is "a" in that example.
                bean.type == WmTemplateItemEnum.LATITUDE.type -> {
                    content.element = if (isShowTitle && bean.isWithTitle) {
                        bean.title + "：" + ViewUtils.getCoordinateType(
                            it,
                            bean.coordinateType
                        )?.split(",")!![0]
                    } else {
                        ViewUtils.getCoordinateType(it, bean.coordinateType)?.split(",")!![0]
                    }
                }

                bean.type == WmTemplateItemEnum.LOCATION.type -> {
                    // With no WatermarkManager.addressBean, the text is the name of the first POI,
                    // then locationDescribe, then an empty string.
                    if (WatermarkManager.addressBean == null) {
                        var tvAddress = ""
                        if (it.poiList == null) {
                            tvAddress = ""
                        } else {
                            if (it.poiList!!.isNotEmpty()) {
                                tvAddress = it.poiList!![0].name
                            }
                        }
                        if (tvAddress.isEmpty()) {
                            tvAddress = it.locationDescribe ?: ""
                        }
                        content.element = if (isShowTitle && bean.isWithTitle) {
                            bean.title + "：" + tvAddress
                        } else {
                            tvAddress
                        }
                    } else {
                        // When a custom address is set, the text from ViewUtils.setCustomAddress
                        // is shown and also stored, without the title, in bean.content.
                        content.element = if (isShowTitle && bean.isWithTitle) {
                            bean.title + "：" + ViewUtils.setCustomAddress()
                        } else {
                            ViewUtils.setCustomAddress()
                        }
                        bean.content = ViewUtils.setCustomAddress()
                    }
                }

                bean.type == WmTemplateItemEnum.ALTITUDE.type -> {
                    content.element = if (isShowTitle && bean.isWithTitle) {
                        // A non-blank bean.content overrides the fix. Otherwise the raw altitude
                        // is shown in metres, so 12.5 gives "12.5米".
                        bean.title + "：" + bean.content.trim().ifEmpty {
                            "${it.altitude}米"
                        }
                    } else {
                        bean.content.trim().ifEmpty {
                            "${it.altitude}米"
                        }
                    }
                }

                bean.type == WmTemplateItemEnum.SPEED.type -> {
                    content.element = if (isShowTitle && bean.isWithTitle) {
                        // The same override rule applies here. The speed is truncated by toInt, so
                        // 3.9 gives "3公里/小时".
                        bean.title + "：" + bean.content.trim().ifEmpty {
                            "${it.speed.toInt()}公里/小时"
                        }
                    } else {
                        bean.content.trim().ifEmpty {
                            "${it.speed.toInt()}公里/小时"
                        }
                    }
                }

                else -> {
                    content.element = if (isShowTitle && bean.isWithTitle) {
                        bean.title + "：" + ViewUtils.getCoordinateType(
                            it,
                            bean.coordinateType
                        )
                    } else {
                        ViewUtils.getCoordinateType(it, bean.coordinateType)
                    }
                }
            }
            if (content.element.isEmpty()) {
                content.element =
                    "未开启定位权限"
            }
            // The comparison uses the displayed text, which includes any title, so an unchanged
            // value skips setCustomText.
            if (content.element == tvTextView.text.toString()) {
                return
            } else {
                tvTextView.setCustomText(content.element)
            }
        }
    }
}
