/*
 * Holds the four views of the watermark screen and offers static factories that either inflate
 * fragment_main_watermark or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding's inflateInternal or bind, and the data-binding library builds the concrete
 * subclass for this layout ID. The overloads without a component argument pass DataBindingUtil's
 * default component. Callers read the public final view fields directly after getting an instance.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenronor.rbcamera.R;

public abstract class FragmentMainWatermarkBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.tabs.TabLayout tablayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    @NonNull
    public final android.view.View view;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewpager2;

    /**
     * The subclass passes in the views it found; _localFieldCount is the number of observable
     * fields that subclass tracks, and it is forwarded to ViewDataBinding unchanged.
     */
    protected FragmentMainWatermarkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tablayout
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , android.view.View view
        , androidx.viewpager2.widget.ViewPager2 viewpager2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tablayout = tablayout;
        this.tvTitle = tvTitle;
        this.view = view;
        this.viewpager2 = viewpager2;
    }

    @NonNull
    public static FragmentMainWatermarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(
            inflater,
            root,
            attachToRoot,
            DataBindingUtil.getDefaultComponent()
        );
    }
    @NonNull
    @Deprecated
    public static FragmentMainWatermarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout ID tells the library which layout to inflate and which binding class to
        // create for it.
        return ViewDataBinding.<FragmentMainWatermarkBinding>inflateInternal(
            inflater,
            R.layout.fragment_main_watermark,
            root,
            attachToRoot,
            component
        );
    }
    @NonNull
    public static FragmentMainWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(
            inflater,
            DataBindingUtil.getDefaultComponent()
        );
    }
    @NonNull
    @Deprecated
    public static FragmentMainWatermarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMainWatermarkBinding>inflateInternal(
            inflater,
            R.layout.fragment_main_watermark,
            null,
            false,
            component
        );
    }
    /**
     * For a view already inflated from fragment_main_watermark; nothing is inflated again.
     */
    public static FragmentMainWatermarkBinding bind(@NonNull View view) {
        return bind(
            view,
            DataBindingUtil.getDefaultComponent()
        );
    }
    @Deprecated
    public static FragmentMainWatermarkBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only restates the type already fixed by the type argument.
        return (FragmentMainWatermarkBinding) ViewDataBinding.<FragmentMainWatermarkBinding>bind(
            component,
            view,
            R.layout.fragment_main_watermark
        );
    }
}
