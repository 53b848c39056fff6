/*
 * Writes each given image file onto its own A4 page of a new PDF under the cache root and returns
 * that file's path. Errors are printed and swallowed, so the path is returned even when writing
 * stopped part way.
 */
package com.fenronor.rbcamera.view

import com.common.base.base.BaseApplication
import com.common.base.tools.utils.AppKitUtil
import com.itextpdf.text.Document
import com.itextpdf.text.Image
import com.itextpdf.text.PageSize
import com.itextpdf.text.pdf.PdfWriter

import java.io.File
import java.io.FileOutputStream

object ImageToPdfUtils {

    fun createImageToPdf(filePathList:List<String>) : String{
        //创建Pdf文件名
        val pdfPath = FileCommonUtils.getCacheRootPath() + AppKitUtil.getAppMetaData(BaseApplication.getApplication(), "APP_NAME") + "_" + System.currentTimeMillis() + ".pdf"
        // The name carries the current millisecond, so it only matches an older file made in the
        // same millisecond, which is then deleted first.
        if (File(pdfPath).exists()){
            File(pdfPath).delete()
        }
        val doc = Document()
        try {
            // 将图片写入到PDF文档
            val writer = PdfWriter.getInstance(doc, FileOutputStream(pdfPath))
            writer.pageEvent = PdfBackground()
            // 打开文档
            doc.open()
            for (filePath in filePathList){
                doc.newPage()
                val image = Image.getInstance(filePath)
                // 缩放图片以适应A4页面
                image.scaleToFit(PageSize.A4.width, PageSize.A4.height)

                // Scaling keeps the aspect ratio. For example, a 1000x500 image on the
                // 595x842-point page scales to 595x297.5 and is placed at x 0, y 272.25.
                image.setAbsolutePosition(
                    (PageSize.A4.width - image.scaledWidth) / 2,
                    (PageSize.A4.height - image.scaledHeight) / 2
                )
                // 插入图片
                doc.add(image)
            }

            // 关闭文档
            doc.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Closes the document if the loop threw after open.
            if (doc.isOpen) {
                try {
                    doc.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return pdfPath
    }
}
