/*
 * Abstract data-binding type for fragment_main_tools, holding fourteen child views: four
 * ConstraintLayouts, an ImageView, two RecyclerViews and seven AppCompatTextViews. The protected
 * constructor first lets ViewDataBinding record the component, root and local field count, then
 * stores the views a concrete subclass passes in. Static inflate and bind methods hand
 * R.layout.fragment_main_tools to ViewDataBinding. The overloads without a component supply
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one.
 */
package com.fenronor.rbcamera.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenronor.rbcamera.R;

public abstract class FragmentMainToolsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clBatchAddImg;
    @NonNull
    public final ConstraintLayout clSingleAddWm;
    @NonNull
    public final ConstraintLayout clWatermarkCamera;
    @NonNull
    public final ConstraintLayout clWatermarkRemoval;
    @NonNull
    public final ImageView ivTopText;
    @NonNull
    public final RecyclerView rvHotTools;
    @NonNull
    public final RecyclerView rvMeasureTools;
    @NonNull
    public final AppCompatTextView tvBatchAddImg;
    @NonNull
    public final AppCompatTextView tvCamera;
    @NonNull
    public final AppCompatTextView tvFreeUse;
    @NonNull
    public final AppCompatTextView tvHotToolsTitle;
    @NonNull
    public final AppCompatTextView tvImgUpdate;
    @NonNull
    public final AppCompatTextView tvMeasureToolsTitle;
    @NonNull
    public final AppCompatTextView tvSingleAddWm;
    /**
     * Arguments are positional. Swapping two views of the same type, such as the two RecyclerViews
     * or any of the seven AppCompatTextViews, still compiles but fills the wrong field, so a
     * subclass must keep this order.
     */
    protected FragmentMainToolsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clBatchAddImg, ConstraintLayout clSingleAddWm,
        ConstraintLayout clWatermarkCamera, ConstraintLayout clWatermarkRemoval, ImageView ivTopText, RecyclerView rvHotTools, RecyclerView rvMeasureTools,
        AppCompatTextView tvBatchAddImg, AppCompatTextView tvCamera, AppCompatTextView tvFreeUse, AppCompatTextView tvHotToolsTitle, AppCompatTextView tvImgUpdate,
        AppCompatTextView tvMeasureToolsTitle, AppCompatTextView tvSingleAddWm) {
        // The superclass is initialised first with the component, the root and _localFieldCount,
        // before any field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.clBatchAddImg = clBatchAddImg;
        this.clSingleAddWm = clSingleAddWm;
        this.clWatermarkCamera = clWatermarkCamera;
        this.clWatermarkRemoval = clWatermarkRemoval;
        this.ivTopText = ivTopText;
        this.rvHotTools = rvHotTools;
        this.rvMeasureTools = rvMeasureTools;
        this.tvBatchAddImg = tvBatchAddImg;
        this.tvCamera = tvCamera;
        this.tvFreeUse = tvFreeUse;
        this.tvHotToolsTitle = tvHotToolsTitle;
        this.tvImgUpdate = tvImgUpdate;
        this.tvMeasureToolsTitle = tvMeasureToolsTitle;
        this.tvSingleAddWm = tvSingleAddWm;
    }
    @NonNull
    public static FragmentMainToolsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToParent) {
        // Delegates to the component-taking overload with DataBindingUtil's default component, so
        // both paths inflate the same layout.
        return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainToolsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToParent, @Nullable java.lang.Object component) {
        // When attachToParent is true, root is the parent the inflated tree is added to.
        return ViewDataBinding.<FragmentMainToolsBinding>inflateInternal(inflater, R.layout.fragment_main_tools, root, attachToParent, component);
    }
    @NonNull
    public static FragmentMainToolsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainToolsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Passes null and false, so the view has no parent and is returned detached.
        return ViewDataBinding.<FragmentMainToolsBinding>inflateInternal(inflater, R.layout.fragment_main_tools, null, false, component);
    }
    public static FragmentMainToolsBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMainToolsBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Works on a view already inflated from fragment_main_tools; the cast narrows
        // ViewDataBinding's result to this type.
        return (FragmentMainToolsBinding)bind(component, view, R.layout.fragment_main_tools);
    }
}
