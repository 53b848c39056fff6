// Stand-in for the jk camera library's camera preview (no camera device here). The "camera" sees the image file named
// by the System property jk.camera.image (e.g. System.setProperty("jk.camera.image", "/sdcard/x.jpg")); without it,
// a plain grey frame the size of this view. takePicture() reads it again and hands that file's bytes (or the frame as JPEG) to the
// callbacks; takeVideo()/stopVideo() write a real video to the output path from the frames seen while recording
// (with the watermark drawn over each), encoded by the machine's ffmpeg program.
package com.jk.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.OrientationEventListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.lifecycle.LifecycleOwner;
import com.jk.camera.video.VideoUtils;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CameraView extends FrameLayout {
    public static final String IMAGE_PROPERTY = "jk.camera.image";

    public abstract static class Callback {
        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    public interface OnReadyListener {
        void onReady(HashMap<String, String> map);
    }

    public interface OrientationListener {
        void orientationChange(int rotation);
    }

    public interface CameraResolutionCallback {
        void getCameraResolution(int width, int height);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ImageView preview;
    private final List<Callback> callbacks = new ArrayList<>();
    private OnReadyListener readyListener;
    private OrientationListener orientationListener;
    private CameraResolutionCallback resolutionCallback;
    private OrientationEventListener orientationEvents;
    private int rotation = -1;
    private boolean opened;
    private boolean front;
    private int flash;
    private CameraType cameraType = CameraType.PICTURE;
    private Bitmap frame;
    private byte[] jpeg;
    private Bitmap watermark;
    private String videoPath;
    private File frameDir;
    private final List<Long> frameTimes = new ArrayList<>();
    private long recordStart;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setActivity(Activity activity, LifecycleOwner owner) {
        orientationEvents = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                if (degrees == ORIENTATION_UNKNOWN) return;
                int r = ((degrees + 45) / 90 * 90) % 360;
                if (r != rotation) {
                    rotation = r;
                    if (orientationListener != null) orientationListener.orientationChange(r);
                }
            }
        };
    }

    public void start() {
        if (opened) return;
        opened = true;
        loadFrame();
        preview.setImageBitmap(frame);
        preview.setScaleX(front ? -1 : 1);
        if (orientationEvents != null && orientationEvents.canDetectOrientation()) orientationEvents.enable();
        // a camera reports its sensor size landscape, long side first
        if (resolutionCallback != null) resolutionCallback.getCameraResolution(Math.max(frame.getWidth(), frame.getHeight()),
                Math.min(frame.getWidth(), frame.getHeight()));
        if (readyListener != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("focalLengths", "4.0");
            readyListener.onReady(params);
        }
    }

    public void stop() {
        if (recording()) stopVideo();
        opened = false;
        preview.setImageBitmap(null);
        if (orientationEvents != null) orientationEvents.disable();
    }

    /** Resumes the preview after a capture; the stand-in preview never pauses. */
    public void startRepeating() {
        if (!opened) start();
    }

    public boolean isCameraOpened() {
        return opened;
    }

    boolean isFacingFront() {
        return front;
    }

    public void switchCamera() {
        front = !front;
        preview.setScaleX(front ? -1 : 1);
    }

    /** 0 off, 1 torch (the stand-in has no lamp; the mode is only kept). */
    public int getFlash() {
        return flash;
    }

    public void setFlash(int flash) {
        this.flash = flash;
    }

    public void setCameraType(CameraType type) {
        cameraType = type;
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void setOnReadyListener(OnReadyListener listener) {
        readyListener = listener;
    }

    public void setOrientationListener(OrientationListener listener) {
        orientationListener = listener;
    }

    public void setCameraResolutionCallback(CameraResolutionCallback callback) {
        resolutionCallback = callback;
    }

    public void takePicture() {
        if (!opened) return;
        loadFrame();
        preview.setImageBitmap(frame);
        byte[] data = jpeg;
        main.post(() -> {
            for (Callback c : new ArrayList<>(callbacks)) c.onPictureTaken(this, data);
        });
    }

    public void setVideoOutputFilePath(String path) {
        videoPath = path;
    }

    /** Drawn over every video frame from now on. */
    public void setWatermark(Bitmap bitmap) {
        watermark = bitmap;
        if (recording()) captureFrame();
    }

    public void takeVideo() {
        if (!opened || recording() || videoPath == null) return;
        frameDir = new File(getContext().getCacheDir(), "jkcamera_" + System.currentTimeMillis());
        frameDir.mkdirs();
        frameTimes.clear();
        recordStart = System.currentTimeMillis();
        captureFrame();
    }

    /** Ends the recording; the video file is complete when this returns. */
    public void stopVideo() {
        if (!recording()) return;
        captureFrame();
        File dir = frameDir;
        frameDir = null;
        StringBuilder list = new StringBuilder("ffconcat version 1.0\n");
        int n = frameTimes.size();
        for (int i = 0; i < n; i++) {
            long next = i + 1 < n ? frameTimes.get(i + 1) : Math.max(frameTimes.get(i) + 40, 1000);
            list.append("file 'f").append(i).append(".png'\nduration ")
                    .append(String.format(Locale.US, "%.3f", (next - frameTimes.get(i)) / 1000.0)).append('\n');
        }
        list.append("file 'f").append(n - 1).append(".png'\n");
        try {
            File listFile = new File(dir, "frames.txt");
            try (FileOutputStream fos = new FileOutputStream(listFile)) {
                fos.write(list.toString().getBytes());
            }
            VideoUtils.execute(Arrays.asList("-f", "concat", "-safe", "0", "-i", listFile.getPath(),
                    "-vf", "scale=trunc(iw/2)*2:trunc(ih/2)*2,format=yuv420p,fps=25",
                    "-c:v", "libx264", "-preset", "superfast", videoPath), null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (File f : dir.listFiles()) f.delete();
        dir.delete();
    }

    private boolean recording() {
        return frameDir != null;
    }

    private void captureFrame() {
        int w = Math.min(720, frame.getWidth());
        int h = frame.getHeight() * w / frame.getWidth();
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Rect all = new Rect(0, 0, w, h);
        if (front) {
            canvas.save();
            canvas.scale(-1, 1, w / 2f, 0);
            canvas.drawBitmap(frame, null, all, null);
            canvas.restore();
        } else {
            canvas.drawBitmap(frame, null, all, null);
        }
        if (watermark != null && !watermark.isRecycled()) canvas.drawBitmap(watermark, null, all, null);
        try (FileOutputStream fos = new FileOutputStream(new File(frameDir, "f" + frameTimes.size() + ".png"))) {
            out.compress(Bitmap.CompressFormat.PNG, 100, fos);
            frameTimes.add(System.currentTimeMillis() - recordStart);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loadFrame() {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path != null) {
            try {
                File file = new File(path);
                byte[] bytes = new byte[(int) file.length()];
                try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                    in.readFully(bytes);
                }
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap != null) {
                    jpeg = bytes;
                    frame = BitmapUtils.rotateBitmapByDegree(bitmap, Utils.getNaturalOrientation(bytes));
                    return;
                }
            } catch (IOException ignored) {
            }
        }
        int w = getWidth() > 0 ? getWidth() : 1080;
        int h = getHeight() > 0 ? getHeight() : w * 4 / 3;
        frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, bos);
        jpeg = bos.toByteArray();
    }
}
