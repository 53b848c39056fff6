/*
 * Shows a permission prompt overlay that leads the user from a camera-permission panel to a
 * location-permission panel and hides itself once both are granted. Each constructor inflates the
 * same layout, then subscribes to two shared boolean LiveData flags in WatermarkManager. Those
 * observers, not the click handlers, decide which panel is visible. The buttons run a request
 * through RequestPermissionDialogUtils and, on success, set the matching flag, which re-runs the
 * observers. Grant state is read live through PermissionUtils each time a flag changes, so the
 * flags only trigger a re-check. Every constructor casts its context to AppCompatActivity, so the
 * view must be created with one.
 */
package com.fenronor.rbcamera.view

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.PermissionUtils
import com.common.base.tools.utils.permission.RequestPermissionDialogUtils
import com.fenronor.rbcamera.databinding.CustomCameraPermissionInfoBinding
import com.fenronor.rbcamera.manager.WatermarkManager
import com.fenronor.rbcamera.vm.GeneralVM

/**
 * The four constructors run identical bodies and differ only in which FrameLayout super
 * constructor they call, so a change to the setup has to be made in all four.
 */
class CameraPermissionInfoView : FrameLayout {

    /**
     * Every constructor assigns this before anything reads it, and the observers and listeners
     * reach the child views through it.
     */
    var viewBinding: CustomCameraPermissionInfoBinding

