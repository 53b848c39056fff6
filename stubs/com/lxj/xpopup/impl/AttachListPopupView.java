// Stand-in for XPopup's AttachListPopupView: a list attached to a view; layoutId holds the list (id recyclerView),
// itemLayoutId each row (tv_text, optional iv_image). A tap reports the row and dismisses.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends AttachPopupView {
    private final int layoutId, itemLayoutId;
    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener listener;

    public AttachListPopupView(Context context, int layoutId, int itemLayoutId, String[] data, int[] iconIds, OnSelectListener listener) {
        super(context);
        this.layoutId = layoutId;
        this.itemLayoutId = itemLayoutId;
        this.data = data;
        this.iconIds = iconIds;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return layoutId;
    }

    @Override
    protected void onCreate() {
        RecyclerView rv = findViewByName("recyclerView");
        if (rv.getLayoutManager() == null) rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false)) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                View item = holder.itemView;
                Context c = item.getContext();
                TextView text = item.findViewById(c.getResources().getIdentifier("tv_text", "id", c.getPackageName()));
                ImageView icon = item.findViewById(c.getResources().getIdentifier("iv_image", "id", c.getPackageName()));
                text.setText(data[position]);
                if (icon != null) {
                    boolean has = iconIds != null && position < iconIds.length && iconIds[position] != 0;
                    icon.setVisibility(has ? VISIBLE : GONE);
                    if (has) icon.setImageResource(iconIds[position]);
                }
                item.setOnClickListener(v -> {
                    int p = holder.getBindingAdapterPosition();
                    if (listener != null) listener.onSelect(p, data[p]);
                    // Every tap dismisses here; in XPopup the dismiss follows the autoDismiss
                    // option, which is on by default and which this stub's builder does not offer.
                    dismiss();
                });
            }

            @Override
            public int getItemCount() {
                return data.length;
            }
        });
    }
}
