// Stand-in for the XPopup library's entry point: XPopup.Builder collects the options and builds the popups.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class XPopup {
    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean b) { info.dismissOnBackPressed = b; return this; }
        public Builder dismissOnTouchOutside(boolean b) { info.dismissOnTouchOutside = b; return this; }
        public Builder isDestroyOnDismiss(boolean b) { info.isDestroyOnDismiss = b; return this; }
        public Builder isLightStatusBar(boolean b) { info.isLightStatusBar = b; return this; }
        public Builder isLightNavigationBar(boolean b) { info.isLightNavigationBar = b; return this; }
        public Builder hasShadowBg(boolean b) { info.hasShadowBg = b; return this; }
        public Builder shadowBgColor(int color) { info.shadowBgColor = color; return this; }
        /** Blur is not offered: the shadow colour is used. */
        public Builder hasBlurBg(boolean b) { return this; }
        public Builder isClickThrough(boolean b) { info.isClickThrough = b; return this; }
        public Builder autoOpenSoftInput(boolean b) { info.autoOpenSoftInput = b; return this; }
        /** Always dialog mode: popups are shown in their own window. */
        public Builder isViewMode(boolean b) { return this; }
        public Builder isDarkTheme(boolean b) { info.isDarkTheme = b; return this; }
        public Builder isCenterHorizontal(boolean b) { info.isCenterHorizontal = b; return this; }
        public Builder borderRadius(float px) { info.borderRadius = px; return this; }
        public Builder borderRadius(int px) { info.borderRadius = px; return this; }
        public Builder maxWidth(int px) { info.maxWidth = px; return this; }
        public Builder maxHeight(int px) { info.maxHeight = px; return this; }
        public Builder popupWidth(int px) { info.popupWidth = px; return this; }
        public Builder popupHeight(int px) { info.popupHeight = px; return this; }
        public Builder offsetY(int px) { info.offsetY = px; return this; }
        public Builder atView(View v) { info.atView = v; return this; }
        public Builder popupPosition(PopupPosition p) { info.popupPosition = p; return this; }
        public Builder popupAnimation(PopupAnimation a) { info.popupAnimation = a; return this; }
        public Builder setPopupCallback(XPopupCallback cb) { info.xPopupCallback = cb; return this; }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = info;
            return popup;
        }

        /**
         * The style argument is ignored here; in XPopup it chooses how the loading indicator
         * looks.
         */
        public LoadingPopupView asLoading(CharSequence title, int layoutId, LoadingPopupView.Style style) {
            return (LoadingPopupView) asCustom(new LoadingPopupView(context, layoutId).setTitle(title));
        }

        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener, int layoutId, int itemLayoutId) {
            return (AttachListPopupView) asCustom(new AttachListPopupView(context, layoutId, itemLayoutId, data, iconIds, listener));
        }

        public CenterListPopupView asCenterList(CharSequence title, String[] data, OnSelectListener listener) {
            return (CenterListPopupView) asCustom(new CenterListPopupView(context, title, data, listener));
        }
    }
}
