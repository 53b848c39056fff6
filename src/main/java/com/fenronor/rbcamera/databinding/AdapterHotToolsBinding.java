package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.bean.HotToolsBean;

/**
 * Base binding for the adapter_hot_tools layout. It carries one bindable variable, itemInfo, and
 * no view fields.
 */
public abstract class AdapterHotToolsBinding extends ViewDataBinding {
  @Bindable
  protected HotToolsBean mItemInfo;

  protected AdapterHotToolsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count is the number of observed fields. AdapterHotToolsBindingImpl passes 0,
    // so changes inside a HotToolsBean are not observed.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is allowed. The views then show icon 0 and a null title.
   */
  public abstract void setItemInfo(@Nullable HotToolsBean itemInfo);

  @Nullable
  public HotToolsBean getItemInfo() {
    // Returns the value most recently passed to setItemInfo, or null before any call.
    return mItemInfo;
  }

  @NonNull
  public static AdapterHotToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_hot_tools,root, attachToRoot, component)
   * instead.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static AdapterHotToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is valid because adapter_hot_tools maps to this binding type.
    return (AdapterHotToolsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_hot_tools, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHotToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_hot_tools, null, false, component)
   * instead.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static AdapterHotToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AdapterHotToolsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_hot_tools, null, false, component);
  }

  public static AdapterHotToolsBinding bind(@NonNull View view) {
    // The view must be the root of an inflated adapter_hot_tools layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static AdapterHotToolsBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterHotToolsBinding)bind(component, view, R.layout.adapter_hot_tools);
  }
}
