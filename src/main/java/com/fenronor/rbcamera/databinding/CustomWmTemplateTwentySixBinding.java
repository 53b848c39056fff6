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
import com.fenronor.rbcamera.view.time.CustomTimeLineView;

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundLinearLayout;

public final class CustomWmTemplateTwentySixBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clRoot;

  @NonNull
  public final CustomTimeLineView customTimeRoot;

  @NonNull
  public final CustomTableView llTable;

  @NonNull
  public final RoundLinearLayout llTitle;

  @NonNull
  public final CustomStyleTextView tvLocation;

  @NonNull
  public final CustomStyleTextView tvTitle;

  @NonNull
  public final CustomStyleTextView tvTitleBar;

  /**
   * viewLine1 and viewLine2 are plain Views, so any view type under their IDs is accepted.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  private CustomWmTemplateTwentySixBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout clRoot, @NonNull CustomTimeLineView customTimeRoot,
      @NonNull CustomTableView llTable, @NonNull RoundLinearLayout llTitle,
      @NonNull CustomStyleTextView tvLocation, @NonNull CustomStyleTextView tvTitle,
      @NonNull CustomStyleTextView tvTitleBar, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.customTimeRoot = customTimeRoot;
    this.llTable = llTable;
    this.llTitle = llTitle;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
    this.tvTitleBar = tvTitleBar;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWmTemplateTwentySixBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the result is detached and its layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWmTemplateTwentySixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs to cast;
    // attaching is handled separately.
    View root = inflater.inflate(R.layout.custom_wm_template_twenty_six, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWmTemplateTwentySixBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast, not searched for; a root of any other type throws ClassCastException
      // before any child lookup.
      RoundConstraintLayout clRoot = (RoundConstraintLayout) rootView;

      id = R.id.custom_time_root;
      // Lookups are generic, so a view found under an ID but of a different type fails with
      // ClassCastException at the assignment.
      CustomTimeLineView customTimeRoot = ViewBindings.findChildViewById(rootView, id);
      if (customTimeRoot == null) {
        break missingId;
      }

      id = R.id.ll_table;
      CustomTableView llTable = ViewBindings.findChildViewById(rootView, id);
      if (llTable == null) {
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

      id = R.id.tv_title;
      CustomStyleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      // tv_title_bar is a separate ID from tv_title; both must exist in the layout for bind to
      // succeed.
      CustomStyleTextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; three share CustomStyleTextView
      // and two share View, so a swap among them would still compile but fill the wrong fields.
      return new CustomWmTemplateTwentySixBinding((RoundConstraintLayout) rootView, clRoot,
          customTimeRoot, llTable, llTitle, tvLocation, tvTitle, tvTitleBar, viewLine1, viewLine2);
    }
    // Example: if the first five lookups succeed but tv_title_bar is absent, id is
    // R.id.tv_title_bar, the message names it, and view_line1 and view_line2 are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
