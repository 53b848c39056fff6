/*
 * Five storage locations: app data files and cache, external app files and cache, and external
 * storage.
 */
package com.common.base.tools.utils.file

/** Where FileUtil.getStorePath points. */
enum class StorageEnum {
    STORAGE_DATA_FILES,
    STORAGE_DATA_CACHE,
    STORAGE_SDCARD_ANDROID_FILES,
    STORAGE_SDCARD_ANDROID_CACHE,
    STORAGE_SDCARD
}
