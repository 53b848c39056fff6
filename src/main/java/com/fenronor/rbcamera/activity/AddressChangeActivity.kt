/*
 * Two view-model flows drive the screen: address lists replace the adapter rows, and location
 * results move the map. The map center, province and city are kept in fields; moveTo records the
 * center, and the chosen province and city feed the labels, the view model's proAndCity and the
 * search suggestions. Tapping a row selects and highlights it and recenters the map; saving or
 * resetting writes to WatermarkManager, records the saved place in history, reassigns the current
 * location value to itself and closes the screen.
 */
package com.fenronor.rbcamera.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.model.LatLng
import com.common.base.base.BaseActivity
import com.common.base.base.BaseRecyclerViewAdapter
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.bean.CityBean
import com.fenronor.rbcamera.bean.MapAddressBean
import com.fenronor.rbcamera.databinding.ActivityAddressChangeBinding
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.dialog.AddressChangePopup
import com.fenronor.rbcamera.vm.AddressVM
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.launch
import unnamed.getSpUtils

/**
 * Chooses the address the LOCATION watermark shows: nearby places of the map center, search
 * suggestions, favorites or earlier choices. Saving sets WatermarkManager.addressBean; reset
 * clears it so the live location is shown again.
 */
class AddressChangeActivity : BaseActivity<ActivityAddressChangeBinding>() {
    private val addressVM by viewModels<AddressVM>()
    /**
     * Rows use the platform two-line item: the address in text1 and its description in text2.
     */
    private val adapter = BaseRecyclerViewAdapter<MapAddressBean>(android.R.layout.simple_list_item_2)
    /**
     * The tapped row; it is highlighted through == in the row binding and is what Save applies.
     * While it is null, Save does nothing.
     */
    private var selected: MapAddressBean? = null
    private var province = ""
    private var city = ""
    /**
     * Last map center set by moveTo; selecting the nearby tab reverse-geocodes it, and does
     * nothing while it is null.
     */
    private var center: LatLng? = null

    override fun viewBinding(): ActivityAddressChangeBinding =
        ActivityAddressChangeBinding.inflate(layoutInflater)

    override fun initData() {
        super.initData()
        // Each list from the view model replaces the rows, whichever tab started the query.
        lifecycleScope.launch { addressVM.flowAddress.collect { adapter.submitList(it) } }
        // Location results only recenter the map (nearby false), so they start no further
        // reverse-geocode.
        lifecycleScope.launch { addressVM.flowLocation.collect { moveTo(it, false) } }
        addressVM.initAddress()
        viewBinding.mapView.map.setMapStatus(MapStatusUpdateFactory.zoomTo(16f))
        adapter.setOnBindViewHolder { holder, _, item ->
            holder?.setText(android.R.id.text1, item.address)
            holder?.setText(android.R.id.text2, item.addressDesc)
            holder?.setTextColor(
                android.R.id.text1,
                getColor(if (item == selected) R.color.color_0084FE else R.color.color333)
            )
        }
        viewBinding.rvAddress.adapter = adapter
        // With this tab already checked, the showNearby call inside toLocation reverse-geocodes
        // straight from moveTo.
        viewBinding.rbNearby.isChecked = true
        toLocation()
    }

