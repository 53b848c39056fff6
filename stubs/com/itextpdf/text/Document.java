// Stand-in for iText 5's Document, handing on to OpenPDF's (A4 by default).
package com.itextpdf.text;

public class Document extends com.lowagie.text.Document {
}
