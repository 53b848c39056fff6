package com.common.base.tools.utils.event

/** An EventBus message: subscribers switch on [type]; [ext] is its payload. */
open class EventBusMessage(val type: String = "", val ext: Any? = null)
