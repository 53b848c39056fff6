/*
 * Runs the launch screen: it holds startup until the user agreement is accepted, then requests the
 * remote config and a login check while a Lottie animation plays. Once the right conditions are
 * met, it moves on to the guide or pay-guide screen. Boolean flags carry the shared state:
 * isAnimationFinish and isGetConfig must both be true, and the activity must be resumed, before
 * getConfig moves on. A navigation attempt that arrives while the activity is paused is recorded
 * in mGotoMainActivity and replayed from onResume.
 */
package com.fenronor.rbcamera.activity

import android.animation.Animator
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.bytedance.ads.convert.BDConvert
import com.common.base.base.BaseActivity
import com.common.base.base.BaseApplication
import com.common.base.tools.utils.StartActivityUtil
import com.common.base.tools.vip.ConfigBean
import com.common.base.tools.vip.VipManager
import com.google.gson.Gson
import com.jk.fufeicommon.bean.FufeiCommonHttpErrorBean
import com.jk.fufeicommon.dialog.FufeiCommonXYDialog
import com.jk.fufeicommon.livedata.FufeiCommonHttpRequest
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.utils.FufeiCommonLogUtil
import com.fenronor.rbcamera.MyApplication
import com.fenronor.rbcamera.databinding.ActivitySplashBinding
import com.fenronor.rbcamera.view.VipIntentUtils
import unnamed.spUtils
import kotlin.system.exitProcess

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    private var isAnimationFinish = false
    private var isGetConfig = false
    private var isShowPrivacyPolicyDialog = false
    private var mGotoMainActivity = false
    private var mIsResume: Boolean = false

    override fun viewBinding() = ActivitySplashBinding.inflate(layoutInflater)

    override fun initData() {
        super.initData()
        initStatus(true)
        // On first run the key is absent and defaults to false, so the dialog is shown and SDK
        // setup is deferred until the user accepts.
        if (!spUtils.getBoolean("isAgreeUserAgreement", false)) {
            viewBinding.ivBg.visibility = View.VISIBLE
            FufeiCommonXYDialog(mContext)
                .setCallBack(object : FufeiCommonXYDialog.XYDialogCallback {
                    override fun yes() {
                        BDConvert.init(mContext, this@SplashActivity)
                        (BaseApplication.application as MyApplication).initialize()
                        // The key is saved here so that a later animation end, which checks it,
                        // also calls getConfig.
                        spUtils.putBoolean("isAgreeUserAgreement", true)
                        getServiceConfig()
                    }
                    override fun exit() {
                        exitProcess(0)
                    }
                }).show()
        } else {
            BDConvert.init(mContext, this)
            // For a returning user the animation is not awaited, so only the config and login
            // requests gate navigation.
            isAnimationFinish = true
            getServiceConfig()
        }
    }

    override fun initListener() {
        super.initListener()
        viewBinding.lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                Log.e("hhhhhh","动画执行完成")
                isAnimationFinish = true
                // Before acceptance the dialog is still open, so navigation waits; the accept path
                // starts the requests instead.
                if (spUtils.getBoolean("isAgreeUserAgreement", false)) {
                    getConfig()
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })

    }

    private fun getServiceConfig() {
        val requestViewModel: FufeiCommonHttpRequest by viewModels()
        FufeiCommonDataUtil.saveHuaweiIsEnvReady(this, -1)
        requestViewModel.configData.observe(this) {
            val bean = Gson().fromJson(it, ConfigBean::class.java)
            VipManager.setConfigBean(bean)
            isGetConfig = true
            // The login check is chained after the config, and its success, not the config itself,
            // triggers getConfig.
            requestViewModel.checkLogin(this)
        }
        requestViewModel.checkLoginData.observe(this) {
            FufeiCommonLogUtil.e(TAG, "CheckLogin成功")
            getConfig()
        }
        requestViewModel.errorEvent.observe(this) { bean: FufeiCommonHttpErrorBean ->
            // A failed config or login request must not block leaving the splash screen
            if (bean.methodName == "getConfig" || bean.methodName == "checkLogin") {
                FufeiCommonLogUtil.e(TAG, "getConfig失败")
                isGetConfig = true
                getConfig()
            }
        }
        requestViewModel.getConfig(this)
    }

    private fun getConfig(){
        if (!spUtils.getBoolean("isGuide", false)) {
            // Animation end, login success and the error callback can all call this, so the guide
            // is started only once.
            if(isShowPrivacyPolicyDialog){
                return
            }
            isShowPrivacyPolicyDialog = true
            StartActivityUtil.startActivity(mContext, GuideActivity::class.java, "")
            finish()
        }else{
            if(mIsResume){
                // Both flags must be true, so whichever of the animation end or the request
                // callbacks arrives last triggers the launch.
                if(isGetConfig && isAnimationFinish){
                    VipIntentUtils.lunchPayGuideActivity(this)
                    finish()
                }
            }else{
                // While paused, the attempt is remembered so that onResume replays getConfig.
                mGotoMainActivity = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mIsResume = true
        if(mGotoMainActivity){
            getConfig()
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing this makes any callback that arrives in the background defer to onResume
        // instead of starting an activity.
        mIsResume = false
    }
}
