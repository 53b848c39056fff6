// Stand-in for XPopup's BasePopupView: a full-window layer, shown in a Dialog over the activity, that holds the
// subclass's content (getImplLayoutId()) with a shadow behind it; back press and outside touches dismiss it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.util.XPopupUtils;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    protected View popupImplView;
    private Dialog dialog;
    private boolean created, touchOutside;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** The content view; by default the getImplLayoutId() layout. */
    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    /** The content's place; its size where the content has no layout params of its own. */
    protected LayoutParams implLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    protected void onCreate() {}

    protected void onShow() {}

    protected void onDismiss() {}

    protected void applyLightTheme() {
        themeBackground(Color.WHITE);
    }

    protected void applyDarkTheme() {
        themeBackground(0xFF2B2B2B);
    }

    private void themeBackground(int color) {
        if (popupImplView == null || popupImplView.getBackground() != null) return;
        float r = popupInfo.borderRadius, b = this instanceof BottomPopupView ? 0 : r;
        popupImplView.setBackground(XPopupUtils.createDrawable(color, r, r, b, b));
    }

    /** A view of the content by its id name (ids of the app's R). */
    protected <T extends View> T findViewByName(String name) {
        return findViewById(getResources().getIdentifier(name, "id", getContext().getPackageName()));
    }

    /**
     * XPopup also reports keyboard height changes and drags through onKeyBoardStateChanged and
     * onDrag, but this stub's show, dismiss, key and touch handling call neither of them.
     */
    public BasePopupView show() {
        PopupInfo info = popupInfo;
        XPopupCallback cb = info.xPopupCallback;
        if (!created) {
            created = true;
            popupImplView = createImplView();
            LayoutParams lp = implLayoutParams();
            if (popupImplView.getLayoutParams() instanceof LayoutParams) { // the layout's own size and margins
                int gravity = lp.gravity;
                lp = new LayoutParams((LayoutParams) popupImplView.getLayoutParams());
                lp.gravity = gravity;
            }
            if (info.popupWidth > 0) lp.width = info.popupWidth;
            if (info.popupHeight > 0) lp.height = info.popupHeight;
            addView(popupImplView, lp);
            if (info.isDarkTheme) applyDarkTheme();
            else applyLightTheme();
            onCreate();
            if (cb != null) cb.onCreated(this);
        }
        if (dialog == null) dialog = createDialog(info);
        if (dialog.isShowing()) return this;
        setBackgroundColor(info.hasShadowBg ? info.shadowBgColor : 0);
        if (cb != null) cb.beforeShow(this);
        dialog.show();
        // Only ScaleAlphaFromCenter gets an entrance animation here, and only when it is set
        // explicitly; XPopup animates every popup and picks a default animation by popup type when
        // none is set.
        if (info.popupAnimation == PopupAnimation.ScaleAlphaFromCenter) {
            popupImplView.setScaleX(.8f);
            popupImplView.setScaleY(.8f);
            popupImplView.setAlpha(0f);
            popupImplView.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(200).start();
        }
        onShow();
        if (cb != null) cb.onShow(this);
        return this;
    }

    private Dialog createDialog(PopupInfo info) {
        Dialog d = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        d.setContentView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        d.setCancelable(false);
        d.setOnKeyListener((di, code, e) -> {
            if (code != KeyEvent.KEYCODE_BACK) return false;
            if (e.getAction() == KeyEvent.ACTION_UP && !(info.xPopupCallback != null && info.xPopupCallback.onBackPressed(this))
                    && info.dismissOnBackPressed) dismiss();
            return true;
        });
        Window w = d.getWindow();
        w.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | (info.autoOpenSoftInput
                ? WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE : WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN));
        w.getDecorView().setSystemUiVisibility((info.isLightStatusBar ? SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0)
                | (info.isLightNavigationBar ? SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : 0));
        return d;
    }

    public void dismiss() {
        if (dialog == null || !dialog.isShowing()) return;
        XPopupCallback cb = popupInfo.xPopupCallback;
        if (cb != null) cb.beforeDismiss(this);
        // The dialog closes at once and onDismiss runs straight after; XPopup plays an exit
        // animation first and reports onDismiss once it ends.
        dialog.dismiss();
        onDismiss();
        if (cb != null) cb.onDismiss(this);
    }

    @Override
    protected void measureChildWithMargins(View child, int ws, int wUsed, int hs, int hUsed) {
        super.measureChildWithMargins(child, cap(ws, popupInfo.maxWidth), wUsed, cap(hs, popupInfo.maxHeight), hUsed);
    }

    private static int cap(int spec, int max) {
        return max > 0 && MeasureSpec.getSize(spec) > max ? MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST) : spec;
    }

    /** Touches outside the content: onClickOutside, dismiss if allowed, and passed to the activity when click-through. */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Rect r = new Rect();
            popupImplView.getHitRect(r);
            touchOutside = !r.contains((int) e.getX(), (int) e.getY());
        }
        if (!touchOutside) return true;
        if (popupInfo.isClickThrough && getContext() instanceof Activity) ((Activity) getContext()).dispatchTouchEvent(e);
        if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onClickOutside(this);
            if (popupInfo.dismissOnTouchOutside) dismiss();
        }
        return true;
    }
}
