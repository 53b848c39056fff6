// Stand-in for Baidu map's MarkerOptions: an icon at a point; higher priority is drawn on top.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    LatLng position;
    BitmapDescriptor icon;
    int priority;

    public MarkerOptions position(LatLng p) { position = p; return this; }
    public MarkerOptions icon(BitmapDescriptor d) { icon = d; return this; }
    public MarkerOptions priority(int p) { priority = p; return this; }
    /** Markers are never hidden for collisions here. */
    public MarkerOptions isJoinCollision(boolean b) { return this; }
    public MarkerOptions isForceDisPlay(boolean b) { return this; }
}
