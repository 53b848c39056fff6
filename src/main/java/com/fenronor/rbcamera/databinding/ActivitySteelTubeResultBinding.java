/*
 * Binds the steel tube result screen's LinearLayout root to typed fields for its child views,
 * including a nested toolbar binding. inflate builds the view tree and passes it to bind. bind
 * checks ids in a fixed order and throws on the first one it cannot find; otherwise it returns an
 * instance with every field filled. Unlike the other fields, llRoot is not looked up: it is the
 * root itself.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.databinding.LayoutToolbarBinding;
import com.lihang.ShadowLayout;
import com.qxq.views.CustomTextView;
import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.CoverImageView;
import com.fenronor.rbcamera.view.CustomNetworkLoading;

public final class ActivitySteelTubeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CustomNetworkLoading customLoading;

  @NonNull
  public final CoverImageView ivCover;

  @NonNull
  public final ShadowLayout llContainer;

  /**
   * Same object as rootView, so getRoot() and llRoot always refer to one view.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * Holds a LayoutToolbarBinding built over the included toolbar view, not the View itself; the
   * toolbar's children are reached through it.
   */
  @NonNull
  public final LayoutToolbarBinding llToolbarRoot;

  @NonNull
  public final AppCompatTextView tvAddDetails;

  @NonNull
  public final AppCompatTextView tvContinueTakePhoto;

  @NonNull
  public final CustomTextView tvSave;

  @NonNull
  public final AppCompatTextView tvShare;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private ActivitySteelTubeResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull CustomNetworkLoading customLoading,
      @NonNull CoverImageView ivCover, @NonNull ShadowLayout llContainer,
      @NonNull LinearLayout llRoot, @NonNull LayoutToolbarBinding llToolbarRoot,
      @NonNull AppCompatTextView tvAddDetails, @NonNull AppCompatTextView tvContinueTakePhoto,
      @NonNull CustomTextView tvSave, @NonNull AppCompatTextView tvShare) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.customLoading = customLoading;
    this.ivCover = ivCover;
    this.llContainer = llContainer;
    this.llRoot = llRoot;
    this.llToolbarRoot = llToolbarRoot;
    this.tvAddDetails = tvAddDetails;
    this.tvContinueTakePhoto = tvContinueTakePhoto;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySteelTubeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since the root is added to it after
   * inflation.
   */
  @NonNull
  public static ActivitySteelTubeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_steel_tube_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; it is cast twice, once for llRoot and once for the root
   * field.
   */
  @NonNull
  public static ActivitySteelTubeResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.custom_loading;
      CustomNetworkLoading customLoading = ViewBindings.findChildViewById(rootView, id);
      if (customLoading == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ShadowLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // No lookup or null check here: the root is cast and reused, so a root that is not a
      // LinearLayout fails here with ClassCastException rather than with the missing-view message,
      // after the four earlier lookups have already passed.
      LinearLayout llRoot = (LinearLayout) rootView;

      // The included toolbar is first fetched as a plain View, so its presence is checked before
      // its own binding is built.
      id = R.id.ll_toolbar_root;
      View llToolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarRoot == null) {
        break missingId;
      }
      // Wraps the included view in its own binding; lookups of the toolbar's children happen
      // inside LayoutToolbarBinding.bind.
      LayoutToolbarBinding binding_llToolbarRoot = LayoutToolbarBinding.bind(llToolbarRoot);

      id = R.id.tv_add_details;
      AppCompatTextView tvAddDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDetails == null) {
        break missingId;
      }

      id = R.id.tv_continue_take_photo;
      AppCompatTextView tvContinueTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_save;
      CustomTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the first argument and llRoot are the same root
      // object.
      return new ActivitySteelTubeResultBinding((LinearLayout) rootView, bottomLayout,
          customLoading, ivCover, llContainer, llRoot, binding_llToolbarRoot, tvAddDetails,
          tvContinueTakePhoto, tvSave, tvShare);
    }
    // id holds the lookup that failed, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
