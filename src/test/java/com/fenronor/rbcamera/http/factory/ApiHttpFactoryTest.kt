/*
 * Tests ApiHttpFactory and the view models built on it. Most calls run against TestBackend; one
 * runs against a throwaway local HttpServer. The tests check that category titles come back
 * readable and that a lunar-day request ends as an unsuccessful bean. An undecryptable body must
 * still give a failed bean after exactly one request, and a missing template zip must show the
 * failure toast and load nothing.
 */
package com.fenronor.rbcamera.http.factory

import androidx.lifecycle.MutableLiveData
import com.common.base.http.requestApi
import com.fenronor.rbcamera.TestBackend
import com.fenronor.rbcamera.bean.WordTplListBean
import com.fenronor.rbcamera.idleUntil
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.vm.GeneralVM
import com.fenronor.rbcamera.vm.WaterMarkVm
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ApiHttpFactoryTest {
    @Test
    fun encryptedAnswersAreDecryptedAndAnErrorCodeReachesTheBean() {
        TestBackend.start()
        assertEquals(listOf("工作", "考勤"), runBlocking { ApiHttpFactory.apiCategoryList() }.data!!.list!!.map { it.title })
        // A fresh LiveData, so the wait below cannot pass on a value left by an earlier test.
        WatermarkManager.lunarDayBean = MutableLiveData()
        GeneralVM.getInstance().apiLunarDay("someday")
        idleUntil { WatermarkManager.lunarDayBean.value != null }
        assertFalse(WatermarkManager.lunarDayBean.value!!.isSuccess)
    }

    @Test
    fun aBodyThatFailsToDecryptIsReturnedAsItIsAndEndsAsAnErrorBean() {
        TestBackend.start()
        var hits = 0
        // Port 0 lets the system pick a free port; the URL below is built from s.address.port.
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/") {
            hits++
            it.sendResponseHeaders(200, 16)
            it.responseBody.use { o -> o.write("bm90LWNpcGhlcg==".toByteArray()) }
        }
        s.start()
        try {
            val bean = requestApi<WordTplListBean>({ runBlocking { ApiHttpFactory.host("http://127.0.0.1:${s.address.port}/").apiWordTplList() } })
            assertFalse(bean.isSuccess)
            // A single hit shows that the failed decryption led to no second request.
            assertEquals(1, hits)
        } finally {
            s.stop(0)
        }
    }

    @Test
    fun aFailedTemplateDownloadIsReportedAndLoadsNothing() {
        val url = TestBackend.start()
        // A fresh LiveData, so assertNull judges this download alone.
        WatermarkManager.watermarkTemplateBean = MutableLiveData()
        WaterMarkVm().downLoadZip(RuntimeEnvironment.getApplication(), 5L, url + "files/wm/none.zip", false)
        idleUntil { ShadowToast.getTextOfLatestToast() == "下载失败" }
        assertNull(WatermarkManager.watermarkTemplateBean.value)
    }
}
