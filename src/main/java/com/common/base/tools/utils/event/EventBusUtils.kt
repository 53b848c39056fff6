/*
 * Wraps the default EventBus; register checks first, so registering the same subscriber twice is
 * harmless.
 */
package com.common.base.tools.utils.event

import org.greenrobot.eventbus.EventBus

object EventBusUtils {
    fun register(subscriber: Any) {
        if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
    }

    fun unregister(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }

    fun post(message: EventBusMessage) {
        EventBus.getDefault().post(message)
    }
}
