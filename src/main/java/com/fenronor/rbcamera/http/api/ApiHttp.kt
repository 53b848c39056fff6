/*
 * Declares the Retrofit service for the app's remote calls: template category and resource lists,
 * word templates, a lunar-day lookup, image matting, recognition and repair, and three weather
 * queries. Every function is suspend, so callers run it in a coroutine and get the parsed bean
 * back, or an exception on failure. Form-encoded calls send named fields, with defaults such as
 * ver 2, pl "android", status 1 and pagesize 100 used when omitted. Multipart calls send a map of
 * parts, and recognition adds one more file part. Weather calls take city_id, time and sign as
 * query parameters that the caller supplies.
 */
package com.fenronor.rbcamera.http.api

import com.common.base.common.SpecialModule
import com.fenronor.rbcamera.bean.CategoryListBean
import com.fenronor.rbcamera.bean.ErasureResponse
import com.fenronor.rbcamera.bean.LunarDayBean
import com.fenronor.rbcamera.bean.MattingPicBean
import com.fenronor.rbcamera.bean.ResourceListBean
import com.fenronor.rbcamera.bean.SteelTubeBean
import com.fenronor.rbcamera.bean.Weather15daysBean
import com.fenronor.rbcamera.bean.WeatherBean
import com.fenronor.rbcamera.bean.WeatherMojiBean
import com.fenronor.rbcamera.bean.WordTplDlBean
import com.fenronor.rbcamera.bean.WordTplListBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

/**
 * Covers every signature in the interface, so Kotlin writes Map<String, RequestBody> instead of a
 * wildcard type into the Java signature, which Retrofit's reflection needs for the FieldMap and
 * PartMap parameters. Paths that start with a slash resolve from the host root, and the others
 * resolve relative to the base URL's path. Endpoints tagged with SpecialModule name the
 * "encryption" module.
 */
@JvmSuppressWildcards
interface ApiHttp {
    /**
     *获取分类列表
     */
    @SpecialModule(moudle = "encryption")
    @FormUrlEncoded
    @POST("/api/mfzc/smark-camera/category-list")
    suspend fun apiCategoryList(@Field("ver") ver: Int = 2, @Field("pl") pl: String = "android", @Field("status") status: Int = 1):CategoryListBean


    /**
     *获取分类模板数据
     */
    @SpecialModule(moudle = "encryption")
    @FormUrlEncoded
    @POST("/api/mfzc/smark-camera/resource-list")
    suspend fun apiResourceList(@Field("cid") id: Int, @Field("ver") ver: Int = 2, @Field("pagesize") page: Int = 100, @Field("pl") pl: String = "android", @Field("status") status: Int = 1):ResourceListBean


    /**
     *获取相机内文字模板
     */
    @SpecialModule(moudle = "encryption")
    @POST("/api/mfzc/smark-camera/word-tpl-list")
    suspend fun apiWordTplList():WordTplListBean




    /**
     *根据 sid 获取文字模板数据
     */
    @SpecialModule(moudle = "encryption")
    @FormUrlEncoded
    @POST("/api/mfzc/smark-camera/word-tpl-dl")
    suspend fun apiWordTplDL(@Field("sid") id: String):WordTplDlBean


    /**
     *获取农历
     */
    @FormUrlEncoded
    @POST("api/data/image-template/lunar-day")
    suspend fun apiLunarDay(@Field("date") date: String):LunarDayBean


    /**
     * 图片抠图
     */
    @FormUrlEncoded
    @POST("api/picup/matting2")
    suspend fun apiMatting(@FieldMap map: Map<String, String>):MattingPicBean

    /**
     * 图片识别
     */
    @Multipart
    @POST("api/pengtu/ai/distinguish")
    suspend fun apiDistinguish(
        @PartMap map: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part part: MultipartBody.Part
    ): SteelTubeBean


    /**
     * 图片修复
     */
    @Multipart
    @POST("api/picup/imagefix")
    suspend fun apiImageFix(
        @PartMap map: Map<String, @JvmSuppressWildcards RequestBody>,
    ): ErasureResponse

    /**
     *获取天气信息
     */
    @GET("/api/moji/condition")
    suspend fun apiWeather(
        @Query("city_id") cityId: String,
        @Query("time") time: String,
        @Query("sign") sign: String
    ):WeatherBean

    /**
     *获取15天天气信息
     */
    @GET("/api/moji/forecast15days")
    suspend fun apiWeather15Days(
        @Query("city_id") cityId: String,
        @Query("time") time: String,
        @Query("sign") sign: String
    ):Weather15daysBean

    /**
     *获取空气质量信息
     */
    @GET("/api/moji/aqi")
    suspend fun apiWeatherMoji(
        @Query("city_id") cityId: String,
        @Query("time") time: String,
        @Query("sign") sign: String
    ):WeatherMojiBean
}
