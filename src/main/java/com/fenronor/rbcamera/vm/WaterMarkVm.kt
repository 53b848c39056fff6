/*
 * Fetches watermark categories and per-category resource lists, caches each response, and
 * downloads and unpacks the watermark package whose id matches the saved category id.
 * apiCateGoryList drives the flow: on a successful category response it caches the list and
 * launches apiResourceList for each category, which may in turn call downLoadZip. Failures from
 * the request or from checkResponseCode become an empty bean whose code and message fields are set
 * by reflection. Each request runs in its own viewModelScope coroutine, so resource requests
 * proceed independently of one another.
 */
package com.fenronor.rbcamera.vm

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.common.base.base.BaseVM
import com.common.base.http.getDeclaredField
import com.common.base.http.exceptions.CloudException
import com.common.base.http.main.ApiConfig
import com.common.base.manager.StackManager
import com.common.base.tools.obj.LoadingObj
import com.common.base.tools.utils.DownloadUtil
import com.common.base.tools.utils.logger
import com.fenronor.rbcamera.bean.CategoryListBean
import com.fenronor.rbcamera.bean.ResourceListBean
import com.fenronor.rbcamera.http.factory.ApiHttpFactory
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.FileCommonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ZipUtils
import com.common.base.tools.utils.TToast
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import unnamed.put
import unnamed.spUtils
import java.lang.reflect.Field
import kotlin.reflect.full.createInstance

class WaterMarkVm : BaseVM() {
    private val _flowCategory = MutableSharedFlow<CategoryListBean>()
    var flowCategory: SharedFlow<CategoryListBean> = _flowCategory

    private val _flowResource = MutableSharedFlow<ResourceListBean>()
    var flowResource: SharedFlow<ResourceListBean> = _flowResource

    fun apiCateGoryList() {
        viewModelScope.launch {
            // Fixed at false, so the loading show and hide calls in this block are skipped.
            val isShowLoad = false
            val response = try {
                if (isShowLoad) LoadingObj.showLoad()
                val result = ApiHttpFactory.apiCategoryList()
                // checkResponseCode throws a CloudException for code 20002 or when the fields
                // can't be read, which lands in the catch below.
                checkResponseCode(result)
                val bean = result as CategoryListBean
                checkResponseCode(bean)
                if (isShowLoad) LoadingObj.hintLoad()
                bean
            } catch (e: Exception) {
                e.printStackTrace()
                if (isShowLoad) LoadingObj.hintLoad()
                val exception = CloudException.accept(e)
                logger.error(exception.message)
                // Build an empty bean that carries the error code and message
                val bean = CategoryListBean::class.createInstance()
                // Both fields are looked up by their configured names and may be null, in which
                // case that field keeps its default value.
                val codeField = bean.getDeclaredField(ApiConfig.CODE_NAME)
                val messageField = bean.getDeclaredField(ApiConfig.MESSAGE_NAME)
                messageField?.isAccessible = true
                codeField?.isAccessible = true
                codeField?.set(bean, exception.code)
                messageField?.set(bean, exception.message)
                bean
            }
            // Only a successful response is cached and fanned out; on failure nothing is stored
            // and no resource requests are made.
            if (response.isSuccess()) {
                // Stored under a fixed key, so a later successful response overwrites it.
                spUtils.put("category_list", response)
                //下载默认分类
                val list = response.data?.list ?: arrayListOf()
                // Each category id starts its own coroutine; for example, three categories give
                // three concurrent resource requests.
                list.forEach {
                    apiResourceList(it.id!!)
                }
            }
        }
    }

