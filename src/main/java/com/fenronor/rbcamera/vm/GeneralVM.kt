/*
 * Loads location, weather, calendar, sensor and matting data for the watermark screens and
 * publishes the results through fields and live values on WatermarkManager instead of returning
 * them. The companion hands out one shared instance, so the location service and the launched
 * coroutines belong to that one object. Each location fix is matched against the city table that
 * analysisCity builds, and a match triggers apiWeather with the city's id, so analysisCity should
 * fill cityBean before fixes arrive. Network calls all go through request, which turns failures
 * into a bean that carries an error code instead of throwing.
 */
package com.fenronor.rbcamera.vm

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.common.base.base.BaseApplication
import com.common.base.base.BaseVM
import com.common.base.http.exceptions.CloudException
import com.common.base.http.getDeclaredField
import com.common.base.http.main.ApiConfig
import com.common.base.tools.obj.LoadingObj
import com.common.base.tools.utils.DateUtils
import com.common.base.tools.utils.JsonUtils
import com.common.base.tools.utils.MD5ToolsUtil
import com.common.base.tools.utils.getLogger
import com.google.gson.Gson
import com.jk.fufeicommon.utils.FufeiCommonLogUtil
import com.fenronor.rbcamera.LocService
import com.fenronor.rbcamera.bean.CityBean
import com.fenronor.rbcamera.bean.LunarDayBean
import com.fenronor.rbcamera.bean.MattingPicBean
import com.fenronor.rbcamera.bean.Weather15daysBean
import com.fenronor.rbcamera.bean.WeatherBean
import com.fenronor.rbcamera.bean.WeatherMojiBean
import com.fenronor.rbcamera.http.factory.ApiHttpFactory
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.FileCommonUtils
import com.fenronor.rbcamera.view.ViewUtils
import java.io.File
import java.util.Date
import kotlin.reflect.full.createInstance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import unnamed.getSpUtils

class GeneralVM : BaseVM() {

    companion object {
        /**
         * Created lazily; getInstance is synchronized so concurrent first calls still produce a
         * single instance.
         */
        private var sInstance: GeneralVM? = null

        @Synchronized
        fun getInstance(): GeneralVM {
            if (sInstance == null) {
                sInstance = GeneralVM()
            }
            return sInstance!!
        }
    }

    /**
     * Parses the bundled city list on the IO dispatcher and groups it by province into addressMap,
     * in file order. Grouping assumes a province's rows are contiguous; a province that reappears
     * later overwrites its earlier list.
     */
    fun analysisCity() {
        viewModelScope.launch(Dispatchers.IO) {
            val json = JsonUtils.readAssetsJson("thecity.csv")
            WatermarkManager.cityBean = Gson().fromJson(json, CityBean::class.java)

            var mapValue = arrayListOf<CityBean.Data>()
            val mapKey = LinkedHashMap<String, List<CityBean.Data>>()

            var provinceNameStr = ""
            var cityNameStr = ""

            WatermarkManager.cityBean.data?.forEach {

                // Inside one province there are two cases. If the province's first row had city
                // equal to province, every later row is kept. Otherwise only the first row of each
                // new city is kept, giving one entry per city.
                if (provinceNameStr == it?.pro) {

                    if (provinceNameStr == cityNameStr) {
                        mapValue.add(it!!)
                    } else {
                        if (cityNameStr != it!!.city) {
                            mapValue.add(it)
                            cityNameStr = it.city ?: ""
                        }
                    }

                } else {
                    // Flushes the finished province before starting the next one; the empty check
                    // skips the initial blank key.
                    if (provinceNameStr.isNotEmpty()) {
                        mapKey[provinceNameStr] = mapValue
                    }

                    mapValue = arrayListOf<CityBean.Data>()
                    provinceNameStr = it?.pro ?: ""
                    cityNameStr = it?.city ?: ""
                    // When the first row's city equals its province, that row is left out and the
                    // province's later rows are all kept. For any other province, the first row
                    // opens the city list.
                    if (cityNameStr != provinceNameStr) {
                        mapValue.add(it!!)
                    }
                }
            }
            // The last province has no following row to trigger a flush, so it is stored here.
            if (provinceNameStr.isNotEmpty()) mapKey[provinceNameStr] = mapValue

            WatermarkManager.addressMap = mapKey
        }
    }

