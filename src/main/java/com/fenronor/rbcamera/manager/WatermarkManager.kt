/*
 * Keeps app-wide watermark state in one singleton as LiveData fields that screens observe, and
 * fills those fields from shared preferences, a template JSON file and the shared GeneralVM
 * instance. init takes an activity and starts the sensors, the one-second clock and the saved card
 * and bottom-watermark data. initMain then loads the lunar date, the city data, the fonts and the
 * category id. reductionData replaces the template, and getMap reads that template. stopInIt stops
 * the timer, the audio capture and the map work.
 */
package com.fenronor.rbcamera.manager

import android.graphics.Bitmap
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.baidu.location.BDLocation
import com.btwoz.pad.ui.utils.TimerUtils
import com.common.base.base.ManualLiveData
import com.common.base.tools.XTimeUtil
import com.common.base.tools.extend.getGson
import com.common.base.tools.utils.DateUtils
import com.common.base.tools.utils.JsonUtils
import com.common.base.tools.utils.MD5ToolsUtil
import com.google.gson.Gson
import com.fenronor.rbcamera.bean.BottomWaterMarkBean
import com.fenronor.rbcamera.bean.CityBean
import com.fenronor.rbcamera.bean.LunarDayBean
import com.fenronor.rbcamera.bean.MapAddressBean
import com.fenronor.rbcamera.bean.PersonCardInfoBean
import com.fenronor.rbcamera.bean.PuzzleBean
import com.fenronor.rbcamera.bean.WaterMarkDataBean
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.bean.Weather15daysBean
import com.fenronor.rbcamera.bean.WeatherBean
import com.fenronor.rbcamera.bean.WeatherMojiBean
import com.fenronor.rbcamera.view.AudioRecord
import com.fenronor.rbcamera.view.FontCache
import com.fenronor.rbcamera.vm.GeneralVM
import unnamed.getSpUtils
import java.util.Date
import java.util.TimerTask

object WatermarkManager {

    //echo页面的水印信息数据
    var watermarkTemplateBean = MutableLiveData<WatermarkTemplateBean>()

    //echo页面的底部水印信息数据
    var bottomWatermarkBean = MutableLiveData<BottomWaterMarkBean>()

    //所有城市地址
    var cityBean: CityBean = CityBean()

    //定位当前城市信息
    var localCityBean = MutableLiveData<CityBean.Data>()

    //当前的时间
    var localTime = MutableLiveData<Long>()

    //调用墨迹天气api数据
    var weatherMojiBean: WeatherMojiBean? = null

    //天气数据
    var weatherBean = MutableLiveData<WeatherBean>()

    //定位点信息
    var locationData = MutableLiveData<BDLocation>()

    //地图地址数据
    var addressBean: MapAddressBean? = null

    //当前一天天气数据
    var weather15daysBeanToday: Weather15daysBean.Data.Forecast? = null

    //当地步数
    var stepNumber = MutableLiveData(0L)

    //是否地址切换
    var isChangeAddress = false

    //定时器
    private var timerUtils: TimerUtils? = null
    /**
     * Starts at 0. The first timer tick sets it to that tick's time, and each later tick adds
     * 1000.
     */
    var tempTime: Long = 0L

    //当前录音的分贝
    var decibel = MutableLiveData(40)

    //当前角度
    var azimuth = MutableLiveData(0)

    //快照
    var snapShotBitmap: Bitmap? = null

    //个人名片信息
    var personCard: PersonCardInfoBean = PersonCardInfoBean()

    //当前焦距
    var focalLengths = MutableLiveData("1.1")

    //当天日期
    var lunarDayBean = MutableLiveData<LunarDayBean>()

    var count = MutableLiveData(1L)//资源加载次数

    //当前字体
    var typeFace = MutableLiveData<String>()

    //所有省市区县地址信息
    var addressMap: Map<String, List<CityBean.Data>> = LinkedHashMap()

    //当前页面底部信息高度
    var wmDialogHeight = MutableLiveData<Int>()

    //快速拼图
    var puzzleBean = MutableLiveData<PuzzleBean>(PuzzleBean())

    //当前相机分辨率
    var cameraResolution: MutableList<Int> = mutableListOf<Int>()

    //文字是否更新完成，用于刷新判断
    var textIsUpdateFinish = MutableLiveData<Boolean>()

    //canvas刷新
    var isCanvasBackgroundOrForeground = ManualLiveData<Int>()

    //免费次数
    var freeUseCount = MutableLiveData<Int>()

    //相机权限是否同意
    var isAgreeCameraPermission = MutableLiveData(false)

    //位置权限是否同意
    var isAgreeLocationPermission = MutableLiveData(false)

    //是否显示底部水印计次版水印数据
    var isShowWmAuth = MutableLiveData(true)

