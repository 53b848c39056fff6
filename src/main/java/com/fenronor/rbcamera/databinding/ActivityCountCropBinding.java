/*
 * Gives typed access to the activity_count_crop layout: a LinearLayout root and sixteen required
 * children. Among them are a crop image view, a Lottie animation, a network-loading view, a
 * content switcher and an included title bar. inflate creates the layout unattached, adds it to
 * the parent only when asked, and passes the root to bind. bind resolves the children by id in
 * alphabetical field order and stops at the first one absent, throwing a NullPointerException that
 * names it. The private constructor runs only after every lookup succeeds, so no view field found
 * by id is ever null.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.common.base.tools.utils.ui.SwitchContentLayout;
import com.lihang.ShadowLayout;
import com.qxq.views.CustomTextView;
import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.CustomNetworkLoading;

import me.pqpo.smartcropperlib.view.CropImageView;

public final class ActivityCountCropBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout; getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CustomNetworkLoading customLoading;

  @NonNull
  public final CustomTextView imgNext;

  /**
   * A binding for the included title layout rather than a raw view, so its inner views are reached
   * through this object.
   */
  @NonNull
  public final LayoutSteelTubeTitleBinding includeToolbar;

  @NonNull
  public final ImageView ivBrushTips;

  /**
   * A CropImageView from the smartcropper library; the binding only holds the reference, and any
   * cropping is driven by the caller.
   */
  @NonNull
  public final CropImageView ivCrop;

  @NonNull
  public final ImageView ivGuideCancel;

  @NonNull
  public final LinearLayout llBrushContainer;

  @NonNull
  public final ShadowLayout llContainer;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llRecognitionRoot;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  /**
   * SwitchContentLayout comes from the shared base module; only the reference is stored here.
   */
  @NonNull
  public final SwitchContentLayout switchLayout;

  @NonNull
  public final AppCompatTextView tvAllCrop;

  @NonNull
  public final AppCompatTextView tvBrush;

  @NonNull
  public final AppCompatTextView tvRotate;

  private ActivityCountCropBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull CustomNetworkLoading customLoading,
      @NonNull CustomTextView imgNext, @NonNull LayoutSteelTubeTitleBinding includeToolbar,
      @NonNull ImageView ivBrushTips, @NonNull CropImageView ivCrop,
      @NonNull ImageView ivGuideCancel, @NonNull LinearLayout llBrushContainer,
      @NonNull ShadowLayout llContainer, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llRecognitionRoot, @NonNull LottieAnimationView lottieAnimation,
      @NonNull SwitchContentLayout switchLayout, @NonNull AppCompatTextView tvAllCrop,
      @NonNull AppCompatTextView tvBrush, @NonNull AppCompatTextView tvRotate) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.customLoading = customLoading;
    this.imgNext = imgNext;
    this.includeToolbar = includeToolbar;
    this.ivBrushTips = ivBrushTips;
    this.ivCrop = ivCrop;
    this.ivGuideCancel = ivGuideCancel;
    this.llBrushContainer = llBrushContainer;
    this.llContainer = llContainer;
    this.llContent = llContent;
    this.llRecognitionRoot = llRecognitionRoot;
    this.lottieAnimation = lottieAnimation;
    this.switchLayout = switchLayout;
    this.tvAllCrop = tvAllCrop;
    this.tvBrush = tvBrush;
    this.tvRotate = tvRotate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountCropBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from one until a caller adds it to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which the
    // cast in bind needs.
    View root = inflater.inflate(R.layout.activity_count_crop, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, since only
      // parent.addView is called.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountCropBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById searches the root's descendants, so an id placed on the root view itself
      // would not count as found.
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.custom_loading;
      CustomNetworkLoading customLoading = ViewBindings.findChildViewById(rootView, id);
      if (customLoading == null) {
        break missingId;
      }

      id = R.id.img_next;
      CustomTextView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // Only its id is known here, so the included layout is fetched as a plain View and then
      // handed to its own binding's bind.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so if the title layout cannot be bound, that
      // failure comes before any later id is checked.
      LayoutSteelTubeTitleBinding binding_includeToolbar = LayoutSteelTubeTitleBinding.bind(includeToolbar);

      id = R.id.iv_brush_tips;
      ImageView ivBrushTips = ViewBindings.findChildViewById(rootView, id);
      if (ivBrushTips == null) {
        break missingId;
      }

      id = R.id.iv_crop;
      CropImageView ivCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivCrop == null) {
        break missingId;
      }

      id = R.id.iv_guide_cancel;
      ImageView ivGuideCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideCancel == null) {
        break missingId;
      }

      id = R.id.ll_brush_container;
      LinearLayout llBrushContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBrushContainer == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ShadowLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Ids are checked in this fixed order; if both ll_recognition_root and tv_rotate were
      // absent, only ll_recognition_root would be reported.
      id = R.id.ll_recognition_root;
      LinearLayout llRecognitionRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRecognitionRoot == null) {
        break missingId;
      }

      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.switchLayout;
      SwitchContentLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.tv_all_crop;
      AppCompatTextView tvAllCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCrop == null) {
        break missingId;
      }

      id = R.id.tv_brush;
      AppCompatTextView tvBrush = ViewBindings.findChildViewById(rootView, id);
      if (tvBrush == null) {
        break missingId;
      }

      id = R.id.tv_rotate;
      AppCompatTextView tvRotate = ViewBindings.findChildViewById(rootView, id);
      if (tvRotate == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or ClassCastException is thrown
      // after all lookups have passed.
      return new ActivityCountCropBinding((LinearLayout) rootView, bottomLayout, customLoading,
          imgNext, binding_includeToolbar, ivBrushTips, ivCrop, ivGuideCancel, llBrushContainer,
          llContainer, llContent, llRecognitionRoot, lottieAnimation, switchLayout, tvAllCrop,
          tvBrush, tvRotate);
    }
    // id still holds the last value set before the break; if ll_content were absent, the message
    // would end with the resource name for id/ll_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
