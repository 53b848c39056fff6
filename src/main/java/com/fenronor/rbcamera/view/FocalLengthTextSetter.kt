/*
 * Formats the current WatermarkManager.focalLengths value as the aperture label, so "2.8" becomes
 * "ƒ/2.8 光圈".
 */
package com.fenronor.rbcamera.view

import com.fenronor.rbcamera.manager.WatermarkManager

internal class FocalLengthTextSetter(
    val tvTextView: CustomStyleTextView,

    ) : Function1<String?, Unit> {
    override fun invoke(t: String?) {
        tvTextView.setCustomText(String.format("ƒ/%s 光圈", WatermarkManager.focalLengths.value))
    }
}
