/*
 * Hosts a four-tab camera screen whose tabs (photo, video, puzzle, scan count) each swap a
 * matching fragment into R.id.fl_root. initData requests camera permission, reads the start tab
 * from the launching intent, builds the tabs, shows the first fragment and, for non-VIP users,
 * places a free-trial counter above the tab bar. Camera and location permission results are
 * published through WatermarkManager LiveData, from both the permission callback and onResume. Tab
 * selection routes through addFragment, which logs a statistics event the first time each tab is
 * shown and then commits a replace transaction.
 */
package com.fenronor.rbcamera.activity

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.common.base.base.BaseActivity
import com.common.base.manager.StatisticsManager
import com.common.base.tools.utils.ScreenUtils
import com.common.base.tools.utils.event.BindNotScreenShot
import com.common.base.tools.vip.VipManager
import com.google.android.material.tabs.TabLayout
import com.jk.fufeicommon.permission.PermissionListener
import com.jk.fufeicommon.permission.PermissionUtils
import com.fenronor.rbcamera.R
import com.fenronor.rbcamera.databinding.ActivityCameraBinding
import com.fenronor.rbcamera.fragment.PhotoFragment
import com.fenronor.rbcamera.fragment.PuzzleFragment
import com.fenronor.rbcamera.fragment.ScanCountFragment
import com.fenronor.rbcamera.fragment.VideoFragment
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.vm.GeneralVM
import unnamed.spUtils

@BindNotScreenShot
class CameraActivity : BaseActivity<ActivityCameraBinding>() {


    override fun viewBinding(): ActivityCameraBinding {
        return ActivityCameraBinding.inflate(layoutInflater)
    }

    /**
     * The order must match the fragments list and the indices handled in addFragment: 0 photo, 1
     * video, 2 puzzle, 3 scan count.
     */
    private var titles = arrayOf(
        R.string.str_photo,
        R.string.str_video,
        R.string.str_hot_puzzle,
        R.string.str_hot_scan_count,
    )
    private var puzzleFragment: PuzzleFragment? = null

    private var videoFragment: VideoFragment? = null

    private var photoFragment: PhotoFragment? = null
    private var scanCountFragment: ScanCountFragment? = null
    private val fragments: MutableList<Fragment> = ArrayList()
    private lateinit var transaction: FragmentTransaction

    /**
     * Start tab index, taken from the intent's "bundle" extra; it stays 0 when that extra is
     * absent.
     */
    private var position = 0

    /**
     * Tab indices that have already sent their statistics event, so each event is sent at most
     * once per activity instance.
     */
    private val statisticsList = ArrayList<Int>()

    private fun requestPermission() {
        PermissionUtils.requestPermission(
            this,
            true,
            arrayOf<String>(Manifest.permission.CAMERA),
            getString(R.string.str_request_permission_camera),
            getString(R.string.str_request_permission_camera_tips),
            object : PermissionListener {
                // Posts nothing when the result map has no CAMERA entry; otherwise it posts
                // whether the permission was granted.
                override fun requestResult(result: Map<String, Boolean>) {
                    if (result[Manifest.permission.CAMERA] != null) {
                        if (result[Manifest.permission.CAMERA] == true) {
                            WatermarkManager.isAgreeCameraPermission.postValue(true)
                        } else {
                            WatermarkManager.isAgreeCameraPermission.postValue(false)
                        }
                    }
                }

                override fun requestResultIsRefuse(result: Map<String, Boolean>) {
                    if (result[Manifest.permission.CAMERA] == false) {
                        WatermarkManager.isAgreeCameraPermission.postValue(false)
                    }
                }
            }
        )
    }

