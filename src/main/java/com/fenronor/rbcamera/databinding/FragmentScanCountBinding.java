/*
 * Binding for the fragment_scan_count layout, giving typed access to its count list and its two
 * count texts through fields set once in the constructor. The static methods either inflate that
 * layout, under an optional parent or standalone, or wrap a view already inflated from it, all
 * through ViewDataBinding with the layout resource. The overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.fenronor.rbcamera.R;

public abstract class FragmentScanCountBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvCount;

    @NonNull
    public final AppCompatTextView tvGeneralCount;

    @NonNull
    public final AppCompatTextView tvSiteCount;

    /**
     * The subclass passes the views found in the layout; _localFieldCount is the number of
     * observed fields handed to ViewDataBinding.
     */
    protected FragmentScanCountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvCount
        , AppCompatTextView tvGeneralCount
        , AppCompatTextView tvSiteCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCount = rvCount;
        this.tvGeneralCount = tvGeneralCount;
        this.tvSiteCount = tvSiteCount;
    }

    @NonNull
    public static FragmentScanCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentScanCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentScanCountBinding>inflateInternal(inflater, R.layout.fragment_scan_count, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentScanCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentScanCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is returned unattached.
        return ViewDataBinding.<FragmentScanCountBinding>inflateInternal(inflater, R.layout.fragment_scan_count, null, false, component);
    }
    /**
     * Binds an existing view of this layout instead of inflating a new one.
     */
    public static FragmentScanCountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentScanCountBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from fragment_scan_count.
        return (FragmentScanCountBinding) ViewDataBinding.<FragmentScanCountBinding>bind(component, view, R.layout.fragment_scan_count);
    }
}
