/*
 * Shows a payment guide screen with a plan selector, feature list, banner carousel and web view,
 * then either pays for the chosen plan or leaves for MainActivity. The pay view reports the
 * default, clicked and paid plan through callbacks into currentData, and the login-success event
 * reuses that plan to start payment. The isBack flag is shared by every exit path: payment
 * success, the pay view's own finish request and login as an existing VIP set it. When it is
 * unset, finish() first asks the pay view whether to show a discount dialog and stays open if so.
 * onDestroy releases the pay view and stops the list started in init().
 */
package com.fenronor.rbcamera.activity

import android.content.Context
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
import com.jk.fufeicommon.views.FufeiCommonPayView
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.adapter.ImageAdapter
import com.fenronor.rbcamera.adapter.VipAdapter
import com.fenronor.rbcamera.databinding.ActivityPayGuideBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayGuideActivity : VipBaseActivity() {
    private lateinit var viewBinding:ActivityPayGuideBinding
    private lateinit var mContext:Context
    private val imgList = arrayOf(
        R.mipmap.ic_pay_guide_recyclerview_one,
        R.mipmap.ic_pay_guide_recyclerview_two,
        R.mipmap.ic_pay_guide_recyclerview_three,
        R.mipmap.ic_pay_guide_recyclerview_four,
        R.mipmap.ic_pay_guide_recyclerview_five,
        R.mipmap.ic_pay_guide_recyclerview_six,
    )
    private var data: MutableList<FufeiCommonPlanBean.PlanData>? = null
    private var currentData: FufeiCommonPlanBean.PlanData? = null
    /**
     * True when the screen should close without offering the discount dialog in finish().
     */
    private var isBack: Boolean = false

    /**
     * Posts PAY_SUCCESS so other EventBus subscribers learn of the purchase, then exits with
     * isBack set so no discount dialog appears.
     */
    override fun paySuccess() {
        isBack = true
        EventBus.getDefault()
            .post(FufeiCommonEventMessage<Any>(FufeiCommonEventbusCode.PAY_SUCCESS))
        finish()
    }

    override fun setPaySuccessDialogType(): Int {
            return 2
    }

    override fun setContentViewId():Int {
        // viewBinding must be assigned here because init() and every listener read it.
        viewBinding=ActivityPayGuideBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        return 0
    }

    override fun init() {
        mContext=this
        // Logs the entry under the application node, then makes guide_pay the parent node for
        // later statistics.
        StatisticsManager.statistics("application", "guide_pay")
        setStatisticsFatherNode("guide_pay")
        setPayView(viewBinding.payView)
        setWebview(viewBinding.webview)
        setImmersionBar()
        initListener()
        viewBinding.clRoot.setRadiusTop(15F)
        viewBinding.recyclerView.adapter=VipAdapter(mContext,imgList.toList())
        viewBinding.recyclerView.addItemDecoration(ItemDecoration(mContext,0,12f,12f).apply { isDrawBorderTopAndBottom=true })
        // Paired with recyclerView.stop() in onDestroy.
        viewBinding.recyclerView.start()
        viewBinding.ivBanner
            .addBannerLifecycleObserver(this) //添加生命周期观察者
            .setAdapter(ImageAdapter(mutableListOf(R.mipmap.ic_pay_guide_banner_one,R.mipmap.ic_pay_guide_banner_two,R.mipmap.ic_pay_guide_banner_three)))
        // Banner auto-looping; its lifecycle observer was attached above.
        viewBinding.ivBanner.isAutoLoop(true)

    }

    private fun setImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true) // 使用黑色的文字
            .keyboardEnable(false)
            .fitsLayoutOverlapEnable(true)
            .navigationBarColor(R.color.white)
            .init()
    }

    fun initListener() {
        viewBinding.ivClose.setOnClickListener {
            finish()
        }
        viewBinding.payView.setPayViewCallback(object : FufeiCommonPayView.PayViewCallback {
            override fun finishActivity() {
                isBack = true
                finish()
            }

            override fun getAgency(mAgency: String) {
                this@PayGuideActivity.setMAgency(mAgency)
            }

            // Selections and the default plan are remembered so that a later login can pay for the
            // same plan.
            override fun clickItem(data: FufeiCommonPlanBean.PlanData) {
                currentData = data
            }

            override fun defaultItem(data: FufeiCommonPlanBean.PlanData) {
                currentData = data
            }

            override fun clickPayButton(data: FufeiCommonPlanBean.PlanData) {
                currentData = data
                // currentData was assigned on the line above, so the !! cannot fail here.
                pay(currentData!!)
            }

            override fun countdownEnd() {
                // When the offer countdown ends, the plan list is reloaded.
                refreshPlanList()
            }

            override fun login() {
                StatisticsManager.statistics("guide_pay", "guide_pay_login")
                FufeiCommonLoginDialog.launchActivity(mContext, "guide_pay")
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(code: FufeiCommonEventMessage<Any?>) {
        when (code.code) {
            // After login, an existing VIP just leaves; otherwise payment resumes for the
            // remembered plan, which needs currentData to have been set by an earlier pay view
            // callback or the !! throws.
            FufeiCommonEventbusCode.LOGIN_SUCCESS -> {
                if (VipManager.isVip()) {
                    isBack = true
                    finish()
                } else {
                    setStatisticsFatherNode("guide_pay_login")
                    pay(currentData!!)
                }
            }


            else -> {

            }
        }

    }

    override fun finish() {
        if (!isBack) {
            // A true result means the discount dialog was shown, so closing is cancelled and the
            // user stays on the screen.
            var flag = viewBinding.payView.checkShowDiscountsDialog()
            if (flag) {
                return
            }
        }

        // Every exit that gets past the check opens MainActivity before this screen closes.
        StartActivityUtil.startActivity(this, MainActivity::class.java, "")
        super.finish()

    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding.payView.release()
        viewBinding.recyclerView.stop()
    }

}
