/*
 * Shows either the avoid entry or the suit entry of the current almanac data, depending on whether
 * bean.type is RLAVOID.
 */
package com.fenronor.rbcamera.view

import com.fenronor.rbcamera.bean.LunarDayBean
import com.fenronor.rbcamera.bean.WaterMarkDataBean
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.manager.WatermarkManager
import kotlin.jvm.internal.Ref

internal class LunarDayTextSetter(
    val content: Ref.ObjectRef<String>,
    val bean: WaterMarkDataBean,
    val tvTextView: CustomStyleTextView,
) : Function1<LunarDayBean?, Unit> {
    override fun invoke(t: LunarDayBean?) {
        // The text is read from the current value of WatermarkManager.lunarDayBean, not from the
        // callback argument. Missing data at any level gives an empty string.
        content.element = if (bean.type == WmTemplateItemEnum.RLAVOID.type) {
            WatermarkManager.lunarDayBean.value?.data?.avoid ?: ""
        } else {
            WatermarkManager.lunarDayBean.value?.data?.suit ?: ""
        }
        tvTextView.setCustomText(content.element)
    }
}
