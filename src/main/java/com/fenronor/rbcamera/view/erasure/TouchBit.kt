/*
 * Wraps a PreviewEvent in an event-bus message and exposes it as event.
 */
package com.fenronor.rbcamera.view.erasure

import com.common.base.tools.utils.event.EventBusMessage

class TouchBit(type: String?, event:PreviewEvent): EventBusMessage(type!!, event) {
    var event = event
}
