/*
 * Stand-in for the backend's AI image services (matting, inpainting, object counting), computed simply from the
 * upload, and the drawer of the pictures the stand-in backend serves (template icons and covers, contract pages).
 */
package com.fenronor.server;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

final class Pictures {
    private static final int[] DX = {1, -1, 0, 0, 1, 1, -1, -1}, DY = {0, 0, 1, -1, 1, -1, 1, -1};

    private Pictures() {
    }

    /** Background made transparent: the pixels joined to the border whose colour is close to the border's mean colour. */
    static BufferedImage matte(BufferedImage src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] px = src.getRGB(0, 0, w, h, null, 0, w);
        List<Integer> border = new ArrayList<>();
        for (int x = 0; x < w; x++) {
            border.add(x);
            border.add((h - 1) * w + x);
        }
        for (int y = 0; y < h; y++) {
            border.add(y * w);
            border.add(y * w + w - 1);
        }
        long r = 0, g = 0, b = 0, spread = 0;
        for (int i : border) {
            r += px[i] >> 16 & 255;
            g += px[i] >> 8 & 255;
            b += px[i] & 255;
        }
        int n = border.size(), bg = (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
        for (int i : border) spread += dist(px[i], bg);
        int tol = (int) (spread / n * 3 / 2) + 40;
        boolean[] out = new boolean[w * h];
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int i : border)
            if (!out[i] && dist(px[i], bg) <= tol) {
                out[i] = true;
                queue.add(i);
            }
        while (!queue.isEmpty()) {
            int i = queue.poll();
            for (int k = 0; k < 4; k++) {
                int x = i % w + DX[k], y = i / w + DY[k], j = y * w + x;
                if (x >= 0 && y >= 0 && x < w && y < h && !out[j] && dist(px[j], bg) <= tol) {
                    out[j] = true;
                    queue.add(j);
                }
            }
        }
        BufferedImage res = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int i = 0; i < px.length; i++) px[i] = out[i] ? 0 : px[i] | 0xFF000000;
        res.setRGB(0, 0, w, h, px, 0, w);
        return res;
    }

    /** The pixels under the mask's light part (the mask is stretched over the image) filled inwards from their neighbours. */
    static BufferedImage inpaint(BufferedImage src, BufferedImage mask) {
        int w = src.getWidth(), h = src.getHeight(), mw = mask.getWidth(), mh = mask.getHeight();
        int[] px = src.getRGB(0, 0, w, h, null, 0, w);
        byte[] state = new byte[w * h]; // 0 known, 1 hole, 2 queued
        for (int i = 0; i < px.length; i++) if (lum(mask.getRGB(i % w * mw / w, i / w * mh / h)) > 127) state[i] = 1;
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int i = 0; i < px.length; i++)
            for (int k = 0; k < 4 && state[i] == 1; k++) {
                int x = i % w + DX[k], y = i / w + DY[k];
                if (x >= 0 && y >= 0 && x < w && y < h && state[y * w + x] == 0) {
                    state[i] = 2;
                    queue.add(i);
                }
            }
        while (!queue.isEmpty()) {
            int i = queue.poll(), r = 0, g = 0, b = 0, n = 0;
            for (int k = 0; k < 8; k++) {
                int x = i % w + DX[k], y = i / w + DY[k], j = y * w + x;
                if (x >= 0 && y >= 0 && x < w && y < h && state[j] == 0) {
                    r += px[j] >> 16 & 255;
                    g += px[j] >> 8 & 255;
                    b += px[j] & 255;
                    n++;
                }
            }
            px[i] = 0xFF000000 | r / n << 16 | g / n << 8 | b / n;
            state[i] = 0;
            for (int k = 0; k < 4; k++) {
                int x = i % w + DX[k], y = i / w + DY[k], j = y * w + x;
                if (x >= 0 && y >= 0 && x < w && y < h && state[j] == 1) {
                    state[j] = 2;
                    queue.add(j);
                }
            }
        }
        BufferedImage res = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        res.setRGB(0, 0, w, h, px, 0, w);
        return res;
    }

    /** Dark blobs (darker than the box's Otsu split, the mid of the two class means; 4-connected) inside the box: {x, y, w, h, score 1..100}. */
    static List<int[]> blobs(BufferedImage src, int bx, int by, int bw, int bh) {
        int x0 = Math.max(0, bx), y0 = Math.max(0, by), w = Math.min(src.getWidth(), bx + bw) - x0, h = Math.min(src.getHeight(), by + bh) - y0;
        List<int[]> out = new ArrayList<>();
        if (w <= 0 || h <= 0) return out;
        int[] lum = new int[w * h], hist = new int[256];
        int min = 255, max = 0;
        for (int i = 0; i < lum.length; i++) {
            lum[i] = lum(src.getRGB(x0 + i % w, y0 + i / w));
            hist[lum[i]]++;
            min = Math.min(min, lum[i]);
            max = Math.max(max, lum[i]);
        }
        if (max - min < 40) return out;
        long total = lum.length, below = 0;
        double sum = 0, sumBelow = 0, best = -1;
        int thr = 0;
        for (int t = 0; t < 256; t++) sum += (double) t * hist[t];
        for (int t = 0; t < 256; t++) {
            below += hist[t];
            sumBelow += (double) t * hist[t];
            if (below == 0 || below == total) continue;
            double mb = sumBelow / below, mf = (sum - sumBelow) / (total - below), between = (double) below * (total - below) * (mb - mf) * (mb - mf);
            if (between > best) {
                best = between;
                thr = (int) ((mb + mf) / 2);
            }
        }
        boolean[] seen = new boolean[lum.length];
        int minArea = Math.max(6, lum.length / 20000);
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int s = 0; s < lum.length; s++) {
            if (seen[s] || lum[s] > thr) continue;
            seen[s] = true;
            queue.add(s);
            int n = 0, lx = w, ly = h, hx = 0, hy = 0;
            long dark = 0;
            while (!queue.isEmpty()) {
                int i = queue.poll(), x = i % w, y = i / w;
                n++;
                dark += lum[i];
                lx = Math.min(lx, x);
                ly = Math.min(ly, y);
                hx = Math.max(hx, x);
                hy = Math.max(hy, y);
                for (int k = 0; k < 4; k++) {
                    int nx = x + DX[k], ny = y + DY[k], j = ny * w + nx;
                    if (nx >= 0 && ny >= 0 && nx < w && ny < h && !seen[j] && lum[j] <= thr) {
                        seen[j] = true;
                        queue.add(j);
                    }
                }
            }
            if (n >= minArea && n <= lum.length / 8)
                out.add(new int[]{x0 + lx, y0 + ly, hx - lx + 1, hy - ly + 1, Math.max(1, 100 - (int) (100 * dark / n / (thr + 1)))});
        }
        return out;
    }

    private static int lum(int rgb) {
        return ((rgb >> 16 & 255) * 299 + (rgb >> 8 & 255) * 587 + (rgb & 255) * 114) / 1000;
    }

    private static int dist(int a, int b) {
        return Math.abs((a >> 16 & 255) - (b >> 16 & 255)) + Math.abs((a >> 8 & 255) - (b >> 8 & 255)) + Math.abs((a & 255) - (b & 255));
    }

    private static Graphics2D draw(BufferedImage img) {
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        return g;
    }

    /**
     * A template image coloured by its name: a banner (dark, or pale if the name has "light") for a name ending in
     * "_bg", a thin bar for "_line", else a round icon.
     */
    static BufferedImage icon(String name) {
        float hue = (name.hashCode() & 255) / 255f;
        if (name.endsWith("_bg") || name.endsWith("_line")) {
            boolean line = name.endsWith("_line"), light = name.contains("light");
            BufferedImage img = new BufferedImage(240, line ? 6 : 64, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = draw(img);
            g.setColor(Color.getHSBColor(hue, light ? .35f : .7f, light ? 1f : .55f));
            g.fillRoundRect(0, 0, 240, line ? 6 : 64, line ? 6 : 16, line ? 6 : 16);
            g.dispose();
            return img;
        }
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = draw(img);
        g.setColor(Color.getHSBColor(hue, .65f, .95f));
        g.fillOval(4, 4, 40, 40);
        g.setColor(Color.WHITE);
        g.setStroke(new BasicStroke(4));
        g.drawOval(16, 16, 16, 16);
        g.dispose();
        return img;
    }

    /** A template cover: a photo-like gradient with a watermark panel of text lines. */
    static BufferedImage cover(int seed) {
        BufferedImage img = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = draw(img);
        float hue = ((seed * 0x9E3779B1) >>> 24) / 255f;
        g.setPaint(new GradientPaint(0, 0, Color.getHSBColor(hue, .3f, .95f), 0, 400, Color.getHSBColor(hue, .6f, .45f)));
        g.fillRect(0, 0, 300, 400);
        g.setColor(new Color(0, 0, 0, 110));
        g.fillRoundRect(16, 260, 200, 120, 12, 12);
        g.setColor(Color.WHITE);
        for (int k = 0; k < 4; k++) g.fillRect(30, 276 + k * 24, k == 0 ? 120 : 170 - k * 20, k == 0 ? 16 : 10);
        g.dispose();
        return img;
    }

    /** Contract pages: the title bar, then each paragraph as grey text lines of 28 characters. */
    static List<BufferedImage> pages(List<String> paras) {
        List<BufferedImage> pages = new ArrayList<>();
        Graphics2D g = null;
        int y = 848;
        for (String p : paras) {
            int lines = (p.length() + 27) / 28;
            if (y + lines * 22 > 800) {
                BufferedImage page = new BufferedImage(600, 848, BufferedImage.TYPE_INT_RGB);
                pages.add(page);
                g = draw(page);
                g.setColor(Color.WHITE);
                g.fillRect(0, 0, 600, 848);
                g.setColor(Color.DARK_GRAY);
                g.fillRect(200, 50, 200, 20);
                g.setColor(Color.GRAY);
                y = 110;
            }
            for (int l = 0; l < lines; l++, y += 22)
                g.fillRect(60, y, l < lines - 1 ? 480 : 480 * (p.length() - 28 * l) / 28, 10);
            y += 12;
        }
        return pages;
    }
}
