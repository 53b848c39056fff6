/*
 * Lets the user pick and edit the bottom watermark style and a security code, writing every choice
 * into the shared LiveData WatermarkManager.bottomWatermarkBean, whose wmType is an index into
 * list. getData builds list: index 0 is the add tile, 1 to 6 are text presets, and later indices
 * are image watermarks found on disk or appended by onEventMsg. setTextContent makes most
 * selection changes: it shows the text inputs the chosen entry needs, fills or restores the bean's
 * title, content and imagePath, and republishes the bean. The checkbox listeners and the text
 * watchers also write wmType and flags straight into the same bean. finish stores the bean as JSON
 * under "wmSecurityInfo", and setTextContent reads that back only when the LiveData holds no bean.
 */
package com.fenronor.rbcamera.activity

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.common.base.base.BaseActivity
import com.common.base.base.BaseRecyclerViewAdapter
import com.common.base.tools.extend.loadUrl
import com.common.base.tools.utils.ItemDecoration
import com.common.base.tools.utils.ScreenUtils
import com.common.base.tools.utils.StartActivityUtil
import com.common.base.tools.utils.TToast
import com.common.base.tools.utils.event.BindEventBus
import com.common.base.tools.utils.event.EventBusMessage
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.bean.BottomWaterMarkBean
import com.fenronor.rbcamera.bean.WatermarkingBean
import com.fenronor.rbcamera.databinding.ActivityAddCustomWmBinding
import com.fenronor.rbcamera.databinding.CustomBottomWaterMarkFiveBinding
import com.fenronor.rbcamera.databinding.CustomBottomWaterMarkFourBinding
import com.fenronor.rbcamera.databinding.CustomBottomWaterMarkOneBinding
import com.fenronor.rbcamera.databinding.CustomBottomWaterMarkSixBinding
import com.fenronor.rbcamera.databinding.CustomBottomWaterMarkThreeBinding
import com.fenronor.rbcamera.databinding.CustomBottomWaterMarkTwoBinding
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.CustomStyleTextView
import com.fenronor.rbcamera.view.FileCommonUtils
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.getSpUtils

@BindEventBus
class AddCustomWmActivity : BaseActivity<ActivityAddCustomWmBinding>() {
    /**
     * Entries shown by the adapter; a position here is the wmType stored in the bean, so removing
     * an entry before the selected one must shift wmType down by one, as the delete handler does.
     */
    var list = mutableListOf<WatermarkingBean>()

    /**
     * Each row uses adapter_bottom_custom_vm; the style preview inside it is inflated again on
     * every bind in onResult.
     */
    private var adapter = BaseRecyclerViewAdapter<WatermarkingBean>(
        R.layout.adapter_bottom_custom_vm
    )

    override fun viewBinding(): ActivityAddCustomWmBinding = ActivityAddCustomWmBinding.inflate(layoutInflater)

