/*
 * Wraps the custom_wm_template_six layout: the ConstraintLayout root becomes clRoot, and four
 * children found by id (iv_bg, ll_table, tv_time, tv_time1) become typed fields. bind checks them
 * in that order and builds the binding only when all four are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class CustomWmTemplateSixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final CustomTableView llTable;

  @NonNull
  public final CustomStyleTextView tvTime;

  @NonNull
  public final CustomStyleTextView tvTime1;

  /**
   * Called only by bind, with views it has already checked for null.
   */
  private CustomWmTemplateSixBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivBg,
      @NonNull CustomTableView llTable, @NonNull CustomStyleTextView tvTime,
      @NonNull CustomStyleTextView tvTime1) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBg = ivBg;
    this.llTable = llTable;
    this.tvTime = tvTime;
    this.tvTime1 = tvTime1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWmTemplateSixBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the view comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWmTemplateSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the layout root. Adding to parent is a
    // separate step below.
    View root = inflater.inflate(R.layout.custom_wm_template_six, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWmTemplateSixBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is bound by cast because findChildViewById looks only at descendants. A root that
      // is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ll_table;
      // ll_table is read as a CustomTableView, and the assignment casts to that class, so the
      // layout must use that view for this id.
      CustomTableView llTable = ViewBindings.findChildViewById(rootView, id);
      if (llTable == null) {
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

      return new CustomWmTemplateSixBinding((ConstraintLayout) rootView, clRoot, ivBg, llTable,
          tvTime, tvTime1);
    }
    // If tv_time and tv_time1 are both absent, id still holds R.id.tv_time here, since the first
    // failure ends the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
