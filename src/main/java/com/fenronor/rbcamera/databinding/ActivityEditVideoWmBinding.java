/*
 * Binds a layout holding a video player, a custom watermark template view, an included toolbar and
 * three text controls to typed fields. Both inflate overloads build the tree and pass its root to
 * bind. bind looks up the eight required children in a fixed order and builds the immutable holder
 * only if all are found; the first missing view ends it with a NullPointerException naming that
 * id.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.databinding.LayoutToolbarBinding;
import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.watermark.CustomWaterMarkTemplateView;

import net.csdn.roundview.RoundTextView;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityEditVideoWmBinding implements ViewBinding {
  /**
   * Top of the inflated tree and reachable only through getRoot; every public field refers to a
   * view found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomRoot;

  @NonNull
  public final ConstraintLayout clVideoRoot;

  @NonNull
  public final CustomWaterMarkTemplateView customAddWm;

  /**
   * A binding object for the included toolbar layout, not a view, so the toolbar's own children
   * are reached through its fields.
   */
  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  @NonNull
  public final RoundTextView tvSaveResult;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvWmTemplate;

  @NonNull
  public final VideoView video;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivityEditVideoWmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomRoot, @NonNull ConstraintLayout clVideoRoot,
      @NonNull CustomWaterMarkTemplateView customAddWm, @NonNull LayoutToolbarBinding includeToolbar,
      @NonNull RoundTextView tvSaveResult, @NonNull AppCompatTextView tvShare,
      @NonNull AppCompatTextView tvWmTemplate, @NonNull VideoView video) {
    this.rootView = rootView;
    this.clBottomRoot = clBottomRoot;
    this.clVideoRoot = clVideoRoot;
    this.customAddWm = customAddWm;
    this.includeToolbar = includeToolbar;
    this.tvSaveResult = tvSaveResult;
    this.tvShare = tvShare;
    this.tvWmTemplate = tvWmTemplate;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditVideoWmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditVideoWmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent only supplies layout params, and attaching is the
    // explicit addView below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_edit_video_wm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditVideoWmBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view not found.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor, so a partly filled
    // binding is never returned.
    missingId: {
      id = R.id.cl_bottom_root;
      ConstraintLayout clBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (clBottomRoot == null) {
        break missingId;
      }

      id = R.id.cl_video_root;
      ConstraintLayout clVideoRoot = ViewBindings.findChildViewById(rootView, id);
      if (clVideoRoot == null) {
        break missingId;
      }

      id = R.id.custom_add_wm;
      CustomWaterMarkTemplateView customAddWm = ViewBindings.findChildViewById(rootView, id);
      if (customAddWm == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_includeToolbar = LayoutToolbarBinding.bind(includeToolbar);

      id = R.id.tv_save_result;
      RoundTextView tvSaveResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveResult == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_wm_template;
      AppCompatTextView tvWmTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvWmTemplate == null) {
        break missingId;
      }

      id = R.id.video;
      VideoView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout and runs only after all eight
      // lookups succeeded.
      return new ActivityEditVideoWmBinding((ConstraintLayout) rootView, clBottomRoot, clVideoRoot,
          customAddWm, binding_includeToolbar, tvSaveResult, tvShare, tvWmTemplate, video);
    }
    // For example, if cl_video_root is absent, id still equals R.id.cl_video_root, so the message
    // ends with the package:id/cl_video_root name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
