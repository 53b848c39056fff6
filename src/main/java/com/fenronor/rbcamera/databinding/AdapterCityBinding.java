package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenronor.rbcamera.R;

/**
 * Base binding for the adapter_city layout. It holds the check mark and the city text view, and
 * has no variables.
 */
public abstract class AdapterCityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final AppCompatTextView tvCity;

  protected AdapterCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivChecked, AppCompatTextView tvCity) {
    // The local field count is the number of observed fields. AdapterCityBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChecked = ivChecked;
    this.tvCity = tvCity;
  }

  @NonNull
  public static AdapterCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so any adapters registered there apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_city,root, attachToRoot, component)
   * instead.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static AdapterCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is valid because the layout id is adapter_city, which maps to this binding type.
    return (AdapterCityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_city, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCityBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and is not attached. Adding it to a hierarchy is left to
    // the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_city, null, false, component)
   * instead.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static AdapterCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AdapterCityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_city, null, false, component);
  }

  public static AdapterCityBinding bind(@NonNull View view) {
    // The view must be the root of an inflated adapter_city layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static AdapterCityBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterCityBinding)bind(component, view, R.layout.adapter_city);
  }
}