    /**
     * The manager field is lateinit, so it must be assigned before addFragment runs below.
     */
    override fun initData() {
        super.initData()

        requestPermission()

        WatermarkManager.init(baseActivity)
        // Bundle.getInt returns 0 when the "position" key is missing, so the photo tab is the
        // fallback.
        intent.getBundleExtra("bundle")?.apply {
            position = getInt("position")
        }

        fragments.add(PhotoFragment())
        fragments.add(VideoFragment())
        fragments.add(PuzzleFragment())
        fragments.add(ScanCountFragment())

        val binding = viewBinding
        for (i in titles) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(i))
        }
        manager = supportFragmentManager
        addFragment(position)
        binding.tabLayout.setScrollPosition(position, 0f, true)

        // Posting delays this block until after layout, so the tab bar's width and height are
        // measured.
        binding.tabLayout.post {
            if (VipManager.isVip) return@post
            // With no stored value the user gets one free use.
            val useCount = spUtils.getInt("freeUseCount", 1)
            WatermarkManager.freeUseCount.value = useCount
            if (VipManager.configBean.text_trial) {
                if (useCount == 0) return@post
                viewBinding.tvFreeUse.visibility = View.VISIBLE
                viewBinding.tvFreeUse.text = "试用${useCount}次"
                val tabLayoutWidth = binding.tabLayout.width
                // This places the label near the middle of the first of the four tabs. For
                // example, a 1080 px screen and an 800 px tab bar give (1080−800)/2 + (800/4)/2 =
                // 140 + 100 = 240 px, plus 5 dp converted to pixels.
                val marginStart = (ScreenUtils.getScreenWidth(this) - tabLayoutWidth) / 2 +
                        (tabLayoutWidth / 4) / 2 + ScreenUtils.dip2px(this, 5f)
                val marginBottom = binding.tabLayout.height
                viewBinding.tvFreeUse.layoutParams =
                    (viewBinding.tvFreeUse.layoutParams as ConstraintLayout.LayoutParams).apply {
                        leftMargin = marginStart
                        bottomMargin = marginBottom
                    }
            }
        }

        //监听试用次数变化
        WatermarkManager.freeUseCount.observe(this) {
            // Null or any nonzero count rewrites the label, and a count of exactly 0 hides it.
            if (it == null || it != 0) {
                viewBinding.tvFreeUse.text = "试用${it}次"
            } else {
                //没有试用次数后隐藏试用次数控件
                viewBinding.tvFreeUse.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-checks on every resume, so permissions granted in system settings are picked up when
        // the user returns.
        if (com.blankj.utilcode.util.PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            WatermarkManager.isAgreeCameraPermission.value = true
        }
        //初始化地图sdk
        if (com.blankj.utilcode.util.PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            // getInstance may return null, in which case the map SDK is not initialized but the
            // location flag is still set.
            GeneralVM.getInstance()?.initMapSDK(baseActivity)
            WatermarkManager.isAgreeLocationPermission.value = true
        }
    }

    override fun initListener() {
        super.initListener()
        viewBinding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabSelected(tab: TabLayout.Tab) {
                addFragment(viewBinding.tabLayout.selectedTabPosition)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private lateinit var manager: FragmentManager


    /**
     * Shows the fragment for tab index i. Indices 0–2 log an event on first display, and index 3
     * logs none. An index outside 0–3 throws from fragments[i].
     */
    private fun addFragment(i: Int) {
        if (!statisticsList.contains(i)) {
            statisticsList.add(i)
            when (i) {
                0 -> {
                    StatisticsManager.statistics(fatherNode, "watermark_pic")
                }
                1 -> {
                    StatisticsManager.statistics(fatherNode, "watermark_video")
                }
                2 -> {
                    StatisticsManager.statistics(fatherNode, "picture_puzzle")
                }
            }
        }
        // Every tab first calls setStatus(true), and the video tab (index 1) then calls it again
        // with false.
        setStatus(true)
        if (i == 1) {
            setStatus(false)
        }
        // The list entry is used only for its simple class name, and getFragmentByID resolves that
        // name to the instance that is committed. The !! throws if the name matches none of the
        // four cases there.
        fragments[i].javaClass.simpleName.also {
            transaction =
                manager.beginTransaction().replace(R.id.fl_root, getFragmentByID(it)!!)
        }
        // commitAllowingStateLoss lets the switch go through even after state has been saved. Any
        // exception it raises is printed rather than rethrown.
        try {
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Queues a hide on the current transaction for each cached fragment that is not null, so
     * transaction must already be initialized.
     */
    private fun hideFragments() {
        if (photoFragment != null) transaction.hide(photoFragment!!)
        if (videoFragment != null) transaction.hide(videoFragment!!)
        if (puzzleFragment != null) transaction.hide(puzzleFragment!!)
        if (scanCountFragment != null) transaction.hide(scanCountFragment!!)
    }

    /**
     * Matches exact simple class names. It returns the cached field when one is set and a new
     * instance otherwise, and returns null for an unknown name.
     */
    private fun getFragmentByID(id: String): Fragment? {
        var fragment: Fragment? = null
        if (id == "PhotoFragment") {
            fragment = photoFragment ?: PhotoFragment()
        }
        if (id == "VideoFragment") {
            fragment = videoFragment ?: VideoFragment()
        }
        if (id == "PuzzleFragment") {
            fragment = puzzleFragment ?: PuzzleFragment()
        }
        if (id == "ScanCountFragment") {
            fragment = scanCountFragment ?: ScanCountFragment()
        }
        return fragment
    }

    /**
     * Passes every activity result on to each fragment currently in the support fragment manager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        supportFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

}
