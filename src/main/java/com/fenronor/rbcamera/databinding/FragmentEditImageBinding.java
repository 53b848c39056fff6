/*
 * Binds the fragment_edit_image layout, whose ConstraintLayout root holds a second
 * ConstraintLayout, a watermark template view, a tip view and an ImageView. bind looks up the four
 * children in a fixed order (cl_root, custom_add_wm, edit_image_tips, iv_image) and stops at the
 * first one that is missing. The id variable then names that view in the thrown exception. inflate
 * only creates the view tree and delegates to bind.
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
import com.fenronor.rbcamera.view.EditImageTipView;
import com.fenronor.rbcamera.view.watermark.CustomWaterMarkTemplateView;

public final class FragmentEditImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found among the root's descendants under cl_root, so this is a different view from the one
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CustomWaterMarkTemplateView customAddWm;

  @NonNull
  public final EditImageTipView editImageTips;

  @NonNull
  public final ImageView ivImage;

  private FragmentEditImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull CustomWaterMarkTemplateView customAddWm,
      @NonNull EditImageTipView editImageTips, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.customAddWm = customAddWm;
    this.editImageTips = editImageTips;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id before searching, so a break leaves the failing id for the message
      // below. Assigning id after the lookup would report the previous view instead.
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.custom_add_wm;
      // The declared type fixes the generic result of findChildViewById, so a view of another
      // class under custom_add_wm throws ClassCastException here rather than returning null.
      CustomWaterMarkTemplateView customAddWm = ViewBindings.findChildViewById(rootView, id);
      if (customAddWm == null) {
        break missingId;
      }

      id = R.id.edit_image_tips;
      EditImageTipView editImageTips = ViewBindings.findChildViewById(rootView, id);
      if (editImageTips == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      return new FragmentEditImageBinding((ConstraintLayout) rootView, clRoot, customAddWm,
          editImageTips, ivImage);
    }
    // For example, if custom_add_wm is absent, clRoot was already found and id equals
    // R.id.custom_add_wm, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
