// Stand-in for Baidu map's CoordType: the coordinate system of the map SDK.
package com.baidu.mapapi;

public enum CoordType { BD09LL }
