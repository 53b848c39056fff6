/*
 * Shows a membership purchase screen made of a pay view, a restore-purchase button and a fixed
 * list of feature lines. The pay view's callbacks record the chosen plan in currentData and start
 * payment. The restore button asks the shared request view model to check orders, and its
 * observers hide the loading indicator and show a toast. The value of type, read from the intent,
 * picks the statistics node names and decides whether closing the screen opens MainActivity. A
 * login-success event from the event bus resumes payment with currentData, so a plan must already
 * have been set by a pay view callback.
 */
package com.fenronor.rbcamera.activity

import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.common.base.base.BaseRecyclerViewAdapter
import com.common.base.manager.StatisticsManager
import com.common.base.tools.obj.LoadingObj
import com.common.base.tools.utils.ItemDecoration
import com.common.base.tools.utils.StartActivityUtil
import com.common.base.tools.vip.VipManager
import com.gyf.immersionbar.ImmersionBar
import com.jk.fufeicommon.base.VipBaseActivity
import com.jk.fufeicommon.bean.FufeiCommonPlanBean
import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.livedata.FufeiCommonHttpRequest
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.utils.FufeiCommonHuaweiPayUtils
import com.jk.fufeicommon.views.FufeiCommonPayView
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.databinding.ActivityMemberBinding
import com.fenronor.rbcamera.view.ViewUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * des  会员页面
 *
 */
class MemberActivity : VipBaseActivity() {

    private var isSave = false
    private var type = 0 //0会员 1引导页
    /**
     * Set by defaultItem, clickItem and clickPayButton, and force-unwrapped after login, so a
     * login event that comes before any plan is set fails.
     */
    private var currentData: FufeiCommonPlanBean.PlanData? = null
    private val httpRequest: FufeiCommonHttpRequest by viewModels()
    /**
     * Only the first checkOrder error after a restore click shows a toast, and each click re-arms
     * it.
     */
    private var isShowToast = true

    private lateinit var viewBinding: ActivityMemberBinding
    /**
     * Inflates the binding and sets its root as the content directly, and every later viewBinding
     * access relies on this having run first.
     */
    override fun setContentViewId(): Int {
        viewBinding = ActivityMemberBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        return 0
    }


    /**
     * The coroutine waits until the screen is resumed and posts the scroll so it runs after
     * layout, which leaves the scroll view at its bottom.
     */
    override fun init() {
        setPayView(viewBinding.payView)
        setImmersionBar()
        getIntentData()
        setDescAdapter()
        initListener()
        setWebview(viewBinding.webview)
        lifecycleScope.launchWhenResumed {
            viewBinding.nestedScrollView.post{
                viewBinding.nestedScrollView.fullScroll(View.FOCUS_DOWN)
            }
        }
    }

