/*
 * Runs the VIP purchase screen on top of VipBaseActivity. init sets up the status bar, the
 * privilege list, the copy webview and the pay view, then reads father_node from the intent's
 * bundle for statistics. Pay view callbacks keep the chosen plan in currentData and show its
 * explain text on tvPay. Paying needs a login: tvPay pays at once when the user is logged in, and
 * otherwise opens the login dialog and sets clickType to 1. onResume or a LOGIN_SUCCESS event then
 * resumes the payment. finish is held back by the pay view's discount dialog unless isBack was set
 * first.
 */
package com.fenronor.rbcamera.activity

import android.content.Context
import android.view.View

import androidx.core.widget.NestedScrollView

import com.common.base.base.BaseRecyclerViewAdapter
import com.common.base.manager.StatisticsManager
import com.common.base.tools.extend.stringRes
import com.common.base.tools.utils.ItemDecoration
import com.common.base.tools.vip.VipManager
import com.gyf.immersionbar.ImmersionBar
import com.jk.fufeicommon.base.VipBaseActivity
import com.jk.fufeicommon.bean.FufeiCommonPlanBean
import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.views.FufeiCommonPayView
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.bean.HotToolsBean
import com.fenronor.rbcamera.databinding.ActivityVipBinding

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipActivity : VipBaseActivity(){
    /**
     * Assigned only in setContentViewId, so that must run before init or any listener reads it.
     */
    private lateinit var viewBinding: ActivityVipBinding
    override fun init() {
        mContext = this
        setImmersionBar()
        setTequanAdapter()//特权列表
        setWebview(viewBinding.webview)//文案webview
        setPayView(viewBinding.payView)//支付控件
        // A missing bundle or key yields an empty string, which is then passed to
        // StatisticsManager as the parent node.
        fatherNode = intent.getBundleExtra("bundle")?.getString("father_node") ?: ""
        StatisticsManager.statistics(fatherNode, "main_pay")
        setStatisticsFatherNode("main_pay")
        initListener()
    }

    override fun paySuccess() {
        // Setting isBack first lets finish skip the discount-dialog check.
        isBack = true
        finish()
    }

    override fun setContentViewId(): Int {
        viewBinding = ActivityVipBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        return 0
    }

    override fun onResume() {
        super.onResume()
        if (clickType == 1) {
            // Reset to -1 so the pending payment runs once per login round-trip, not on every
            // later resume.
            clickType = -1
            pay(currentData!!)
        }
    }

    override fun setPaySuccessDialogType(): Int {
        return 1
    }

    private var clickType = 0//0 初始化，1点击立即支付时登录跳转
    private var data: List<FufeiCommonPlanBean.PlanData>?=null
    private var currentData: FufeiCommonPlanBean.PlanData? = null
    /**
     * Set only after a successful payment, a pay-view finish request or a login by a user who is
     * already VIP; finish reads it to skip the discount dialog.
     */
    private var isBack = false
    private var mContext: Context? = null
    private var fatherNode=""
    private fun initListener() {
        viewBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            when {
                // Only the two ends act. Scrolling past 400 shows tvPay and the back-to-top
                // button, and they stay visible across 1 to 400 until scrollY is 0 again. For
                // example, scrolling back from 500 to 200 leaves them shown.
                scrollY==0->{
                    viewBinding.tvPay.visibility=View.GONE
                    viewBinding.ivBackToTop.visibility=View.GONE
                }
                scrollY>400->{
                    viewBinding.tvPay.visibility=View.VISIBLE
                    viewBinding.ivBackToTop.visibility=View.VISIBLE
                }
            }
        })
        viewBinding.ivBackToTop.setOnClickListener {
            viewBinding.scrollView.scrollTo(0,0)
        }
        viewBinding.ivBack.setOnClickListener { finish() }
        //支付按钮点击
        viewBinding.tvPay.setOnClickListener {
            // No plan has been picked or defaulted by the pay view yet, so there is nothing to pay
            // for.
            if (currentData==null){
                return@setOnClickListener
            }
            if (VipManager.isLogin()) {
                pay(currentData!!)
            } else {
                clickType = 1
                StatisticsManager.statistics("main_pay", "main_pay_login")
                FufeiCommonLoginDialog.launchActivity(this, "main_pay")
            }
        }
        viewBinding.payView.setPayViewCallback(object : FufeiCommonPayView.PayViewCallback{
            override fun countdownEnd() {
                refreshPlanList()
            }

            override fun finishActivity() {
                isBack = true
                finish()
            }

            override fun getAgency(s: String) {
                setMAgency(s)
            }

            override fun login() {
                StatisticsManager.statistics("main_pay", "main_pay_login")
                FufeiCommonLoginDialog.launchActivity(this@VipActivity, "main_pay")
            }

            override fun clickItem(planData: FufeiCommonPlanBean.PlanData) {
                currentData = planData
                viewBinding.tvPay.text=currentData?.explain
            }

            // The pay view's default selection is handled like a tap, so currentData and the tvPay
            // label are set even if the user never taps a plan.
            override fun defaultItem(planData: FufeiCommonPlanBean.PlanData) {
                currentData = planData
                viewBinding.tvPay.text=currentData?.explain
            }

            override fun clickPayButton(planData: FufeiCommonPlanBean.PlanData) {
                pay(planData)
            }
        })

    }

    /**
     * EventBus事件接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(code: FufeiCommonEventMessage<Any>) {
       // This runs for every event received, before the code is checked, not only for
       // LOGIN_SUCCESS.
       FufeiCommonDataUtil.getUserIsRenew(this)
        when (code.code) {
            FufeiCommonEventbusCode.LOGIN_SUCCESS -> {
                if (VipManager.isVip()) {
                    isBack = true
                    finish()
                } else {
                    // A payment started after login is tagged with the login node instead of
                    // main_pay.
                    setStatisticsFatherNode("main_pay_login")
                    pay(currentData!!)
                }
            }
        }
    }

    override fun finish() {
        // Unless isBack is set, the pay view may show its discount dialog; when it does, the
        // activity stays open.
        if (!isBack){
            if (viewBinding.payView.checkShowDiscountsDialog()){
                return
            }
        }
        super.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (viewBinding.payView != null) {
            viewBinding.payView.release()
        }
    }

    private fun setImmersionBar(){
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .keyboardEnable(false)
            .fitsLayoutOverlapEnable(true)
            .navigationBarColor(R.color.white)
            .init()
    }

    /**
     * 条目适配器
     */
    private fun setTequanAdapter(){
        val decoration = ItemDecoration(this, 0, 29f, 29f)
        decoration.isDrawBorderTopAndBottom=true
        val tequanAdapter = BaseRecyclerViewAdapter<Any>(R.layout.adapter_vip_tequan)
        viewBinding.rvTequan.adapter = tequanAdapter
        tequanAdapter.submitList(backTequanList())
    }

    /**
     * 特权数据
     */
    private fun backTequanList(): List<HotToolsBean>{
        val list= mutableListOf<HotToolsBean>()
        // Eight privilege rows, in display order, each pairing a string resource with an icon.
        list.add(HotToolsBean(R.string.str_tequan_one.stringRes(),R.mipmap.ic_vip_tequan_one))
        list.add(HotToolsBean(R.string.str_tequan_two.stringRes(),R.mipmap.ic_vip_tequan_two))
        list.add(HotToolsBean(R.string.str_tequan_three.stringRes(),R.mipmap.ic_vip_tequan_three))
        list.add(HotToolsBean(R.string.str_tequan_four.stringRes(),R.mipmap.ic_vip_tequan_four))
        list.add(HotToolsBean(R.string.str_tequan_five.stringRes(),R.mipmap.ic_vip_tequan_five))
        list.add(HotToolsBean(R.string.str_tequan_six.stringRes(),R.mipmap.ic_vip_tequan_six))
        list.add(HotToolsBean(R.string.str_tequan_seven.stringRes(),R.mipmap.ic_vip_tequan_seven))
        list.add(HotToolsBean(R.string.str_tequan_eight.stringRes(),R.mipmap.ic_vip_tequan_eight))
        return list
    }


}
