/*
 * Abstract data-binding type for fragment_main_setting. It holds no views, so it carries no fields
 * and only forwards construction to ViewDataBinding. The inflate and bind overloads differ only in
 * whether the caller gives a component. The ones without a component use
 * DataBindingUtil.getDefaultComponent() and then call the deprecated overloads, which hand the
 * layout id to the library.
 */
package com.fenronor.rbcamera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenronor.rbcamera.R;

public abstract class FragmentMainSettingBinding extends ViewDataBinding {
    protected FragmentMainSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static FragmentMainSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and otherwise passes the arguments through unchanged.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return ViewDataBinding.<FragmentMainSettingBinding>inflateInternal(inflater, R.layout.fragment_main_setting, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMainSettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with no parent and no attachment, so the root is returned unattached.
        return ViewDataBinding.<FragmentMainSettingBinding>inflateInternal(inflater, R.layout.fragment_main_setting, null, false, component);
    }
    public static FragmentMainSettingBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMainSettingBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Resolves the binding for a view already inflated from fragment_main_setting and casts it
        // to this type.
        return (FragmentMainSettingBinding)bind(component, view, R.layout.fragment_main_setting);
    }
}
