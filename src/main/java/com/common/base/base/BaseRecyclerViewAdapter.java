/*
 * Inflates one layout for every view type and forwards each bind to callbacks the caller sets.
 * onCreateViewHolder spots a data-binding layout by its "layout/" tag and attaches the binding,
 * and each bind sets the item and runs pending bindings before any callback.
 */
package com.common.base.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.fenronor.rbcamera.BR;

import java.util.Collections;
import java.util.List;

/**
 * Single-layout adapter. Items of a data-binding layout are bound to its itemInfo variable; the
 * callbacks then bind the rest. The payload callback, when set, gets every bind (full binds with
 * an empty payload list) instead of the plain one.
 */
public class BaseRecyclerViewAdapter<T> extends BaseQuickAdapter<T, QuickViewHolder> {
    private final int layoutResId;
    /**
     * Shared by all holders and set by the latest view creation, so it assumes every view inflated
     * from layoutResId gives the same answer.
     */
    private boolean dataBindingLayout;
    private OnBindViewHolder<T> onBindViewHolder;
    private OnBindViewHolderWithPayloads<T> onBindViewHolderWithPayloads;

    public BaseRecyclerViewAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public void setOnBindViewHolder(OnBindViewHolder<T> onBindViewHolder) {
        this.onBindViewHolder = onBindViewHolder;
    }

    public OnBindViewHolderWithPayloads<T> getOnBindViewHolderWithPayloads() {
        return onBindViewHolderWithPayloads;
    }

    public void setOnBindViewHolderWithPayloads(OnBindViewHolderWithPayloads<T> onBindViewHolderWithPayloads) {
        this.onBindViewHolderWithPayloads = onBindViewHolderWithPayloads;
    }

    @Override
    protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        // Data-binding layouts carry a root tag starting with layout/. A plain layout leaves this
        // flag false and skips the binding work on each bind.
        if (view.getTag() instanceof String && ((String) view.getTag()).startsWith("layout/")) {
            dataBindingLayout = DataBindingUtil.bind(view) != null;
        }
        return new QuickViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(QuickViewHolder holder, int position, T item) {
        // Full binds go through the payload overload with an empty list, so both bind paths run
        // the same code.
        onBindViewHolder(holder, position, item, Collections.emptyList());
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onBindViewHolder(QuickViewHolder holder, int position, T item, List<?> payloads) {
        // getBinding returns the binding that DataBindingUtil.bind attached when the view was
        // created.
        ViewDataBinding binding = dataBindingLayout ? DataBindingUtil.getBinding(holder.itemView) : null;
        if (binding != null) {
            binding.setVariable(BR.itemInfo, item);
            // Applies the new item right away, so the row already shows it when the callbacks read
            // or change its views.
            binding.executePendingBindings();
        }
        if (onBindViewHolderWithPayloads != null) {
            // The unchecked cast only retypes the list; its elements are passed on unchanged.
            onBindViewHolderWithPayloads.onResult(holder, position, item, (List<Object>) payloads);
        } else if (onBindViewHolder != null) {
            onBindViewHolder.onResult(holder, position, item);
        }
    }

    public interface OnBindViewHolder<T> {
        void onResult(QuickViewHolder helper, int position, T item);
    }

    public interface OnBindViewHolderWithPayloads<T> {
        void onResult(QuickViewHolder helper, int position, T item, List<Object> payloads);
    }
}
