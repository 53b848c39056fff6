// Stand-in for iText 5's PdfWriter: OpenPDF's writer, created for an iText Document.
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfDocument;

import java.io.OutputStream;

public class PdfWriter extends com.lowagie.text.pdf.PdfWriter {
    /**
     * Page events receive this caller's Document, unlike iText 5, which passes its internal
     * PdfDocument.
     */
    final Document document;

    private PdfWriter(PdfDocument pdf, OutputStream os, Document document) {
        super(pdf, os);
        this.document = document;
    }

    public static PdfWriter getInstance(Document document, OutputStream os) throws DocumentException {
        PdfDocument pdf = new PdfDocument();
        document.addDocListener(pdf);
        PdfWriter writer = new PdfWriter(pdf, os, document);
        pdf.addWriter(writer);
        return writer;
    }
}
