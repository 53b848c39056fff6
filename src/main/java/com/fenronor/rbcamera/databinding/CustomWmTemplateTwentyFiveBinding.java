/*
 * Gives typed access to the root and four child views of one inflated layout, so callers skip
 * repeated lookups. Both inflate overloads build the tree and hand it to bind, which finds each
 * child in a fixed order and throws on the first one missing. The root fills both rootView and
 * clRoot, so the two fields always hold the same object.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.CustomStyleTextView;
import com.fenronor.rbcamera.view.time.CustomTableView;

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundLinearLayout;

public final class CustomWmTemplateTwentyFiveBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clRoot;

  @NonNull
  public final CustomTableView llTable;

  @NonNull
  public final RoundLinearLayout llTitle;

  @NonNull
  public final CustomStyleTextView tvLocation;

  @NonNull
  public final CustomStyleTextView tvTime;

  private CustomWmTemplateTwentyFiveBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout clRoot, @NonNull CustomTableView llTable,
      @NonNull RoundLinearLayout llTitle, @NonNull CustomStyleTextView tvLocation,
      @NonNull CustomStyleTextView tvTime) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.llTable = llTable;
    this.llTitle = llTitle;
    this.tvLocation = tvLocation;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWmTemplateTwentyFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the result is detached and the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWmTemplateTwentyFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand, so inflate returns the
    // layout's own root rather than the parent, which bind then casts.
    View root = inflater.inflate(R.layout.custom_wm_template_twenty_five, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWmTemplateTwentyFiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is not looked up; this cast throws ClassCastException if the layout's root
      // is another type.
      RoundConstraintLayout clRoot = (RoundConstraintLayout) rootView;

      id = R.id.ll_table;
      CustomTableView llTable = ViewBindings.findChildViewById(rootView, id);
      if (llTable == null) {
        // Breaking out leaves id at the first ID not found: if ll_table exists but ll_title does
        // not, the error names ll_title and the last two lookups never run.
        break missingId;
      }

      id = R.id.ll_title;
      RoundLinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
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

      return new CustomWmTemplateTwentyFiveBinding((RoundConstraintLayout) rootView, clRoot,
          llTable, llTitle, tvLocation, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
