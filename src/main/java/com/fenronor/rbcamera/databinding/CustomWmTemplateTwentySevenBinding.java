package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.CustomStyleTextView;
import com.fenronor.rbcamera.view.time.CustomTableView;
import com.fenronor.rbcamera.view.time.CustomTimeRootView;

import net.csdn.roundview.RoundConstraintLayout;

public final class CustomWmTemplateTwentySevenBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clRoot;

  @NonNull
  public final CustomTimeRootView clTimeRoot;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final CustomTableView llTable;

  /**
   * 地址
   */
  @NonNull
  public final CustomStyleTextView tvLocation;

  private CustomWmTemplateTwentySevenBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout clRoot, @NonNull CustomTimeRootView clTimeRoot,
      @NonNull ImageView ivImage, @NonNull CustomTableView llTable,
      @NonNull CustomStyleTextView tvLocation) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clTimeRoot = clTimeRoot;
    this.ivImage = ivImage;
    this.llTable = llTable;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWmTemplateTwentySevenBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWmTemplateTwentySevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value; with true, inflate would return the
    // parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.custom_wm_template_twenty_seven, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWmTemplateTwentySevenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup for the root; the cast throws ClassCastException if the layout's root is not a
      // RoundConstraintLayout.
      RoundConstraintLayout clRoot = (RoundConstraintLayout) rootView;

      id = R.id.cl_time_root;
      CustomTimeRootView clTimeRoot = ViewBindings.findChildViewById(rootView, id);
      if (clTimeRoot == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // A view under iv_image that is not an ImageView fails with ClassCastException here, not
      // with the missing-ID error.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_table;
      CustomTableView llTable = ViewBindings.findChildViewById(rootView, id);
      if (llTable == null) {
        break missingId;
      }

      id = R.id.tv_location;
      CustomStyleTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      return new CustomWmTemplateTwentySevenBinding((RoundConstraintLayout) rootView, clRoot,
          clTimeRoot, ivImage, llTable, tvLocation);
    }
    // Example: with cl_time_root found and iv_image absent, id is R.id.iv_image, so the message
    // names iv_image and the last two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
