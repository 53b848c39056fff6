/*
 * Shows a blocking spinner popup built with XPopup and keeps it in one shared field so hintLoad
 * can close it later. Every show method builds a new popup and overwrites that field, so hintLoad
 * can only dismiss the most recently shown popup; call hintLoad before showing another. The back
 * button never closes any of these popups.
 */
package com.common.base.tools.obj

import android.content.Context
import android.graphics.Color
import com.common.base.R
import com.common.base.manager.StackManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

object LoadingObj {
    private var loadingPopup: LoadingPopupView? = null

    /**
     * The default context is StackManager's current activity. The shadow colour #00000001 has
     * alpha 00, so the backdrop is fully transparent and the screen behind stays visible.
     */
    fun showLoad(context: Context = (StackManager.getActivityManager().currentActivity() as Context)){
       loadingPopup = XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .isLightNavigationBar(true)
            .shadowBgColor(Color.parseColor("#00000001"))
            .hasBlurBg(false)
           .asLoading(null,R.layout.dialog_loading, LoadingPopupView.Style.Spinner)
           .show() as LoadingPopupView
    }
    /**
     * Same spinner with a title and a black backdrop at alpha 0x66, about 40 percent, and outside
     * taps never close it.
     */
    fun showLoad(context: Context = (StackManager.getActivityManager().currentActivity() as Context), title: String){
       loadingPopup = XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .isLightNavigationBar(false)
            .shadowBgColor(Color.parseColor("#66000000"))
            .hasBlurBg(false)
            .dismissOnTouchOutside(false)
            .asLoading(title,R.layout.dialog_loading, LoadingPopupView.Style.Spinner)
            .show() as LoadingPopupView
    }
    //可以控制弹框点击外面是否消失
    fun showLoad(context: Context = (StackManager.getActivityManager().currentActivity() as Context), title: String, isDismiss:Boolean){
       loadingPopup = XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .isLightNavigationBar(false)
            .shadowBgColor(Color.parseColor("#66000000"))
            .hasBlurBg(false)
            .dismissOnTouchOutside(isDismiss)
            .asLoading(title,R.layout.dialog_loading, LoadingPopupView.Style.Spinner)
            .show() as LoadingPopupView
    }
   /**
    * Uses its own layout and returns the popup so the caller can work with it directly.
    */
   fun showVideoMergeLoad(context: Context = (StackManager.getActivityManager().currentActivity() as Context), title: String): LoadingPopupView {
       loadingPopup = XPopup.Builder(context)
           .dismissOnBackPressed(false)
           .isDestroyOnDismiss(true)
           .isLightNavigationBar(false)
           .shadowBgColor(Color.parseColor("#66000000"))
           .hasBlurBg(false)
           .dismissOnTouchOutside(false)
           .asLoading(
               title,
               R.layout.dialog_video_merge_loading,
               LoadingPopupView.Style.Spinner
           )
           .show() as LoadingPopupView
       return loadingPopup as LoadingPopupView
   }
    /**
     * Does nothing when no popup was shown. The field is not cleared, so afterwards it still
     * points to the last popup.
     */
    fun hintLoad(){
        loadingPopup?.dismiss()

    }

}
