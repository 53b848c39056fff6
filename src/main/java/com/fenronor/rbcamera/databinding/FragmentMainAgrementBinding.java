/*
 * Declares the abstract data-binding type for fragment_main_agrement, holding its header
 * LinearLayout and RecyclerView as public fields. Its static inflate and bind methods do not
 * construct the object themselves. They pass the layout id to ViewDataBinding's inflateInternal or
 * bind, which returns an instance of a concrete subclass. Overloads without a component argument
 * supply DataBindingUtil's default component.
 */
package com.fenronor.rbcamera.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenronor.rbcamera.R;

public abstract class FragmentMainAgrementBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llHead;
    @NonNull
    public final RecyclerView rvAgreement;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks, handed straight to
     * ViewDataBinding.
     */
    protected FragmentMainAgrementBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llHead, RecyclerView rvAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llHead = llHead;
        this.rvAgreement = rvAgreement;
    }
    @NonNull
    public static FragmentMainAgrementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainAgrementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // Inflates R.layout.fragment_main_agrement under root, attaching it only when attachToRoot
        // is true, with component passed to the library.
        return ViewDataBinding.<FragmentMainAgrementBinding>inflateInternal(inflater, R.layout.fragment_main_agrement, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMainAgrementBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainAgrementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Passes a null parent and false, so the view comes back detached.
        return ViewDataBinding.<FragmentMainAgrementBinding>inflateInternal(inflater, R.layout.fragment_main_agrement, null, false, component);
    }
    public static FragmentMainAgrementBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMainAgrementBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Unlike the view-binding classes, bind does no child lookups here; ViewDataBinding.bind
        // resolves the binding for this layout id, and the cast narrows it to this type.
        return (FragmentMainAgrementBinding)bind(component, view, R.layout.fragment_main_agrement);
    }
}