    fun init(mContext: AppCompatActivity) {
        //初始化传感器
        GeneralVM.getInstance().getSensor(mContext)
        //当前时间
        localTime.value = System.currentTimeMillis()
        //开启计时器
        startTimer()
        //水印数据
        if (watermarkTemplateBean.value?.data == null) {
            // Loads template data only when no template data is present yet, so a second init
            // keeps a template that is already loaded or restored.
            GeneralVM.getInstance().loadWmData()
        }

        //个人名片数据
        val bean = Gson().fromJson<PersonCardInfoBean>(
            getSpUtils().getString("personCardInfo", ""),
            PersonCardInfoBean::class.java
        )
        // Gson returns null for the empty default string, so on a first run the card falls back to
        // a fresh PersonCardInfoBean.
        personCard = bean ?: PersonCardInfoBean()
        //底部水印信息数据
        val bottomBean = Gson().fromJson<BottomWaterMarkBean>(
            getSpUtils().getString("wmSecurityInfo", ""),
            BottomWaterMarkBean::class.java
        )
        bottomWatermarkBean.value = bottomBean ?: BottomWaterMarkBean()
        // The `!!` is reached only when the first check is false, so the code is non-null there.
        if (bottomWatermarkBean.value?.securityCode.isNullOrEmpty() || bottomWatermarkBean.value?.securityCode!!.contains(
                "防伪"
            )
        ) {
            // A missing code, or one that still holds the marker text, becomes a random
            // 14-character string.
            bottomWatermarkBean.value?.securityCode = MD5ToolsUtil.getRandomString(14)
            // The new code is saved at once, so later starts reuse the same code.
            getSpUtils().putString(
                "wmSecurityInfo",
                Gson().toJson(bottomWatermarkBean.value)
            )
        }
        //六宫格数据
        puzzleBean.value = PuzzleBean()
        //底部提示权限按钮状态
        isShowWmAuth.value = getSpUtils().getBoolean("isShowWmAuth", true)
    }

    fun initMain() {
        //农历
        GeneralVM.getInstance().apiLunarDay(XTimeUtil.name2())
        //本地省市区数据
        GeneralVM.getInstance().analysisCity()
        //预加载字体
        typeFace.value = getSpUtils().getString("typeface", "")
        FontCache.getInstance()?.preloadAllTypeface()

        //旧的或未设置的分类id替换为默认分类
        val category_id = getSpUtils().getLong("category_id", 0L)
        // A saved id of 0 (nothing saved) or one of the three listed ids is overwritten with the
        // fixed id below. Any other id is kept.
        if (category_id == 0L || category_id == 1698125672L || category_id == 1698049443671L || category_id == 1698049835340L){
            getSpUtils().putLong("category_id",1698049259474L)
        }
    }

    fun reductionData(filePath: String) {
        // An unreadable file gives "". Parse errors are caught, and a null parse result falls back
        // to an empty bean, so the template is always set to a non-null bean.
        val json = JsonUtils.readerJson(filePath) ?: ""
        val get = kotlin.runCatching {
            getGson().fromJson(json, WatermarkTemplateBean::class.java)
        }.onFailure {
            it.printStackTrace()
        }.getOrNull() ?: WatermarkTemplateBean()
        watermarkTemplateBean.value = get
    }

    /**
     * Merges the top-level data, table1 and table2 in that order, then keeps only the items whose
     * type appears in editItems. The keys follow the editItems order. If several items share a
     * type, the last one in the merged list wins. For example, editItems ["a","b"] with data [a1]
     * and table1 [a2,c1] gives {a=a2}.
     */
    fun getMap(): Map<String, WaterMarkDataBean> {
        val map = LinkedHashMap<String, WaterMarkDataBean>()
        val mutableList: MutableList<WaterMarkDataBean> = mutableListOf()
        watermarkTemplateBean.value?.data?.let { mutableList.addAll(it) }
        watermarkTemplateBean.value?.table1?.data?.let { mutableList.addAll(it) }
        watermarkTemplateBean.value?.table2?.data?.let { mutableList.addAll(it) }
        //实际编辑的水印信息
        val editItems: List<String> = watermarkTemplateBean.value?.editItems ?: mutableListOf()
        editItems.forEach {
            mutableList.forEach { watermarkBean ->
                if (it == watermarkBean.type) {
                    map[it] = watermarkBean
                }
            }
        }
        return map
    }

    fun startTimer() {
        // Cancels any earlier timer before making a new one, so repeated init calls leave a single
        // ticking task.
        if (timerUtils != null) timerUtils?.cancel()
        timerUtils = TimerUtils(0, 1000, object : TimerTask() {
            override fun run() {
                var value = localTime.value
                if (value == null) value = System.currentTimeMillis()

                // Each tick adds 1000 ms to the stored value instead of reading the clock again,
                // so the time counts on from the value set in init. It falls back to the device
                // clock only when no value is set.
                value += 1000
                if (tempTime == 0L) {
                    tempTime = value
                } else {
                    tempTime += 1000
                }

                Log.e(
                    "jjjj",
                    "定时器时间==${DateUtils.getUserDate(Date(value), "yyyy.MM.dd HH:mm:ss")}"
                )
                // postValue is used because it may be called off the main thread, where a
                // TimerTask runs.
                localTime.postValue(value)
            }
        })
    }

    fun cancelTimer() {
        timerUtils?.let {
            it.cancel()
            // Clearing the field lets a later startTimer build a fresh timer and makes a second
            // cancel harmless.
            timerUtils = null
        }
    }

    private var audioRecord: AudioRecord? = null
    fun startAudio(context: AppCompatActivity) {
        // The recorder is created once and then reused. Each call asks it again for the noise
        // level with the given activity.
        if (audioRecord == null) {
            audioRecord = AudioRecord()
            audioRecord?.getNoiseLevel(context)
        } else {
            audioRecord?.getNoiseLevel(context)
        }
    }

    fun stopAudio() {
        // The recorder instance is kept after stopping, so a later startAudio reuses it.
        audioRecord?.let {
            it.stop()
        }
    }

    fun stopInIt() {
        // Stops everything that init, startAudio and the map started, in the order timer, audio,
        // map.
        cancelTimer()
        stopAudio()
        GeneralVM.getInstance().stopMap()
    }
}
