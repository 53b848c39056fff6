/*
 * Holds the single RoundImageView of the custom_bottom_water_mark_seven layout under its
 * LinearLayout root. Both inflate overloads inflate that layout and hand the tree to bind. bind
 * finds iv_watermark among the root's descendants or throws NullPointerException naming it.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;

import net.csdn.roundview.RoundImageView;

public final class CustomBottomWaterMarkSevenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivWatermark;

  private CustomBottomWaterMarkSevenBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivWatermark) {
    this.rootView = rootView;
    this.ivWatermark = ivWatermark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomWaterMarkSevenBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomWaterMarkSevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that attaching happens only through addView below, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_bottom_water_mark_seven, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomWaterMarkSevenBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_watermark;
      // findChildViewById searches beneath the root only, so an iv_watermark ID placed on the root
      // view itself would count as missing.
      RoundImageView ivWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivWatermark == null) {
        break missingId;
      }

      return new CustomBottomWaterMarkSevenBinding((LinearLayout) rootView, ivWatermark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
