/*
 * Holds the views of the custom_bottom_water_mark_normal layout: a LinearLayout root with an
 * ImageView and a RoundLinearLayout below it. The inflate overloads build the tree and hand it to
 * bind. bind finds both children, checking ivAdd before llNormal, and throws naming the first one
 * it cannot find.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;

import net.csdn.roundview.RoundLinearLayout;

public final class CustomBottomWaterMarkNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RoundLinearLayout llNormal;

  private CustomBottomWaterMarkNormalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdd, @NonNull RoundLinearLayout llNormal) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.llNormal = llNormal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomWaterMarkNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomWaterMarkNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching, while the parent still shapes the root's
    // layout params; addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_bottom_water_mark_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomWaterMarkNormalBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      // Reached only after ivAdd was found; if both views are missing, the error names iv_add,
      // since id is overwritten only here.
      id = R.id.ll_normal;
      RoundLinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      return new CustomBottomWaterMarkNormalBinding((LinearLayout) rootView, ivAdd, llNormal);
    }
    // id still holds whichever lookup failed, and getResourceName turns it into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
