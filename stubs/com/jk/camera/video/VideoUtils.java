// Stand-in for the jk camera library's video tools (the mobile-ffmpeg engine is not here): runs the machine's
// `ffmpeg` program, reporting through FFmpegExecuteCallback on the main thread.
package com.jk.camera.video;

import android.os.Handler;
import android.os.Looper;
import com.mobile.ffmpeg.util.FFmpegExecuteCallback;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoUtils {
    /**
     * Overlays, on the video, the still image backgroundPath (if not empty) and then the one-per-second frames
     * watermarkDir/1.png ... videoSeconds.png (if the folder is given), both scaled to the video, keeping the audio.
     */
    public static void addDynamicWatermark(String videoPath, String outputPath, File watermarkDir, String backgroundPath,
                                           int videoSeconds, OnAddDynamicWatermarkListener listener) {
        List<String> cmd = new ArrayList<>(Arrays.asList("-i", videoPath));
        List<String> layers = new ArrayList<>();
        if (backgroundPath != null && !backgroundPath.isEmpty()) {
            cmd.addAll(Arrays.asList("-i", backgroundPath));
            layers.add(layers.size() + 1 + ":v");
        }
        if (watermarkDir != null) {
            // ffmpeg reads exactly these frames, one second each, from a list: frames an earlier, longer export left
            // in the folder are not read.
            StringBuilder frames = new StringBuilder("ffconcat version 1.0\n");
            for (int i = 1; i <= videoSeconds; i++) frames.append("file ").append(i).append(".png\nduration 1\n");
            File list = new File(watermarkDir, "frames.ffconcat");
            try {
                Files.write(list.toPath(), frames.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                e.printStackTrace(); // ffmpeg then fails to open the list and reports that
            }
            cmd.addAll(Arrays.asList("-f", "concat", "-i", list.getPath()));
            layers.add(layers.size() + 1 + ":v");
        }
        StringBuilder filter = new StringBuilder();
        String base = "0:v";
        for (int i = 0; i < layers.size(); i++) {
            if (filter.length() > 0) filter.append(';');
            filter.append('[').append(layers.get(i)).append("][").append(base).append("]scale2ref[w").append(i)
                    .append("][b").append(i).append("];[b").append(i).append("][w").append(i).append("]overlay=0:0");
            base = "v" + i;
            filter.append('[').append(base).append(']');
        }
        if (layers.isEmpty()) {
            cmd.addAll(Arrays.asList("-map", "0:v"));
        } else {
            cmd.addAll(Arrays.asList("-filter_complex", filter + ";[" + base + "]format=yuv420p[out]", "-map", "[out]"));
        }
        cmd.addAll(Arrays.asList("-map", "0:a?", "-c:a", "copy", "-c:v", "libx264", "-preset", "superfast",
                "-crf", "23", outputPath));
        FFmpegExecuteCallback callback = watermarkDir != null
                ? new VideoUtilsExecuteCallback(listener, videoSeconds)
                : new VideoUtils2ExecuteCallback(listener, videoSeconds);
        new Thread(() -> execute(cmd, callback)).start();
    }

    /** Runs `ffmpeg -y <args>` and waits for it; callback (may be null) hears start, progress and the outcome. */
    public static boolean execute(List<String> args, FFmpegExecuteCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-nostdin", "-loglevel", "error",
                "-progress", "pipe:1"));
        cmd.addAll(args);
        if (callback != null) main.post(callback::onFFmpegStart);
        StringBuilder log = new StringBuilder();
        boolean ok;
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                for (String line; (line = r.readLine()) != null; ) {
                    if (line.startsWith("out_time_us=") && callback != null) {
                        try {
                            int ms = (int) (Long.parseLong(line.substring(12)) / 1000);
                            main.post(() -> callback.onFFmpegProgress(ms));
                        } catch (NumberFormatException ignored) {
                        }
                    } else if (!line.matches("[a-z0-9_]+=\\S*")) {
                        log.append(line).append('\n');
                    }
                }
            }
            ok = p.waitFor() == 0;
        } catch (Exception e) {
            log.append(e);
            ok = false;
        }
        if (callback != null) {
            String out = log.toString();
            if (ok) main.post(() -> callback.onFFmpegSucceed(out));
            else main.post(() -> callback.onFFmpegFailed(out));
        }
        return ok;
    }
}
