// Stand-in for Baidu location's LocationClientOption: how often a LocationClient reports and what a fix carries.
package com.baidu.location;

public class LocationClientOption {
    int scanSpan;
    boolean address, describe, poiList;

    /** ms between fixes; below 1000 one fix per start(). */
    public void setScanSpan(int ms) { scanSpan = ms; }
    /** Fixes are always BD09LL. */
    public void setCoorType(String type) {}
    /** Province, city, district, town and street. */
    public void setIsNeedAddress(boolean need) { address = need; }
    public void setIsNeedLocationDescribe(boolean need) { describe = need; }
    public void setIsNeedLocationPoiList(boolean need) { poiList = need; }
}
