/*
 * Lets the user edit a copy of the current watermark template item by item, with a live preview,
 * and writes it back to WatermarkManager only on save. initData deep-copies the shared template,
 * reductionData picks the editable items into map, and addView builds one row per map entry.
 * Tapping a row or its checkbox stores that row's bean, checkbox and text view in localData,
 * localCheckBox and localTvContent, and onItemClick, the popup callbacks, onActivityResult and
 * onResume then act on those fields. Most edits end in updateWmTemplate, which re-binds the
 * preview. onSave writes JSON and posts the template, while finish without saving stops audio and
 * resets the time.
 */
package com.fenronor.rbcamera.activity

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.common.base.base.BaseActivity
import com.common.base.base.BaseRecyclerViewAdapter
import com.common.base.tools.XTimeUtil
import com.common.base.tools.extend.getGson
import com.common.base.tools.extend.loadUrl
import com.common.base.tools.utils.DateUtils
import com.common.base.tools.utils.ItemDecoration
import com.common.base.tools.utils.JsonUtils
import com.common.base.tools.utils.StartActivityUtil
import com.common.base.tools.utils.TToast
import com.common.base.tools.vip.VipManager
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.bean.WaterMarkDataBean
import com.fenronor.rbcamera.bean.WatermarkTemplateBean
import com.fenronor.rbcamera.databinding.ActivityWmEditBinding
import com.fenronor.rbcamera.databinding.AdapterWmEditBinding
import com.fenronor.rbcamera.enums.WmTemplateEnum
import com.fenronor.rbcamera.enums.WmTemplateItemEnum
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.CustomStyleTextView
import com.fenronor.rbcamera.view.DialogUtils
import com.fenronor.rbcamera.view.FileCommonUtils
import com.fenronor.rbcamera.view.ViewUtils
import com.fenronor.rbcamera.view.dialog.CustomTimePickerPopup
import com.fenronor.rbcamera.view.dialog.EditGeneralPopup
import com.fenronor.rbcamera.view.dialog.EditWmOtherPopup
import com.fenronor.rbcamera.view.dialog.WeatherOrTimeOrCoordinatePopup
import com.fenronor.rbcamera.vm.GeneralVM
import java.io.File
import unnamed.getSpUtils

class WmEditActivity : BaseActivity<ActivityWmEditBinding>() {

    /**
     * Working copy of the template; edits land here and reach WatermarkManager only when onSave
     * posts it.
     */
    private var data = WatermarkTemplateBean()
    /**
     * Number of custom watermark items, counted from editItems at load and raised by one per added
     * item; it supplies the suffix of each new custom item's type.
     */
    private var customWmCount: Int = 0
    /**
     * Bean of the row tapped last. The row listeners in addView set it, together with
     * localCheckBox and localTvContent, before onItemClick runs; popup callbacks, onActivityResult
     * and onResume read it later.
     */
    private var localData: WaterMarkDataBean = WaterMarkDataBean()
    /**
     * lateinit, so reading it before any row has been tapped throws.
     */
    private lateinit var localCheckBox: CheckBox
    private lateinit var localTvContent: CustomStyleTextView
    /**
     * Set by onSave so that finish skips its rollback of audio and time.
     */
    private var isSave: Boolean = false
    /**
     * Editable items keyed by type. mutableMapOf keeps insertion order, so rows follow editItems
     * order, and a later item with the same type replaces the earlier one.
     */
    var map = mutableMapOf<String, WaterMarkDataBean>()


    private val adapterEdit =
        BaseRecyclerViewAdapter<WaterMarkDataBean>(R.layout.adapter_wm_edit)


    /**
     * Item of type YWATERMARKCUSTOM found by reductionData; new custom items are cloned from it,
     * or from a blank bean if none was found.
     */
    private var commonWmTemplate = WaterMarkDataBean()

