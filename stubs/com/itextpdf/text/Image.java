// Stand-in for iText 5's Image: an OpenPDF image.
package com.itextpdf.text;

import com.lowagie.text.BadElementException;

import java.io.IOException;

public class Image extends com.lowagie.text.Image {
    private Image(com.lowagie.text.Image image) {
        super(image);
    }

    /** A JPEG, PNG, GIF, BMP or TIFF file (or URL). */
    public static Image getInstance(String filename) throws BadElementException, IOException {
        return new Image(com.lowagie.text.Image.getInstance(filename));
    }
}
