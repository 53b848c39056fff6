/*
 * Unlike the view-binding holders, this abstract class extends ViewDataBinding for the
 * dialog_video_merge_loading layout and holds a LoadingView and a TextView. The overloads without
 * a component argument fetch DataBindingUtil's default component. They then forward to the
 * deprecated overloads that take a component explicitly, which call ViewDataBinding's
 * inflateInternal or bind with this layout id. Instances come from those calls, since the
 * constructor is protected.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lxj.xpopup.widget.LoadingView;
import com.fenronor.rbcamera.R;

public abstract class DialogVideoMergeLoadingBinding extends ViewDataBinding {

    @NonNull
    public final LoadingView loadview;

    @NonNull
    public final TextView tvTitle;

    /**
     * Passes its first three arguments straight to ViewDataBinding and stores the two views; it
     * looks up nothing itself.
     */
    protected DialogVideoMergeLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             LoadingView loadview, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadview = loadview;
        this.tvTitle = tvTitle;
    }

    public static DialogVideoMergeLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVideoMergeLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot, @Nullable Object bindingComponent) {
        // The explicit type argument lets inflateInternal's generic result be returned as this
        // class without a cast.
        return ViewDataBinding.<DialogVideoMergeLoadingBinding>inflateInternal(inflater, R.layout.dialog_video_merge_loading, root, attachToRoot, bindingComponent);
    }

    public static DialogVideoMergeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent form goes to an overload that passes null and false, so the root is left
        // unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVideoMergeLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object bindingComponent) {
        return ViewDataBinding.<DialogVideoMergeLoadingBinding>inflateInternal(inflater, R.layout.dialog_video_merge_loading, null, false, bindingComponent);
    }

    public static DialogVideoMergeLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVideoMergeLoadingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The base bind returns a ViewDataBinding, so its result is cast to this class.
        return (DialogVideoMergeLoadingBinding) bind(bindingComponent, view, R.layout.dialog_video_merge_loading);
    }
}
