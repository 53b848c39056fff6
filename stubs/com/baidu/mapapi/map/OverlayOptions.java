// Stand-in for Baidu map's OverlayOptions: something to draw on a map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
