// Stand-in for Baidu map's BitmapDescriptorFactory: marker images from the app's resources (after SDKInitializer.initialize).
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.mapapi.SDKInitializer;

public class BitmapDescriptorFactory {
    /** Null when the SDK is not initialised or the resource is no bitmap. */
    public static BitmapDescriptor fromResource(int resId) {
        Context c = SDKInitializer.getContext();
        Bitmap b = c == null ? null : BitmapFactory.decodeResource(c.getResources(), resId);
        return b == null ? null : new BitmapDescriptor(b);
    }
}
