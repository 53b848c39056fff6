/*
 * Holds typed references to the views of the add-custom-watermark layout, so callers look each
 * view up only once. Callers get an instance from inflate, which inflates the layout and hands its
 * root to bind, or they call bind on a root inflated elsewhere. bind finds each required child in
 * a fixed order and wraps the included security layout in its own binding. It throws if any child
 * is missing, so every field of a built instance is set.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.GeneralEditView;
import com.fenronor.rbcamera.view.watermark.CustomWaterMarkTemplateView;

import net.csdn.roundview.RoundLinearLayout;

/**
 *  添加自定义水印
 *
 */
public final class ActivityAddCustomWmBinding implements ViewBinding {
  /**
   * This is the layout root that getRoot returns. bind casts the given root to ConstraintLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxWm;

  @NonNull
  public final CustomWaterMarkTemplateView customWmTemplate;

  @NonNull
  public final GeneralEditView etCustomTextOne;

  @NonNull
  public final GeneralEditView etCustomTextTwo;

  /**
   * This is a child binding over the included security layout. bind creates it with
   * LayoutSecurityBinding.bind on the included view, so callers never get the bare View.
   */
  @NonNull
  public final LayoutSecurityBinding includeSecurity;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llWmStyleRoot;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final RoundLinearLayout rlWmRootview;

  @NonNull
  public final RecyclerView rvWm;

  @NonNull
  public final AppCompatTextView tvCustomText;

  @NonNull
  public final AppCompatTextView tvHeadSecurityCode;

  @NonNull
  public final AppCompatTextView tvWmStyle;

  /**
   * The constructor is private, so instances come only from bind, after all thirteen child lookups
   * have returned non-null.
   */
  private ActivityAddCustomWmBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxWm, @NonNull CustomWaterMarkTemplateView customWmTemplate,
      @NonNull GeneralEditView etCustomTextOne, @NonNull GeneralEditView etCustomTextTwo,
      @NonNull LayoutSecurityBinding includeSecurity, @NonNull ImageView ivClose,
      @NonNull LinearLayout llWmStyleRoot, @NonNull NestedScrollView nestedScrollview,
      @NonNull RoundLinearLayout rlWmRootview, @NonNull RecyclerView rvWm,
      @NonNull AppCompatTextView tvCustomText, @NonNull AppCompatTextView tvHeadSecurityCode,
      @NonNull AppCompatTextView tvWmStyle) {
    this.rootView = rootView;
    this.checkboxWm = checkboxWm;
    this.customWmTemplate = customWmTemplate;
    this.etCustomTextOne = etCustomTextOne;
    this.etCustomTextTwo = etCustomTextTwo;
    this.includeSecurity = includeSecurity;
    this.ivClose = ivClose;
    this.llWmStyleRoot = llWmStyleRoot;
    this.nestedScrollview = nestedScrollview;
    this.rlWmRootview = rlWmRootview;
    this.rvWm = rvWm;
    this.tvCustomText = tvCustomText;
    this.tvHeadSecurityCode = tvHeadSecurityCode;
    this.tvWmStyle = tvWmStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root's layout_* attributes get no container to
   * resolve against. Use the three-argument form when a parent is known.
   */
  @NonNull
  public static ActivityAddCustomWmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ActivityAddCustomWmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root itself, not parent. The parent still
    // supplies layout params, and the root is attached by hand below when asked.
    View root = inflater.inflate(R.layout.activity_add_custom_wm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind fails fast on a layout that lacks any required child id. This is what backs the non-null
   * promise of each public field.
   */
  @NonNull
  public static ActivityAddCustomWmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in the order below, so if several views are absent, only the first one in
    // this order is reported. The return inside the block is reached only when every lookup
    // succeeds.
    missingId: {
      id = R.id.checkbox_wm;
      CheckBox checkboxWm = ViewBindings.findChildViewById(rootView, id);
      if (checkboxWm == null) {
        break missingId;
      }

      id = R.id.custom_wm_template;
      CustomWaterMarkTemplateView customWmTemplate = ViewBindings.findChildViewById(rootView, id);
      if (customWmTemplate == null) {
        break missingId;
      }

      id = R.id.et_custom_text_one;
      GeneralEditView etCustomTextOne = ViewBindings.findChildViewById(rootView, id);
      if (etCustomTextOne == null) {
        break missingId;
      }

      id = R.id.et_custom_text_two;
      GeneralEditView etCustomTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (etCustomTextTwo == null) {
        break missingId;
      }

      id = R.id.include_security;
      View includeSecurity = ViewBindings.findChildViewById(rootView, id);
      if (includeSecurity == null) {
        break missingId;
      }
      // The include's own children are bound only after the include view itself is found. A
      // missing include is therefore reported by its own id, not by one of its children.
      LayoutSecurityBinding binding_includeSecurity = LayoutSecurityBinding.bind(includeSecurity);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_wm_style_root;
      LinearLayout llWmStyleRoot = ViewBindings.findChildViewById(rootView, id);
      if (llWmStyleRoot == null) {
        break missingId;
      }

      id = R.id.nestedScrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
        break missingId;
      }

      id = R.id.rl_wm_rootview;
      RoundLinearLayout rlWmRootview = ViewBindings.findChildViewById(rootView, id);
      if (rlWmRootview == null) {
        break missingId;
      }

      id = R.id.rv_wm;
      RecyclerView rvWm = ViewBindings.findChildViewById(rootView, id);
      if (rvWm == null) {
        break missingId;
      }

      id = R.id.tv_custom_text;
      AppCompatTextView tvCustomText = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomText == null) {
        break missingId;
      }

      id = R.id.tv_head_security_code;
      AppCompatTextView tvHeadSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadSecurityCode == null) {
        break missingId;
      }

      id = R.id.tv_wm_style;
      AppCompatTextView tvWmStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvWmStyle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new ActivityAddCustomWmBinding((ConstraintLayout) rootView, checkboxWm,
          customWmTemplate, etCustomTextOne, etCustomTextTwo, binding_includeSecurity, ivClose,
          llWmStyleRoot, nestedScrollview, rlWmRootview, rvWm, tvCustomText, tvHeadSecurityCode,
          tvWmStyle);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, so the
    // exception message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
