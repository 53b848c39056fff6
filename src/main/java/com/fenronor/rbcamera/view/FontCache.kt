/*
 * Caches Typefaces loaded from the app's assets at two levels: an LruCache holding up to 30 strong
 * entries, backed by a synchronized map of soft references that can still supply a font after LRU
 * eviction until the garbage collector reclaims it. getTypeface looks a name up in both levels
 * and, on a miss, loads the font from the asset path and stores it in both. preloadAllTypeface
 * warms the cache on an IO coroutine, using each file name as the key.
 */
package com.fenronor.rbcamera.view

import android.graphics.Typeface
import android.util.LruCache

import com.common.base.base.BaseApplication

import java.lang.ref.SoftReference
import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FontCache private constructor() {
    companion object {
        private var instance: FontCache? = null
        /**
         * The single instance is created on the first call and reused after that.
         */
        fun getInstance(): FontCache {
            if (instance == null) {
                instance = FontCache()
            }
            return instance!!
        }
    }

    // 使用LruCache管理字体
    private val fontCache = LruCache<String, Typeface>(30)

    // 以软引用保存字体的二级缓存
    private val typefaceCache = Collections.synchronizedMap(mutableMapOf<String, SoftReference<Typeface?>>())

    /**
     * name is the cache key and path is read only on a miss, so a hit returns the cached font even
     * when a different path is passed.
     */
    fun getTypeface(name: String, path: String?): Typeface? {
        // 先从LruCache获取
        var typeface: Typeface? = fontCache[name]

        // 如果LruCache没有，从软引用缓存获取
        if (typeface == null) {
            typeface = typefaceCache[name]?.get()
        }

        // 都没有则创建
        if (typeface == null) {
            val application = BaseApplication.getApplication()!!
            // createFromAsset throws if the asset does not exist; a null path reaches it on a
            // miss.
            typeface = Typeface.createFromAsset(application.assets, path)
            if (typeface != null) {
                // 同时存入两个缓存
                fontCache.put(name, typeface)
                typefaceCache[name] = SoftReference(typeface)
            }
        }
        return typeface
    }

    // 在IO线程预加载所有字体
    fun preloadAllTypeface() {
        GlobalScope.launch(Dispatchers.IO) {
            val fontPaths = listOf(
                "LESLIE-Regular.ttf",
                "hzgb.ttf",
                "58pic_1.ttf",
                "FZYTJT.ttf",
                "NotoSansHans-Medium.otf",
                "NotoSerifCJKsc-Regular.otf",
                "NotoSerifCJKsc-Medium.otf",
                "NotoSansHans-Regular.otf",
                "DroidSans-Bold.ttf",
                "Alibaba-PuHuiTi-Bold.ttf",
                "Alibaba-PuHuiTi-Regular.ttf",
            )


            // The keys are bare file names, so later lookups hit these preloaded entries only when
            // they pass the same file name as name.
            fontPaths.forEach { fileName ->
                getTypeface(fileName, "fonts/$fileName")
            }
        }
    }
}
