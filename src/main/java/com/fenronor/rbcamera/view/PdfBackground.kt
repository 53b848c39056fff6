package com.fenronor.rbcamera.view

import com.itextpdf.text.BaseColor
import com.itextpdf.text.Document
import com.itextpdf.text.pdf.PdfPageEventHelper
import com.itextpdf.text.pdf.PdfWriter

/**
 * Page event for ImageToPdfUtils: paints each new page white under its content, so transparent
 * images show on white in every viewer.
 */
class PdfBackground : PdfPageEventHelper() {
    override fun onEndPage(writer: PdfWriter, document: Document) {
        val size = document.pageSize
        writer.directContentUnder.apply {
            setColorFill(BaseColor.WHITE)
            rectangle(0f, 0f, size.width, size.height)
            fill()
        }
    }
}
