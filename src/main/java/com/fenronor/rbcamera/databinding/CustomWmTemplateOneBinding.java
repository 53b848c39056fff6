/*
 * Wraps the custom_wm_template_one layout, whose root is a plain ConstraintLayout, and exposes
 * twelve child views plus the root as typed final fields. Each inflate overload inflates without
 * attaching, optionally adds the view to a parent, and then calls bind. bind looks up every child
 * by id and passes them to the private constructor. Lookups stop at the first absent id, which is
 * named in a NullPointerException. A view of the wrong class fails instead with
 * ClassCastException.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.CustomStyleTextView;
import com.fenronor.rbcamera.view.GradientTextView;

import net.csdn.roundview.RoundLinearLayout;

public final class CustomWmTemplateOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeadRoot;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivTimeLogo;

  @NonNull
  public final LinearLayout llLogoRoot;

  @NonNull
  public final RoundLinearLayout llTable1;

  @NonNull
  public final RoundLinearLayout llTable2;

  @NonNull
  public final ConstraintLayout llTimeRoot;

  @NonNull
  public final CustomStyleTextView tvCustomText;

  @NonNull
  public final GradientTextView tvTime;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Only bind calls this, after every lookup has returned a view, so none of the fields is null.
   */
  private CustomWmTemplateOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeadRoot, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivHeadBg, @NonNull ImageView ivLogo, @NonNull ImageView ivTimeLogo,
      @NonNull LinearLayout llLogoRoot, @NonNull RoundLinearLayout llTable1,
      @NonNull RoundLinearLayout llTable2, @NonNull ConstraintLayout llTimeRoot,
      @NonNull CustomStyleTextView tvCustomText, @NonNull GradientTextView tvTime,
      @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.clHeadRoot = clHeadRoot;
    this.clRoot = clRoot;
    this.ivHeadBg = ivHeadBg;
    this.ivLogo = ivLogo;
    this.ivTimeLogo = ivTimeLogo;
    this.llLogoRoot = llLogoRoot;
    this.llTable1 = llTable1;
    this.llTable2 = llTable2;
    this.llTimeRoot = llTimeRoot;
    this.tvCustomText = tvCustomText;
    this.tvTime = tvTime;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWmTemplateOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent-derived layout params, which the caller attaches later
    // if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWmTemplateOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects.
    // Attaching, when asked, happens on the next lines.
    View root = inflater.inflate(R.layout.custom_wm_template_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWmTemplateOneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every null check breaks out of this labelled block, skipping the return and falling through
    // to the error below.
    missingId: {
      id = R.id.cl_head_root;
      ConstraintLayout clHeadRoot = ViewBindings.findChildViewById(rootView, id);
      if (clHeadRoot == null) {
        break missingId;
      }

      // The root is cast only after the cl_head_root lookup. A layout missing cl_head_root
      // therefore reports that id even when its root is also of the wrong type.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_time_logo;
      ImageView ivTimeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeLogo == null) {
        break missingId;
      }

      id = R.id.ll_logo_root;
      LinearLayout llLogoRoot = ViewBindings.findChildViewById(rootView, id);
      if (llLogoRoot == null) {
        break missingId;
      }

      id = R.id.ll_table1;
      RoundLinearLayout llTable1 = ViewBindings.findChildViewById(rootView, id);
      if (llTable1 == null) {
        break missingId;
      }

      id = R.id.ll_table2;
      RoundLinearLayout llTable2 = ViewBindings.findChildViewById(rootView, id);
      if (llTable2 == null) {
        break missingId;
      }

      id = R.id.ll_time_root;
      // llTimeRoot is typed as ConstraintLayout despite its name, and the assignment casts to that
      // type, so the layout's ll_time_root must be a ConstraintLayout.
      ConstraintLayout llTimeRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTimeRoot == null) {
        break missingId;
      }

      id = R.id.tv_custom_text;
      CustomStyleTextView tvCustomText = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      // The view with id tv_time must be a GradientTextView for the same reason.
      GradientTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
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

      // rootView and clRoot are passed as one object, so getRoot and clRoot return the same view.
      return new CustomWmTemplateOneBinding((ConstraintLayout) rootView, clHeadRoot, clRoot,
          ivHeadBg, ivLogo, ivTimeLogo, llLogoRoot, llTable1, llTable2, llTimeRoot, tvCustomText,
          tvTime, viewLine1, viewLine2);
    }
    // getResourceName turns the numeric id into a package:id/entry name, so the message points at
    // the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
