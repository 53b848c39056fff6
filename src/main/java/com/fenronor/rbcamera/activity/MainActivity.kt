/*
 * Hosts a bottom tab bar that switches between four fragments in one container, keeping each
 * fragment alive and only hiding or showing it. A tab check in initListener calls addFragment,
 * which asks getFragmentByID for the cached or newly built fragment, then hides every cached
 * fragment and shows or adds the chosen one in a single transaction. The cache fields are filled
 * only by onAttachFragment, so a fragment becomes reusable once it is attached. fragmentManager
 * must be set by initBottomNavView before the first addFragment call. Events from the shared mine
 * page arrive through the event bus on the main thread.
 */
package com.fenronor.rbcamera.activity

import android.os.Bundle

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope

import com.common.base.base.BaseActivity
import com.common.base.manager.StatisticsManager
import com.common.base.tools.utils.StartActivityUtil
import com.common.base.tools.utils.event.BindEventBus
import com.common.base.tools.vip.VipManager
import com.jk.fufeicommon.bean.FufeicommonMineButtonBean
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.fragment.FufeiCommonMineFragment
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.databinding.ActivityMainBinding
import com.fenronor.rbcamera.fragment.MainAgreementFragment
import com.fenronor.rbcamera.fragment.MainToolsFragment
import com.fenronor.rbcamera.fragment.MainWatermarkFragment
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.view.FileCommonUtils
import com.fenronor.rbcamera.view.VipIntentUtils
import com.fenronor.rbcamera.vm.WaterMarkVm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class MainActivity : BaseActivity<ActivityMainBinding>() {
    private lateinit var fragmentManager: FragmentManager
    /**
     * Shared between addFragment and hideFragments, so addFragment must assign a new transaction
     * before calling hideFragments.
     */
    private lateinit var transaction: FragmentTransaction
    private val waterMarkVm by viewModels<WaterMarkVm>()
    /**
     * These four caches stay null until onAttachFragment stores the first attached fragment of
     * each type.
     */
    private var mainToolsFragment: MainToolsFragment? = null
    private var watermarkFragment: MainWatermarkFragment? = null
    private var agreementFragment: MainAgreementFragment? = null
    private var settingFragment: FufeiCommonMineFragment? = null
    override fun viewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatus(true)
        // WatermarkManager.initMain runs before the category request and before the first tab is
        // added.
        WatermarkManager.initMain()
        waterMarkVm.apiCateGoryList()
        // Must run before addFragment below, because addFragment reads the lateinit
        // fragmentManager.
        initBottomNavView()

        // Cache cleanup runs on the IO dispatcher so it does not block onCreate.
        lifecycleScope.launch(Dispatchers.IO){
            FileCommonUtils.clearCacheFile()
        }
        addFragment(MainToolsFragment::class.java.simpleName)
        // The block waits until the activity first reaches the resumed state, then runs once and
        // opens NewCameraActivity with the "main" argument.
        lifecycleScope.launchWhenResumed {
           StartActivityUtil.startActivity(this@MainActivity,
               NewCameraActivity::class.java,"main")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when returning from NewCameraActivity.
        WatermarkManager.stopInIt()
    }
    override fun initListener() {
        super.initListener()
        // Each tab id maps to the simple class name that getFragmentByID matches on, so a name and
        // its branch there must stay in step.
        getViewBinding().radioGroup.setOnCheckedChangeListener{ _, checkedId ->
            when (checkedId) {
                R.id.rb_tab_tools -> {
                    addFragment(MainToolsFragment::class.java.simpleName)
                }
                R.id.rb_tab_watermark -> {
                    addFragment(MainWatermarkFragment::class.java.simpleName)
                }
                R.id.rb_tab_agreement -> addFragment(MainAgreementFragment::class.java.simpleName)
                R.id.rb_tab_mine -> {
                    addFragment(FufeiCommonMineFragment::class.java.simpleName)
                }
            }
        }
    }

    private fun initBottomNavView() {
        fragmentManager = supportFragmentManager
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(code: FufeiCommonEventMessage<Any>) {
        // Called for every event, whatever its code.
        FufeiCommonDataUtil.getUserIsRenew(this)
        when (code.code) {
            FufeiCommonEventbusCode.MINE_BUTTON_CLICK->{
              if (code.data.toString() == "ll_recycle_bin"){
              }
            }
            FufeiCommonEventbusCode.MINE_GOVIP ->{//去往会员[设置]页面

                // Opens the VIP page with the "settings" source.
                VipIntentUtils.lunchVipActivity(this,"settings")

            }
        }
    }
    /**
     * For example, the first watermark tap builds a new instance, adds it to fl_root and logs
     * "watermark_template". Attaching it stores it in watermarkFragment, so a later tap finds it
     * already added and only shows it.
     */
    private fun addFragment(tag: String) {

        val fragment = getFragmentByID(tag)
        transaction = fragmentManager.beginTransaction()
        // All cached fragments are hidden first, so only the target is visible after the commit,
        // even if it was already shown.
        hideFragments()
        if (fragment?.isAdded == true) {
            transaction.show(fragment)
        } else {
            transaction.add(R.id.fl_root, fragment!!)// 布局文件里放fragment的framelayout
            // Statistics are logged only when a fragment is newly added, not on later shows. The
            // else branch covers the mine fragment.
            when(fragment){
                is MainToolsFragment ->{
                    StatisticsManager.statistics("application","main")
                }
                is MainWatermarkFragment ->{
                    StatisticsManager.statistics("application","watermark_template")
                }
                is MainAgreementFragment ->{
                    StatisticsManager.statistics("application","contract_template")
                }
                else ->{
                    StatisticsManager.statistics("application","settings")
                }
            }

        }
        // commitAllowingStateLoss lets the switch run after state is saved. Any exception is
        // printed and the tab change is dropped.
        try { transaction.commitAllowingStateLoss() } catch (e: Exception) { e.printStackTrace()
        }
    }

    private fun hideFragments() {
        mainToolsFragment?.run{ transaction.hide(this) }
        watermarkFragment?.run{ transaction.hide(this) }
        agreementFragment?.run{ transaction.hide(this) }
        settingFragment?.run{ transaction.hide(this) }
    }

    /**
     * Returns null for a tag that matches none of the four class names.
     */
    private fun getFragmentByID(tag: String): Fragment? {
        var fragment: Fragment? = null
        if (tag == MainToolsFragment::class.java.simpleName) {
            fragment = mainToolsFragment ?: MainToolsFragment()
        }
        if (tag == MainWatermarkFragment::class.java.simpleName) {
            fragment =watermarkFragment ?: MainWatermarkFragment.newInstance("watermark_template")
        }
        if (tag == MainAgreementFragment::class.java.simpleName) {
            fragment =  agreementFragment ?: MainAgreementFragment()
        }
        if (tag == FufeiCommonMineFragment::class.java.simpleName) {
            // When the VIP flag in VipManager.configBean is null, true is passed in its place.
            fragment = settingFragment ?: FufeiCommonMineFragment.getInstance(
                false,
                VipManager.configBean.vip ?: true,
                ArrayList<FufeicommonMineButtonBean>(),
                4,
                "",
                true
            )
        }
        return fragment
    }
    /**
     * Only the first attached fragment of each type is kept. Later ones of the same type leave the
     * cache unchanged.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (mainToolsFragment == null && fragment is MainToolsFragment) {
            mainToolsFragment = fragment
        } else if (watermarkFragment == null && fragment is MainWatermarkFragment) {
            watermarkFragment = fragment
        } else if (agreementFragment == null && fragment is MainAgreementFragment) {
            agreementFragment = fragment
        } else if (settingFragment == null && fragment is FufeiCommonMineFragment) {
            settingFragment = fragment
        }
    }
}
