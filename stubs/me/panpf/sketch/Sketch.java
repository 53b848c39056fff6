// Stand-in for the Sketch image library's entry point: only its configuration's size calculator is offered.
package me.panpf.sketch;

import android.content.Context;

import me.panpf.sketch.decode.ImageSizeCalculator;

public class Sketch {
    private static final Sketch INSTANCE = new Sketch();
    private final Configuration configuration = new Configuration();

    public static Sketch with(Context context) {
        return INSTANCE;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public static class Configuration {
        private final ImageSizeCalculator sizeCalculator = new ImageSizeCalculator();

        public ImageSizeCalculator getSizeCalculator() {
            return sizeCalculator;
        }
    }
}
