/*
 * Declares the data-binding type for the address-change popup: two RecyclerView fields, rvCity and
 * rvProvince, filled by a subclass constructor, plus static factories. Each non-deprecated factory
 * only adds DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. The twin
 * passes R.layout.popup_address_change to ViewDataBinding, so the data-binding library resolves
 * the concrete binding for that layout.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenronor.rbcamera.R;

public abstract class PopupAddressChangeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCity;

  @NonNull
  public final RecyclerView rvProvince;

  /**
   * Only subclasses call this. They pass the two lists after mapping them out of the view tree,
   * city first and then province, matching the parameter order.
   */
  protected PopupAddressChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCity, RecyclerView rvProvince) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCity = rvCity;
    this.rvProvince = rvProvince;
  }

  @NonNull
  public static PopupAddressChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAddressChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to the library here, unlike the view-binding classes in this
    // package, which add the view themselves.
    return ViewDataBinding.<PopupAddressChangeBinding>inflateInternal(inflater, R.layout.popup_address_change, root, attachToRoot, component);
  }

  @NonNull
  public static PopupAddressChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAddressChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout with no parent and no attachment, so the XML root's layout params are not
    // resolved against any container.
    return ViewDataBinding.<PopupAddressChangeBinding>inflateInternal(inflater, R.layout.popup_address_change, null, false, component);
  }

  public static PopupAddressChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupAddressChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of an inflated
    // popup_address_change layout.
    return (PopupAddressChangeBinding)bind(component, view, R.layout.popup_address_change);
  }
}
