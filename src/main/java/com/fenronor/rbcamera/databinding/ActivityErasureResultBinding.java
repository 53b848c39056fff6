/*
 * Binds a layout with an image, two linear containers, a step view, an included toolbar and three
 * text controls to typed fields. The inflate overloads create the tree and pass its root to bind.
 * bind finds each required child by id in order and treats the root itself as the main view. A
 * missing view aborts with a NullPointerException naming its id, so a binding is returned only
 * when complete.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.databinding.LayoutToolbarBinding;
import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.CustomErasureStepView;

public final class ActivityErasureResultBinding implements ViewBinding {
  /**
   * The same object as main; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included toolbar in its own binding; the toolbar's children are reached through its
   * fields.
   */
  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llBottomRoot;

  @NonNull
  public final LinearLayout llImgRoot;

  /**
   * Not a separate child: bind assigns the root itself, because findChildViewById searches only
   * descendants and would never match the root.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final CustomErasureStepView stepView;

  @NonNull
  public final AppCompatTextView tvAddWm;

  @NonNull
  public final AppCompatTextView tvResetEdit;

  @NonNull
  public final AppCompatTextView tvSaveToPhotoAlbum;

  /**
   * rootView and main receive the same object from bind.
   */
  private ActivityErasureResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding includeToolbar, @NonNull ImageView ivImage,
      @NonNull LinearLayout llBottomRoot, @NonNull LinearLayout llImgRoot,
      @NonNull ConstraintLayout main, @NonNull CustomErasureStepView stepView,
      @NonNull AppCompatTextView tvAddWm, @NonNull AppCompatTextView tvResetEdit,
      @NonNull AppCompatTextView tvSaveToPhotoAlbum) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.ivImage = ivImage;
    this.llBottomRoot = llBottomRoot;
    this.llImgRoot = llImgRoot;
    this.main = main;
    this.stepView = stepView;
    this.tvAddWm = tvAddWm;
    this.tvResetEdit = tvResetEdit;
    this.tvSaveToPhotoAlbum = tvSaveToPhotoAlbum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErasureResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErasureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching is the separate addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_erasure_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErasureResultBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that the exception below can name the one that failed.
    int id;
    missingId: {
      // The toolbar is checked first, so its absence is reported ahead of any other missing view.
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_includeToolbar = LayoutToolbarBinding.bind(includeToolbar);

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_bottom_root;
      LinearLayout llBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (llBottomRoot == null) {
        break missingId;
      }

      id = R.id.ll_img_root;
      LinearLayout llImgRoot = ViewBindings.findChildViewById(rootView, id);
      if (llImgRoot == null) {
        break missingId;
      }

      // The root view itself carries the "main" id.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Lookups resume after main; the cast for main has already run, so a root that is not a
      // ConstraintLayout fails with ClassCastException before step_view is checked.
      id = R.id.step_view;
      CustomErasureStepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.tv_add_wm;
      AppCompatTextView tvAddWm = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWm == null) {
        break missingId;
      }

      id = R.id.tv_reset_edit;
      AppCompatTextView tvResetEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvResetEdit == null) {
        break missingId;
      }

      id = R.id.tv_save_to_photo_album;
      AppCompatTextView tvSaveToPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveToPhotoAlbum == null) {
        break missingId;
      }

      // The argument order must match the constructor; three AppCompatTextViews share a type, so
      // swapping them would compile but bind the wrong views.
      return new ActivityErasureResultBinding((ConstraintLayout) rootView, binding_includeToolbar,
          ivImage, llBottomRoot, llImgRoot, main, stepView, tvAddWm, tvResetEdit, tvSaveToPhotoAlbum);
    }
    // For example, if only tv_reset_edit is missing, id equals R.id.tv_reset_edit here and the
    // message ends with its package:id/tv_reset_edit name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
