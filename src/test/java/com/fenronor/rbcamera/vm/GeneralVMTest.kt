/*
 * Checks the location path of GeneralVM against TestBackend. The city list is loaded first. The
 * stub LocationClient then reports a fix that is read from the baidu_location preferences (Yibin,
 * Cuiping district). The test expects the local city row with Fid 35 and a successful weather
 * answer.
 */
package com.fenronor.rbcamera.vm

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.fenronor.rbcamera.TestBackend
import com.fenronor.rbcamera.bean.CityBean
import com.fenronor.rbcamera.idleUntil
import com.fenronor.rbcamera.manager.WatermarkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GeneralVMTest {
    @Test
    fun aFixInAListedDistrictPicksItsCityRowAndFetchesWeatherByItsId() {
        TestBackend.start()
        val vm = GeneralVM.getInstance()
        WatermarkManager.cityBean = CityBean()
        vm.analysisCity()
        idleUntil { WatermarkManager.cityBean.data != null }
        // commit rather than apply, so the values are written before initMapSDK starts the client,
        // which reads them on each report.
        RuntimeEnvironment.getApplication().getSharedPreferences("baidu_location", 0).edit().putString("latitude", "28.77")
            .putString("longitude", "104.63").putString("province", "四川省").putString("city", "宜宾市").putString("district", "翠屏区").commit()
        // These are cleared so that the wait below can only pass on this fix's weather.
        WatermarkManager.addressBean = null
        WatermarkManager.locationData = MutableLiveData()
        WatermarkManager.weatherBean = MutableLiveData()
        // stopMap runs before and after the wait, so no earlier client keeps reporting and this
        // one stops even if the wait fails.
        vm.stopMap()
        vm.initMapSDK(Robolectric.buildActivity(AppCompatActivity::class.java).create().get())
        try {
            idleUntil { WatermarkManager.weatherBean.value != null }
        } finally {
            vm.stopMap()
        }
        assertEquals("35", WatermarkManager.localCityBean.value!!.Fid)
        assertTrue(WatermarkManager.weatherBean.value!!.isSuccess)
    }
}
