// Stand-in for Baidu's LocationClient, which stands for the device's positioning: it reports the fix given by settings.
// Each value is read from the System property "baidu.location.<key>", else from the SharedPreferences file
// "baidu_location" (key "<key>", a string). Keys: latitude, longitude (decimal degrees, BD09LL), altitude (m),
// speed (km/h), province, city, district, town, street, describe (location description), poi (name of the nearest POI);
// the address parts, description and POI list only as the LocationClientOption asks.
// Without latitude and longitude no fix is reported. Nothing is reported before setAgreePrivacy(true).
// start() reports on the main thread at once, then every scanSpan ms when the option's scanSpan is at least 1000.
package com.baidu.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationClient {
    private static boolean agreed;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            BDLocation fix = readFix();
            if (fix != null) for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(fix);
            if (option.scanSpan >= 1000) main.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void setAgreePrivacy(boolean agree) {
        agreed = agree;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener l) {
        listeners.add(l);
    }

    public void start() {
        main.removeCallbacks(report);
        if (agreed) main.post(report);
    }

    public void stop() {
        main.removeCallbacks(report);
    }

    private BDLocation readFix() {
        SharedPreferences sp = context.getSharedPreferences("baidu_location", Context.MODE_PRIVATE);
        String lat = value(sp, "latitude"), lng = value(sp, "longitude");
        if (lat == null || lng == null) return null;
        BDLocation l = new BDLocation();
        l.latitude = Double.parseDouble(lat);
        l.longitude = Double.parseDouble(lng);
        String alt = value(sp, "altitude"), speed = value(sp, "speed"), poi = value(sp, "poi");
        if (alt != null) l.altitude = Double.parseDouble(alt);
        if (speed != null) l.speed = Float.parseFloat(speed);
        if (option.address) {
            l.province = value(sp, "province");
            l.city = value(sp, "city");
            l.district = value(sp, "district");
            l.town = value(sp, "town");
            l.street = value(sp, "street");
        }
        if (option.describe) l.locationDescribe = value(sp, "describe");
        if (option.poiList) l.poiList = poi == null ? new ArrayList<>() : Collections.singletonList(new Poi(poi));
        return l;
    }

    private static String value(SharedPreferences sp, String key) {
        String v = System.getProperty("baidu.location." + key);
        return v != null ? v : sp.getString(key, null);
    }
}
