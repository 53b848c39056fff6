// Stand-in for Baidu search's PoiInfo: a place found near a point.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String uid, name, address;
    /** Metres from the searched point. */
    public int distance;
    public LatLng location;
}
