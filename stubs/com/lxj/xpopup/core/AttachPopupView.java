// Stand-in for XPopup's AttachPopupView: content placed next to the atView anchor, below it (offsetY apart) unless it
// only fits above, left-aligned with it or centred on it (isCenterHorizontal), kept on the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View v = popupImplView, at = popupInfo.atView;
        if (v == null || at == null) return;
        int[] me = new int[2], a = new int[2];
        getLocationOnScreen(me);
        at.getLocationOnScreen(a);
        int ax = a[0] - me[0], ay = a[1] - me[1], w = v.getMeasuredWidth(), h = v.getMeasuredHeight();
        int x = popupInfo.isCenterHorizontal ? ax + (at.getWidth() - w) / 2 : ax;
        x = Math.max(0, Math.min(x, getWidth() - w));
        int below = ay + at.getHeight() + popupInfo.offsetY, above = ay - popupInfo.offsetY - h;
        int y = popupInfo.popupPosition != PopupPosition.Bottom && below + h > getHeight() && above >= 0 ? above : below;
        v.layout(x, y, x + w, y + h);
    }
}
