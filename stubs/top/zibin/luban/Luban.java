// Stand-in for the Luban image compressor: on a worker thread, shrinks each loaded image (long side halved down to
// under 2560 px) into the app's cache dir as JPEG at quality 60 (PNG when focusAlpha and the image has transparency)
// and reports the file on the main thread. Files of at most ignoreBy KB, or refused by the filter, are returned as they are.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreKb = 100;
        private boolean focusAlpha;
        private CompressionPredicate filter;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder load(File file) { files.add(file); return this; }
        public Builder ignoreBy(int kb) { ignoreKb = kb; return this; }
        public Builder setFocusAlpha(boolean b) { focusAlpha = b; return this; }
        public Builder filter(CompressionPredicate p) { filter = p; return this; }
        public Builder setCompressListener(OnCompressListener l) { listener = l; return this; }

        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            for (File f : files) {
                if (listener != null) listener.onStart();
                new Thread(() -> {
                    try {
                        File out = compress(f);
                        if (listener != null) main.post(() -> listener.onSuccess(out));
                    } catch (Throwable e) {
                        if (listener != null) main.post(() -> listener.onError(e));
                    }
                }).start();
            }
        }

        private File compress(File f) throws IOException {
            String path = f.getAbsolutePath();
            if (filter != null && !filter.apply(path) || f.length() <= ignoreKb * 1024L) return f;
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);
            o.inSampleSize = 1;
            while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize >= 2560) o.inSampleSize *= 2;
            o.inJustDecodeBounds = false;
            Bitmap b = BitmapFactory.decodeFile(path, o);
            if (b == null) throw new IOException("not an image: " + path);
            boolean png = focusAlpha && b.hasAlpha();
            File out = new File(context.getCacheDir(), "luban_" + System.nanoTime() + (png ? ".png" : ".jpg"));
            try (OutputStream os = new FileOutputStream(out)) {
                b.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, os);
            }
            b.recycle();
            return out;
        }
    }
}
