/*
 * Declares the data-binding holder for activity_camera, whose frame container, tab bar and
 * free-use text view are final fields filled in by a subclass through the protected constructor.
 * Every inflate and bind overload ends in a ViewDataBinding call with R.layout.activity_camera.
 * Overloads that take no component pass DataBindingUtil.getDefaultComponent(). The instance that
 * comes back is built by the data binding library, which picks the concrete subclass.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.fenronor.rbcamera.R;

public abstract class ActivityCameraBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvFreeUse;

  /**
   * _localFieldCount is the number of observable fields the base class tracks;
   * ActivityCameraBindingImpl passes 0.
   */
  protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRoot, TabLayout tabLayout, AppCompatTextView tvFreeUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoot = flRoot;
    this.tabLayout = tabLayout;
    this.tvFreeUse = tvFreeUse;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the deprecated four-argument overload, which
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument only fixes the return type; the layout id picks which binding the
    // library builds.
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root is returned standalone.
    return ViewDataBinding.<ActivityCameraBinding>inflateInternal(inflater, R.layout.activity_camera, null, false, component);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding returned for R.layout.activity_camera being an
    // ActivityCameraBinding.
    return (ActivityCameraBinding)bind(component, view, R.layout.activity_camera);
  }
}
