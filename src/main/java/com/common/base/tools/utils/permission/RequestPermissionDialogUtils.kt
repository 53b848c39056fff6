/*
 * Asks for camera, audio, location, storage, combined and all-files-access permissions, and
 * reports only success to the caller. Apart from the storage request, each method first checks the
 * current grant and calls OnResultListener.onSuccess at once if the grant is already there. Single
 * permissions are requested through FufeiPermissionUtils. On denial, SettingPermissionTipsDialog
 * is shown, keyed by a PermissionTypeEnum type. That dialog later calls back into goToSetting to
 * open the permission page. Combined requests go through PermissionsXUtils and fall back to
 * showCommonDialog with a numeric code. No failure path ever calls the caller's listener.
 */
package com.common.base.tools.utils.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.PermissionUtils
import com.common.base.R
import com.common.base.tools.enums.PermissionTypeEnum
import com.common.base.tools.utils.dialog.CommonDialog
import com.hjq.permissions.XXPermissions
import com.jk.fufeicommon.permission.PermissionListener
import com.jk.fufeicommon.permission.StorePermissionListener
import com.jk.fufeicommon.utils.FufeiCommonKFUtil
import com.jk.fufeicommon.permission.PermissionUtils as FufeiPermissionUtils

class RequestPermissionDialogUtils {

    /**
     * Request code for the all-files-access settings screen started in showCommonDialog, so the
     * host activity can recognise the result in onActivityResult.
     */
    val code: Int = 1025

    private val camera =
        arrayOf(
            Manifest.permission.CAMERA,
        )
    private val location =
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    private val audio =
        arrayOf(
            Manifest.permission.RECORD_AUDIO,
        )

