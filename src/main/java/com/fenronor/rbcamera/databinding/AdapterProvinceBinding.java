/*
 * Binding for the adapter_province layout, giving typed access to its root, province text and
 * divider views. The static methods either inflate that layout, under an optional parent or
 * standalone, or wrap a view already inflated from it, and all go through ViewDataBinding with the
 * layout resource. The overloads without a component pass DataBindingUtil's default component.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenronor.rbcamera.R;

public abstract class AdapterProvinceBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final AppCompatTextView tvProvince;

    @NonNull
    public final View viewLine;

    /**
     * The subclass passes in the views it found in the layout; the fields are final and set only
     * here.
     */
    protected AdapterProvinceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clRoot
        , AppCompatTextView tvProvince
        , View viewLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.tvProvince = tvProvince;
        this.viewLine = viewLine;
    }

    @NonNull
    public static AdapterProvinceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterProvinceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AdapterProvinceBinding>inflateInternal(inflater, R.layout.adapter_province, root, attachToRoot, component);
    }
    @NonNull
    public static AdapterProvinceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterProvinceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is returned unattached.
        return ViewDataBinding.<AdapterProvinceBinding>inflateInternal(inflater, R.layout.adapter_province, null, false, component);
    }
    /**
     * Binds an existing view of this layout instead of inflating a new one.
     */
    public static AdapterProvinceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterProvinceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from adapter_province.
        return (AdapterProvinceBinding) ViewDataBinding.<AdapterProvinceBinding>bind(component, view, R.layout.adapter_province);
    }
}