    override fun initListener() {
        super.initListener()
        viewBinding.ivBack.setOnClickListener { finish() }
        viewBinding.llProvince.setOnClickListener { showCityPopup(it) }
        viewBinding.llCity.setOnClickListener { showCityPopup(it) }
        viewBinding.ivLocation.setOnClickListener { toLocation() }
        viewBinding.ivReset.setOnClickListener { apply(null) }
        // Does nothing until a row has been tapped.
        viewBinding.tvSave.setOnClickListener { selected?.let { apply(it) } }
        viewBinding.radioGroup.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.rb_nearby -> center?.let { addressVM.reverseGeoCode(it) }
                // Favorites come straight from the view model without a query.
                R.id.rb_collection -> adapter.submitList(addressVM.backCollectionData())
                // Read from preferences on each switch, so a place saved last time appears first.
                R.id.rb_history -> adapter.submitList(history())
            }
        }
        adapter.setOnItemClickListener { a, _, position ->
            selected = a.getItem(position)
            adapter.notifyDataSetChanged()
            // Only the map moves; the list stays, so the tapped row remains visible and
            // highlighted.
            selected?.latLng?.let { moveTo(it, false) }
        }
        viewBinding.etSearch.setTextChangeListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Blank or whitespace-only input requests nothing and leaves the current list; the
                // current city is passed along with the key.
                val key = s.toString().trim()
                if (key.isNotEmpty()) addressVM.requestSuggestion(key, city)
            }
        })
    }

    /** Back to the live location and its nearby places. */
    private fun toLocation() {
        // With no location fix yet, the locate button and the first load do nothing.
        val location = WatermarkManager.locationData.value ?: return
        province = location.province.orEmpty()
        city = location.city.orEmpty()
        showCity()
        showNearby(LatLng(location.latitude, location.longitude))
    }

    /** Centers the map there and lists its nearby places (through the tab when it isn't selected). */
    private fun showNearby(latLng: LatLng) {
        // If the tab is already checked, moveTo reverse-geocodes itself and checking it again
        // changes nothing; if not, moveTo only recenters and checking the tab fires its listener,
        // which geocodes the new center. Either way one query runs.
        moveTo(latLng, viewBinding.rbNearby.isChecked)
        viewBinding.rbNearby.isChecked = true
    }

    private fun showCity() {
        viewBinding.tvProvince.text = province
        viewBinding.tvCity.text = city
        // The province and city are joined with no separator.
        addressVM.proAndCity = province + city
    }

    private fun moveTo(latLng: LatLng, nearby: Boolean) {
        center = latLng
        viewBinding.mapView.map.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng))
        if (nearby) addressVM.reverseGeoCode(latLng)
    }

    private fun showCityPopup(anchor: View) {
        val popup = AddressChangePopup(this, province, city)
        popup.setCallback(object : AddressChangePopup.Callback {
            override fun onClickItem(bean: CityBean.Data) {
                province = bean.pro.orEmpty()
                city = bean.city.orEmpty()
                showCity()
                // A city without parseable coordinates still updates the labels but leaves the map
                // and list where they are.
                val lat = bean.latitude?.toDoubleOrNull() ?: return
                val lon = bean.longitude?.toDoubleOrNull() ?: return
                showNearby(LatLng(lat, lon))
            }
        })
        XPopup.Builder(this).atView(anchor).asCustom(popup).show()
    }

    /** Sets (or with null clears) the chosen address and refreshes the location items. */
    private fun apply(bean: MapAddressBean?) {
        WatermarkManager.addressBean = bean
        // Set for both save and reset.
        WatermarkManager.isChangeAddress = true
        bean?.let { saveHistory(it) }
        // Reassigns the current location value to itself; skipped when there is no fix yet.
        WatermarkManager.locationData.value?.let { WatermarkManager.locationData.value = it }
        finish()
    }

    /**
     * An empty or unreadable saved value gives an empty list rather than an error.
     */
    private fun history(): MutableList<MapAddressBean> = runCatching {
        Gson().fromJson<MutableList<MapAddressBean>>(
            getSpUtils().getString("addressHistory", ""),
            object : TypeToken<MutableList<MapAddressBean>>() {}.type
        )
    }.getOrNull() ?: mutableListOf()

    /** Newest first, at most 20, one entry per place. */
    private fun saveHistory(bean: MapAddressBean) {
        // Dropping entries with the same uid first keeps one entry per place and moves a re-saved
        // place to the front: saving B into [A, B, C] gives [B, A, C]. Beans whose uid is null all
        // count as the same place.
        val list = history().filter { it.uid != bean.uid }.toMutableList()
        list.add(0, bean)
        // Only the first 20 are stored, so the oldest entry drops off when a 21st is added.
        getSpUtils().putString("addressHistory", Gson().toJson(list.take(20)))
    }

    override fun onDestroy() {
        // The view model and the map view are torn down before super.onDestroy().
        addressVM.destroy()
        viewBinding.mapView.onDestroy()
        super.onDestroy()
    }
}