    private val cameraAndLocation =
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )

    private val cameraAndLocationAndAudio =
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.RECORD_AUDIO,
        )

    private val storage: Array<String> =
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )

    /**
     * Media read permissions introduced in Android 13, which replace the legacy storage pair
     * there.
     */
    private val storage33: Array<String> =
        arrayOf(
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES,
        )

    /**
     * Adds the Android 14 partial-selection permission to the Android 13 media pair.
     */
    private val storage34: Array<String> =
        arrayOf(
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES,
        )

    // 仅拍照
    fun requestCameraPermission(
        mContext: AppCompatActivity,
        listener: OnResultListener
    ) {
        // Skips the request UI entirely when the camera is already granted.
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            listener.onSuccess()
            return
        }
        // The cast always holds because AppCompatActivity is an Activity.
        FufeiPermissionUtils.requestPermission(
            mContext as Activity,
            arrayOf<String>(Manifest.permission.CAMERA),
            mContext.getString(R.string.str_request_permission_camera),
            mContext.getString(R.string.str_request_permission_camera_tips),
            object : PermissionListener {
                override fun onSuccess() {
                    listener.onSuccess()
                }

                override fun onFail() {
                    // Showing a dialog on a finishing activity would fail to attach its window, so
                    // the tips dialog is skipped then.
                    if (!mContext.isFinishing) {
                        SettingPermissionTipsDialog(mContext, PermissionTypeEnum.CAMERA.type).show()
                    }
                }
            }
        )
    }

    // 存储权限
    fun requestStoragePermission(
        mContext: AppCompatActivity,
        listener: OnResultListener
    ) {
        // No local grant check precedes this call, and storage33 is passed on every API level, so
        // each call goes through requestStorePermission.
        FufeiPermissionUtils.requestStorePermission(
            mContext as Activity,
            storage33,
            mContext.getString(R.string.str_request_permission_storage),
            mContext.getString(R.string.str_request_permission_storage_tips),
            object : StorePermissionListener {
                override fun onSuccess() {
                    listener.onSuccess()
                }

                override fun onFail() {
                    if (!mContext.isFinishing) {
                        SettingPermissionTipsDialog(mContext, PermissionTypeEnum.STORAGE.type).show()
                    }
                }
            }
        )
    }

    // 录音权限
    fun requestReCordPermission(
        mContext: AppCompatActivity,
        listener: OnResultListener
    ) {
        if (PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
            listener.onSuccess()
            return
        }
        FufeiPermissionUtils.requestPermission(
            mContext as Activity,
            audio,
            mContext.getString(R.string.str_request_permission_record),
            mContext.getString(R.string.str_request_permission_record_tips),
            object : PermissionListener {
                override fun onSuccess() {
                    listener.onSuccess()
                }

                override fun onFail() {
                    if (!mContext.isFinishing) {
                        SettingPermissionTipsDialog(mContext, PermissionTypeEnum.AUDIO.type).show()
                    }
                }
            }
        )
    }

    // 定位权限
    fun requestLocationPermission(
        mContext: AppCompatActivity,
        listener: OnResultListener
    ) {
        // Both must be granted; an approximate-only grant, with coarse granted but fine not, still
        // triggers the full request.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) && PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            listener.onSuccess()
            return
        }
        FufeiPermissionUtils.requestPermission(
            mContext as Activity,
            location,
            mContext.getString(R.string.str_request_permission_location),
            mContext.getString(R.string.str_request_permission_location_tips),
            object : PermissionListener {
                override fun onSuccess() {
                    listener.onSuccess()
                }

                override fun onFail() {
                    if (!mContext.isFinishing) {
                        SettingPermissionTipsDialog(mContext, PermissionTypeEnum.LOCATION.type).show()
                    }
                }
            }
        )
    }

    // 拍照和定位
    fun requestCameraAndLocationPermission(
        mContext: AppCompatActivity,
        listener: OnResultListener
    ) {
        // The spread passes all three permissions, and isGranted is true only if every one is
        // granted. With only the camera granted, the whole array is requested again.
        if (PermissionUtils.isGranted(*cameraAndLocation)) {
            listener.onSuccess()
            return
        }
        PermissionsXUtils.showPermissionsRequired(
            mContext,
            cameraAndLocation,
            object : PermissionsXUtils.OnResultListener {
                override fun onSuccess() {
                    listener?.onSuccess()
                }

                // The granted and denied lists are ignored, and code 0 makes the dialog's settings
                // button open the camera permission page only.
                override fun onFail(grantedList: List<String>, deniedList: List<String>) {
                    if (mContext != null && !mContext.isFinishing) {
                        showCommonDialog(mContext, permissions = 0)
                    }
                }

                // Nothing happens here, and the caller's listener is not notified.
                override fun onSetting() {

                }
            })
    }

    // 拍照、定位和录音
    fun requestCameraAndLocationAndAudioPermission(
        mContext: AppCompatActivity,
        listener: OnResultListener
    ) {
        if (PermissionUtils.isGranted(*cameraAndLocationAndAudio)) {
            listener.onSuccess()
            return
        }
        PermissionsXUtils.showPermissionsRequired(
            mContext,
            cameraAndLocationAndAudio,
            object : PermissionsXUtils.OnResultListener {
                override fun onSuccess() {
                    listener?.onSuccess()
                }

                // Same fallback as the camera-and-location request: code 0, so settings opens for
                // the camera only.
                override fun onFail(grantedList: List<String>, deniedList: List<String>) {
                    if (mContext != null && !mContext.isFinishing) {
                        showCommonDialog(mContext, permissions = 0)
                    }
                }

                override fun onSetting() {

                }
            })
    }

    // android 11 存储权限
    fun requestManagerPermission(mContext: AppCompatActivity, listener: OnResultListener) {
        // Below Android 11, isGrantedManagePermission reports true, so the caller proceeds at
        // once.
        if (isGrantedManagePermission()) {
            listener.onSuccess()
            return
        }
        // No system request is made. The dialog's settings button starts the all-files-access
        // screen, and the outcome arrives via onActivityResult with `code`, not via the listener.
        showCommonDialog(mContext, permissions = 2)
    }

    // permissions 0:拍照, 1:存储, 2:管理所有文件权限, 3:录音
    fun showCommonDialog(mContext: AppCompatActivity, permissions: Int) {
        // Returns silently for a finishing activity, so callbacks that arrive after the user left
        // show nothing.
        if (mContext.isFinishing) {
            return
        }
        // Permission callbacks may arrive off the main thread. runOnUiThread posts the dialog to
        // the UI thread, or runs it immediately if already there.
        mContext.runOnUiThread {
            CommonDialog(
                mContext,
                mContext.getString(R.string.str_request_permissions_fail_title)
            ) { alertDialog, positive ->
                if (positive) {
                    // Only codes 0 to 3 are handled. Any other value makes the positive button do
                    // nothing beyond the dialog's own behaviour.
                    when (permissions) {
                        0 -> XXPermissions.startPermissionActivity(mContext as Activity, *camera)
                        1 -> {
                            // This local shadows the Int parameter of the same name inside this
                            // branch only.
                            val permissions : Array<String>
                            // On Android 13 and later, including 14, storage33 is opened, not
                            // storage34.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                permissions = storage33
                            } else {
                                permissions = storage
                            }
                            XXPermissions.startPermissionActivity(mContext as Activity, *permissions)
                        }
                        2 -> {
                            val dialogIntent =
                                Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                            // The package URI scopes the settings screen to this app instead of
                            // the global all-files list.
                            dialogIntent.data = Uri.parse("package:${mContext.packageName}")
                            mContext.startActivityForResult(dialogIntent,code)
                        }
                        3 -> XXPermissions.startPermissionActivity(mContext as Activity, *audio)
                    }

                } else {
                    // The negative button hands off to FufeiCommonKFUtil.openCustom rather than
                    // just closing.
                    FufeiCommonKFUtil.openCustom(mContext)
                }
            }.apply {
                // Negative maps to the else branch above and positive to the settings branch.
                setNegativeButton(mContext.getString(R.string.str_request_permissions_fail_kf))
                setPositiveButton(mContext.getString(R.string.str_request_permissions_fail_setting))
                setPositiveButtonColor(mContext.resources.getColor(R.color.color_3A82FA))
                setShowCloseButton(true)
                show()
            }
        }
    }

    private fun isGrantedManagePermission(): Boolean {
        // All-files access does not exist before Android 11, so older versions count as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return true
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android 11 on, the answer comes from Environment.isExternalStorageManager.
            return Environment.isExternalStorageManager()
        }
        return false
    }

    private fun backStoragePermission(): Array<String> {
        // Matches exact API levels: 33 gives storage33, 34 gives storage34, and every other level,
        // including 35, gives the legacy pair.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
            return storage33
        }

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return storage34
        }

        return storage
    }

    /**
     * 跳转到设置页
     */
    fun goToSetting(mContext: Context, type: Int) {
        // Types that match no branch open nothing. SettingPermissionTipsDialog calls this from its
        // settings button with a fresh instance, which works because every field is a constant
        // array.
        if (type == PermissionTypeEnum.CAMERA.type) {
            XXPermissions.startPermissionActivity(mContext, camera)
        } else if (type == PermissionTypeEnum.STORAGE.type) {
            // On 14 and above storage34 is passed, on 13 storage33, below that the legacy pair.
            XXPermissions.startPermissionActivity(mContext, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) storage34 else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) storage33 else storage)
        } else if (type == PermissionTypeEnum.LOCATION.type) {
            XXPermissions.startPermissionActivity(mContext, location)
        } else if (type == PermissionTypeEnum.AUDIO.type) {
            XXPermissions.startPermissionActivity(mContext, audio)
        }
    }

    /**
     * Has only a success callback, because denial is handled inside this class with dialogs.
     */
    interface OnResultListener {
        fun onSuccess()
    }
}
