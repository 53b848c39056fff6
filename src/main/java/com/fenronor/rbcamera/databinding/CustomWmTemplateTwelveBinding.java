/*
 * Exposes the logo, time background, table, head time and time views of the
 * custom_wm_template_twelve layout as typed final fields. A holder comes from bind, either
 * directly for a view the caller already has or through one of the inflate overloads. bind looks
 * up the required ids in a fixed order and fails fast at the first one that is absent, so a
 * returned holder never has a null field.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.CustomStyleTextView;

import net.csdn.roundview.RoundLinearLayout;

public final class CustomWmTemplateTwelveBinding implements ViewBinding {
  /**
   * Holds the same object as clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTimeBg;

  @NonNull
  public final RoundLinearLayout llTable;

  @NonNull
  public final CustomStyleTextView tvHeadTime;

  @NonNull
  public final CustomStyleTextView tvTime;

  private CustomWmTemplateTwelveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivLogo, @NonNull ImageView ivTimeBg,
      @NonNull RoundLinearLayout llTable, @NonNull CustomStyleTextView tvHeadTime,
      @NonNull CustomStyleTextView tvTime) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivLogo = ivLogo;
    this.ivTimeBg = ivTimeBg;
    this.llTable = llTable;
    this.tvHeadTime = tvHeadTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWmTemplateTwelveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is unattached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWmTemplateTwelveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater hands back the layout root, and attaching is done below only
    // on request.
    View root = inflater.inflate(R.layout.custom_wm_template_twelve, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWmTemplateTwelveBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Both image views are required. Because iv_logo is checked first, if both are absent only
      // iv_logo is named.
      id = R.id.iv_time_bg;
      ImageView ivTimeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeBg == null) {
        break missingId;
      }

      id = R.id.ll_table;
      RoundLinearLayout llTable = ViewBindings.findChildViewById(rootView, id);
      if (llTable == null) {
        break missingId;
      }

      id = R.id.tv_head_time;
      CustomStyleTextView tvHeadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      CustomStyleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new CustomWmTemplateTwelveBinding((ConstraintLayout) rootView, clRoot, ivLogo, ivTimeBg,
          llTable, tvHeadTime, tvTime);
    }
    // Reached through a break with id set to the failing lookup. For example, a layout missing
    // tv_head_time reports tv_head_time even though tv_time was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
