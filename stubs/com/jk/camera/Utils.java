// Stand-in for the jk camera library's helpers: the rotation a JPEG's EXIF orientation asks for.
package com.jk.camera;

import androidx.exifinterface.media.ExifInterface;
import java.io.ByteArrayInputStream;
import java.io.IOException;

public class Utils {
    /** Degrees (0, 90, 180, 270) to rotate the JPEG by so it stands upright; 0 without EXIF. */
    public static int getNaturalOrientation(byte[] jpeg) {
        try {
            return new ExifInterface(new ByteArrayInputStream(jpeg)).getRotationDegrees();
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}
