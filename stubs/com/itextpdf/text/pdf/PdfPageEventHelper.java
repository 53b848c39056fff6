// Stand-in for iText 5's PdfPageEventHelper: page events of a PdfWriter, handed on from OpenPDF with the iText
// writer and document. Override onStartPage / onEndPage (e.g. to draw on writer.getDirectContentUnder()).
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;

public class PdfPageEventHelper extends com.lowagie.text.pdf.PdfPageEventHelper {
    public void onStartPage(PdfWriter writer, Document document) {}

    public void onEndPage(PdfWriter writer, Document document) {}

    @Override
    public final void onStartPage(com.lowagie.text.pdf.PdfWriter writer, com.lowagie.text.Document document) {
        onStartPage((PdfWriter) writer, ((PdfWriter) writer).document);
    }

    @Override
    public final void onEndPage(com.lowagie.text.pdf.PdfWriter writer, com.lowagie.text.Document document) {
        onEndPage((PdfWriter) writer, ((PdfWriter) writer).document);
    }
}
