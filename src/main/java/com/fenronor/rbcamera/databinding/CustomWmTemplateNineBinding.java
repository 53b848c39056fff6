/*
 * Wraps the custom_wm_template_nine layout so callers reach its views through typed final fields
 * instead of doing their own lookups. Both inflate overloads end in bind, which finds thirteen
 * child views by id in a fixed order. Only then does it call the private constructor, the one
 * place the fields are set. The root must itself be a RoundConstraintLayout and serves as both
 * getRoot and clRoot. A missing child stops binding with a NullPointerException that names the
 * first absent id.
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

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundLinearLayout;

public final class CustomWmTemplateNineBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeadRoot;

  @NonNull
  public final ConstraintLayout clLogoRoot;

  @NonNull
  public final RoundConstraintLayout clRoot;

  @NonNull
  public final ImageView iv7Day;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llStarRoot;

  @NonNull
  public final RoundLinearLayout llTable;

  @NonNull
  public final CustomStyleTextView tvHeadTitle;

  @NonNull
  public final CustomStyleTextView tvTime1;

  @NonNull
  public final CustomStyleTextView tvTime2;

  @NonNull
  public final CustomStyleTextView tvTime3;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, and only after every lookup returned a view, so none of the fields can
   * be null.
   */
  private CustomWmTemplateNineBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ConstraintLayout clHeadRoot, @NonNull ConstraintLayout clLogoRoot,
      @NonNull RoundConstraintLayout clRoot, @NonNull ImageView iv7Day, @NonNull ImageView ivBg,
      @NonNull ImageView ivLogo, @NonNull ImageView ivStar, @NonNull LinearLayout llStarRoot,
      @NonNull RoundLinearLayout llTable, @NonNull CustomStyleTextView tvHeadTitle,
      @NonNull CustomStyleTextView tvTime1, @NonNull CustomStyleTextView tvTime2,
      @NonNull CustomStyleTextView tvTime3, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clHeadRoot = clHeadRoot;
    this.clLogoRoot = clLogoRoot;
    this.clRoot = clRoot;
    this.iv7Day = iv7Day;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.ivStar = ivStar;
    this.llStarRoot = llStarRoot;
    this.llTable = llTable;
    this.tvHeadTitle = tvHeadTitle;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater builds no layout params for the root and the result is left
   * detached.
   */
  @NonNull
  public static CustomWmTemplateNineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWmTemplateNineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching
    // separately below keeps the returned view as the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.custom_wm_template_nine, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWmTemplateNineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so if cl_head_root and iv_bg are both absent the message names
      // only cl_head_root.
      id = R.id.cl_head_root;
      ConstraintLayout clHeadRoot = ViewBindings.findChildViewById(rootView, id);
      if (clHeadRoot == null) {
        break missingId;
      }

      id = R.id.cl_logo_root;
      ConstraintLayout clLogoRoot = ViewBindings.findChildViewById(rootView, id);
      if (clLogoRoot == null) {
        break missingId;
      }

      // The root is taken by cast, not lookup, because findChildViewById searches only below the
      // root. A root of another type throws ClassCastException here rather than the missing-view
      // error.
      RoundConstraintLayout clRoot = (RoundConstraintLayout) rootView;

      id = R.id.iv_7_day;
      ImageView iv7Day = ViewBindings.findChildViewById(rootView, id);
      if (iv7Day == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ll_star_root;
      LinearLayout llStarRoot = ViewBindings.findChildViewById(rootView, id);
      if (llStarRoot == null) {
        break missingId;
      }

      id = R.id.ll_table;
      // The found view is cast to RoundLinearLayout on assignment, so a view with this id but
      // another class throws ClassCastException.
      RoundLinearLayout llTable = ViewBindings.findChildViewById(rootView, id);
      if (llTable == null) {
        break missingId;
      }

      id = R.id.tv_head_title;
      CustomStyleTextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.tv_time1;
      CustomStyleTextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      CustomStyleTextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_time3;
      CustomStyleTextView tvTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime3 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView is cast again only to match the constructor's parameter, so it and clRoot end up
      // as the same object.
      return new CustomWmTemplateNineBinding((RoundConstraintLayout) rootView, clHeadRoot,
          clLogoRoot, clRoot, iv7Day, ivBg, ivLogo, ivStar, llStarRoot, llTable, tvHeadTitle,
          tvTime1, tvTime2, tvTime3, viewLine);
    }
    // Reached only through a break, when id still holds the absent view. getResourceName gives a
    // name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
