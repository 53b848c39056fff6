// Stand-in for Baidu's GeoCoder, a geocoding server: with no server it answers from what it is given, on the main
// thread. A point is described by one place at it, named by its coordinates; an address is not found.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Locale;

public class GeoCoder {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener l) {
        listener = l;
    }

    public boolean geocode(GeoCodeOption option) {
        GeoCodeResult r = new GeoCodeResult();
        r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        main.post(() -> { if (listener != null) listener.onGetGeoCodeResult(r); });
        return true;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        ReverseGeoCodeResult r = new ReverseGeoCodeResult();
        PoiInfo p = new PoiInfo();
        p.location = option.location;
        p.uid = p.name = String.format(Locale.US, "%.6f,%.6f", p.location.latitude, p.location.longitude);
        p.address = "";
        r.poiList.add(p);
        main.post(() -> { if (listener != null) listener.onGetReverseGeoCodeResult(r); });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
