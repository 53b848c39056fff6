// Stand-in for Baidu map's BaiduMap, the map renderer's controller: holds centre, zoom and markers of its
// TextureMapView, which draws them on a plain background; snapshots are drawings of that view.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapRenderCallback {
        void onMapRenderFinished();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private final TextureMapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<MarkerOptions> markers = new ArrayList<>();
    LatLng center = new LatLng(0, 0);
    float zoom = 12;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled, renderPending;
    private OnMapRenderCallback renderCallback;

    BaiduMap(TextureMapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() { return uiSettings; }
    public int getMapType() { return mapType; }
    public void setMapType(int type) { mapType = type; changed(); }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    public void setMyLocationEnabled(boolean b) { myLocationEnabled = b; }

    public void setMapStatus(MapStatusUpdate u) {
        if (u.zoom != null) zoom = u.zoom;
        if (u.target != null) center = u.target;
        changed();
    }

    public void addOverlay(OverlayOptions o) {
        if (o instanceof MarkerOptions) {
            markers.add((MarkerOptions) o);
            markers.sort((a, b) -> a.priority - b.priority);
        }
        changed();
    }

    public void clear() {
        markers.clear();
        changed();
    }

    /** Called after each change once the view has drawn it. */
    public void setOnMapRenderCallbadk(OnMapRenderCallback cb) {
        renderCallback = cb;
    }

    public void snapshot(SnapshotReadyCallback cb) {
        Bitmap b = null;
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(b));
        }
        Bitmap shot = b;
        view.post(() -> cb.onSnapshotReady(shot));
    }

    private void changed() {
        view.invalidate();
        if (renderPending) return;
        renderPending = true;
        view.post(() -> {
            renderPending = false;
            if (renderCallback != null) renderCallback.onMapRenderFinished();
        });
    }
}
