/*
 * Configures the shared HTTP layer at startup and initialises third-party SDKs in the main
 * process. initConfig sets the base URL, log path and interceptors, and keeps any previously saved
 * locale. onCreate pre-initialises Umeng and FufeiCommonUtil, then runs initialize only if the
 * stored user-agreement flag is true. On a launch before that flag is set, the full Umeng,
 * statistics and Baidu map initialisation does not happen in onCreate.
 */
package com.fenronor.rbcamera

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.app.statistics.AppStatistics
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.common.base.base.BaseApplication
import com.common.base.bean.HttpConfigBean
import com.common.base.http.impl.interceptor.RsaInterceptor
import com.common.base.http.main.ApiConfig
import com.common.base.manager.ConfigManager
import com.common.base.tools.utils.AppKitUtil
import com.common.base.tools.utils.LifecycleBindOwner
import com.common.base.tools.utils.file.FileUtil
import com.common.base.tools.utils.file.StorageEnum
import com.jk.fufeicommon.utils.FufeiCommonUtil
import com.umeng.commonsdk.UMConfigure
import okhttp3.Interceptor
import unnamed.spUtils

class MyApplication : BaseApplication() {

    override fun initConfig() {
        super.initConfig()
        val bean = HttpConfigBean()
        bean.baseUrl = "https://api.example/"
        bean.imageUrl=""
        // Reads the saved config before overwriting it, so an earlier locale survives; "zh" is
        // used when none is stored.
        bean.local = ConfigManager.getHttpConfigBean()?.local?:"zh"
        ConfigManager.saveConfig(bean)
        ApiConfig.log_path =
            FileUtil.getStorePath(StorageEnum.STORAGE_SDCARD) + "/log" //日志输出路径
        ApiConfig.HTTP_TAG = "HTTP"
        ApiConfig.printHttpLog = false
        // Replaces the whole interceptor list with a single RsaInterceptor.
        ApiConfig.interceptorList = mutableListOf<Interceptor>(RsaInterceptor())
        LifecycleBindOwner.instance().bindApp(object : DefaultLifecycleObserver {

            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
            }
        })
    }

    override fun onCreate() {
        super.onCreate()
        val processName = getProcessName(this, android.os.Process.myPid())
        //主进程初始化
        if (processName == null || processName == packageName) {
            UMConfigure.preInit(
                application, AppKitUtil.getAppMetaData(this, "UMENG_APPKEY"),
                null
            )
            FufeiCommonUtil.init(application!!,false)
            Log.e("appstat", "application------onCreate")
            if (spUtils.getBoolean("isAgreeUserAgreement", false)){
                initialize()
            }
        }
    }
    fun initialize(){
        // An empty string is passed as the push secret argument of UMConfigure.init.
        UMConfigure.init(application, UMConfigure.DEVICE_TYPE_PHONE, "")
        AppStatistics.init(
            this, AppKitUtil.getAppMetaData(this, "SOFT"),
        AppKitUtil.getAppMetaData(this, "UMENG_CHANNEL"), false)
        Log.e("appstat", "application触发统计")
        // Privacy consent is set before initialize, the order the Baidu map SDK requires.
        SDKInitializer.setAgreePrivacy(this, true)
        SDKInitializer.initialize(this)
        SDKInitializer.setCoordType(CoordType.BD09LL)
    }
    /**
     * 根据Pid获取当前进程的名字，一般就是当前app的包名
     *
     * @param pid 进程的id
     * @return 返回进程的名字
     */
    fun getProcessName(cxt: Context, pid: Int): String? {
        val `am` =
            cxt.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list makes the method return null, which onCreate treats as the main
        // process.
        val runningApps = `am`.runningAppProcesses ?: return null
        for (procInfo in runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName
            }
        }
        return null
    }
}
