/*
 * Provides typed get and put wrappers over one SharedPreferences file, named after the package
 * plus "_preferences". Every put writes with apply, and the spUtils getter builds a fresh wrapper
 * on each access, so no wrapper is cached.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.common.base.base.BaseApplication
import com.common.base.http.main.HttpManager

/** The app's key-value store, over its default SharedPreferences. */
class SpUtils(private val sp: SharedPreferences) {
    fun getBoolean(key: String, def: Boolean) = sp.getBoolean(key, def)
    fun getInt(key: String, def: Int) = sp.getInt(key, def)
    fun getLong(key: String, def: Long) = sp.getLong(key, def)
    fun getString(key: String, def: String?): String? = sp.getString(key, def)
    /**
     * Behaves the same as getString; it is used to read back the JSON string stored by put.
     */
    fun decodeString(key: String, def: String?): String? = sp.getString(key, def)
    /**
     * apply returns before the write reaches disk, but later reads through any wrapper of the same
     * file already see the new value.
     */
    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()
    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()
    fun putLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()
    fun putString(key: String, value: String?) = sp.edit().putString(key, value).apply()
}

val spUtils: SpUtils
    get() = BaseApplication.application.let {
        SpUtils(it.getSharedPreferences(it.packageName + "_preferences", Context.MODE_PRIVATE))
    }

/** Stores value as JSON; read it back with decodeString and Gson. */
fun SpUtils.put(key: String, value: Any?) = putString(key, HttpManager.gson.toJson(value))
