/*
 * Fetches the word template list and the download details for one template, and publishes each
 * result through its own shared flow. Each request runs in viewModelScope. A failure is turned
 * into an empty bean whose code and message fields are filled in by reflection, so collectors get
 * a bean instead of an exception. For a download, locally cached files are shared at once.
 * Otherwise the download URL is requested, the zip is downloaded and unpacked, and the unpacked
 * files are then shared.
 */
package com.fenronor.rbcamera.vm

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ZipUtils
import com.common.base.base.BaseVM
import com.common.base.http.getDeclaredField
import com.common.base.http.exceptions.CloudException
import com.common.base.http.main.ApiConfig
import com.common.base.tools.obj.LoadingObj
import com.common.base.tools.utils.DownloadUtil
import com.common.base.tools.utils.logger
import com.jk.fufeicommon.dialog.FufeiCommonShareDialog
import com.fenronor.rbcamera.bean.WordTplDlBean
import com.fenronor.rbcamera.bean.WordTplListBean
import com.fenronor.rbcamera.http.factory.ApiHttpFactory
import com.fenronor.rbcamera.view.FileCommonUtils
import java.io.File
import kotlin.reflect.full.createInstance
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class WordTplVm : BaseVM() {

    /**
     * The mutable flow stays private and callers see only the read-only view. With no replay, any
     * value emitted while nothing collects is lost.
     */
    private val _floWordTpl = MutableSharedFlow<WordTplListBean>()
    var floWordTpl: SharedFlow<WordTplListBean> = _floWordTpl
    /**
     * Emits one bean per call, whether the request succeeds or fails.
     */
    fun apiWordTplList() {
        viewModelScope.launch {
            // Because this flag is false, every LoadingObj call guarded by it is skipped.
            val showLoading = false
            val resultValue: WordTplListBean = try {
                if (showLoading) {
                    LoadingObj.showLoad()
                }
                val result = ApiHttpFactory.apiWordTplList()
                checkResponseCode(result)
                // A response of a different type throws ClassCastException here, which the catch
                // turns into an error bean.
                val bean = result as WordTplListBean
                checkResponseCode(bean)
                if (showLoading) {
                    LoadingObj.hintLoad()
                }
                bean
            } catch (e: Exception) {
                e.printStackTrace()
                if (showLoading) {
                    LoadingObj.hintLoad()
                }
                val exception = CloudException.accept(e)
                logger.error(exception.message)
                // createInstance needs a constructor with no required arguments. The error code
                // and message are written into the fresh bean afterwards.
                WordTplListBean::class.createInstance().also {
                    setErrorFields(it, exception)
                }
            }
            _floWordTpl.emit(resultValue)
        }
    }

    private val _floWordTplDl = MutableSharedFlow<WordTplDlBean>()
    var floWordTplDl: SharedFlow<WordTplDlBean> = _floWordTplDl
    fun apiWordTplDetails(sId: String, mContext: Context) {
        // If files for this id already exist locally, they are shared and no request is made.
        if (shareFile(sId, mContext)) {
            return
        }
        // The loading indicator is shown outside the coroutine. It is hidden either by the
        // download callbacks or after a response that is not a success.
        LoadingObj.showLoad(mContext, "下载中...")
        viewModelScope.launch {
            val showLoading = false
            val resultValue: WordTplDlBean = try {
                if (showLoading) {
                    LoadingObj.showLoad()
                }
                val result = ApiHttpFactory.apiWordTplDL(sId)
                checkResponseCode(result)
                val bean = result as WordTplDlBean
                checkResponseCode(bean)
                if (showLoading) {
                    LoadingObj.hintLoad()
                }
                bean
            } catch (e: Exception) {
                e.printStackTrace()
                if (showLoading) {
                    LoadingObj.hintLoad()
                }
                val exception = CloudException.accept(e)
                logger.error(exception.message)
                WordTplDlBean::class.createInstance().also {
                    setErrorFields(it, exception)
                }
            }
            // The result is emitted before any download starts, so collectors see it no matter how
            // the download ends.
            _floWordTplDl.emit(resultValue)


            if (resultValue.isSuccess) {

                val savePath = FileCommonUtils.createAgreementBackPath(sId)
                // The zip is saved as savePath plus the ZIP suffix and then unpacked into savePath
                // itself.
                DownloadUtil.get().download(
                    mContext, resultValue.data?.dl_url, savePath + FileCommonUtils.ZIP,
                    object : DownloadUtil.OnDownloadListener {
                        override fun onDownloadSuccess() {
                            // Unpacking runs on the thread that delivers the callback. Only hiding
                            // the indicator and sharing are moved to the UI thread.
                            ZipUtils.unzipFile(savePath + FileCommonUtils.ZIP, savePath)
                            ThreadUtils.runOnUiThread {
                                LoadingObj.hintLoad()
                                if (FileCommonUtils.getFiles(savePath) != null) {
                                    // This calls shareFile again, which now finds the unpacked
                                    // files.
                                    shareFile(sId, mContext)
                                }
                            }
                        }

                        override fun onDownloading(progress: Int) {}
                        override fun onDownloadFailed() {
                            ThreadUtils.runOnUiThread { LoadingObj.hintLoad() }
                        }
                    })
                // Returning here means the hide below runs only when the response was not a
                // success.
                return@launch
            }
            LoadingObj.hintLoad()
        }
    }

    /**
     * Reads the response code by reflection and turns code 20002 into a [CloudException];
     * any failure while checking is wrapped with code -10000.
     */
    private fun checkResponseCode(result: Any?) {
        try {
            val clazz = result!!.javaClass
            var codeField = getDeclaredField(result, ApiConfig.CODE_NAME)
            var messageField = getDeclaredField(result, ApiConfig.MESSAGE_NAME)
            // When the helper finds no code field, class reflection is tried. A missing field then
            // throws NoSuchFieldException, which is wrapped with code -10000.
            if (codeField == null) {
                codeField = clazz.getDeclaredField(ApiConfig.CODE_NAME)
                messageField = clazz.getDeclaredField(ApiConfig.MESSAGE_NAME)
            }
            messageField?.isAccessible = true
            codeField?.isAccessible = true
            val code = codeField?.get(result)
            when (code) {
                // Only 20002 throws. Any other code, including values other than 200, passes
                // through without error.
                20002 -> throw CloudException(code as Int, messageField?.get(result) as String)
                200 -> {}
            }
        } catch (e: CloudException) {
            throw e
        } catch (e: Exception) {
            throw CloudException(-10000, e.message, e)
        }
    }

    /** Writes the exception's code and message into the response's code and message fields. */
    private fun setErrorFields(response: Any, exception: CloudException) {
        val codeField = getDeclaredField(response, ApiConfig.CODE_NAME)
        val messageField = getDeclaredField(response, ApiConfig.MESSAGE_NAME)
        messageField?.isAccessible = true
        codeField?.isAccessible = true
        // A field that was not found is null and is skipped, leaving the bean unchanged.
        codeField?.set(response, exception.code)
        messageField?.set(response, exception.message)
    }

    /**
     * Returns true after building a share dialog for the first listed file whose name does not end
     * in .nomedia. Returns false when the folder is missing, empty, or holds only .nomedia files.
     */
    fun shareFile(sId: String, context: Context): Boolean {
        val savePath = FileCommonUtils.getAgreementRootPath() + sId
        val path = File(savePath)
        if (path.exists()) {
            val files: List<String?>? = FileCommonUtils.getFiles(savePath)
            if (files != null && files.isNotEmpty()) {
                for (name in files) {
                    // A null entry in the list throws NullPointerException here.
                    if (!name!!.endsWith(".nomedia")) {
                        FufeiCommonShareDialog(context).also {
                            it.setCallBack(null)
                            it.setFilePath(name)
                        }
                        return true
                    }
                }
            }
        }
        return false
    }
}
