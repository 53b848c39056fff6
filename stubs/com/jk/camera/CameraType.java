// Stand-in for the jk camera library's capture mode.
package com.jk.camera;

public enum CameraType { PICTURE, VIDEO }
