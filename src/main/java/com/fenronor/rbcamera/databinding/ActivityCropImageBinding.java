/*
 * Gives typed access to the activity_crop_image layout: a ConstraintLayout root holding a bottom
 * bar, an included toolbar, a smartcropper CropImageView, a finish icon and replace and rotate
 * buttons. inflate creates the layout unattached, attaches it only on request, and passes the root
 * to bind. bind resolves the six children by id in order and throws a NullPointerException naming
 * the first one absent. Otherwise it returns a binding whose six child fields are all set.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.databinding.LayoutToolbarBinding;
import com.fenronor.rbcamera.R;

import me.pqpo.smartcropperlib.view.CropImageView;

public final class ActivityCropImageBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomRoot;

  /**
   * A binding for the included toolbar, so the toolbar's own views are reached through it rather
   * than from this root.
   */
  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  /**
   * The crop view's image and crop points are left to callers; the binding only stores the
   * reference.
   */
  @NonNull
  public final CropImageView ivCrop;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final AppCompatTextView tvReplace;

  @NonNull
  public final AppCompatTextView tvRotate;

  private ActivityCropImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomRoot, @NonNull LayoutToolbarBinding includeToolbar,
      @NonNull CropImageView ivCrop, @NonNull ImageView ivFinish,
      @NonNull AppCompatTextView tvReplace, @NonNull AppCompatTextView tvRotate) {
    this.rootView = rootView;
    this.clBottomRoot = clBottomRoot;
    this.includeToolbar = includeToolbar;
    this.ivCrop = ivCrop;
    this.ivFinish = ivFinish;
    this.tvReplace = tvReplace;
    this.tvRotate = tvRotate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach false, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching and makes it return the layout root, which bind
    // then casts.
    View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_bottom_root;
      ConstraintLayout clBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (clBottomRoot == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // The included toolbar is found as a plain View and wrapped next, because only its id is
      // known at this point.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_includeToolbar = LayoutToolbarBinding.bind(includeToolbar);

      // Ids are checked in a fixed order, so if iv_crop and tv_rotate were both absent, only
      // iv_crop would be named.
      id = R.id.iv_crop;
      CropImageView ivCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivCrop == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.tv_replace;
      AppCompatTextView tvReplace = ViewBindings.findChildViewById(rootView, id);
      if (tvReplace == null) {
        break missingId;
      }

      id = R.id.tv_rotate;
      AppCompatTextView tvRotate = ViewBindings.findChildViewById(rootView, id);
      if (tvRotate == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, even after
      // every child was found.
      return new ActivityCropImageBinding((ConstraintLayout) rootView, clBottomRoot,
          binding_includeToolbar, ivCrop, ivFinish, tvReplace, tvRotate);
    }
    // id holds the value set just before the break, so the message names the first view not found,
    // such as one ending in id/iv_finish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