    override fun viewBinding(): ActivityWmEditBinding {
        return ActivityWmEditBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()

        setToolbarUp(
            viewBinding.includeToolbar.toolbar,
            getString(R.string.str_edit_wm)
        )

        viewBinding.includeToolbar.toolbar.setMenuText(getString(R.string.str_save))
        ViewUtils.setToolbarMenuStyle(viewBinding.includeToolbar.toolbar)



        // The Gson round trip yields a separate object graph, so edits here don't touch the shared
        // template until onSave. A null template serializes to the text null, which parses back to
        // null and falls to a fresh bean.
        val watermarks = Gson().toJson(
            WatermarkManager.watermarkTemplateBean.value
        )

        if (!watermarks.isNullOrEmpty()) {
            data = try {
                getGson().fromJson(
                    watermarks,
                    WatermarkTemplateBean::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: WatermarkTemplateBean()

            if (data == null) {
                TToast.short_(getString(R.string.str_error))
                finish()
                return
            }

            // Renders the preview once before the rows are built.
            updateWmTemplate(false)

            reductionData()

            // Template TWENTYTHREE dims and disables the add-custom button.
            if (data.viewType == WmTemplateEnum.TWENTYTHREE.viewType) {
                viewBinding.tvAddCustomWm.alpha = 0.5f
                viewBinding.tvAddCustomWm.isEnabled = false
            }

            // A null LiveData value counts as shown; each later change is stored under
            // isShowWmAuth in preferences and pushed to the LiveData.
            viewBinding.includeRoot.checkbox.isChecked =
                WatermarkManager.isShowWmAuth.value ?: true

            viewBinding.includeRoot.ivRight.visibility = View.GONE

            viewBinding.includeRoot.checkbox.setOnCheckedChangeListener { _, isCheck ->
                getSpUtils().putBoolean("isShowWmAuth", isCheck)
                WatermarkManager.isShowWmAuth.value = isCheck
            }

        } else {
            TToast.short_(getString(R.string.str_error))
            finish()
            return
        }

    }

    override fun initListener() {
        super.initListener()

        viewBinding.tvAddCustomWm.setOnClickListener {
            val title = getString(R.string.str_custom_wm)
            DialogUtils.showCustomWmTemplateEditPopup(
                baseActivity,
                true,
                title,
                "",
                "",
                object : EditWmOtherPopup.Callback {
                    override fun onSave(title: String, content: String) {
                        // A title or content of exactly one space marks the last tapped item
                        // hidden and adds nothing.
                        if (title == " " || content == " ") {
                            localData.isHidden = true
                        } else {
                            // The new item is a Gson clone of commonWmTemplate, so it shares no
                            // references with it. Its type is CUSTOMWM.type plus the raised count:
                            // with two custom items loaded, the count goes to 3 and the suffix is
                            // 3.
                            customWmCount++
                            val json = Gson().toJson(commonWmTemplate)
                            val item = Gson().fromJson(
                                json,
                                WaterMarkDataBean::class.java
                            )

                            item.type = WmTemplateItemEnum.CUSTOMWM.type + customWmCount
                            item.title = title
                            item.content = content
                            item.isHidden = false

                            // Placement: the second table if it has items, else the first table if
                            // it has items, else the top-level list.
                            if (data.table2 != null && data.table2?.data != null && data.table2?.data?.size != 0) {
                                data.table2?.data?.add(item)
                            } else if (data.table1 != null && data.table1?.data != null && data.table1?.data?.size != 0) {
                                data.table1?.data?.add(item)
                            } else {
                                data.data?.add(item)
                            }
                            // reductionData selects items through editItems, so registering the
                            // type here is what lets this item get a row when the saved template
                            // is loaded again.
                            data.editItems?.add(item.type)

                            map[item.type!!] = item

                            // Rows are rebuilt from map, so the new item appears last.
                            addView()

                            updateWmTemplate(false)
                        }
                    }
                }
            )
        }


        viewBinding.tvTypefaceSetting.setOnClickListener {
            StartActivityUtil.startActivity(
                baseActivity,
                TypefaceSettingActivity::class.java,
                fatherNode
            )
        }
    }

    /**
     * Saving runs only inside VipManager's onVip callback; if that callback never fires, nothing
     * is saved.
     */
    override fun menuItemClick(v: View) {
        super.menuItemClick(v)
        VipManager.setVipOperation(
            baseActivity,
            fatherNode,
            object : VipManager.VipCallBack {
                override fun onVip() {
                    onSave()
                }
            })
    }

    /**
     * Gathers items from data and both tables, then, for each type in editItems, puts the matching
     * item into map; types without a match get no row. When several items match, the last one in
     * the list wins, for map and for commonWmTemplate alike. commonWmTemplate is only looked for
     * while editItems has entries.
     */
    private fun reductionData() {
        val list = arrayListOf<WaterMarkDataBean>()
        list.addAll(data.data ?: arrayListOf())
        list.addAll(data.table1?.data ?: arrayListOf())
        list.addAll(data.table2?.data ?: arrayListOf())


        data.editItems?.forEach {


            // Every type containing CUSTOMWM.type adds one to customWmCount, so numbering of new
            // custom items continues after them.
            it?.let { type ->
                if (type.contains(WmTemplateItemEnum.CUSTOMWM.type)) {
                    customWmCount++
                }
                list.forEach {
                    if (it.type == WmTemplateItemEnum.YWATERMARKCUSTOM.type) {
                        commonWmTemplate = it
                    }
                    if (type == it.type) {
                        map[type] = it
                    }
                }
            }
        }

        addView()
    }

    /**
     * Rebuilds every row from scratch; it is called after load, after a custom item is added and
     * after a logo is picked.
     */
    internal fun addView() {
        viewBinding.llWmRoot.removeAllViews()
        for (watermark in map.values.toMutableList()) {
            val binding = AdapterWmEditBinding.inflate(LayoutInflater.from(mContext))
            //水印是否被隐藏
            binding.checkbox.isChecked = !watermark.isHidden

            // Required items are forced checked and locked. isRequired must be non-null here, or
            // the !! throws.
            if (watermark.isRequired!!) {
                binding.checkbox.isChecked = true
                binding.checkbox.isEnabled = false
                binding.checkbox.alpha = 0.5f
            } else {
                binding.checkbox.isEnabled = true
                binding.checkbox.alpha = 1f
            }

            binding.tvTitle.text = watermark.title

            // The content text is formatted from the bean by ViewUtils.
            ViewUtils.setWaterWmTextData(
                baseActivity,
                watermark,
                false,
                false,
                binding.tvContent
            )


            // MAP and BUSINESSCARD rows get no hint; see isSetHintText.
            if (isSetHintText(watermark)) {
                binding.tvContent.hint = getString(R.string.str_click_to_edit)
            }

            // Grey text marks hidden items and dark text shown ones; the checkbox listener below
            // applies this again after a toggle.
            binding.tvContent.setTextColor(
                getColor(
                    if (watermark.isHidden) R.color.color_999999
                    else R.color.color333
                )
            )


            // A set logo replaces the text with an image loaded from defaultLogo.
            if (!watermark.defaultLogo.isNullOrEmpty()) {
                binding.tvContent.visibility = View.GONE
                binding.ivCover.visibility = View.VISIBLE
                binding.ivCover.loadUrl(watermark.defaultLogo!!)
            }

            // HEADLINE rows list the themeList entries, and the entry equal to content is
            // highlighted.
            if (watermark.type == WmTemplateItemEnum.HEADLINE.type) {
                binding.recyclerView.visibility = View.VISIBLE
                val decoration = ItemDecoration(mContext, 0, 20f, 10f)
                decoration.isDrawBorderLeftAndRight = true
                decoration.isDrawBorderTopAndBottom = false

                binding.recyclerView.addItemDecoration(
                    decoration
                )
                val adapter =
                    BaseRecyclerViewAdapter<String>(R.layout.adapter_wm_edit_head_line_type)

                adapter.setOnBindViewHolder(object : BaseRecyclerViewAdapter.OnBindViewHolder<String> {
                    override fun onResult(helper: QuickViewHolder?, position: Int, item: String) {
                        helper?.setText(R.id.tv_title, item)

                        if (watermark.content == item) {
                            helper?.setBackgroundColor(R.id.tv_title, getColor(R.color.color_A7CFFF))
                        } else {
                            helper?.setBackgroundColor(R.id.tv_title, getColor(R.color.color_F9FAFC))
                        }
                    }
                })

                binding.recyclerView.adapter = adapter

                adapter.submitList(watermark.themeList)

                // Picking an entry makes it the content, then redraws the highlights, the row text
                // and the preview.
                adapter.setOnItemClickListener { adapt, _, position ->
                    watermark.content = adapt.getItem(position).toString()
                    adapt.notifyDataSetChanged()
                    binding.tvContent.text = watermark.content
                    updateWmTemplate(false)
                }
            }




            // CompoundButton has already toggled the checkbox when this runs; onItemClick then
            // settles its final state.
            binding.checkbox.setOnClickListener {
                localData = watermark
                localCheckBox = it as CheckBox
                localTvContent = binding.tvContent
                onItemClick(false)

                binding.tvContent.setTextColor(
                    getColor(
                        if (watermark.isHidden) R.color.color_999999
                        else R.color.color333
                    )
                )
            }


            // A row tap captures the same state, but onItemClick(true) opens the item's editor
            // where one exists instead of toggling.
            binding.root.setOnClickListener {
                localData = watermark
                localCheckBox = binding.checkbox
                localTvContent = binding.tvContent
                onItemClick(true)
            }

            viewBinding.llWmRoot.addView(binding.root)
        }
    }

    /**
     * @param onItemRootItem 点击itme的 root还是点击了选框
     */
    private fun onItemClick(onItemRootItem: Boolean) {
        // Passed to updateWmTemplate at the end; only the MAP case sets it.
        var isUpdateHead = false

        // On a checkbox tap with empty content, the automatic toggle is undone first.
        if (!onItemRootItem) {
            if (localData.content.isEmpty()) {
                localCheckBox.isChecked = !localCheckBox.isChecked
            }
        }

        // Branches that return leave isHidden unchanged; the others fall through to the toggle at
        // the end.
        when (localData.type) {
            WmTemplateItemEnum.BRANDLOGO.type -> {
                // With no logo yet, or on a row tap, the picker opens. Its result comes back
                // through onActivityResult, which makes the logo visible there.
                if (TextUtils.isEmpty(localData.defaultLogo) || onItemRootItem) {
                    goSelectPicActivity(pickTypeIndex = 1)
                    return
                }
            }

            WmTemplateItemEnum.BUSINESSCARD.type -> {
                // 如果设置了证件，并且是 checkbox点击的，名片隐藏或者显示 + 更新模板
                if (WatermarkManager.personCard.name.isNotEmpty() && !onItemRootItem) {
                    localData.isHidden = !localData.isHidden
                    localCheckBox.isChecked = !localData.isHidden
                    updateWmTemplate(true)
                } else {
                    StartActivityUtil.startActivity(
                        baseActivity,
                        EditPersonCardActivity::class.java,
                        fatherNode
                    )
                }

                // Returns on both paths; onResume sets the checkbox once the card editor closes.
                return
            }

            WmTemplateItemEnum.COORDINATE.type,
            WmTemplateItemEnum.WEATHER.type -> {

                if (onItemRootItem) {
                    // The popup opens on the bean's current weatherType or coordinateType.
                    DialogUtils.showWeatherOrTimePopup(
                        baseActivity,
                        if (localData.type == WmTemplateItemEnum.WEATHER.type) localData.weatherType else localData.coordinateType,
                        localData.type,
                        null,
                        object : WeatherOrTimeOrCoordinatePopup.Callback {
                            override fun onSelected(index: Int) {

                                if (localData.type == WmTemplateItemEnum.WEATHER.type) {
                                    localData.weatherType = index


                                } else {
                                    localData.coordinateType = index

                                    // Choosing a coordinate format also applies it to LONGITUDE
                                    // and LATITUDE in the first table and unhides them.
                                    for (items in data.table1?.data
                                        ?: arrayListOf()) {
                                        if (items.type == WmTemplateItemEnum.LONGITUDE.type ||
                                            items.type == WmTemplateItemEnum.LATITUDE.type
                                        ) {
                                            items.coordinateType = index
                                            items.isHidden = false
                                        }
                                    }
                                }

                                ViewUtils.setWaterWmTextData(
                                    baseActivity,
                                    localData,
                                    false,
                                    false,
                                    localTvContent
                                )

                                localData.isHidden = false
                                localCheckBox.isChecked = !localData.isHidden

                                // isUpdateHead is still false here, because only MAP sets it.
                                updateWmTemplate(isUpdateHead)
                            }
                        })

                    return
                } else {
                    // On a checkbox tap, LONGITUDE and LATITUDE take the opposite of COORDINATE's
                    // current hidden flag, which equals COORDINATE's flag after the toggle below.
                    // For example, a visible COORDINATE makes them hidden, and then COORDINATE
                    // becomes hidden too.
                    if (localData.type == WmTemplateItemEnum.COORDINATE.type) {
                        for (items in data.table1?.data
                            ?: arrayListOf()) {
                            if (items.type == WmTemplateItemEnum.LONGITUDE.type ||
                                items.type == WmTemplateItemEnum.LATITUDE.type
                            ) {
                                items.isHidden = !localData.isHidden
                            }
                        }
                    }
                }
            }

            WmTemplateItemEnum.AZIMUTH.type ,// 方位
            WmTemplateItemEnum.ALTITUDE.type, //海拔
            WmTemplateItemEnum.NUMBER.type,
            WmTemplateItemEnum.SPEED.type,
            WmTemplateItemEnum.DECIBEL.type -> {
                // A row tap edits the text through the general popup, seeded with the text the row
                // currently shows.
                if (onItemRootItem) {
                    showGeneralEditPopup(
                        localData.title ?: "",
                        localTvContent.text.toString(),
                    )
                    return
                }
            }

            WmTemplateItemEnum.TIME.type -> {
                if (onItemRootItem) {
                    // The picker starts from the bean's timeType and isSelectTimeFormat.
                    val dialog = CustomTimePickerPopup(baseActivity)
                        .setTimeType(localData.timeType)
                        .setShowUpdateText(localData.isSelectTimeFormat)
                        .setCallback(object : CustomTimePickerPopup.Callback {
                            override fun onSave(selectedData: String, timeType: Int) {

                                // The picked time is posted to localTime as epoch milliseconds;
                                // finish resets localTime if the screen is left without saving.
                                WatermarkManager.localTime.postValue(
                                    XTimeUtil.stringToDate(selectedData).time
                                )

                                localData.timeType = timeType
                                localData.isHidden = false
                                localCheckBox.isChecked = !localData.isHidden

                                ViewUtils.setWaterWmTextData(
                                    baseActivity,
                                    localData,
                                    false,
                                    false,
                                    localTvContent
                                )

                                updateWmTemplate(false)

                                // Template TWENTYTHREE also requests lunar-day data for the picked
                                // date in yyyy-MM-dd form.
                                if (data.viewType == WmTemplateEnum.TWENTYTHREE.viewType) {
                                    GeneralVM.getInstance()?.apiLunarDay(
                                        DateUtils.getUserDate(
                                            XTimeUtil.stringToDate(selectedData),
                                            "yyyy-MM-dd"
                                        )
                                    )
                                }
                            }
                        })

                    XPopup.Builder(baseActivity)
                        .borderRadius(30f)
                        .asCustom(dialog)
                        .show()
                    return
                }
            }

            WmTemplateItemEnum.LOCATION.type -> {
                if (onItemRootItem) {
                    StartActivityUtil.startActivity(baseActivity, AddressChangeActivity::class.java, fatherNode)
                    return
                }
            }

            // MAP toggles like other items but passes true to updateWmTemplate.
            WmTemplateItemEnum.MAP.type -> {
                isUpdateHead = true
            }

            // Row taps do nothing here; checkbox taps toggle.
            WmTemplateItemEnum.WATERMARK.type,
            WmTemplateItemEnum.WATERMARKTOP.type -> {
                if (onItemRootItem) {
                    return
                }
            }

            // A row tap opens EditCountActivity. Forcing isHidden to true before the toggle below
            // means the item always ends visible: visible goes true then false, and hidden stays
            // true then goes false.
            WmTemplateItemEnum.COUNT.type -> {
                if (onItemRootItem) {
                    StartActivityUtil.startActivity(baseActivity, EditCountActivity::class.java, fatherNode)
                    if (!localData.isHidden) {
                        localData.isHidden = true
                    }
                }
            }

            else -> {
                // For non-editable items the checkbox is flipped and isHidden is left as it is.
                if (!localData.isEdit!!) {
                    localCheckBox.isChecked = !localCheckBox.isChecked
                    return
                }
                // Editable items open the custom text popup on a row tap, or on a checkbox tap
                // while content is empty; otherwise they toggle.
                if (onItemRootItem) {
                    showCustomWmPopup()
                    return
                } else {
                    if (localData.content.isEmpty()) {
                        showCustomWmPopup()
                        return
                    }
                }
            }
        }
        // The checkbox is set from isHidden, so its final state does not depend on the earlier
        // flips.
        localData.isHidden = !localData.isHidden
        localCheckBox.isChecked = !localData.isHidden

        updateWmTemplate(isUpdateHead)

        // Hiding DECIBEL also stops audio through WatermarkManager.
        if (localData.type == WmTemplateItemEnum.DECIBEL.type) {
            if (localData.isHidden) {
                WatermarkManager.stopAudio()
            }
        }
    }

    /**
     * Any result carrying a non-empty resultList is taken as a picked image for localData,
     * whatever the request or result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data ?: return
        val tempStr = data.getStringArrayListExtra("resultList")
        if (tempStr == null || tempStr.isEmpty()) return
        localData.isHidden = false

        // The first picked file is copied into the cache root under a millisecond timestamp name
        // plus the suffix from getPNG, so each pick gets its own file. defaultLogo then points at
        // that copy.
        val userLogoPath =
            "${FileCommonUtils.getCacheRootPath()}${System.currentTimeMillis()}" + FileCommonUtils.getPNG()
        FileCommonUtils.copyFile(File(tempStr[0]), File(userLogoPath))
        localData.defaultLogo = userLogoPath
        updateWmTemplate(false)
        addView()
    }

    /**
     * Runs on every return, including from the picture picker, the person card editor and the
     * other screens that onItemClick opens.
     */
    override fun onResume() {
        super.onResume()
        localData?.let {
            when (it.type) {
                // A BRANDLOGO item whose image is empty gets its checkbox cleared.
                WmTemplateItemEnum.BRANDLOGO.type ->
                    if (it.image.isNullOrEmpty()) {
                        localCheckBox.isChecked = false

                    }

                // For BUSINESSCARD, a filled card name shows the item and refreshes the preview
                // with true; an empty name leaves the box unchecked.
                WmTemplateItemEnum.BUSINESSCARD.type ->
                    if (WatermarkManager.personCard.name.isNotEmpty()) {
                        localCheckBox.isChecked = true
                        localData.isHidden = false
                        updateWmTemplate(true)
                    } else {
                        localCheckBox.isChecked = false
                    }
            }
        }
    }


    /**
     * 编辑水印的时候，某些水印类型不需要hint
     */
    private fun isSetHintText(watermark: WaterMarkDataBean, ): Boolean {
        return when (watermark.type) {
            WmTemplateItemEnum.MAP.type -> false
            WmTemplateItemEnum.BUSINESSCARD.type -> false
            else -> true
        }
    }
    /**
     * Preview updates go through here, and bindView always receives the working copy in data.
     */
    internal fun updateWmTemplate(isUpdateHead: Boolean) {
        viewBinding.customWm.bindView(data, isUpdateHead)
    }


    /**
     * 显示普通编辑文本弹框
     */
    private fun showGeneralEditPopup(titleData: String, contentData: String) {
        DialogUtils.showEditGeneralPopup(
            baseActivity,
            titleData,
            contentData,
            localData.type ?: "",
            object : EditGeneralPopup.Callback {
                // Saving shows the item and sets both the bean's content and the row text before
                // re-rendering.
                override fun onSave(res: String) {
                    localData.isHidden = false
                    localCheckBox.isChecked = !localData.isHidden
                    localData.content = res
                    localTvContent.text = res
                    updateWmTemplate(false)

                    if (localData.type == WmTemplateItemEnum.DECIBEL.type) {
                    }
                }
            }
        )

    }

    /**
     * 自定义文本
     */
    private fun showCustomWmPopup() {
        // For the lunar suitable and avoid items, the old text comes from lunarDayBean rather than
        // the bean; apply re-posts the current value to that LiveData.
        val oldContent = if (localData.type == WmTemplateItemEnum.RLSUITABLE.type
            || localData.type == WmTemplateItemEnum.RLAVOID.type
        ) {
            if (localData.type == WmTemplateItemEnum.RLSUITABLE.type) {
                WatermarkManager.lunarDayBean.value?.data?.suit ?: ""
            } else {
                if (localData.type == WmTemplateItemEnum.RLAVOID.type) {
                    WatermarkManager.lunarDayBean.value?.data?.avoid ?: ""
                } else {
                    ""
                }
            }.apply { WatermarkManager.lunarDayBean.postValue(WatermarkManager.lunarDayBean.value) }
        } else {
            localData.content
        }
        DialogUtils.showCustomWmTemplateEditPopup(
            baseActivity,
            localData.isEditTitle,
            localData.title ?: "",
            localData.title ?: "",
            oldContent ?: "",
            object : EditWmOtherPopup.Callback {
                override fun onSave(title: String, content: String) {
                    localData.isHidden = false
                    localCheckBox.isChecked = !localData.isHidden
                    // Lunar items write the text into lunarDayBean and re-post it; this branch
                    // changes neither localData.content nor the preview call.
                    if (localData.type == WmTemplateItemEnum.RLSUITABLE.type
                        || localData.type == WmTemplateItemEnum.RLAVOID.type
                    ) {
                        if (localData.type == WmTemplateItemEnum.RLSUITABLE.type) {
                            WatermarkManager.lunarDayBean.value?.data?.suit = content
                        }
                        if (localData.type == WmTemplateItemEnum.RLAVOID.type) {
                            WatermarkManager.lunarDayBean.value?.data?.avoid = content
                        }
                        WatermarkManager.lunarDayBean.postValue(WatermarkManager.lunarDayBean.value)
                    } else {
                        localData.content = content
                        localData.title = title
                        localTvContent.text = content
                        localTvContent.setTextColor(getColor(R.color.color333))
                        updateWmTemplate(false)
                    }
                }
            }
        )
    }

    /**
     * 保存
     */
    private fun onSave() {
        // isSave must be set before finish, so that the rollback there is skipped.
        isSave = true
        WatermarkManager.tempTime = 0L

        // The backup file name is built from category_id, which is 0 when unset, plus .json.
        val categoryID = getSpUtils().getLong("category_id", 0L)

        val path = FileCommonUtils.createUpdateWaterMarkBackPath(categoryID.toString()) + ".json"

        JsonUtils.saveDataToFile(
            path,
            Gson().toJson(data)
        )

        // Posting the working copy makes it the shared template.
        WatermarkManager.watermarkTemplateBean.postValue(data)

        finish()
    }

    /**
     * Leaving without saving stops audio and resets localTime to tempTime.
     */
    override fun finish() {
        super.finish()
        if (!isSave) {
            WatermarkManager.stopAudio()
            WatermarkManager.localTime.value = WatermarkManager.tempTime
        }
    }
}
