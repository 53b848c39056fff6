// Stand-in for Baidu location's BDLocation: one position fix with its address parts.
package com.baidu.location;

import java.util.List;

/**
 * The fields can be set only from this package, unlike Baidu's BDLocation, which has public
 * setters.
 */
public class BDLocation {
    double latitude, longitude, altitude;
    float speed;
    String province, city, district, town, street, locationDescribe;
    List<Poi> poiList;

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public double getAltitude() { return altitude; }
    /** km/h */
    public float getSpeed() { return speed; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getTown() { return town; }
    public String getStreet() { return street; }
    public String getLocationDescribe() { return locationDescribe; }
    public List<Poi> getPoiList() { return poiList; }
}
