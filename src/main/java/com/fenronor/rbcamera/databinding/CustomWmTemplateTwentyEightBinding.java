/*
 * Resolves the views of the custom_wm_template_twenty_eight layout into typed final fields: the
 * header, time root, bell image, table and head title. Both inflate overloads inflate the layout
 * and delegate to bind, which callers can also use on an existing root. bind checks each id in a
 * fixed order and returns a holder only when every lookup succeeds. Otherwise it throws and names
 * the first id that could not be found.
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
import com.fenronor.rbcamera.view.time.CustomTableView;
import com.fenronor.rbcamera.view.time.CustomTimeRootView;

import net.csdn.roundview.RoundConstraintLayout;

public final class CustomWmTemplateTwentyEightBinding implements ViewBinding {
  /**
   * The same view as clRoot.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeadRoot;

  @NonNull
  public final RoundConstraintLayout clRoot;

  @NonNull
  public final CustomTimeRootView clTimeRoot;

  @NonNull
  public final ImageView ivBell;

  @NonNull
  public final CustomTableView llTable;

  @NonNull
  public final CustomStyleTextView tvHeadTitle;

  private CustomWmTemplateTwentyEightBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ConstraintLayout clHeadRoot, @NonNull RoundConstraintLayout clRoot,
      @NonNull CustomTimeRootView clTimeRoot, @NonNull ImageView ivBell,
      @NonNull CustomTableView llTable, @NonNull CustomStyleTextView tvHeadTitle) {
    this.rootView = rootView;
    this.clHeadRoot = clHeadRoot;
    this.clRoot = clRoot;
    this.clTimeRoot = clTimeRoot;
    this.ivBell = ivBell;
    this.llTable = llTable;
    this.tvHeadTitle = tvHeadTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWmTemplateTwentyEightBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWmTemplateTwentyEightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root, not the parent, which lets bind
    // receive it; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.custom_wm_template_twenty_eight, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWmTemplateTwentyEightBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The header lookup runs before the root cast, so a missing cl_head_root is reported even
      // when the root has another type.
      id = R.id.cl_head_root;
      ConstraintLayout clHeadRoot = ViewBindings.findChildViewById(rootView, id);
      if (clHeadRoot == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RoundConstraintLayout.
      RoundConstraintLayout clRoot = (RoundConstraintLayout) rootView;

      // Each result is cast at assignment, so a view of another class under cl_time_root throws
      // ClassCastException rather than the missing-view error.
      id = R.id.cl_time_root;
      CustomTimeRootView clTimeRoot = ViewBindings.findChildViewById(rootView, id);
      if (clTimeRoot == null) {
        break missingId;
      }

      id = R.id.iv_bell;
      ImageView ivBell = ViewBindings.findChildViewById(rootView, id);
      if (ivBell == null) {
        break missingId;
      }

      id = R.id.ll_table;
      CustomTableView llTable = ViewBindings.findChildViewById(rootView, id);
      if (llTable == null) {
        break missingId;
      }

      id = R.id.tv_head_title;
      CustomStyleTextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      return new CustomWmTemplateTwentyEightBinding((RoundConstraintLayout) rootView, clHeadRoot,
          clRoot, clTimeRoot, ivBell, llTable, tvHeadTitle);
    }
    // Only a break leads here, with id set to the lookup that failed. For example, if iv_bell is
    // missing, ll_table and tv_head_title are never checked and the message names iv_bell.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
