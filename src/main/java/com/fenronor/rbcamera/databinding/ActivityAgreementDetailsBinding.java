/*
 * Declares the data-binding contract for the agreement details layout: an included toolbar
 * binding, a container layout and a download text view. Its static factories all go through
 * ViewDataBinding, either inflating R.layout.activity_agreement_details or binding an existing
 * view. The single-argument forms fill in DataBindingUtil's default component.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.base.databinding.LayoutToolbarBinding;
import com.fenronor.rbcamera.R;

/**
 * The class is abstract, so the objects these factories return are instances of a concrete
 * subclass chosen by the data-binding runtime for this layout.
 */
public abstract class ActivityAgreementDetailsBinding extends ViewDataBinding {

    @NonNull
    public final LayoutToolbarBinding includeToolbar;
    @NonNull
    public final LinearLayout llAgreement;
    @NonNull
    public final AppCompatTextView tvDownload;

    /**
     * Each field is set once here from the views the subclass has already resolved.
     * _localFieldCount tells the base class how many observed fields to track.
     */
    protected ActivityAgreementDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutToolbarBinding includeToolbar, LinearLayout llAgreement, AppCompatTextView tvDownload) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.llAgreement = llAgreement;
        this.tvDownload = tvDownload;
    }

    /**
     * This overload fills in the default binding component and delegates, so callers do not need
     * to pass one.
     */
    public static ActivityAgreementDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflation goes through inflateInternal with this layout id, and the runtime picks the
     * binding class that matches the layout.
     */
    @Deprecated
    public static ActivityAgreementDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityAgreementDetailsBinding>inflateInternal(inflater, R.layout.activity_agreement_details, root, attachToRoot, component);
    }

    /**
     * This overload inflates with no parent and no attachment, using the default binding
     * component.
     */
    public static ActivityAgreementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAgreementDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityAgreementDetailsBinding>inflateInternal(inflater, R.layout.activity_agreement_details, null, false, component);
    }

    public static ActivityAgreementDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast succeeds only if the view was inflated from activity_agreement_details, because the
     * base bind picks the binding class by this layout id.
     */
    @Deprecated
    public static ActivityAgreementDetailsBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ActivityAgreementDetailsBinding)bind(component, view, R.layout.activity_agreement_details);
    }
}
