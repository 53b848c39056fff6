/*
 * Declares the data-binding holder for the custom_camera_head layout, exposing a CheckBox, a
 * ConstraintLayout, two ImageViews and a text view as fields set once in the constructor. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with the layout ID, and both bind
 * overloads end in ViewDataBinding.bind. The overloads without a component argument fill it in
 * with DataBindingUtil.getDefaultComponent. The class is abstract, so instances come from those
 * library calls and not from new.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenronor.rbcamera.R;

public abstract class CustomCameraHeadBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbTorch;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDefinition;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * _localFieldCount is passed to the ViewDataBinding superclass along with the root; the view
   * arguments are stored as given, without null checks.
   */
  protected CustomCameraHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbTorch, ConstraintLayout clRoot, ImageView ivBack, ImageView ivDefinition,
      AppCompatTextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbTorch = cbTorch;
    this.clRoot = clRoot;
    this.ivBack = ivBack;
    this.ivDefinition = ivDefinition;
    this.tvTime = tvTime;
  }

  @NonNull
  public static CustomCameraHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which may be null when none has been set, and leaves
    // inflation and attaching to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.custom_camera_head, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CustomCameraHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomCameraHeadBinding>inflateInternal(inflater, R.layout.custom_camera_head, root, attachToRoot, component);
  }

  @NonNull
  public static CustomCameraHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the deprecated overload, which inflates with a null parent
    // and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.custom_camera_head, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CustomCameraHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomCameraHeadBinding>inflateInternal(inflater, R.layout.custom_camera_head, null, false, component);
  }

  public static CustomCameraHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CustomCameraHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's ID and casts the returned
    // ViewDataBinding to this type.
    return (CustomCameraHeadBinding)bind(component, view, R.layout.custom_camera_head);
  }
}
