/*
 * Resolves storage roots, creates files and directories, appends to and reads files, checks
 * external storage state and write permission, and makes downscaled, rotation-corrected copies of
 * images. Each createFile overload ends in the File variant, which can delete an existing file
 * through fileDelete and then calls createNewFile. The storage-based overload first builds its sub
 * directory with createFileDir under the root from getStorePath. Image compression runs inside an
 * Observable: it decodes only the bounds, then compress decodes with a sample size, applies the
 * EXIF rotation and writes JPEG or PNG at quality 70.
 */
package com.common.base.tools.utils.file

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Environment
import androidx.exifinterface.media.ExifInterface
import com.common.base.tools.utils.ApplicationUtils
import com.common.base.tools.utils.logger
import io.reactivex.Observable
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * 使用文件存储，如果文件目录不存在
 *
 *
 * 使用该类，需要确保已经是申请了读写权限
 */
object FileUtil {
    /**
     * 获取不同环境下的存储路径
     *
     * @param storageEnum 环境枚举
     * @return 存储路径
     */
    fun getStorePath(storageEnum: StorageEnum): String {
        // Roots are resolved from the application context on each call. An external app directory
        // that is unavailable yields an empty string instead of null.
        return when (storageEnum) {
            StorageEnum.STORAGE_DATA_FILES -> ApplicationUtils.context().filesDir.path
            StorageEnum.STORAGE_DATA_CACHE -> ApplicationUtils.context().cacheDir.path
            // This root is the podcasts-type subdirectory of the app's external files directory,
            // not its top level.
            StorageEnum.STORAGE_SDCARD_ANDROID_FILES -> ApplicationUtils.context()
                .getExternalFilesDir(Environment.DIRECTORY_PODCASTS)?.path
                ?: ""
            StorageEnum.STORAGE_SDCARD_ANDROID_CACHE -> ApplicationUtils.context().externalCacheDir?.path
                ?: ""
            StorageEnum.STORAGE_SDCARD -> Environment.getExternalStorageDirectory().path
            else -> ApplicationUtils.context().filesDir.path
        }
    }