    private fun apiResourceList(id: Int) {
        viewModelScope.launch {
            val isShowLoad = false
            val response = try {
                if (isShowLoad) LoadingObj.showLoad()
                val result = ApiHttpFactory.apiResourceList(id)
                checkResponseCode(result)
                val bean = result as ResourceListBean
                checkResponseCode(bean)
                if (isShowLoad) LoadingObj.hintLoad()
                bean
            } catch (e: Exception) {
                e.printStackTrace()
                if (isShowLoad) LoadingObj.hintLoad()
                val exception = CloudException.accept(e)
                logger.error(exception.message)
                // Build an empty bean that carries the error code and message
                val bean = ResourceListBean::class.createInstance()
                val codeField = bean.getDeclaredField(ApiConfig.CODE_NAME)
                val messageField = bean.getDeclaredField(ApiConfig.MESSAGE_NAME)
                messageField?.isAccessible = true
                codeField?.isAccessible = true
                codeField?.set(bean, exception.code)
                messageField?.set(bean, exception.message)
                bean
            }
            //下载默认水印
            val list = response.data?.list ?: arrayListOf()
            // Only the first item whose id equals the saved category id (0 when none is saved) is
            // downloaded, with no loading dialog, and the loop then stops.
            for (item in list) {
                if (spUtils.getLong("category_id", 0) == item.id) {
                    downLoadZip(
                        StackManager.getActivityManager().currentActivity(),
                        item.id!!,
                        item.zip_url!!,
                        false
                    )
                    break
                }
            }

            // Cached with the category id as key, for example key "12" for id 12, even when the
            // response is the error bean built above.
            spUtils.put(id.toString(), response)
        }
    }

    // Throws a CloudException for code 20002; any other failure is wrapped as code -10000
    private fun checkResponseCode(result: Any?) {
        try {
            val clazz = result!!.javaClass
            // The extension lookup is tried first; only when it finds no code field does
            // Class.getDeclaredField run, which throws NoSuchFieldException if the field is
            // absent.
            var codeField: Field? = result.getDeclaredField(ApiConfig.CODE_NAME)
            var messageField: Field? = result.getDeclaredField(ApiConfig.MESSAGE_NAME)
            if (codeField == null) {
                codeField = clazz.getDeclaredField(ApiConfig.CODE_NAME)
                messageField = clazz.getDeclaredField(ApiConfig.MESSAGE_NAME)
            }
            messageField?.isAccessible = true
            codeField?.isAccessible = true
            val code = codeField?.get(result)
            // The boxed value is compared with 20002, so only that code is treated as an error
            // here; any other code returns normally.
            if (code == 20002) {
                throw CloudException(code as Int, messageField?.get(result) as String)
            }
        } catch (e: CloudException) {
            throw e
        } catch (e: Exception) {
            throw CloudException(-10000, e.message, e)
        }
    }

    fun downLoadZip(mContext: Context, cId: Long, zipPath: String, isShowLoading: Boolean) {
        val vipVm = GeneralVM.getInstance()
        // Returns early, starting no download, when loadWmData reports true.
        if (vipVm?.loadWmData() == true) return
        if (isShowLoading) LoadingObj.showLoad(mContext, "加载中")
        // savePath is the base of the zip file name and also the folder scanned after unzipping
        // into the watermark root.
        var savePath = FileCommonUtils.createWaterMarkBackPath(cId.toString())
        DownloadUtil.get().download(mContext, zipPath,
            "$savePath${FileCommonUtils.ZIP}", object : DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess() {
                    //解压
                    ZipUtils.unzipFile(
                        savePath + FileCommonUtils.ZIP,
                        FileCommonUtils.getWaterMarkRootPath()
                    )
                    //刷新
                    ThreadUtils.runOnUiThread {
                        // File listing and data restore run on the UI thread once the unzip call
                        // has returned.
                        val files = FileCommonUtils.getFiles(savePath)
                        files?.forEach {
                            // Each path containing templateData.json is passed to
                            // WatermarkManager.reductionData; a null entry makes the !! throw.
                            if (it!!.contains("templateData.json")) {
                                //加载json data
                                WatermarkManager.reductionData(it)
                            }
                        }
                        // Hides the loading dialog even when none was shown.
                        LoadingObj.hintLoad()
                    }
                }

                override fun onDownloadFailed() {
                    // Shows a short failure toast and hides the loading dialog.
                    TToast.short_("下载失败")
                    LoadingObj.hintLoad()
                }

                // Progress updates are ignored.
                override fun onDownloading(progress: Int) {
                }
            })
    }


    /**
     * Returns true only for 0 and the three fixed ids below; any other id gives false.
     */
    fun isDealCategoryId(id: Long): Boolean {
        return id == 0L ||
                id == 1698125672L ||
                id == 1698049443671L ||
                id == 1698049835340L
    }
}