    /**
     * Non-null while updates run; initMapSDK returns early when set, so a repeated call adds no
     * second listener until stopMap clears it.
     */
    private var locService: LocService? = null
    fun initMapSDK(context: AppCompatActivity) {

        if (locService != null) return

        // Consent is set before LocationClient is created by LocService.
        LocationClient.setAgreePrivacy(true)

        locService = LocService(BaseApplication.application)
        locService?.registerListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(bdLocation: BDLocation?) {
                bdLocation?.let {

                    // Reset on every fix. It is set true only when addressBean is null and
                    // backBDDistanceInKm returns 1 or more.
                    WatermarkManager.isChangeAddress=false
                    if (WatermarkManager.addressBean==null){
                        val distance=ViewUtils.backBDDistanceInKm(bdLocation)
                        if(distance>=1){
                            WatermarkManager.isChangeAddress=true
                            FufeiCommonLogUtil.e("wwwwww","定位回调"+bdLocation.city)
                            // Takes the first row whose province and city equal the fix and whose
                            // area text appears in the fix's district, town or street. An empty
                            // area is contained in any string, so a row with a blank area matches
                            // on province and city alone.
                            for (cityData in WatermarkManager.cityBean.data ?: arrayListOf()) {
                                if (bdLocation.province == cityData?.pro) if (bdLocation.city == cityData?.city) {
                                    if ((bdLocation.district ?: "").contains(cityData?.area ?: "") || (bdLocation.town ?: "").contains(
                                            cityData?.area ?: ""
                                        ) || (bdLocation.street ?: "").contains(cityData?.area ?: "")
                                    ) {
                                        WatermarkManager.localCityBean.value = cityData
                                        apiWeather(cityData?.Fid ?: "")
                                        break
                                    }
                                }
                            }
                        }
                    }
                    // Posted on every non-null fix, whether or not a city matched.
                    WatermarkManager.locationData.postValue(bdLocation)
                }
            }
        })
        locService?.start()
    }

    /**
     * Clearing the field lets a later initMapSDK start a fresh service.
     */
    fun stopMap() {
        locService?.stop()
        locService = null
    }



    /**
     * All three requests share one token: the MD5 of "api", the city id, the time in seconds and
     * the secret. For example, city "101" at second 5 hashes "api1015" followed by the secret. The
     * three child coroutines run concurrently and may finish in any order.
     */
    fun apiWeather(cityId: String) {

        viewModelScope.launch {

            val api = "api"
            val time = System.currentTimeMillis() / 1000
            val appSecret = "YOUR_APP_SECRET"
            val token = MD5ToolsUtil.getMD5(api + cityId + time + appSecret)

            //15天对象获取
            launch {
                val result: Weather15daysBean = request({
                    ApiHttpFactory.apiWeather15Days(
                        cityId,
                        time.toString(),
                        token
                    )
                }, isLoad = false)

                // Picks the forecast whose predictDate equals today as yyyy-MM-dd. With no match,
                // or null data, weather15daysBeanToday keeps its previous value.
                val dateNow = DateUtils.getUserDate(Date(), "yyyy-MM-dd")
                for (forecast in result.data?.forecast ?: arrayListOf()) {
                    if (dateNow == forecast?.predictDate) {
                        WatermarkManager.weather15daysBeanToday = forecast
                        break
                    }
                }

            }

            //天气对象获取
            launch {
                val result: WeatherMojiBean =
                    request({ ApiHttpFactory.apiWeatherMoji(cityId, time.toString(), token) })

                WatermarkManager.weatherMojiBean = result
            }

            //天气对象获取
            launch {
                val result: WeatherBean =
                    request({ ApiHttpFactory.apiWeather(cityId, time.toString(), token) })

                // Unlike weatherMojiBean, which is a plain field, this result goes to an
                // observable holder.
                WatermarkManager.weatherBean.postValue(result)
            }

        }
    }

    fun apiLunarDay(date: String) {
        viewModelScope.launch {
            val result: LunarDayBean =
                request({ ApiHttpFactory.apiLunarDay(date) })
            // viewModelScope runs on the main dispatcher by default, so setting value directly
            // happens on the main thread.
            WatermarkManager.lunarDayBean.value = result
        }
    }

    /**
     * Each call registers two new listeners with the system sensor service. When a default sensor
     * is missing, registerListener registers nothing for it.
     */
    fun getSensor(context: Context) {

        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager


        sensorManager.registerListener(
            object : SensorEventListener {
                override fun onSensorChanged(event: SensorEvent?) {
                    if (event != null && event.sensor?.type == Sensor.TYPE_ORIENTATION) {
                        val degree = event.values
                        // values[0] is the azimuth in degrees, truncated toward zero; for example,
                        // 123.9 becomes 123.
                        WatermarkManager.azimuth.postValue(degree[0].toInt())
                    }
                }

                override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

                }
            },
            sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
            SensorManager.SENSOR_DELAY_NORMAL
        )

        sensorManager.registerListener(
            object : SensorEventListener {
                override fun onSensorChanged(event: SensorEvent?) {
                    if (event != null) {
                        val step = event.values
                        // The step counter reports steps since reboot as a float; it is converted
                        // to Long.
                        WatermarkManager.stepNumber.postValue(step[0].toLong())
                    }
                }

                override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

                }
            },
            sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER),
            SensorManager.SENSOR_DELAY_NORMAL
        )

    }


    /*****抠图图片******/
    private val _flowMatting = MutableSharedFlow<MattingPicBean>()
    /**
     * A shared flow with no replay drops a result emitted while nothing is collecting.
     */
    var flowMatting: SharedFlow<MattingPicBean> = _flowMatting
    fun apiMattingPic(map: Map<String, String>) {
        // request is called without isLoad here, so it never hides this indicator.
        LoadingObj.showLoad()
        viewModelScope.launch {

            val result: MattingPicBean = request({
                ApiHttpFactory.apiMatting(map)
            })
            _flowMatting.emit(result)
        }
    }

    /**
     * Reads the saved category id (0 if absent) and restores watermark data. It first tries the
     * updated path plus ".json", then templateData.json in the category folder; for category 7 the
     * fallback is the root path plus "7/templateData.json". It returns true only when a file was
     * loaded.
     */
    fun loadWmData(): Boolean {
        val categoryId = getSpUtils().getLong("category_id", 0)
        //如果已经更新了
        val pathTemplateData =
            FileCommonUtils.createUpdateWaterMarkBackPath(categoryId.toString()) + ".json"
        val fileWaterMark = File(pathTemplateData)
        if (fileWaterMark.exists()) {
            WatermarkManager.reductionData(pathTemplateData)
            return true
        } else {
            val defaultPath = File(FileCommonUtils.getWaterMarkRootPath() + categoryId)
            if (defaultPath.exists()) {
                val path =
                    FileCommonUtils.getWaterMarkRootPath() + categoryId + File.separator + "templateData.json"
                val defaultJson = File(path)
                if (defaultJson.exists()) {
                    WatermarkManager.reductionData(path)
                    return true
                } else {
                    //删除配置文件为空的文件夹
                    defaultPath.delete()
                    return false
                }
            }
        }
        return false
    }

    /**
     * Runs an API call and checks its response code; on any failure a fresh bean
     * carrying the error code and message is returned instead.
     */
    private suspend inline fun <reified T : Any> request(block: suspend () -> T, isLoad: Boolean = false): T {
        // Any exception from the block or from the checks ends in the outer catch. Exceptions that
        // are not CloudException are first wrapped with code -10000.
        return try {
            if (isLoad) {
                LoadingObj.showLoad()
            }
            val data: Any? = block()
            try {
                // A null response becomes a NullPointerException, which is wrapped with code
                // -10000.
                checkResponseCode(data!!)
            } catch (e: CloudException) {
                throw e
            } catch (e: Exception) {
                throw CloudException(-10000, e.message, e)
            }
            val bean = data as T
            // In this second check, even a CloudException is rewrapped with code -10000.
            try {
                checkResponseCode(bean)
            } catch (e: Exception) {
                throw CloudException(-10000, e.message, e)
            }
            if (isLoad) {
                LoadingObj.hintLoad()
            }
            bean
        } catch (e: Exception) {
            e.printStackTrace()
            if (isLoad) {
                LoadingObj.hintLoad()
            }
            val cloudException = CloudException.accept(e)
            getLogger().error(cloudException.message)
            // createInstance needs a constructor whose parameters are all optional; otherwise it
            // throws out of request. Missing code or message fields are skipped by the null-safe
            // calls.
            val bean = T::class.createInstance()
            val codeField = bean.getDeclaredField(ApiConfig.CODE_NAME)
            val messageField = bean.getDeclaredField(ApiConfig.MESSAGE_NAME)
            messageField?.isAccessible = true
            codeField?.isAccessible = true
            codeField?.set(bean, cloudException.code)
            messageField?.set(bean, cloudException.message)
            bean
        }
    }

    /** Throws a [CloudException] when the response carries the 20002 error code. */
    private fun checkResponseCode(response: Any) {
        // When the helper finds no code field, it falls back to the class's own declared fields.
        // Class.getDeclaredField throws NoSuchFieldException when the field is absent, and request
        // rewraps that exception.
        var codeField = response.getDeclaredField(ApiConfig.CODE_NAME)
        var messageField = response.getDeclaredField(ApiConfig.MESSAGE_NAME)
        if (codeField == null) {
            codeField = response.javaClass.getDeclaredField(ApiConfig.CODE_NAME)
            messageField = response.javaClass.getDeclaredField(ApiConfig.MESSAGE_NAME)
        }
        messageField?.isAccessible = true
        codeField?.isAccessible = true
        val code = codeField?.get(response)
        // Compares the boxed value; 200 and every other code pass without effect.
        if (code == 20002) {
            throw CloudException(code as Int, messageField?.get(response) as String)
        } else if (code == 200) {
            // success, nothing to report
        }
    }
}
