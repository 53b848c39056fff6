/*
 * JSON and file helpers built around one lazily created Gson instance: they convert between JSON
 * strings and objects, flatten an org.json JSONObject into a string map, read text from assets or
 * from a path, write text to a file and parse CSV. Every Gson-using method calls init first, so
 * the instance is built on first use and reused afterwards. Most methods catch their own
 * exceptions and return a fallback, such as a partial map, null, "" or a default instance, instead
 * of throwing.
 */
package com.common.base.tools.utils

import android.text.TextUtils

import androidx.collection.ArrayMap

import au.com.bytecode.opencsv.CSVReader

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.lang.reflect.Type

import org.json.JSONObject

object JsonUtils {
    /**
     * Built by init with HTML escaping disabled, then shared by every method here and by callers
     * of getJson.
     */
    private var mGson: Gson? = null
    fun convertToMap(jsonObject: JSONObject): Map<String, String> {
        val map: MutableMap<String, String> = ArrayMap()
        try {
            // Each value is serialized again by Gson, so a string value abc is stored with its
            // quotes as "abc", and a number 1 as 1.
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                init()
                val value = mGson!!.toJson(jsonObject[key])
                map[key] = value
            }
        } catch (e: Exception) {
            // A failure ends the loop, and the entries gathered so far are returned.
            Logs.error("JsonObject Convert To Map failed", e)
        }
        return map
    }

    /**
     * json转换成实体对象
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun <T> jsonToEntity(jsonStr: String?, entityClass: Class<T>): T {
        // Empty or null input, and a failed parse, both yield a fresh instance from the no-arg
        // constructor; a class without an accessible one throws the declared exceptions.
        if (TextUtils.isEmpty(jsonStr)) {
            return entityClass.newInstance()
        }
        // Built before parsing so that a failed parse still has a default to return.
        var entity: T = entityClass.newInstance()
        try {
            init()
            entity = mGson!!.fromJson(jsonStr, entityClass)
        } catch (e: Exception) {
            Logs.error("json转换成:" + entityClass.getSimpleName() + "异常", e)
        }
        return entity
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun <T> fromJson(jsonStr: String?, entityClass: Class<T>): T {
        return jsonToEntity(jsonStr, entityClass)
    }

    /**
     * Unlike the Class overload, returns null for empty input or a failed parse; type can carry
     * generic information such as a List element type.
     */
    fun <T> fromJson(jsonStr: String?, type: Type): T? {
        var entity: T? = null
        if (TextUtils.isEmpty(jsonStr)) {
            return null
        }
        try {
            init()
            entity = mGson!!.fromJson(jsonStr, type)
        } catch (e: Exception) {
            Logs.error("json转换成:" + type + "异常", e)
        }
        return entity
    }

    /**
     * 实体类转换成Json
     *
     * @param obj 实体类
     * @return 返回json
     */
    fun toJson(obj: Any?): String {
        // Any exception is dropped and "" is returned; a null obj serializes to the text null.
        var json = ""
        try {
            init()
            json = mGson!!.toJson(obj)
        } catch (e: Exception) {
        }
        return json
    }

    fun getJson(): Gson? {
        init()
        return mGson
    }

    private fun init() {
        if (null == mGson) {
            mGson =
                GsonBuilder().disableHtmlEscaping().create() // 不转义html字符
        }
    }

    fun readAssetsJson(fileName: String): String {
        var br: BufferedReader? = null
        return try {
            // Uses the platform default charset; readLine drops line breaks, so lines are joined
            // with nothing between them, which is harmless for JSON.
            br = BufferedReader(
                InputStreamReader(
                    ApplicationUtils.context().getResources().getAssets()
                        .open(fileName)
                )
            )
            val result = StringBuilder()
            var line: String?
            while (br!!.readLine().also { line = it } != null) {
                result.append(line)
            }
            br.close()
            result.toString()
        } catch (e: Exception) {
            // Errors are logged and yield ""; the finally block closes the reader a second time,
            // which BufferedReader allows.
            getLogger().error(e)
            ""
        } finally {
            if (br != null) br.close()
        }
    }

    /**
     * 读取本地json文件
     */
    fun readerJson(filePath: String?): String? {
        try {
            val file = File(filePath)
            // Returns null when the path is not an existing regular file or the read fails.
            if (file.isFile() && file.exists()) { // 判断文件是否存在
                val read = InputStreamReader(
                    FileInputStream(file), "UTF-8"
                ) // 考虑到编码格式
                // Decodes as UTF-8; use closes the reader, and line breaks are dropped when lines
                // are joined.
                val br = BufferedReader(read)
                val sb = StringBuilder()
                br.use {
                    var line: String?
                    while (br.readLine().also { line = it } != null) {
                        sb.append(line)
                    }
                }
                return sb.toString()
            }
        } catch (e: UnsupportedEncodingException) {
            println("Cannot find the file specified!")
            e.printStackTrace()
        } catch (e: FileNotFoundException) {
            println("Cannot find the file specified!")
            e.printStackTrace()
        } catch (e: IOException) {
            println("Error reading file content!")
            e.printStackTrace()
        }
        return null
    }

    /**
     * 在文件中保存数据
     */
    fun saveDataToFile(filePath: String?, data: String?) {
        // Overwrites the file (append false) rather than adding to it, and encodes as UTF-8; a
        // missing parent directory makes both creating and opening fail, which is only printed.
        val file = File(filePath)
        if (!file.exists()) {
            try {
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        var out: BufferedWriter? = null
        try {
            out = BufferedWriter(
                OutputStreamWriter(
                    FileOutputStream(file, false), "UTF-8"
                )
            )
            out.write(data)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                out?.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
        }
    }

    /**
     * 读取csv文件数据
     */
    fun parseCSV(inputStream: InputStream?): List<Array<String>>? {
        val CSVFile: CSVReader
        // Decodes with the platform default charset; readAll returns each row as one array of
        // cells.
        CSVFile = CSVReader(InputStreamReader(inputStream))
        var list: List<Array<String>>?
        try {
            list = CSVFile.readAll()
        } catch (e: Exception) {
            // Any read failure returns null; the finally block closes the reader either way.
            e.printStackTrace()
            return null
        } finally {
            try {
                CSVFile.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return list
    }

}