    private fun initListener() {
        // When the environment check has already run, the button is shown only if the stored
        // result equals 1, and otherwise it is always shown.
        if (FufeiCommonDataUtil.getIsCheckEnvReady(this!!)) {
            viewBinding.tvRestorePurchase.visibility = if (FufeiCommonDataUtil.getHuaweiIsEnvReady(this!!) == 1) View.VISIBLE else View.INVISIBLE
        } else {
            viewBinding.tvRestorePurchase.visibility = View.VISIBLE
        }

        // Every result hides the loading indicator, and only a true result also closes the screen.
        httpRequest.huaweiOrderRecoveryBean.observe(this!!) {
            LoadingObj.hintLoad()
            if (it) {
                Toast.makeText(this@MemberActivity, "暂未查询到会员信息", Toast.LENGTH_SHORT).show()
                finish()
            } else {
                Toast.makeText(this@MemberActivity, "暂未查询到会员信息", Toast.LENGTH_SHORT).show()
            }
        }
        // The results come back through the huaweiOrderRecoveryBean and errorEvent observers
        // registered in this method.
        viewBinding.tvRestorePurchase.setOnClickListener {
            LoadingObj.showLoad(this@MemberActivity, "")
            isShowToast = true
            FufeiCommonHuaweiPayUtils.checkOrders(this@MemberActivity, httpRequest)
        }

        viewBinding.ivClose.setOnClickListener {
            finish();
        }

        viewBinding.payView.setPayViewCallback(object : FufeiCommonPayView.PayViewCallback {
            override fun login() {
                // 需要登录时统计并打开登录页
                if (type == 0) {
                    StatisticsManager.statistics("main_pay", "main_pay_login")
                } else {
                    StatisticsManager.statistics("guide_pay", "guide_pay_login")

                }
                FufeiCommonLoginDialog.launchActivity(this@MemberActivity, if (type == 0) "main_pay" else "guide_pay")
            }

            override fun defaultItem(planData: FufeiCommonPlanBean.PlanData) {
                // item 默认选中
                currentData = planData
            }

            override fun clickItem(planData: FufeiCommonPlanBean.PlanData) {
                // item 选中
                currentData = planData
            }

            override fun finishActivity() {// 关闭页面
                finish()
            }

            override fun clickPayButton(planData: FufeiCommonPlanBean.PlanData) {
                // 直接支付按钮点击
                if (ViewUtils.isFastClick()) {
                    return
                }
                currentData = planData
                pay(currentData!!)
            }

            // mAgency is inherited from the base activity.
            override fun getAgency(agency: String) {
                // 保存代理商
                mAgency = agency
            }

            // Reloads the plans when the pay view's countdown finishes.
            override fun countdownEnd() {
                // 倒计时结束
                refreshPlanList()
            }

        })

        // Errors from other request methods are ignored here.
        httpRequest.errorEvent.observe(this) {
            if (it.methodName == "checkOrder") {
                if (isShowToast) {
                    isShowToast = false
                    LoadingObj.hintLoad()
                    Toast.makeText(this@MemberActivity, "暂未查询到会员信息", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Because it goes through the overridden finish, a guide-mode screen opens MainActivity after
     * a successful payment.
     */
    override fun paySuccess() {
        finish()
    }

    var fatherNode = ""
    private fun getIntentData() {
        // Without a bundle, type stays 0 and only father_node is read. For example, a bundle with
        // type 1 logs application then guide_pay and ignores fatherNode.
        val bundle = intent.getBundleExtra("bundle")
        if (bundle != null) {
            fatherNode = bundle.getString("father_node") ?: "application"
            type = bundle.getInt("type")
        } else {
            fatherNode = intent.getStringExtra("father_node") ?: "application"
        }

        if (type == 0) {
            StatisticsManager.statistics(fatherNode, "main_pay")
            setStatisticsFatherNode("main_pay")
        } else {
            StatisticsManager.statistics("application", "guide_pay")
            setStatisticsFatherNode("guide_pay")
        }
    }

    private fun setDescAdapter() {
        // A fixed list of four lines; the adapter only sets each line's text.
        val list: java.util.ArrayList<String>? = arrayListOf("照片、视频一键添加水印", "自定义编辑水印选项", "海量水印模板", "工具集合一站式解决")
        val adapter = BaseRecyclerViewAdapter<String>(R.layout.adapter_member_desc)
        adapter.setOnBindViewHolder { helper, position, info ->
            helper?.setText(R.id.tv_desc, info)
        }
        viewBinding.rvDesc.adapter = adapter
        val itemDecoration = ItemDecoration(this, 0, 10f, 10f)
        // Borders are also drawn above the first item and below the last.
        itemDecoration.setDrawBorderTopAndBottom(true)
        viewBinding.rvDesc.addItemDecoration(itemDecoration)
        adapter.submitList(list)
    }


    private fun setImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)//状态栏字体颜色深色
            .keyboardEnable(false)// 输入框显示后不上移
            .fitsLayoutOverlapEnable(true)//解决状态栏也不能遮盖问题
            .navigationBarColor(R.color.white)
            .init()
    }

    /**
     * @param event 事件消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: FufeiCommonEventMessage<Any?>) {
        // Only LOGIN_SUCCESS is handled, and other codes are ignored.
        when (event.code) {
            //登录成功
            FufeiCommonEventbusCode.LOGIN_SUCCESS -> {
                // A user who becomes a member through login closes the screen instead of paying.
                if (VipManager.isVip()) {
                    finish() // 已是会员直接结束
                } else {
                    if (type == 0) {
                        setStatisticsFatherNode("main_pay_login")
                    } else {
                        setStatisticsFatherNode("guide_pay_login")
                    }
                    // If the environment is not yet checked, it is checked first, and payment
                    // starts in the callback whatever inEnvReady reports.
                    if (FufeiCommonDataUtil.getIsCheckEnvReady(this)) {
                        pay(currentData!!)
                    } else {
                        FufeiCommonHuaweiPayUtils.isEnvReady(this, object : FufeiCommonHuaweiPayUtils.OnHuaweiIsEnvReadyCallback {
                            override fun callback(inEnvReady: Boolean) {
                                pay(currentData!!)
                            }

                            override fun refreshPlanList() {
                                this@MemberActivity.refreshPlanList()
                            }

                        })


                    }
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the pay view after the base teardown.
        viewBinding.payView.release()
    }

    override fun finish() {
        // Every exit path in guide mode (close button, pay view request, payment success, member
        // login) goes through here and opens MainActivity.
        if (type == 1) {
            StartActivityUtil.startActivity(this@MemberActivity, MainActivity::class.java, "")
        }
        super.finish()
    }

    override fun setPaySuccessDialogType(): Int {
        return 2
    }

}
