// Stand-in for the jk camera library's bitmap helpers.
package com.jk.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import androidx.exifinterface.media.ExifInterface;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
    /** Rotation the image file's EXIF orientation asks for, 0 if none or unreadable. */
    public static int getBitmapDegree(String path) {
        try {
            return new ExifInterface(path).getRotationDegrees();
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        return transform(bitmap, degree, false);
    }

    /** As above; a front-camera picture is also mirrored, as the preview showed it. */
    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree, CameraView cameraView) {
        return transform(bitmap, degree, cameraView != null && cameraView.isFacingFront());
    }

    private static Bitmap transform(Bitmap bitmap, int degree, boolean mirror) {
        if (bitmap == null || (degree % 360 == 0 && !mirror)) return bitmap;
        Matrix m = new Matrix();
        m.postRotate(degree);
        if (mirror) m.postScale(-1, 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /** Saves the bitmap as PNG to the app's external files folder `dir` under `name`. */
    public static void saveImageToGalleryPNG(Context context, String dir, String name, Bitmap bitmap) {
        File folder = context.getExternalFilesDir(dir);
        if (folder == null) folder = new File(context.getFilesDir(), dir);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
