/*
 * Manages the app's folder layout under its external files directory and moves images and video
 * into the system gallery. Every folder getter goes through createFile, which joins rootPath with
 * a relative subfolder name and creates the directory and its .nomedia marker on demand, so
 * rootPath must hold the wanted base before any getter runs. Bitmaps and views go to the gallery
 * through MediaStore.insertImage, followed by a media-scanner broadcast. Deletion is recursive:
 * deleteFolder empties a directory through delAllFile, then removes the directory itself.
 */
package com.fenronor.rbcamera.view

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View

import com.common.base.base.BaseApplication

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

object FileCommonUtils {
    /**
     * rootPath is a var that is read on every createFile call, so reassigning it redirects all
     * later folder paths; it ends with a separator so subfolder names can be appended directly.
     */
    var rootPath = BaseApplication.getApplication()?.getExternalFilesDir("")?.absolutePath + File.separator + "wmcamera" + File.separator

    const val TEMPLATE_JSON = "templateData.json"
    const val HISTORY_JSON = "history_address.json"
    const val IMAGE_SIZE = "@3x.png"

    /**
     * Each relative folder ends with a separator, so appending a name nests it: "agreement/" +
     * "v2" becomes "<rootPath>agreement/v2".
     */
    private val createAgreementPath = "agreement" + File.separator //同意协议目录
    private val createWaterMarkPath = "watermark" + File.separator//水印背景资源目录
    private val createUpdateWaterMarkPath = "updateWatermark" + File.separator//更新的水印背景资源目录
    private val createCacheImagePath = "cacheImage" + File.separator//缓存图片（保存媒体也放这）
    private val createVideoPath = "video" + File.separator//MP4视频
    private val createWatermarkingImagePath = "watermarkingImage" + File.separator//生成图像过度的文件
    private val createOtherFilePath = "otherFile" + File.separator//其他文件
    /**
     * These come from getExternalFilesDir and are evaluated once when the object initialises;
     * clearCacheFile dereferences watermarkFolder with !!.
     */
    val outputFolder = BaseApplication.getApplication()?.getExternalFilesDir("images")
    val outputFolder2 = BaseApplication.getApplication()?.getExternalFilesDir("images2")
    val watermarkFolder = BaseApplication.getApplication()?.getExternalFilesDir("wmImage")
    const val ZIP = ".zip"
    const val JPG = ".jpg"
    const val PNG = ".png"
    const val MP4 = ".mp4"

    /**
     * 生成文件
     * @param fileFolderName 文件名
     * @return 生成的文件路径
     */
    private fun createFile(fileFolderName: String): String {
        // The returned path ends with a separator only when fileFolderName does:
        // getOtherFileRootPath gives "<rootPath>otherFile/", while createAgreementBackPath("x")
        // gives "<rootPath>agreement/x".
        val path = rootPath + fileFolderName
        addIgnore(path)
        val file = File(path)
        if (!file.exists())
            file.mkdirs()
        return path
    }

    /**
     * 生成协议文件
     * @param fileName 目录
     * @return 路径
     */
    fun createAgreementBackPath(fileName: String): String {
        return createFile(createAgreementPath + fileName)
    }

    /**
     * 生成水印文件
     * @param fileName 目录
     * @return 路径
     */
    fun createWaterMarkBackPath(fileName: String): String {
        return createFile(createWaterMarkPath + fileName)
    }

    /**
     * 能生成这个文件夹的话 那以后点开相册就不会出现这里面背景图了
     */
    fun createUpdateWaterMarkBackPath(fileName: String): String {
        return createFile(createUpdateWaterMarkPath + fileName)
    }

    /**
     * 生成其他资源文件
     * @return 路径
     */
    fun createOtherFileBackPath(): String {
        return createFile(createOtherFilePath)
    }

    /**
     * 获取缓存图片目录
     * @return 路径
     */
    fun getCacheRootPath(): String {
        return createFile(createCacheImagePath)
    }

    /**
     * 获取协议目录
     * @return 路径
     */
    fun getAgreementRootPath(): String {
        return createFile(createAgreementPath)
    }

    /**
     * 获取水印背景图目录
     * @return 路径
     */
    fun getWaterMarkRootPath(): String {
        return createFile(createWaterMarkPath)
    }

