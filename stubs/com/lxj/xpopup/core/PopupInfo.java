// Stand-in for XPopup's PopupInfo: the options a popup is shown with (set through XPopup.Builder).
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean isDarkTheme, hasShadowBg = true, isDestroyOnDismiss, isLightStatusBar, isLightNavigationBar,
            isClickThrough, autoOpenSoftInput, isCenterHorizontal,
            dismissOnBackPressed = true, dismissOnTouchOutside = true;
    public int shadowBgColor = 0x66000000, maxWidth, maxHeight, popupWidth, popupHeight, offsetY;
    /** Corner radius of the popup's themed background, px. */
    public float borderRadius;
    public View atView;
    public PopupPosition popupPosition;
    public PopupAnimation popupAnimation;
    public XPopupCallback xPopupCallback;
}
