/*
 * Gson helpers: a lazily created shared Gson, parsing that returns null on failure, and null-safe
 * JSON output.
 */
package com.common.base.tools.extend

import com.common.base.tools.utils.JsonUtils
import com.google.gson.Gson

val gson by lazy { Gson() }

inline fun <reified T> Gson.from(json: String): T? {
    return try {
        fromJson(json, T::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun Any?.toJson(): String {
    // Null yields an empty string.
    this ?: return ""
    return JsonUtils.toJson(this)
}