    override fun initData() {
        super.initData()
        initStatus(true)
        setWindowSoft()
        // A null bean counts as security off, for both the panel visibility and the checkbox.
        viewBinding.includeSecurity.llSecurityCodeRoot.visibility = if (WatermarkManager.bottomWatermarkBean.value?.isShowSecurity == true) VISIBLE else GONE
        viewBinding.includeSecurity.checkboxSecurity.isChecked = WatermarkManager.bottomWatermarkBean.value?.isShowSecurity ?: false
        viewBinding.includeSecurity.etSecurityCode.setText(WatermarkManager.bottomWatermarkBean.value?.securityCode ?: "")
        // Same limit that afterTextChanged checks before showing its length toast.
        viewBinding.includeSecurity.etSecurityCode.setMaxLength(14)
        // Rows are recycled, so every bind first clears the preview container and hides the add,
        // image and delete views before building what this position needs.
        adapter.setOnBindViewHolder(object : BaseRecyclerViewAdapter.OnBindViewHolder<WatermarkingBean> {
            override fun onResult(helper: QuickViewHolder?, position: Int, info: WatermarkingBean) {
                //重置控件状态
                helper!!.getView<LinearLayout>(R.id.fl_add_root).run {
                    removeAllViews()
                    helper.setGone(R.id.iv_add, true)
                    helper.setGone(R.id.iv_image, true)
                    helper.setVisible(R.id.iv_delete, false)
                    helper.setBackgroundResource(R.id.cl_custom_vm_root, 0)
                    //当前选中的
                    if (WatermarkManager.bottomWatermarkBean.value?.wmType == position) {
                        helper.setBackgroundResource(R.id.cl_custom_vm_root, R.mipmap.ic_wm_selected)
                    }
                    var tvTitle: CustomStyleTextView? = null
                    var tvContent: CustomStyleTextView? = null
                    // Positions 1 to 6 each inflate a fixed preview layout; 4, 5 and 6 bind no
                    // content view, so tvContent stays null and the content assignment below is
                    // skipped for them.
                    when (position) {
                        0 -> {//添加
                            helper.setVisible(R.id.iv_add, true)
                        }

                        1 -> {
                            val binding =
                                CustomBottomWaterMarkOneBinding.inflate(LayoutInflater.from(mContext))
                            this.addView(binding.root)
                            tvTitle = binding.tvWaterMarkTitle
                            tvContent = binding.tvWaterMarkContent
                        }

                        2 -> {
                            val binding =
                                CustomBottomWaterMarkTwoBinding.inflate(LayoutInflater.from(mContext))
                            this.addView(binding.root)
                            tvTitle = binding.tvWaterMarkTitle
                            tvContent = binding.tvWaterMarkContent
                            // Title size is overridden for some presets: 7sp here, 6sp for 4 and
                            // 10sp for 6; the others keep their layout size.
                            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7f)
                        }

                        3 -> {
                            val binding =
                                CustomBottomWaterMarkThreeBinding.inflate(LayoutInflater.from(mContext))
                            this.addView(binding.root)
                            tvTitle = binding.tvWaterMarkTitle
                            tvContent = binding.tvWaterMarkContent
                        }

                        4 -> {
                            val binding =
                                CustomBottomWaterMarkFourBinding.inflate(LayoutInflater.from(mContext))
                            this.addView(binding.root)
                            tvTitle = binding.tvWaterMarkTitle
                            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6f)
                        }

                        5 -> {
                            val binding =
                                CustomBottomWaterMarkFiveBinding.inflate(LayoutInflater.from(mContext))
                            this.addView(binding.root)
                            tvTitle = binding.tvWaterMarkTitle
                        }

                        6 -> {
                            val binding =
                                CustomBottomWaterMarkSixBinding.inflate(LayoutInflater.from(mContext))
                            this.addView(binding.root)
                            tvTitle = binding.tvWaterMarkTitle
                            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                        }

                        else -> {
                            // Any index past 6 is an image watermark loaded from info.imagePath.
                            val imageView = helper.getView<ImageView>(R.id.iv_image)
                            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                            helper.setVisible(R.id.iv_image, true)
                            imageView.loadUrl(info.imagePath)
                            // Delete is offered on every image except the selected one, so the
                            // selected entry is never removed through this button.
                            helper.setVisible(R.id.iv_delete, !(WatermarkManager.bottomWatermarkBean.value?.wmType == position))
                        }
                    }
                    tvTitle?.text = info.title
                    tvContent?.text = info.content
                }
                //删除
                helper.getView<ImageView>(R.id.iv_delete).setOnClickListener {
                    // Deleting an entry before the selection moves the selected one down one
                    // index; it is reselected at its new index while list still holds it at the
                    // old one. Example: wmType 9, delete 7, setTextContent(8, list[9]) runs before
                    // the remove, and afterwards that entry sits at 8.
                    if (position < WatermarkManager.bottomWatermarkBean.value?.wmType!!) {
                        setTextContent(WatermarkManager.bottomWatermarkBean.value?.wmType!! - 1, list[WatermarkManager.bottomWatermarkBean.value?.wmType!!])
                    }
                    // The image file goes from disk before the entry leaves list; the delete
                    // result is not checked.
                    File(info.imagePath).delete()
                    list.remove(info)
                    adapter.notifyDataSetChanged()
                }
            }
        })
        viewBinding.rvWm.adapter = adapter
        // getData returns the same object held in list, which the delete handler and onEventMsg
        // later change before calling notifyDataSetChanged.
        adapter.submitList(getData())
        viewBinding.rvWm.addItemDecoration(
            ItemDecoration(mContext, 0, 4f, 8f).apply {
                setDrawBorderTopAndBottom(true)
                setDrawBorderLeftAndRight(false)
            }
        )
        // Runs after getData, whose setTextContent call may have put a new bean in place; a null
        // bean leaves the section hidden and unchecked.
        if (WatermarkManager.bottomWatermarkBean.value?.isShowWm == true) {
            viewBinding.llWmStyleRoot.visibility = VISIBLE
            viewBinding.checkboxWm.isChecked = true
        } else {
            viewBinding.llWmStyleRoot.visibility = GONE
            viewBinding.checkboxWm.isChecked = false
        }
    }

    override fun initListener() {
        super.initListener()
        viewBinding.run {
            ivClose.setOnClickListener {
                finish()
            }
            tvWmStyle.setOnClickListener {
                changeHeadSelectedStatus(true)
            }
            tvHeadSecurityCode.setOnClickListener {
                changeHeadSelectedStatus(false)
            }
            // Keeps at least one of security code and watermark on: turning security off while the
            // watermark is off turns the watermark back on with wmType 0, and setting checkboxWm
            // also runs that box's own listener. Turning security on while wmType is 0 hides the
            // watermark.
            includeSecurity.checkboxSecurity.setOnCheckedChangeListener { buttonView, isChecked ->
                includeSecurity.llSecurityCodeRoot.visibility = if (isChecked) VISIBLE else GONE
                WatermarkManager.bottomWatermarkBean.value?.isShowSecurity = isChecked
                if (!isChecked && !WatermarkManager.bottomWatermarkBean.value?.isShowWm!!) {
                    WatermarkManager.bottomWatermarkBean.value?.isShowWm = true
                    WatermarkManager.bottomWatermarkBean.value?.wmType = 0
                    checkboxWm.isChecked = true
                }
                if (isChecked && WatermarkManager.bottomWatermarkBean.value?.wmType == 0) {
                    WatermarkManager.bottomWatermarkBean.value?.isShowWm = false
                }
                // Assigning the same bean back still notifies LiveData observers of the fields
                // changed in place above.
                WatermarkManager.bottomWatermarkBean.value = WatermarkManager.bottomWatermarkBean.value
            }
            checkboxWm.setOnCheckedChangeListener { buttonView, isChecked ->
                llWmStyleRoot.visibility = if (isChecked) VISIBLE else GONE
                WatermarkManager.bottomWatermarkBean.value?.isShowWm = isChecked
                // Unchecking the watermark while security is off is undone at once: wmType resets
                // to 0 and the box is rechecked, which runs this listener again with isChecked
                // true.
                if (!isChecked && !WatermarkManager.bottomWatermarkBean.value?.isShowSecurity!!) {
                    WatermarkManager.bottomWatermarkBean.value?.isShowWm = true
                    WatermarkManager.bottomWatermarkBean.value?.wmType = 0
                    buttonView.isChecked = true
                    llWmStyleRoot.visibility = VISIBLE
                }
                WatermarkManager.bottomWatermarkBean.value = WatermarkManager.bottomWatermarkBean.value
            }
            includeSecurity.etSecurityCode.setTextChangeListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Only non-empty text is stored, so clearing the field keeps the last
                    // non-empty code: typing AB and then deleting both characters leaves A in the
                    // bean.
                    if (!s.isNullOrEmpty()) {
                        WatermarkManager.bottomWatermarkBean.value?.securityCode = s.toString()
                        WatermarkManager.bottomWatermarkBean.value = WatermarkManager.bottomWatermarkBean.value
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                    // Length 14 is the cap set in initData, so the toast shows once the field is
                    // full.
                    if (s!!.length == 14) {
                        TToast.short_("已超过限制长度!")
                    }
                }

            })
        }
        //item 点击
        adapter.setOnItemClickListener { adapter1, view, position ->
            if (position == 0) {//添加
                // Tapping the add tile offers three choices: index 0 calls goSelectPicActivity(1),
                // index 1 opens AIMattingActivity and index 2, cancel, does nothing. The dialog is
                // at most the screen width minus 150dp wide.
                XPopup.Builder(getBaseActivity())
                    .maxWidth(
                        ScreenUtils.getScreenWidth(getBaseActivity()) - ScreenUtils.dip2px(
                            getBaseActivity(), 150f
                        )
                    )
                    .maxHeight(ScreenUtils.getXmlDp(R.dimen.dp_200))
                    .isDarkTheme(false)
                    .borderRadius(ScreenUtils.dip2px(getBaseActivity(), 8f))
                    .isDestroyOnDismiss(true)
                    .asCenterList(
                        getString(R.string.str_has_right_bottom_wm_identification),
                        arrayOf(
                            getString(R.string.str_has_right_bottom_wm_identification_item_one),
                            getString(R.string.str_has_right_bottom_wm_identification_item_two),
                            getString(R.string.str_cancel)
                        )
                    ) { index, text ->
                        if (index == 0) {
                            goSelectPicActivity(1)
                        } else if (index == 1) {
                            StartActivityUtil.startActivity(
                                getBaseActivity(),
                                AIMattingActivity::class.java, fatherNode
                            )
                        }

                    }.show()
            } else {
                // Other positions select that entry; the full refresh moves the highlight
                // background to the new wmType.
                adapter1.getItem(position)?.let { setTextContent(position, it) }
                adapter1.notifyDataSetChanged()
            }
        }
    }

    /**
     * 替换选中的标题
     *
     * @param isWm 是否切换到水印
     */
    private fun changeHeadSelectedStatus(isWm: Boolean) {
        viewBinding.run {
            // The two header tabs swap background and text colour, and only one of the style
            // scroll view and the security panel is visible at a time.
            if (isWm) {
                tvWmStyle.setBackgroundResource(R.drawable.drawable_scan_count_selected_bg)
                tvHeadSecurityCode.setBackgroundResource(0)
                tvWmStyle.setTextColor(getColor(R.color.white))
                tvHeadSecurityCode.setTextColor(getColor(R.color.color333))
                nestedScrollview.visibility = VISIBLE
                includeSecurity.llSecurityRoot.visibility = GONE
            } else {
                tvWmStyle.setBackgroundResource(0)
                tvWmStyle.setTextColor(getColor(R.color.color333))
                tvHeadSecurityCode.setBackgroundResource(R.drawable.drawable_scan_count_selected_bg)
                tvHeadSecurityCode.setTextColor(getColor(R.color.white))
                nestedScrollview.visibility = GONE
                includeSecurity.llSecurityRoot.visibility = VISIBLE
            }
        }
    }

    /**
     * Appends to list rather than replacing it, and initData calls it once; the seven fixed
     * entries come first so indices 0 to 6 keep the meaning that onResult gives them.
     */
    private fun getData(): MutableList<WatermarkingBean> {
        list.add(WatermarkingBean("", "", ""))
        list.add(WatermarkingBean(getString(R.string.str_your_name), getString(R.string.str_company_name), ""))
        list.add(WatermarkingBean(getString(R.string.app_name), getString(R.string.str_your_name), ""))
        list.add(WatermarkingBean(getString(R.string.str_arbitrary_watermark), getString(R.string.str_camera), ""))
        list.add(WatermarkingBean(getString(R.string.app_name), "", ""))
        list.add(WatermarkingBean(getString(R.string.str_watermark_camera), "", ""))
        list.add(WatermarkingBean(getString(R.string.str_arbitrary_watermark_camera), "", ""))
        // Files in the watermark folder that end with PNG or JPG become image entries from index 7
        // onward, in the order getFiles returns them.
        FileCommonUtils.getFiles(FileCommonUtils.getWaterMarkingRootPath())?.let { path ->
            path.forEach {
                if ((it?.isNotEmpty() == true && it.endsWith(FileCommonUtils.PNG)) || it?.endsWith(FileCommonUtils.JPG) == true) {
                    list.add(WatermarkingBean("", "", it ?: ""))
                }
            }
        }
        // Restores the saved selection: wmType 0, the add tile, and any index no longer in list
        // both fall back to preset 1. Example: wmType 9 with only 8 entries selects 1, while
        // wmType 3 selects list[3].
        if (WatermarkManager.bottomWatermarkBean.value?.wmType == 0) {
            setTextContent(1, list[1])
        } else {
            if (WatermarkManager.bottomWatermarkBean.value?.wmType!! < list.size) {
                setTextContent((WatermarkManager.bottomWatermarkBean.value?.wmType ?: 1), list[WatermarkManager.bottomWatermarkBean.value?.wmType ?: 1])
            } else {
                setTextContent(1, list[1])
            }
        }
        return list
    }

    /**
     * Selects entry position for editing and shows one input for each non-empty title or content
     * in data, so image entries show neither input.
     */
    private fun setTextContent(position: Int, data: WatermarkingBean) {
        viewBinding.run {
            etCustomTextOne.visibility = GONE
            etCustomTextTwo.visibility = GONE
            tvCustomText.visibility = GONE
            if (data.title.isNotEmpty()) {
                tvCustomText.visibility = VISIBLE
                etCustomTextOne.visibility = VISIBLE
                etCustomTextOne.setHint(data.title)
                // Each watcher captures this call's position, so typing writes both the text and
                // that wmType; empty text is ignored, and postValue delivers the change to
                // observers later on the main thread.
                etCustomTextOne.setTextChangeListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(p0: Editable?) {
                        if (p0 != null && p0.isEmpty()) {
                            return
                        }
                        WatermarkManager.bottomWatermarkBean.value?.wmType = position
                        WatermarkManager.bottomWatermarkBean.value?.title = etCustomTextOne.getContent()
                        WatermarkManager.bottomWatermarkBean.postValue(WatermarkManager.bottomWatermarkBean.value)
                    }
                })
            }
            if (data.content.isNotEmpty()) {
                etCustomTextTwo.visibility = VISIBLE
                etCustomTextTwo.setHint(data.content)
                etCustomTextTwo.setTextChangeListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(p0: Editable?) {
                        if (p0 != null && p0.isEmpty()) {
                            return
                        }
                        WatermarkManager.bottomWatermarkBean.value?.wmType = position
                        WatermarkManager.bottomWatermarkBean.value?.content = etCustomTextTwo.getContent()
                        WatermarkManager.bottomWatermarkBean.postValue(WatermarkManager.bottomWatermarkBean.value)
                    }
                })
            }
            // The current in-memory bean is used; only when it is absent is the bean saved by
            // finish() under "wmSecurityInfo" read back. Gson returns null for an empty string,
            // so a fresh default bean is used on first run.
            var watermarkingBean = WatermarkManager.bottomWatermarkBean.value ?: Gson().fromJson(getSpUtils().getString("wmSecurityInfo", ""), BottomWaterMarkBean::class.java)
            if (watermarkingBean == null) {
                watermarkingBean = BottomWaterMarkBean()
            }
            // Switching to a different entry replaces title, content and imagePath with that
            // entry's defaults. Reselecting the current one keeps the user's text and shows it as
            // the hints, or the entry's defaults when those fields are null.
            if (watermarkingBean.wmType != position) {
                watermarkingBean.title = data.title
                watermarkingBean.content = data.content
                watermarkingBean.imagePath = data.imagePath
            } else {
                etCustomTextOne.setHint(watermarkingBean.title ?: data.title)
                etCustomTextTwo.setHint(watermarkingBean.content ?: data.content)
            }
            // Written after the comparison above, so the new wmType is only stored once the fields
            // match that entry.
            watermarkingBean.wmType = position
            // The LiveData value is set to this bean, and observers are notified.
            WatermarkManager.bottomWatermarkBean.value = watermarkingBean
        }
    }

    /**
     * 文件
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // No result data means nothing to do; every request code is handled the same way.
        if (data == null) return
        when (requestCode) {
            else -> {
                val stringArrayListExtra = data.getStringArrayListExtra("resultList")
                if (stringArrayListExtra != null) {
                    // Only the first path in resultList is used; it is copied into the cache
                    // folder under a name made of the current time in milliseconds plus PNG, and
                    // the copy is opened in CropImageActivity with isChecked false.
                    val imagePath = FileCommonUtils.getCacheRootPath() + System.currentTimeMillis() + FileCommonUtils.PNG
                    FileCommonUtils.copyFile(File(stringArrayListExtra[0]), File(imagePath))
                    val bundle = Bundle()
                    bundle.putString("data", imagePath)
                    bundle.putBoolean("isChecked", false)
                    StartActivityUtil.startActivity(
                        getBaseActivity(), CropImageActivity::class.java, bundle, fatherNode
                    )
                }
            }
        }
    }

    /**
     * 设置监听当前页面软键盘的弹出以及隐藏
     */
    private fun setWindowSoft() {
        // Keyboard height is the root view height minus the bottom of the visible frame. Above 15%
        // of the root height it counts as a keyboard and becomes the scroll view's bottom margin,
        // otherwise the margin is 0. Example: root 2000 px and visible bottom 1200 give 800, which
        // is over 300, so the margin is 800; a visible bottom of 1900 gives 100, so 0.
        val dector = this@AddCustomWmActivity.window.decorView
        dector.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                // Starts at -1 so the first layout pass always applies a margin.
                private var mPreviousKeyboardHeight = -1
                override fun onGlobalLayout() {
                    val rect = Rect()
                    dector.getWindowVisibleDisplayFrame(rect)
                    val displayHeight = dector.rootView.height
                    val nowKeyboardHeight = displayHeight - rect.bottom
                    // The cast requires the parent of nestedScrollview to be a LinearLayout.
                    val linearLayoutTestLayoutParams =
                        viewBinding.nestedScrollview.layoutParams as LinearLayout.LayoutParams
                    // Assigning layoutParams causes another layout pass and so another callback;
                    // comparing with the previous height stops this from repeating.
                    if (nowKeyboardHeight != mPreviousKeyboardHeight) {
                        if (nowKeyboardHeight > displayHeight * 0.150000) {
                            linearLayoutTestLayoutParams.bottomMargin =
                                nowKeyboardHeight
                        } else {
                            linearLayoutTestLayoutParams.bottomMargin = 0
                        }
                        mPreviousKeyboardHeight = nowKeyboardHeight
                        viewBinding.nestedScrollview.layoutParams =
                            linearLayoutTestLayoutParams
                    }
                }
            })
    }

    /**
     * Each message's ext is taken as an image path, appended as a new image entry and selected at
     * once at the last index; the message kind is not checked. It runs on the main thread, so
     * views can be changed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMsg(message: EventBusMessage) {
        val extras = message.ext.toString()
        val bean = WatermarkingBean("", "", extras)
        list.add(bean)
        setTextContent(list.size - 1, bean)
        adapter.notifyDataSetChanged()
    }

    /**
     * The bean is saved after super.finish; setTextContent reads this JSON back only when the
     * LiveData value is null.
     */
    override fun finish() {
        super.finish()
        getSpUtils().putString("wmSecurityInfo", Gson().toJson(WatermarkManager.bottomWatermarkBean.value))
    }

}
