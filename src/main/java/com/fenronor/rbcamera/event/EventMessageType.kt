/*
 * Constant type strings that subscribers compare against EventBusMessage.type to pick messages.
 */
package com.fenronor.rbcamera.event

object EventMessageType {
    const val SAVE_IMAGE = "save_image"
    const val CROP_FINISH = "crop_finish"
    const val ON_TOUCH = "on_touch"
}
