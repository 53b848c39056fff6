// Stand-in for Baidu map's TextureMapView, a map renderer: draws a plain background with its map's markers placed
// around the centre (equirectangular, 256 px per 360 degrees at zoom 0). No tiles, no controls.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TextureMapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFF2EFE9);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showScaleControl(boolean show) {}

    public void showZoomControls(boolean show) {}

    /** Nothing runs in the background to pause or resume. */
    public void onResume() {}

    public void onPause() {}

    public void onDestroy() {
        map.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        double px = 256 * Math.pow(2, map.zoom) / 360 * getResources().getDisplayMetrics().density;
        for (MarkerOptions m : map.markers) {
            if (m.position == null || m.icon == null) continue;
            float x = (float) (getWidth() / 2.0 + (m.position.longitude - map.center.longitude) * px);
            float y = (float) (getHeight() / 2.0 - (m.position.latitude - map.center.latitude) * px);
            canvas.drawBitmap(m.icon.bitmap, x - m.icon.bitmap.getWidth() / 2f, y - m.icon.bitmap.getHeight(), null);
        }
    }
}
