/*
 * Declares the data-binding contract for the adapter_vip_tequan layout: one bindable HotToolsBean
 * item, which subclasses store in mItemInfo. Each inflate and bind overload without a component
 * argument passes DataBindingUtil's default component to the matching overload that takes one.
 * Those overloads hand the layout id to ViewDataBinding, which creates the concrete binding.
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
import com.fenronor.rbcamera.bean.HotToolsBean;

public abstract class AdapterVipTequanBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setItemInfo and read back by getItemInfo. It stays null until an
   * item is set.
   */
  @Bindable
  protected HotToolsBean mItemInfo;

  protected AdapterVipTequanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the item here and schedules a rebind so the image and title follow it.
   */
  public abstract void setItemInfo(@Nullable HotToolsBean itemInfo);

  @Nullable
  public HotToolsBean getItemInfo() {
    return mItemInfo;
  }

  @NonNull
  public static AdapterVipTequanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the deprecated overload so that every inflate path ends in one call to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @NonNull
  @Deprecated
  public static AdapterVipTequanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterVipTequanBinding>inflateInternal(inflater, R.layout.adapter_vip_tequan, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterVipTequanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @NonNull
  @Deprecated
  public static AdapterVipTequanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and gets no container layout
    // params.
    return ViewDataBinding.<AdapterVipTequanBinding>inflateInternal(inflater, R.layout.adapter_vip_tequan, null, false, component);
  }

  public static AdapterVipTequanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  public static AdapterVipTequanBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterVipTequanBinding)bind(component, view, R.layout.adapter_vip_tequan);
  }
}
