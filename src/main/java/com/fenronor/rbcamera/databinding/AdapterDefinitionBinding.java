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
 * Base binding for the adapter_definition layout. It exposes a single bindable variable, itemInfo,
 * and no view fields.
 */
public abstract class AdapterDefinitionBinding extends ViewDataBinding {
  @Bindable
  protected HotToolsBean mItemInfo;

  protected AdapterDefinitionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count is the number of observed fields. AdapterDefinitionBindingImpl passes
    // 0 because HotToolsBean is not observed for changes.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Accepts null. The implementation then shows icon 0 and a null title.
   */
  public abstract void setItemInfo(@Nullable HotToolsBean itemInfo);

  @Nullable
  public HotToolsBean getItemInfo() {
    // Returns the last value given to setItemInfo, or null if it was never set.
    return mItemInfo;
  }

  @NonNull
  public static AdapterDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_definition,root, attachToRoot, component)
   * instead.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static AdapterDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because adapter_definition maps to this binding type.
    return (AdapterDefinitionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_definition, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent and is left unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_definition, null, false, component)
   * instead.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static AdapterDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AdapterDefinitionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_definition, null, false, component);
  }

  public static AdapterDefinitionBinding bind(@NonNull View view) {
    // The view must be the root of an inflated adapter_definition layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static AdapterDefinitionBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterDefinitionBinding)bind(component, view, R.layout.adapter_definition);
  }
}