    constructor(context: Context) : super(context) {
        // No parent is passed to inflate, so the layout root's own XML layout attributes are not
        // applied. The addView call below attaches the root with this FrameLayout's default
        // parameters instead.
        viewBinding = CustomCameraPermissionInfoBinding.inflate(LayoutInflater.from(context))
        viewBinding.apply {
            addView(root)
            clLocationRoot.setRadius(8f)
            // The observer is bound to the activity's lifecycle, not to this view, so it stays
            // registered for as long as the activity lives. If the flag already holds a value,
            // LiveData delivers it once the activity is at least started, and that sets the
            // initial panel. If the flag has no value yet, the XML visibilities stay as they are.
            WatermarkManager.isAgreeCameraPermission
                .observe(context as AppCompatActivity) {
                    if (it) {
                        // Both fine and coarse location must be granted to count as done. For
                        // example, with the camera flag true, fine granted and coarse denied, the
                        // else branch runs and swaps to the location panel.
                        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                            && PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            // 两个权限都同意了
                            this@CameraPermissionInfoView.visibility = View.GONE
                        } else {
                            // 又需要显示定位权限弹窗
                            viewBinding.llCameraPermissionRoot.visibility = View.GONE
                            // The false branch below does not touch the location panel's
                            // visibility, so that panel keeps whatever state it had before.
                            viewBinding.clLocationRoot.visibility = View.VISIBLE
                        }
                    } else {
                        // 需要显示相机权限弹窗
                        this@CameraPermissionInfoView.visibility = View.VISIBLE
                        // Showing the whole view here undoes an earlier GONE set by the ignore
                        // button or by a completed grant.
                        viewBinding.llCameraPermissionRoot.visibility = View.VISIBLE
                    }
                }
            // Only a true value does anything here. A false value is ignored, which leaves
            // visibility to the camera observer.
            WatermarkManager.isAgreeLocationPermission
                .observe(context as AppCompatActivity) {
                    if (it) {
                        // The camera permission is checked directly instead of reading the camera
                        // flag, so a grant made outside this view still counts.
                        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                            // 两个权限都同意了
                            this@CameraPermissionInfoView.visibility = View.GONE
                        } else {
                            // 相机权限未授予，隐藏定位权限弹窗
                            viewBinding.clLocationRoot.visibility = View.GONE
                        }
                    }
                }
            // 选择忽略
            tvIgnore.setOnClickListener {
                // The binding has no visibility property, so inside the apply block this resolves
                // to the whole view. Neither flag changes, so a later false on the camera flag
                // makes the view visible again.
                visibility = View.GONE
            }
            // 开启定位权限
            tvStartLocation.setOnClickListener {
                // A new helper object is made on each tap. Only onSuccess is overridden here, so
                // any other outcome changes no flag, and the location panel stays up.
                RequestPermissionDialogUtils().requestLocationPermission(context as AppCompatActivity, object : RequestPermissionDialogUtils.OnResultListener {
                    override fun onSuccess() {
                        // Map setup runs only when getInstance returns an instance; the ?. call
                        // skips it otherwise.
                        GeneralVM.getInstance()?.initMapSDK(context as AppCompatActivity)
                        // postValue hands the change to the main thread later, so the location
                        // observer runs after this callback returns. If several posts happen
                        // before that, only the last value is delivered.
                        WatermarkManager.isAgreeLocationPermission.postValue(true)
                    }
                })
            }
            // 开启相机权限
            tvGoStart.setOnClickListener {
                RequestPermissionDialogUtils().requestCameraPermission(context as AppCompatActivity, object : RequestPermissionDialogUtils.OnResultListener{
                    override fun onSuccess() {
                        // Assigning value notifies observers synchronously, so the camera observer
                        // re-checks before this returns, and the assignment must happen on the
                        // main thread. For example, if both location permissions are already
                        // granted, the whole view goes GONE at once.
                        WatermarkManager.isAgreeCameraPermission.value = true
                    }
                })
            }
        }
    }

    /**
     * This constructor is used when the view is inflated from XML. The attrs go only to
     * FrameLayout, and the body repeats the setup of the first constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        viewBinding = CustomCameraPermissionInfoBinding.inflate(LayoutInflater.from(context))
        viewBinding.apply {
            addView(root)
            clLocationRoot.setRadius(8f)
            // Each instance adds its own pair of observers, so two of these views in one activity
            // both react to every flag change.
            WatermarkManager.isAgreeCameraPermission
                .observe(context as AppCompatActivity) {
                    if (it) {
                        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                            && PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            // 两个权限都同意了
                            this@CameraPermissionInfoView.visibility = View.GONE
                        } else {
                            // 又需要显示定位权限弹窗
                            viewBinding.llCameraPermissionRoot.visibility = View.GONE
                            viewBinding.clLocationRoot.visibility = View.VISIBLE
                        }
                    } else {
                        // 需要显示相机权限弹窗
                        this@CameraPermissionInfoView.visibility = View.VISIBLE
                        viewBinding.llCameraPermissionRoot.visibility = View.VISIBLE
                    }
                }
            WatermarkManager.isAgreeLocationPermission
                .observe(context as AppCompatActivity) {
                    if (it) {
                        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                            // 两个权限都同意了
                            this@CameraPermissionInfoView.visibility = View.GONE
                        } else {
                            // 相机权限未授予，隐藏定位权限弹窗
                            viewBinding.clLocationRoot.visibility = View.GONE
                        }
                    }
                }
            // 选择忽略
            tvIgnore.setOnClickListener {
                visibility = View.GONE
            }
            // 开启定位权限
            tvStartLocation.setOnClickListener {
                RequestPermissionDialogUtils().requestLocationPermission(context as AppCompatActivity, object : RequestPermissionDialogUtils.OnResultListener {
                    override fun onSuccess() {
                        GeneralVM.getInstance()?.initMapSDK(context as AppCompatActivity)
                        // For example, with camera granted and the location panel showing, a
                        // successful request posts true. The location observer then sees CAMERA
                        // granted and hides the whole view.
                        WatermarkManager.isAgreeLocationPermission.postValue(true)
                    }
                })
            }
            // 开启相机权限
            tvGoStart.setOnClickListener {
                RequestPermissionDialogUtils().requestCameraPermission(context as AppCompatActivity, object : RequestPermissionDialogUtils.OnResultListener{
                    override fun onSuccess() {
                        WatermarkManager.isAgreeCameraPermission.value = true
                    }
                })
            }
        }
    }

    /**
     * This constructor passes a default style attribute to FrameLayout; the rest of the body is
     * the same setup.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        viewBinding = CustomCameraPermissionInfoBinding.inflate(LayoutInflater.from(context))
        viewBinding.apply {
            addView(root)
            clLocationRoot.setRadius(8f)
            WatermarkManager.isAgreeCameraPermission
                .observe(context as AppCompatActivity) {
                    if (it) {
                        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                            && PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            // 两个权限都同意了
                            this@CameraPermissionInfoView.visibility = View.GONE
                        } else {
                            // 又需要显示定位权限弹窗
                            viewBinding.llCameraPermissionRoot.visibility = View.GONE
                            viewBinding.clLocationRoot.visibility = View.VISIBLE
                        }
                    } else {
                        // 需要显示相机权限弹窗
                        this@CameraPermissionInfoView.visibility = View.VISIBLE
                        viewBinding.llCameraPermissionRoot.visibility = View.VISIBLE
                    }
                }
            WatermarkManager.isAgreeLocationPermission
                .observe(context as AppCompatActivity) {
                    if (it) {
                        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                            // 两个权限都同意了
                            this@CameraPermissionInfoView.visibility = View.GONE
                        } else {
                            // 相机权限未授予，隐藏定位权限弹窗
                            viewBinding.clLocationRoot.visibility = View.GONE
                        }
                    }
                }
            // 选择忽略
            tvIgnore.setOnClickListener {
                visibility = View.GONE
            }
            // 开启定位权限
            tvStartLocation.setOnClickListener {
                RequestPermissionDialogUtils().requestLocationPermission(context as AppCompatActivity, object : RequestPermissionDialogUtils.OnResultListener {
                    override fun onSuccess() {
                        GeneralVM.getInstance()?.initMapSDK(context as AppCompatActivity)
                        WatermarkManager.isAgreeLocationPermission.postValue(true)
                    }
                })
            }
            // 开启相机权限
            tvGoStart.setOnClickListener {
                RequestPermissionDialogUtils().requestCameraPermission(context as AppCompatActivity, object : RequestPermissionDialogUtils.OnResultListener{
                    override fun onSuccess() {
                        WatermarkManager.isAgreeCameraPermission.value = true
                    }
                })
            }
        }
    }

    /**
     * On the platform view classes, the four-argument super constructor exists only from API level
     * 21 on.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        viewBinding = CustomCameraPermissionInfoBinding.inflate(LayoutInflater.from(context))
        viewBinding.apply {
            addView(root)
            clLocationRoot.setRadius(8f)
            WatermarkManager.isAgreeCameraPermission
                .observe(context as AppCompatActivity) {
                    if (it) {
                        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                            && PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            // 两个权限都同意了
                            this@CameraPermissionInfoView.visibility = View.GONE
                        } else {
                            // 又需要显示定位权限弹窗
                            viewBinding.llCameraPermissionRoot.visibility = View.GONE
                            viewBinding.clLocationRoot.visibility = View.VISIBLE
                        }
                    } else {
                        // 需要显示相机权限弹窗
                        this@CameraPermissionInfoView.visibility = View.VISIBLE
                        viewBinding.llCameraPermissionRoot.visibility = View.VISIBLE
                    }
                }
            WatermarkManager.isAgreeLocationPermission
                .observe(context as AppCompatActivity) {
                    if (it) {
                        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                            // 两个权限都同意了
                            this@CameraPermissionInfoView.visibility = View.GONE
                        } else {
                            // 相机权限未授予，隐藏定位权限弹窗
                            viewBinding.clLocationRoot.visibility = View.GONE
                        }
                    }
                }
            // 选择忽略
            tvIgnore.setOnClickListener {
                visibility = View.GONE
            }
            // 开启定位权限
            tvStartLocation.setOnClickListener {
                RequestPermissionDialogUtils().requestLocationPermission(context as AppCompatActivity, object : RequestPermissionDialogUtils.OnResultListener {
                    override fun onSuccess() {
                        GeneralVM.getInstance()?.initMapSDK(context as AppCompatActivity)
                        // The flag is written even when the map setup above was skipped because no
                        // GeneralVM instance existed.
                        WatermarkManager.isAgreeLocationPermission.postValue(true)
                    }
                })
            }
            // 开启相机权限
            tvGoStart.setOnClickListener {
                RequestPermissionDialogUtils().requestCameraPermission(context as AppCompatActivity, object : RequestPermissionDialogUtils.OnResultListener{
                    override fun onSuccess() {
                        // This view only ever sets the camera flag to true; nothing here resets it
                        // to false.
                        WatermarkManager.isAgreeCameraPermission.value = true
                    }
                })
            }
        }
    }
}
