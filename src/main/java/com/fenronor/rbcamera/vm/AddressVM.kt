/*
 * Wraps the map SDK's geocoder, suggestion search and favorites in a view model that reports
 * results through two shared flows. initAddress must run first: it creates the geocoder and
 * suggestion search and attaches their listeners. Without it, the query methods hit null fields
 * and do nothing. Reverse-geocode and suggestion results become MapAddressBean lists on
 * flowAddress, and forward-geocode results become one LatLng on flowLocation. The emits happen in
 * viewModelScope coroutines, so a result that arrives with no collector is dropped.
 */
package com.fenronor.rbcamera.vm

import androidx.lifecycle.viewModelScope
import com.baidu.mapapi.favorite.FavoriteManager
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeOption
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.common.base.base.BaseVM
import com.fenronor.rbcamera.bean.MapAddressBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class AddressVM : BaseVM() {

    private var mSuggestionSearch: SuggestionSearch? = null
    private val _flowAddress = MutableSharedFlow<List<MapAddressBean>>()
    var flowAddress: SharedFlow<List<MapAddressBean>> = _flowAddress
    private val _flowLocation = MutableSharedFlow<LatLng>()
    var flowLocation: SharedFlow<LatLng> = _flowLocation

    private var mCoder: GeoCoder? = null

    /**
     * Province-and-city text that the caller sets. It is copied into every reverse-geocode bean
     * and may replace a suggestion's city.
     */
    var proAndCity = ""

    //初始化
    fun initAddress() {
        FavoriteManager.getInstance().init() //收藏功能
        mCoder = GeoCoder.newInstance()
        mSuggestionSearch = SuggestionSearch.newInstance()
        //地理编码
        mCoder?.setOnGetGeoCodeResultListener(object : OnGetGeoCoderResultListener {
            override fun onGetGeoCodeResult(result: GeoCodeResult?) {
                // A null result, a missing location or any SDK error code ends the callback with
                // no emission, so collectors see nothing for a failed lookup.
                if (result == null || result.location == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    return
                }
                viewModelScope.launch {
                    val lat = result.location.latitude
                    val lon = result.location.longitude
                    val ll = LatLng(lat, lon)
                    _flowLocation.emit(ll)
                }

            }

            //反地理编码
            override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult?) {
                if (result == null || result.poiList == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    return
                }
                viewModelScope.launch {
                    // This is the same list object as result.poiList, so sorting it in place
                    // changes the order the loop below reads: nearest POI first.
                    val sortedPoiList = result.poiList
                    val size = sortedPoiList.size
                    if (size > 1) {
                        sortedPoiList.sortBy { it.distance }
                    }
                    val data = mutableListOf<MapAddressBean>()
                    result.poiList.forEach { poi ->
                        val uid = poi.uid
                        val name = poi.name
                        var address = poi.address
                        // An empty address falls back to the POI name, so the bean always shows
                        // some text.
                        address = address.ifEmpty { poi.name }
                        val distance = poi.distance
                        val lat = poi.location.latitude
                        val lon = poi.location.longitude
                        val location = LatLng(lat, lon)
                        // All POIs get the caller-set proAndCity, not a city from the result.
                        val city = proAndCity
                        data.add(MapAddressBean(uid, name, address, distance, location, city))
                    }
                    _flowAddress.emit(data)
                }
            }
        })
        //关键字检索监听
        mSuggestionSearch?.setOnGetSuggestionResultListener { result ->
            viewModelScope.launch {
                val data = mutableListOf<MapAddressBean>()
                result.allSuggestions?.forEach { sug ->
                    val uid = sug.uid
                    val name = sug.key
                    val address = sug.address
                    val ll = sug.pt
                    // The fuller proAndCity is kept when it already contains the suggestion's
                    // city. For example, with proAndCity "Guangdong Shenzhen" and a suggestion
                    // city of "Shenzhen", the bean gets "Guangdong Shenzhen". Otherwise the
                    // suggestion's own city is used.
                    val city =
                        if (proAndCity.contains(sug.city)) proAndCity
                        else sug.city
                    // Suggestions have no distance, so 0 is stored.
                    data.add(MapAddressBean(uid, name, address, 0, ll, city))
                }
                _flowAddress.emit(data)
            }
        }
    }

    /**
     * The SDK objects are released but the fields keep their references, so initAddress must run
     * again before any further query.
     */
    fun destroy() {
        mCoder?.destroy()
        mSuggestionSearch?.destroy()
    }

    //查询这个地点是否被收藏
    fun isCollection(uid: String): String {
        FavoriteManager.getInstance().allFavPois?.forEach {
            if (it.uid == uid) {
                return@isCollection it.id
            }
        }
        return ""
    }

    //返回收藏的地点集合
    fun backCollectionData(): MutableList<MapAddressBean> {
        val data = mutableListOf<MapAddressBean>()
        FavoriteManager.getInstance().allFavPois?.forEach {
            val uid = it.uid
            val name = it.poiName
            val address = it.addr
            val disTance = 0
            val location = it.pt
            val city = it.cityName
            data.add(
                MapAddressBean(uid, name, address, disTance, location, city)
            )
        }
        return data
    }

    //通过经纬度查询地址
    fun reverseGeoCode(latitudeLongitude: LatLng?) {
        if (latitudeLongitude == null) {
            return
        }
        // Asks for the POIs within a radius of 1000 around the point. The answer arrives through
        // onGetReverseGeoCodeResult.
        mCoder?.reverseGeoCode(
            ReverseGeoCodeOption().location(latitudeLongitude)
                .newVersion(1).radius(1000)
        )
    }

    //通过地址查询经纬度
    fun geocode(city: String, address: String) {
        mCoder?.geocode(GeoCodeOption().city(city).address(address))
    }

    //关键字检索
    fun requestSuggestion(keyword: String, city: String) {
        mSuggestionSearch?.requestSuggestion(
            SuggestionSearchOption().city(city).keyword(keyword)
        )
        //调用 geocode查询自动填充的经纬度
        geocode(city, keyword)
    }


}