    /**
     * 获取更新水印背景图目录
     * @return 路径
     */
    fun getUpdateWaterMarkRootPath(): String {
        return createFile(createUpdateWaterMarkPath)
    }

    /**
     * 获取生成的水印图目录
     */
    fun getWaterMarkingRootPath(): String {
        return createFile(createWatermarkingImagePath)
    }

    /**
     * 获取其他文件目录
     */
    fun getOtherFileRootPath(): String {
        return createFile(createOtherFilePath)
    }

    /**
     * 获取指定目录下的所有文件
     * @param path 路径
     * @return 文件集合
     */
    fun getFiles(path: String): List<String> {
        // Only regular files directly inside path are returned, as parent path plus name, and
        // subdirectories are not descended. A missing path or one that is not a directory makes
        // listFiles return null, giving an empty list.
        val fileList: MutableList<String> = ArrayList()
        val file = File(path)
        val files = file.listFiles()
        if (files != null && files.isNotEmpty()) {
            for (file in files) {
                if (file.isFile) {
                    fileList.add(file.toString())
                }
            }
        }
        return fileList
    }

    /**
     * 添加.nomedia文件
     * @param filePath 路径
     */
    fun addIgnore(filePath: String) {
        val folderFile = File(filePath)
        if (!folderFile.exists())
            folderFile.mkdirs()
        // A .nomedia file tells the media scanner to skip the folder, which keeps these working
        // images out of the gallery. An existing marker returns early, and a failed creation is
        // only logged.
        val ignoreFolder = File("$filePath/.nomedia")
        if (ignoreFolder.exists() && ignoreFolder.isFile)
            return
        try {
            ignoreFolder.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 获取本机第一张图
     * @param context 上下文
     * @return 文件地址
     */
    fun getFirstImageUri(context: Context): Uri? {
        // No selection or sort order is passed, so "first" is simply whatever row the provider
        // returns first. The cursor is closed on both the empty path and the success path.
        val cursor: Cursor? = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID),
            null,
            null,
            null
        )
        val userId = if (cursor != null && cursor.moveToFirst()) {
            val index: Int = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            cursor.getInt(index)
        } else {
            cursor?.close()
            return null
        }
        // The row ID becomes a path segment, for example 42 gives the images external content URI
        // followed by "/42".
        val uri: Uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + userId)
        cursor.close()
        return uri
    }

    /**
     * 复制单个文件
     * @param fromFile 待复制的文件
     * @param toFile 目标文件
     */
    fun copyFile(fromFile: File, toFile: File) {
        // Each failed precondition returns silently, so callers get no signal that nothing was
        // copied.
        if (!fromFile.exists()) {
            return
        }
        if (!fromFile.isFile) {
            return
        }
        if (!fromFile.canRead()) {
            return
        }
        if (!toFile.parentFile.exists()) {
            toFile.parentFile.mkdirs()
        }
        // Any existing target is removed before the streams open; both streams are closed by use
        // even when a read or write throws.
        if (toFile.exists()) {
            toFile.delete()
        }
        try {
            FileInputStream(fromFile).use { fosfrom ->
                FileOutputStream(toFile).use { fosto ->
                    val bt = ByteArray(1024 * 100)
                    var c: Int
                    while (fosfrom.read(bt).also { c = it } > 0) {
                        fosto.write(bt, 0, c) //将内容写到新文件当中
                    }
                }
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 保存图片(.PNG)
     * @param filePath 路径
     * @param bitmap 位图
     */
    fun saveBitmapToGalleryPng(filePath: String?, bitmap: Bitmap) {
        try {
            // PNG is lossless, so the quality value of 100 has no effect. Any failure, including a
            // null path, is only logged.
            BufferedOutputStream(FileOutputStream(filePath)).use { outStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Creates the named folder under the public DCIM directory and returns "" when that folder
     * cannot be created; saveFileToPhotoAlbum treats "" as failure.
     */
    private fun getFolderName(name: String): String {
        val file =
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), name)
        return if (!file.exists()) {
            if (!file.mkdirs()) {
                return ""
            }
            file.absolutePath
        } else file.absolutePath

    }

    fun saveFileToPhotoAlbum(context: Context?, name: String): File {
        // The file name is the timestamp followed by name, so name should carry the extension:
        // ".mp4" gives "<DCIM>/wmcamera/yyyyMMdd_HHmmss.mp4".
        val sdf = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)
        val time = sdf.format(Date())
        val path = if (isSDAvailable()) {
            getFolderName("wmcamera").let { if (it.isEmpty()) "" else it + File.separator + time + name }
        } else {
            // When external storage is not mounted, the app's internal files directory is used
            // instead of DCIM.
            context?.filesDir?.path + File.separator + time + name
        }
        // An empty path occurs only when the DCIM folder could not be made. The fallback then uses
        // the cache folder with a millisecond timestamp and the .mp4 suffix, ignoring name. Only a
        // File object is returned and nothing is created on disk.
        return if (TextUtils.isEmpty(path)) {
            val fileRoot = getCacheRootPath() + System.currentTimeMillis() + MP4
            File(fileRoot)
        } else {
            File(path)
        }
    }

    private fun isSDAvailable(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    /**
     * 将视图绘制为bitmap并保存到相册
     */
    fun saveViewToGallery(context: Context?, view: View, fileName: String?) {
        // Measuring with EXACTLY at the current size makes the view draw at its laid-out
        // dimensions; a view with zero width or height makes createBitmap throw.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
        )
        val b = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(b)
        view.draw(c)
        // insertImage returns the new content URI as a string, or null on failure. The bitmap is
        // recycled on both paths, so it cannot be drawn again afterwards.
        val path =
            MediaStore.Images.Media.insertImage(context?.contentResolver, b, fileName, null)
        if (path == null) {
            b.recycle()
            return
        }
        val uri = Uri.parse(path)
        context?.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                uri
            )
        )//----广播更新相册
        b.recycle()
    }

    /**
     * 保存bitmap
     */
    fun saveBitmapToGallery(
        context: Context?,
        bitmap: Bitmap?,
        fileName: String?
    ): Boolean {
        if (bitmap == null) {
            return false
        }
        // Unlike saveViewToGallery, the caller's bitmap is recycled only on success; on an early
        // false return it is left intact.
        val resultPath: String =
            MediaStore.Images.Media.insertImage(context?.contentResolver, bitmap, fileName, null) ?: return false
        val uri: Uri = Uri.parse(resultPath) ?: return false
        context?.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                uri
            )
        )//----广播更新相册
        bitmap.recycle()
        return true
    }

    /**
     * 保存video
     */
    fun saveVideoToGallery(
        context: Context?,
        videoPath: String?
    ): Boolean {
        // Only a scan of the existing file is requested, and nothing is copied; the method returns
        // true whatever the broadcast does.
        context?.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + File(videoPath))
            )
        )
        return true
    }

    /**
     * 清除缓存的文件夹
     */
    fun clearCacheFile() {
        deleteFolder(watermarkFolder!!.path)
    }

    fun deleteFolder(folderPath: String) {
        try {
            // The directory delete succeeds only once delAllFile has emptied it; failures are
            // printed, not thrown.
            delAllFile(folderPath) // 删除完里面所有内容
            val myFilePath = File(folderPath)
            myFilePath.delete() // 删除空文件夹
        } catch (e: Exception) {
            println("删除文件夹操作出错")
            e.printStackTrace()
        }
    }

    /**
     * These getters return the matching extension constants, with the leading dot.
     */
    fun getZIP(): String {
        return ZIP
    }

    fun getJPG(): String {
        return JPG
    }

    fun getPNG(): String {
        return PNG
    }

    fun getMP4(): String {
        return MP4
    }

    /**
     * 删除文件
     */
    fun delAllFile(path: String) {
        val file = File(path)
        if (!file.exists()) return
        if (!file.isDirectory) return
        val tempList = file.list()
        var temp: File
        for (i in tempList.indices) {
            // The child path is built whether or not path ends with a separator, so "a/" and "a"
            // both yield "a/b" for child "b".
            temp = if (path.endsWith(File.separator)) File(path + tempList[i]) else File(path + File.separator + tempList[i])
            if (temp.isFile) temp.delete()
            if (temp.isDirectory) {
                // A subdirectory is emptied first and then removed, because File.delete cannot
                // remove a non-empty directory.
                delAllFile(path +"/" + tempList[i]) // 先删除文件夹里面的文件
                deleteFolder(path + "/" + tempList[i]) // 再删除空文件夹
            }
        }
    }
}