    /**
     * 在某个目录下，创建一个文件
     *
     * @param filePath  文件路径，包含文件名
     * @param isReplace 是否替换已经存在的文件
     * @return 文件
     */
    @JvmOverloads
    fun createFile(filePath: String, isReplace: Boolean = false): File? {
        // Any exception is printed and turned into null, the same result as a failed creation.
        try {
            val file = File(filePath)
            return createFile(file, isReplace)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    @JvmOverloads
    fun createFile(dirName: String, fileName: String, isReplace: Boolean = false): File? {
        try {
            // The parts are joined with "/"; File normalizes a doubled separator from a dirName
            // that ends in a slash.
            val file = File("$dirName/$fileName")
            return createFile(file, isReplace)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    @JvmOverloads
    fun createFile(
        file: File,
        isReplace: Boolean = false //是否删除之前的文件
    ): File? {
        try {
            // createNewFile returns false for an existing file, so without isReplace an existing
            // file gives null, not that file. A missing parent directory makes it throw, which
            // also ends in null.
            if (isReplace) {
                fileDelete(file, isReplace)
            }
            if (file.createNewFile()) {
                return file
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 创建一个需要存储的文件
     *
     * @param storageEnum 存储环境
     * @param fileName    待存储的文件名称
     * @param subDir      是否需要自己新建一个目录，不需要，默认存在根目录
     * @param isReplace   是否删除之前的文件，如果之前已经存在这个文件
     * @return 文件
     */
    @JvmOverloads
    fun createFile(
        storageEnum: StorageEnum,
        fileName: String,
        subDir: String? = "",
        isReplace: Boolean = false
    ): File? {
        // The sub directory is made without isReplace, so an existing one is kept. Its return
        // value is ignored: if mkdirs fails, createNewFile throws and the result is null.
        var storePath = if (subDir.isNullOrEmpty()) {
            ""
        } else {
            createFileDir(storageEnum, subDir)
            "/$subDir"
        }
        try {
            storePath = getStorePath(storageEnum) + storePath
            val file = File(storePath, fileName)
            return createFile(file, isReplace)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 根据存储环境，创建一个目录
     *
     * @param storageEnum 存储环境
     * @param fileDirName 目录名称
     * @return 目录
     */
    @JvmOverloads
    fun createFileDir(
        storageEnum: StorageEnum,
        fileDirName: String = "",
        isReplace: Boolean = false
    ): File? { //是否删除之前的文件
        try {
            // With an empty fileDirName the storage root itself is used.
            val parent = File(getStorePath(storageEnum), fileDirName)
            //替换文件
            fileDelete(parent, isReplace)
            // File.delete fails on a non-empty directory, so after a requested replace such a
            // directory still exists and is returned as it is.
            if (!fileExist(parent)) {
                if (!parent.mkdirs()) {
                    logger.info("目录创建失败:" + parent.absolutePath)
                    return null
                } else {
                    logger.info("目录创建成功:" + parent.absolutePath)
                }
            }
            return parent
        } catch (e: Exception) {
            logger.error(e.message, e)
            e.printStackTrace()
        }
        return null
    }

    fun fileExist(file: File?): Boolean {
        return file != null && file.exists()
    }

    fun fileDelete(file: File?, isReplace: Boolean) {
        // Deletion needs both conditions; fileExist has already rejected null before the !!.
        if (fileExist(file) && isReplace) {  //当文件存在，并且答应删除
            if (file!!.delete()) {
                logger.info("删除成功:" + file.absolutePath)
            } else {
                logger.info("删除失败:" + file.absolutePath)
            }
        }
    }

    fun writeFile(file: File, bytes: ByteArray) {
        try {
            // The stream opens in append mode, so repeated writes to the same file accumulate
            // unless it was recreated with isReplace.
            FileOutputStream(file, true).use { it.write(bytes) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun writeFile(file: File, content: String) {
        try {
            // Kotlin's toByteArray encodes as UTF-8.
            FileOutputStream(file, true).use { it.write(content.toByteArray()) }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun readFile(file: File): String {
        var string = ""
        try {
            val fis = FileInputStream(file)
            // The buffer is sized from available() and filled with a single read. The bytes are
            // decoded as UTF-8, and any failure returns an empty string.
            val buf = ByteArray(fis.available())
            fis.read(buf)
            string = String(buf)
            fis.close()
        } catch (e: Exception) {
            e.printStackTrace()
            logger.error("文件读取异常", e)
        }
        return string
    }

    /**
     * 检查sd卡是否存在
     *
     * @return 如果存在为true，如果不存在为false
     */
    fun checkSdCardExists(): Boolean {
        return try {
            // Only MEDIA_MOUNTED counts as usable, so read-only media reports false.
            if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()) {
                logger.error("SD卡状态不可用")
                return false
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 检测application是否拥有该权限
     */
    fun checkPermissionReadWrite(): Boolean {
        // Only WRITE_EXTERNAL_STORAGE is checked; read permission is not queried separately.
        return ApplicationUtils.context()
            .checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 压缩一个图片
     *
     * @param srcFile      待压缩图片
     * @param threshold    压缩的目标尺寸
     * @return 压缩好后的图片
     */
    fun requestPicCompressObservable(
        srcFile: File,
        threshold: Int
    ): Observable<File> {
        // A missing source fails at once as an error Observable, before any decoding.
        if (!srcFile.exists()) {
            return Observable.error(FileNotFoundException("文件路径有误"))
        }
        return Observable.just(srcFile).flatMap { file ->
            // 开始获得文件的尺寸
            val options = BitmapFactory.Options()
            // Only the bounds are decoded here, so no pixel memory is allocated. The larger of the
            // width and the height is used as the long side.
            options.inJustDecodeBounds = true
            options.inSampleSize = 1
            FileInputStream(file).use {
                BitmapFactory.decodeStream(it, null, options)
            }
            val longSide = maxOf(options.outWidth, options.outHeight)
            // For example, 1200x800 with threshold 1500 returns the original. If the bounds decode
            // fails, outWidth and outHeight stay -1, so longSide is -1 and the original is
            // returned as well.
            if (threshold <= 0 || threshold >= longSide) { //如果当前的尺寸超出范围，直接返回原图
                Observable.just(file)
            } else {
                //构造压缩文件路径
                val suffix = "_$threshold.jpg"
                // The copy sits next to the source: photo.png with threshold 1000 becomes
                // photo_1000.jpg.
                val compressName = srcFile.parent + "/" + srcFile.nameWithoutExtension + suffix
                logger.info("压缩图片的路径：\n$compressName")
                // An existing file with this name is replaced. If createFile still returns null,
                // !! throws inside flatMap and the stream ends with that error.
                val compressFile = createFile(compressName, true)!!
                val fileCompress: File =
                    compress(file, compressFile, threshold, longSide, false)
                        ?: return@flatMap Observable.error(IOException("文件压缩过程中出现未知异常"))
                Observable.just(fileCompress)
            }
        }
    }

    @Throws(IOException::class)
    fun compress(
        srcFile: File,
        outFile: File?,
        threshold: Int,
        longSize: Int,
        forceAlpha: Boolean
    ): File? {
        // A null output file is passed straight back, which the caller turns into an IOException
        // error.
        if (outFile == null) { //如果输出文件为空，直接返回
            return outFile
        }
        val options = BitmapFactory.Options()
        // The sample size is the integer ratio of long side to threshold, so 4000 / 1000 gives 4 and
        // 2500 / 1000 gives 2. BitmapFactory rounds it down to a power of two, so the decoded
        // long side can stay above the threshold.
        options.inSampleSize = compressSize(threshold, longSize)
        options.inJustDecodeBounds = false
        var bitmap = FileInputStream(srcFile).use {
            BitmapFactory.decodeStream(it, null, options)
        }
        if (bitmap == null) {
            return null
        }
        val bytes = ByteArrayOutputStream()
        val picPath = srcFile.absolutePath
        // Orientation comes from the source file's EXIF data, because the decoded bitmap keeps the
        // stored pixel order; a 90 or 270 degree turn swaps width and height.
        val degree = getPicRotation(picPath)
        if (degree > 0) { //旋转图片
            val matrix = Matrix()
            matrix.postRotate(degree.toFloat())
            //重新绘制Bitmap
            bitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )
        }
        // requestPicCompressObservable always passes forceAlpha false, so its output is JPEG,
        // which matches the .jpg name.
        bitmap!!.compress(
            if (forceAlpha) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG,
            70,
            bytes
        )
        // The bitmap is recycled once its encoded bytes are held in memory, before anything is
        // written to disk.
        bitmap.recycle()

        //写入压缩后的数据
        FileOutputStream(outFile).use {
            // This stream does not append, so it replaces whatever outFile holds.
            it.write(bytes.toByteArray())
            bytes.close()
        }
        return outFile
    }

    /**
     * 比例选择
     *
     * @param halfSize  目标尺寸
     * @param largeSide 原尺寸
     */
    private fun compressSize(halfSize: Int, largeSide: Int): Int {
        // Integer division with no guard. requestPicCompressObservable only calls it with
        // threshold between 1 and longSide - 1, so the result is at least 1, for example 1999 /
        // 1000 = 1. A threshold of zero from another caller would divide by zero.
        val size = largeSide / halfSize
        logger.info("压缩比例为: $size")
        return size
    }

    /**
     * 图片是否需要处理
     *
     * @param filePath 文件路径
     * @return int，返回值为0表示不需要处理，大于0表示图片角度
     */
    @Throws(IOException::class)
    private fun getPicRotation(filePath: String): Int {
        val exifInterface = ExifInterface(filePath)
        val attribute =
            exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1)
        // A missing tag reads as -1 and becomes 0. Flip and transpose orientations also become 0,
        // so only plain rotations are applied.
        return when (attribute) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }
}
