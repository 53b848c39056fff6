// Stand-in for Baidu map's FavoritePoiInfo: a saved place.
package com.baidu.mapapi.favorite;

import com.baidu.mapapi.model.LatLng;

public class FavoritePoiInfo {
    public String id, uid, poiName, addr, cityName;
    public LatLng pt;
}
