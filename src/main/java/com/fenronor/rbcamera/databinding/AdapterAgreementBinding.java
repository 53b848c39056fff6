/*
 * Gives the adapter_agreement layout typed view fields: the root ConstraintLayout, a
 * RoundImageView, a ShadowLayout and a text view. Every inflate and bind overload ends in one of
 * two library calls, ViewDataBinding.inflateInternal or ViewDataBinding's static bind, both keyed
 * by R.layout.adapter_agreement. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the Object-typed variants. The constructor is protected
 * and receives views that a subclass has already located.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.fenronor.rbcamera.R;

import net.csdn.roundview.RoundImageView;

public abstract class AdapterAgreementBinding extends ViewDataBinding {
  /**
   * The layout's root, exposed under its id name as well as through getRoot().
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ShadowLayout shadow;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Takes views that the subclass has already found and cast, so this class does no lookup of its
   * own.
   */
  protected AdapterAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, RoundImageView ivCover, ShadowLayout shadow,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivCover = ivCover;
    this.shadow = shadow;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AdapterAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so binding adapters set through
    // DataBindingUtil.setDefaultComponent take effect here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_agreement,root, attachToRoot, component)
   * instead.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static AdapterAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes that R.layout.adapter_agreement resolves to a subclass of this type.
    // attachToRoot is passed through to the inflater.
    return (AdapterAgreementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_agreement, null, false, component)
   * instead.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static AdapterAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so no parent layout params are applied to the
    // root.
    return (AdapterAgreementBinding)ViewDataBinding.inflateInternal(inflater, R.layout.adapter_agreement, null, false, component);
  }

  public static AdapterAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   * instead.
   */
  @Deprecated
  public static AdapterAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind, keyed by the layout id. The cast assumes the
    // view was inflated from adapter_agreement.
    return (AdapterAgreementBinding)bind(component, view, R.layout.adapter_agreement);
  }
}
