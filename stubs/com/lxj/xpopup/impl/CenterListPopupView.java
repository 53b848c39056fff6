// Stand-in for XPopup's CenterListPopupView: a centred box with a title and a list of texts, built in code. A tap
// reports the item and dismisses.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

public class CenterListPopupView extends CenterPopupView {
    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener listener;

    public CenterListPopupView(Context context, CharSequence title, String[] data, OnSelectListener listener) {
        super(context);
        this.title = title;
        this.data = data;
        this.listener = listener;
    }

    @Override
    protected View createImplView() {
        Context c = getContext();
        int pad = XPopupUtils.dp2px(c, 14), color = popupInfo.isDarkTheme ? Color.WHITE : 0xFF333333;
        LinearLayout list = new LinearLayout(c);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(0, pad / 2, 0, pad / 2);
        if (!TextUtils.isEmpty(title)) list.addView(text(title, color, pad, 17));
        for (int i = 0; i < data.length; i++) {
            int p = i;
            TextView item = text(data[i], color, pad, 15);
            item.setOnClickListener(v -> {
                if (listener != null) listener.onSelect(p, data[p]);
                // A tap always dismisses here, while XPopup dismisses only when its autoDismiss
                // option is on.
                dismiss();
            });
            list.addView(item);
        }
        ScrollView scroll = new ScrollView(c);
        scroll.addView(list);
        return scroll;
    }

    private TextView text(CharSequence s, int color, int pad, int sp) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setTextColor(color);
        t.setTextSize(sp);
        t.setGravity(Gravity.CENTER);
        t.setPadding(pad * 2, pad, pad * 2, pad);
        if (sp > 15) t.setTypeface(Typeface.DEFAULT_BOLD);
        return t;
    }
}
