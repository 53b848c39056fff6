/*
 * Checks whether GPS or network location is enabled and opens the system location settings screen
 * when both are off.
 */
package com.fenronor.rbcamera.view

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings

public class LocationUtils {

    fun isOpen(context: Context): Boolean {
        var locationManager: LocationManager? = null
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS定位是否开启
        var gps = false
        // 网络定位是否开启
        var network = false
        gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        // Either provider being on is enough for true; false comes only after the settings screen
        // has been started.
        if (!gps && !network) {
            openGPS(context)
            return false
        }
        return true
    }

    fun openGPS(context: Context) {
        //跳转GPS设置界面
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        context.startActivity(intent)
    }

}
