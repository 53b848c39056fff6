/*
 * Binds the watermark edit screen's LinearLayout root to its child views. Two of them are included
 * layouts wrapped in their own bindings: AdapterWmEditBinding for include_root and
 * LayoutToolbarBinding for include_toolbar. inflate builds the tree and calls bind. bind checks
 * each id in order, builds the nested bindings as it goes, and throws naming the first id it
 * cannot find.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.databinding.LayoutToolbarBinding;
import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.watermark.CustomWaterMarkTemplateView;

public final class ActivityWmEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomWaterMarkTemplateView customWm;

  /**
   * Holds an AdapterWmEditBinding built over the included view, so its children are reached
   * through this object rather than looked up here.
   */
  @NonNull
  public final AdapterWmEditBinding includeRoot;

  /**
   * Toolbar sub-binding; the toolbar's child views are accessed through it.
   */
  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout llWmRoot;

  @NonNull
  public final AppCompatTextView tvAddCustomWm;

  @NonNull
  public final AppCompatTextView tvTypefaceSetting;

  private ActivityWmEditBinding(@NonNull LinearLayout rootView,
      @NonNull CustomWaterMarkTemplateView customWm, @NonNull AdapterWmEditBinding includeRoot,
      @NonNull LayoutToolbarBinding includeToolbar, @NonNull LinearLayout llWmRoot,
      @NonNull AppCompatTextView tvAddCustomWm, @NonNull AppCompatTextView tvTypefaceSetting) {
    this.rootView = rootView;
    this.customWm = customWm;
    this.includeRoot = includeRoot;
    this.includeToolbar = includeToolbar;
    this.llWmRoot = llWmRoot;
    this.tvAddCustomWm = tvAddCustomWm;
    this.tvTypefaceSetting = tvTypefaceSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWmEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it after
   * inflation.
   */
  @NonNull
  public static ActivityWmEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wm_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityWmEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.custom_wm;
      CustomWaterMarkTemplateView customWm = ViewBindings.findChildViewById(rootView, id);
      if (customWm == null) {
        break missingId;
      }

      id = R.id.include_root;
      // Found as a plain View and checked for null before it is passed to the nested bind.
      View includeRoot = ViewBindings.findChildViewById(rootView, id);
      if (includeRoot == null) {
        break missingId;
      }
      // The nested bind runs before include_toolbar is checked, so it does its own lookups on the
      // included view at this point in the sequence.
      AdapterWmEditBinding binding_includeRoot = AdapterWmEditBinding.bind(includeRoot);

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_includeToolbar = LayoutToolbarBinding.bind(includeToolbar);

      id = R.id.ll_wm_root;
      LinearLayout llWmRoot = ViewBindings.findChildViewById(rootView, id);
      if (llWmRoot == null) {
        break missingId;
      }

      id = R.id.tv_add_custom_wm;
      AppCompatTextView tvAddCustomWm = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCustomWm == null) {
        break missingId;
      }

      id = R.id.tv_typeface_setting;
      AppCompatTextView tvTypefaceSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvTypefaceSetting == null) {
        break missingId;
      }

      // Reached only when every lookup and both nested binds completed.
      return new ActivityWmEditBinding((LinearLayout) rootView, customWm, binding_includeRoot,
          binding_includeToolbar, llWmRoot, tvAddCustomWm, tvTypefaceSetting);
    }
    // id still holds the lookup that broke out of the block, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
