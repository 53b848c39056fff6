package com.common.base.tools.vip

/** The app config from the billing service (parsed with Gson). vip: whether VIP features are shown. */
class ConfigBean {
    var text_trial: Boolean = false
    var vip: Boolean? = null
}
