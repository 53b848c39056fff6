package com.fenronor.rbcamera

import android.content.Context
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption

/**
 * Location source for the watermark: a Baidu LocationClient asking for bd09ll fixes with address,
 * description and nearby POIs every 3 s.
 */
class LocService(context: Context?) {
    private val client = LocationClient(context!!.applicationContext).apply {
        setLocOption(LocationClientOption().apply {
            setCoorType("bd09ll")
            setScanSpan(3000)
            setIsNeedAddress(true)
            setIsNeedLocationDescribe(true)
            setIsNeedLocationPoiList(true)
        })
    }

    fun registerListener(listener: BDAbstractLocationListener) = client.registerLocationListener(listener)

    fun start() = client.start()

    fun stop() = client.stop()
}
