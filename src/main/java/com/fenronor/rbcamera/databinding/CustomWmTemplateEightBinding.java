/*
 * Binds the custom_wm_template_eight layout to a location icon, a RoundLinearLayout and three
 * CustomStyleTextView texts. Its ConstraintLayout root is exposed both privately as rootView and
 * publicly as clRoot. inflate always inflates without attaching, optionally adds the root to the
 * parent, and then calls bind. bind checks the five children in a fixed order and either
 * constructs the binding or throws a NullPointerException naming the first id it could not find.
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

public final class CustomWmTemplateEightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final RoundLinearLayout llTable;

  @NonNull
  public final CustomStyleTextView tvLocation;

  @NonNull
  public final CustomStyleTextView tvTime;

  /**
   * Bound from tv_time1, a separate id from tv_time, and both must exist.
   */
  @NonNull
  public final CustomStyleTextView tvTime1;

  private CustomWmTemplateEightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivLocation,
      @NonNull RoundLinearLayout llTable, @NonNull CustomStyleTextView tvLocation,
      @NonNull CustomStyleTextView tvTime, @NonNull CustomStyleTextView tvTime1) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivLocation = ivLocation;
    this.llTable = llTable;
    this.tvLocation = tvLocation;
    this.tvTime = tvTime;
    this.tvTime1 = tvTime1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWmTemplateEightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWmTemplateEightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, even though
    // attachment is deferred to the next lines.
    View root = inflater.inflate(R.layout.custom_wm_template_eight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWmTemplateEightBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup is done for clRoot: the root view is cast directly, which throws
      // ClassCastException if the layout root is another type.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_table;
      RoundLinearLayout llTable = ViewBindings.findChildViewById(rootView, id);
      if (llTable == null) {
        break missingId;
      }

      id = R.id.tv_location;
      CustomStyleTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_time;
      CustomStyleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time1;
      CustomStyleTextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      // The root is passed twice, so getRoot() and clRoot return the same object.
      return new CustomWmTemplateEightBinding((ConstraintLayout) rootView, clRoot, ivLocation,
          llTable, tvLocation, tvTime, tvTime1);
    }
    // Example: with ll_table absent, id still holds R.id.ll_table, and the exception message is
    // the fixed prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
