// Stand-in for Sketch's ImageSizeCalculator: tells long images (one side at least 3 times the other) for read mode.
package me.panpf.sketch.decode;

public class ImageSizeCalculator {
    /** A tall image: read by scrolling down, fitted to the width. */
    public boolean canUseReadModeByHeight(int imageWidth, int imageHeight) {
        return imageHeight >= imageWidth * 3;
    }

    /** A wide image: read by scrolling sideways, fitted to the height. */
    public boolean canUseReadModeByWidth(int imageWidth, int imageHeight) {
        return imageWidth >= imageHeight * 3;
    }
}
