/*
 * Runs the membership purchase screen. init reads the launch extras to pick the main or guide pay
 * mode, then wires up the shared pay view, web view, banner and image strip. It shows the
 * restore-purchase link only when the Huawei environment flag reads 1. Plan choices, payment taps
 * and login requests come back through the pay view callback, which keeps the chosen plan in
 * currentData. A login-success event either closes the screen for a VIP or resumes payment with
 * that plan, and every exit runs through the overridden finish.
 */
package com.fenronor.rbcamera.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import com.common.base.manager.StatisticsManager
import com.common.base.tools.utils.ItemDecoration
import com.common.base.tools.utils.StartActivityUtil
import com.common.base.tools.vip.VipManager
import com.gyf.immersionbar.ImmersionBar
import com.jk.fufeicommon.base.VipBaseActivity
import com.jk.fufeicommon.bean.FufeiCommonPlanBean
import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.utils.FufeiCommonUtil
import com.jk.fufeicommon.views.FufeiCommonPayView
import com.jk.imageSlected.utils.UIUtils
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.adapter.ImageAdapter
import com.fenronor.rbcamera.adapter.VipAdapter
import com.fenronor.rbcamera.databinding.ActivityNewVipBinding
import com.fenronor.rbcamera.view.ViewUtils
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewVipActivity : VipBaseActivity() {

    /**
     * Assigned only in setContentViewId; because it is lateinit, any view access before that call
     * throws.
     */
    private lateinit var viewBinding: ActivityNewVipBinding

    /**
     * Holds the last plan that was defaulted, clicked or paid for; the login-success retry asserts
     * it is non-null.
     */
    private var currentData: FufeiCommonPlanBean.PlanData? = null
    private var defaultData: FufeiCommonPlanBean.PlanData? = null
    /**
     * 0 selects main pay mode; any other value read from the bundle selects guide mode and also
     * makes finish open MainActivity.
     */
    private var type = 0
    /**
     * When true, finish closes directly without asking the pay view for its discount dialog; it is
     * set on pay success, on a callback-requested close, and on login as a VIP.
     */
    private var isBack = false
    var fatherNode = ""//上级页面统计
    override fun init() {
        FufeiCommonUtil.checkBindPhone(this)
        getIntentData()
        setImmersionBar()
        setPayView(viewBinding.payView)
        viewBinding.payView.setBuyInfoView(viewBinding.buyInfoView)
        setWebview(viewBinding.webview)
        setBanner()
        setLoopImage()
        initListener()
        // Any flag value other than 1 hides the restore-purchase link.
        if(FufeiCommonDataUtil.getHuaweiIsEnvReady(this)==1){
            viewBinding.tvRestorePurchase.visibility=View.VISIBLE
        }else{
            viewBinding.tvRestorePurchase.visibility=View.GONE
        }
    }

    /**
     * Marks a deliberate exit so the following finish is not held back by the discount dialog.
     */
    override fun paySuccess() {
        isBack = true
        finish()
    }

    /**
     * Inflates the binding and sets the root view here instead of returning a layout id, hence the
     * 0.
     */
    override fun setContentViewId(): Int {
        viewBinding = ActivityNewVipBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        return 0
    }

    /**
     * Example: a bundle holding only type 1 gives fatherNode "application", the GUIDE code and a
     * "guide_pay" event; with no bundle, type stays 0, main pay is used and father_node comes from
     * a plain string extra.
     */
    private fun getIntentData() {
        val intentBundle: Bundle? = intent.getBundleExtra("bundle")
        if (intentBundle != null) {
            fatherNode = intentBundle.getString("father_node") ?: "application"
            type = intentBundle.getInt("type")
        } else {
            val fatherNodeStr: String? = intent.getStringExtra("father_node")
            fatherNode = fatherNodeStr ?: "application"
        }
        // Main mode reports the caller as the parent node of its page event, while guide mode
        // always reports "application".
        if (type == 0) {
            viewBinding.payView.setVipTypeCode(FufeiCommonPayView.VipTypeCode.VIP)
            StatisticsManager.statistics(fatherNode, "main_pay")
            setStatisticsFatherNode("main_pay")
        } else {
            viewBinding.payView.setVipTypeCode(FufeiCommonPayView.VipTypeCode.GUIDE)
            StatisticsManager.statistics("application", "guide_pay")
            setStatisticsFatherNode("guide_pay")
        }
    }

    private fun initListener() {
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        viewBinding.tvRestorePurchase.setOnClickListener {
            restorePurchase()
        }
        viewBinding.payView.setPayViewCallback(object : FufeiCommonPayView.PayViewCallback {
            override fun finishActivity() {
                isBack = true
                finish()
            }

            // Stored in the base class field mAgency, which onReceiveEvent checks before retrying
            // payment.
            override fun getAgency(agency: String) {
                mAgency = agency
            }

            override fun login() {
                initLogin()
            }

            override fun clickItem(data: FufeiCommonPlanBean.PlanData) {
                currentData = data
            }

            // The pay view's default plan becomes the current selection, so currentData is set
            // even if no plan is ever tapped.
            override fun defaultItem(data: FufeiCommonPlanBean.PlanData) {
                currentData = data
                defaultData = data
                Log.e("vvvvip", viewBinding.payView.vipTypeCode.toString())
            }

            // When the pay view's countdown runs out, the plan list is fetched again.
            override fun countdownEnd() {
                refreshPlanList()
            }

            // Returns early when ViewUtils.isFastClick reports a rapid repeat, so a double tap
            // does not call pay twice.
            override fun clickPayButton(data: FufeiCommonPlanBean.PlanData) {
                if (ViewUtils.isFastClick()) {
                    return
                }
                currentData = data
                pay(currentData!!)
            }

        })
    }

    /**
     * Handled on the main thread because this handler may finish the activity or start a payment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: FufeiCommonEventMessage<Any>) {
        when (event.code) {
            FufeiCommonEventbusCode.LOGIN_SUCCESS -> if (VipManager.isVip()) {
                Log.e("hhhhh", "支付页收到eventbus回调")
                isBack = true
                finish()
            } else {
                // When the agency reported through getAgency is "2", a non-VIP login success ends
                // here.
                if (mAgency == "2") return
                setStatisticsFatherNode("guide_pay_login")
                // Retries payment with the plan chosen before the login prompt, under the
                // login-specific statistics node.
                pay(currentData!!)
            }
            else -> {}
        }
    }

    /**
     * Unless isBack is set, a pay view that shows its discount dialog keeps the screen open; guide
     * mode then starts MainActivity before the activity closes.
     */
    override fun finish() {
        if (!isBack) {
            //显示提示信息
            if (viewBinding.payView.checkShowDiscountsDialog()) return
        }
        if (type != 0) {
            StartActivityUtil.startActivity(this, MainActivity::class.java, "")
        }
        super.finish()
    }

    /**
     * After the base cleanup, releases the pay view and stops the image list that setLoopImage
     * started.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewBinding.payView.release()
        viewBinding.recyclerView.stop()
    }

    /**
     * Three banner images rotate every 3000 ms with rounded corners and a circular indicator; the
     * lifecycle observer ties banner playback to this activity.
     */
    private fun setBanner() {
        val dataBeans: MutableList<Int> = ArrayList()
        dataBeans.add(R.mipmap.ic_new_vip_banner_one)
        dataBeans.add(R.mipmap.ic_new_vip_banner_two)
        dataBeans.add(R.mipmap.ic_new_vip_banner_three)
        viewBinding.banner.addBannerLifecycleObserver(this)
            .setAdapter(ImageAdapter(dataBeans))
            .setBannerRound(10f)
            .setIndicator(CircleIndicator(this))
            .setIndicatorMargins(IndicatorConfig.Margins(UIUtils.dp2px(this, 12f)))
            .setIndicatorSelectedColor(getColor(R.color.black))
            .setIndicatorNormalColor(getColor(R.color.color_9A989D))
            .setLoopTime(3000)
            .isAutoLoop(true)
            .start()
    }

    /**
     * Six guide images go to VipAdapter, and the list is started here and stopped in onDestroy.
     */
    private fun setLoopImage() {
        val images =
            arrayOf(
                R.mipmap.ic_pay_guide_recyclerview_one,
                R.mipmap.ic_pay_guide_recyclerview_two,
                R.mipmap.ic_pay_guide_recyclerview_three,
                R.mipmap.ic_pay_guide_recyclerview_four,
                R.mipmap.ic_pay_guide_recyclerview_five,
                R.mipmap.ic_pay_guide_recyclerview_six,
            )
        val vipAdapter = VipAdapter(this, images.toList())
        viewBinding.recyclerView.setAdapter(vipAdapter)
        val itemDecoration = ItemDecoration(this, 0, 12f, 12f)
        // The decoration is also drawn on the top and bottom edges.
        itemDecoration.setDrawBorderTopAndBottom(true)
        viewBinding.recyclerView.addItemDecoration(itemDecoration)
        viewBinding.recyclerView.start()
    }

    private fun setImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .keyboardEnable(false)
            .fitsLayoutOverlapEnable(true)
            .navigationBarColor(R.color.white)
            .init()
    }

    /**
     * Logs a login event tagged with the current mode, then opens the login dialog under the same
     * mode name.
     */
    private fun initLogin() {
        if (type == 0) {
            StatisticsManager.statistics("main_pay", "main_pay_login")
        } else {
            StatisticsManager.statistics("guide_pay", "guide_pay_login")
        }
        FufeiCommonLoginDialog.launchActivity(this, if (type == 0) "main_pay" else "guide_pay")
    }


    /**
     * This screen asks for pay-success dialog type 2.
     */
    override fun setPaySuccessDialogType(): Int {
        return 2
    }

}
