/*
 * Exposes the cover image and two text views of the adapter_watermark layout as public final
 * fields, set once through the constructor so holders can reach them without lookups. Each inflate
 * and bind overload without a component passes DataBindingUtil's default component to the overload
 * that takes one. That overload creates the concrete binding from the layout id via
 * ViewDataBinding.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenronor.rbcamera.R;

import net.csdn.roundview.RoundImageView;

public abstract class AdapterWatermarkBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvTitle;

  protected AdapterWatermarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView ivCover, AppCompatTextView tvEdit, AppCompatTextView tvTitle) {
    // The local field count, supplied by the subclass, tells the base class how many observable
    // fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    // The views arrive already resolved by the subclass, so no id lookup happens in this class.
    this.ivCover = ivCover;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AdapterWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @NonNull
  @Deprecated
  public static AdapterWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight through, so the inflater adds the view to root only when it
    // is true.
    return ViewDataBinding.<AdapterWatermarkBinding>inflateInternal(inflater, R.layout.adapter_watermark, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @NonNull
  @Deprecated
  public static AdapterWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and gets no container layout
    // params.
    return ViewDataBinding.<AdapterWatermarkBinding>inflateInternal(inflater, R.layout.adapter_watermark, null, false, component);
  }

  public static AdapterWatermarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use it with caution.
   */
  @Deprecated
  public static AdapterWatermarkBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterWatermarkBinding)bind(component, view, R.layout.adapter_watermark);
  }
}
