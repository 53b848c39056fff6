// Stand-in for Baidu map's UiSettings: the stand-in map has no gestures, so there is nothing to switch.
package com.baidu.mapapi.map;

public class UiSettings {
    public void setAllGesturesEnabled(boolean enabled) {}
}
