/*
 * Declares the data-binding type for the definition popup, which exposes one RecyclerView. The
 * non-deprecated inflate and bind overloads add DataBindingUtil.getDefaultComponent() and forward
 * to deprecated twins. Those twins hand R.layout.popup_definition to ViewDataBinding, so the
 * library builds the concrete binding for that layout.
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

public abstract class PopupDefinitionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only a subclass calls this, passing the list it took from the mapped view tree.
   */
  protected PopupDefinitionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PopupDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed to the library unchanged, so the library handles attaching the view
    // to root.
    return ViewDataBinding.<PopupDefinitionBinding>inflateInternal(inflater, R.layout.popup_definition, root, attachToRoot, component);
  }

  @NonNull
  public static PopupDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the XML root's layout params are not resolved against a
    // container.
    return ViewDataBinding.<PopupDefinitionBinding>inflateInternal(inflater, R.layout.popup_definition, null, false, component);
  }

  public static PopupDefinitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupDefinitionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated popup_definition layout.
    return (PopupDefinitionBinding)bind(component, view, R.layout.popup_definition);
  }
}
