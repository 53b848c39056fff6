/*
 * Binding for the adapter_scan_count layout with one bindable variable, itemInfo, a ScanCountBean.
 * This class holds the value and its getter, while the subclass defines how setting it updates the
 * views. The static methods inflate that layout under an optional parent or standalone, or wrap an
 * existing view of it, defaulting to DataBindingUtil's default component.
 */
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
import com.fenronor.rbcamera.bean.ScanCountBean;
public abstract class AdapterScanCountBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter and read by getItemInfo; null until set and may be set to null.
   */
  @Bindable
  protected ScanCountBean mItemInfo;

  protected AdapterScanCountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  /**
   * In the implementation, setting this marks the item dirty and schedules a rebind.
   */
  public abstract void setItemInfo(@Nullable ScanCountBean itemInfo);

  @Nullable
  public ScanCountBean getItemInfo() {
    return mItemInfo;
  }

  @NonNull
  public static AdapterScanCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static AdapterScanCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the layout resource is always adapter_scan_count.
    return (AdapterScanCountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_scan_count, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterScanCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static AdapterScanCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AdapterScanCountBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_scan_count, null, false, component);
  }

  /**
   * Wraps a view already inflated from adapter_scan_count instead of inflating a new one.
   */
  public static AdapterScanCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static AdapterScanCountBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterScanCountBinding)bind(component, view, R.layout.adapter_scan_count);
  }
}
