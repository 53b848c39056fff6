/*
 * Shows a centred, card-style dialog explaining how to enable a denied permission in system
 * settings. The title and tip texts are chosen in the constructor from a PermissionTypeEnum type.
 * The settings button opens the matching permission page through
 * RequestPermissionDialogUtils.goToSetting and then dismisses. The cancel button notifies an
 * optional listener before dismissing. That listener is read at click time, so it can be set after
 * construction or after show.
 */
package com.common.base.tools.utils.permission

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import com.common.base.R
import com.common.base.databinding.DialogSettingPermissionTipsBinding
import com.common.base.tools.enums.PermissionTypeEnum
import com.common.base.tools.utils.ScreenUtils

/**
 * Despite its name, isCameraPermission holds any PermissionTypeEnum type value, not a flag.
 */
class SettingPermissionTipsDialog(context: Context, isCameraPermission: Int) : Dialog(context) {

    /**
     * Inflated on first access, which is the setContentView call in init.
     */
    private val viewBinding: DialogSettingPermissionTipsBinding by lazy {
        DialogSettingPermissionTipsBinding.inflate(layoutInflater)
    }

    init {
        setContentView(viewBinding.root)
        setCancelable(true)
        // The back key dismisses, but a touch outside does not.
        setCanceledOnTouchOutside(false)
        window!!.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            // The dialog takes four fifths of the screen width, e.g. a 1080 px screen gives 864
            // px; the height follows the content.
            it.attributes.width = ScreenUtils.getScreenWidth(context) * 4 / 5
            it.attributes.height = LayoutParams.WRAP_CONTENT
            it.attributes.gravity = Gravity.CENTER
        }

        // A type value matching no branch leaves the layout's default texts.
        if (isCameraPermission == PermissionTypeEnum.CAMERA.type) {
            // The app name is substituted into the title's format string.
            viewBinding.title.text =
                String.format(context.getString(R.string.str_setting_camera_permission_title), context.getString(R.string.app_name))
            // The camera variant hides the first tip and joins both camera tips into the second
            // view. It uses 16sp text with 20 extra line spacing.
            viewBinding.tvTipsOne.visibility = View.GONE
            val buffer = StringBuffer()
                .append(context.getString(R.string.str_setting_camera_permission_tips_one))
                .append(context.getString(R.string.str_setting_camera_permission_tips_two))
            viewBinding.tvTipsTwo.text = buffer.toString()
            viewBinding.tvTipsTwo.textSize = 16f
            viewBinding.tvTipsTwo.setLineSpacing(20f,1f)
        } else if (isCameraPermission == PermissionTypeEnum.STORAGE.type) {
            viewBinding.title.text =
                String.format(context.getString(R.string.str_setting_storage_permission_title), context.getString(R.string.app_name))
            viewBinding.tvTipsOne.text =
                context.getString(R.string.str_setting_storage_permission_tips_one)
            viewBinding.tvTipsTwo.text =
                context.getString(R.string.str_setting_storage_permission_tips_two)
        }  else if (isCameraPermission == PermissionTypeEnum.LOCATION.type) {
            viewBinding.title.text =
                String.format(context.getString(R.string.str_setting_location_permission_title), context.getString(R.string.app_name))
            viewBinding.tvTipsOne.text =
                context.getString(R.string.str_setting_location_permission_tips_one)
            viewBinding.tvTipsTwo.text =
                context.getString(R.string.str_setting_location_permission_tips_two)
        } else if (isCameraPermission == PermissionTypeEnum.AUDIO.type) {
            viewBinding.title.text =
                String.format(context.getString(R.string.str_setting_audio_permission_title), context.getString(R.string.app_name))
            viewBinding.tvTipsOne.text =
                context.getString(R.string.str_setting_audio_permission_tips_one)
            viewBinding.tvTipsTwo.text =
                context.getString(R.string.str_setting_audio_permission_tips_two)
        }

        // The listener is declared below this init block, and its null initializer runs after it.
        // That is harmless, since it is read only inside this click lambda.
        viewBinding.cancelBtn.setOnClickListener {
            listener?.onCancelBtn()
            dismiss()
        }
        viewBinding.settingBtn.setOnClickListener {
            // Passes the same type value, so the opened settings page matches the text shown.
            RequestPermissionDialogUtils().goToSetting(context, isCameraPermission)
            dismiss()
        }
    }


    /**
     * Optional; when it is null, cancel just dismisses.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onCancelBtn()
    }
}
