/*
 * Holds typed references to the activity_aimatting layout's root ConstraintLayout, its included
 * toolbar, its background image and its choose-image button. Both inflate overloads inflate the
 * layout unattached, add it to the parent only on request, then pass the root to bind. bind looks
 * up each child by id, stops at the first one absent, and builds the instance through the private
 * constructor only when all are found.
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

import com.common.base.databinding.LayoutToolbarBinding;
import com.fenronor.rbcamera.R;

import net.csdn.roundview.RoundTextView;

/**
 * Each public field is set exactly once, in the constructor, and only bind calls that constructor,
 * after every lookup has returned a non-null view.
 */
public final class ActivityAimattingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final RoundTextView tvChooseImage;

  private ActivityAimattingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding includeToolbar, @NonNull ImageView ivBg,
      @NonNull RoundTextView tvChooseImage) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.ivBg = ivBg;
    this.tvChooseImage = tvChooseImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAimattingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false yields a root that sits in no hierarchy and takes no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAimattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_aimatting, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null despite @Nullable, or this addView call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAimattingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The included layout is found as a plain View and wrapped in its own binding, so the
      // toolbar's inner views are reached through includeToolbar.
      LayoutToolbarBinding binding_includeToolbar = LayoutToolbarBinding.bind(includeToolbar);

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_choose_image;
      RoundTextView tvChooseImage = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseImage == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new ActivityAimattingBinding((ConstraintLayout) rootView, binding_includeToolbar,
          ivBg, tvChooseImage);
    }
    // id still holds the value set just before the break; if iv_bg were absent, getResourceName
    // would give a name ending in id/iv_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
