/*
 * Holds the views of the activity_edit_puzzle layout, among them a RecyclerView, a
 * CustomWaterMarkTemplateView, a FrameLayout and the toolbar's nested binding. inflate builds the
 * view tree and ends in bind, which can also be used alone on a tree that already exists. bind
 * looks up nine children in a fixed order and wraps the include in a LayoutToolbarBinding. It
 * throws a NullPointerException naming the first missing ID, or else builds a binding whose fields
 * are all non-null.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.databinding.LayoutToolbarBinding;
import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.watermark.CustomWaterMarkTemplateView;

public final class ActivityEditPuzzleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomRoot;

  @NonNull
  public final FrameLayout clImageRoot;

  /**
   * A child found by the cl_root ID, separate from rootView, which is the layout root passed to
   * bind and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CustomWaterMarkTemplateView customWm;

  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout llSaveRoot;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final AppCompatTextView tvComposition;

  @NonNull
  public final AppCompatTextView tvWmTemplate;

  /**
   * Called only from bind once all nine lookups have returned views.
   */
  private ActivityEditPuzzleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomRoot, @NonNull FrameLayout clImageRoot,
      @NonNull ConstraintLayout clRoot, @NonNull CustomWaterMarkTemplateView customWm,
      @NonNull LayoutToolbarBinding includeToolbar, @NonNull LinearLayout llSaveRoot,
      @NonNull RecyclerView rvImage, @NonNull AppCompatTextView tvComposition,
      @NonNull AppCompatTextView tvWmTemplate) {
    this.rootView = rootView;
    this.clBottomRoot = clBottomRoot;
    this.clImageRoot = clImageRoot;
    this.clRoot = clRoot;
    this.customWm = customWm;
    this.includeToolbar = includeToolbar;
    this.llSaveRoot = llSaveRoot;
    this.rvImage = rvImage;
    this.tvComposition = tvComposition;
    this.tvWmTemplate = tvWmTemplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that it can supply layout parameters; with attach false,
    // inflate returns the layout root, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_edit_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPuzzleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Breaking out of this block skips the return, so reaching the code after it always means that
    // a lookup failed and id holds its ID.
    missingId: {
      id = R.id.cl_bottom_root;
      ConstraintLayout clBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (clBottomRoot == null) {
        break missingId;
      }

      id = R.id.cl_image_root;
      FrameLayout clImageRoot = ViewBindings.findChildViewById(rootView, id);
      if (clImageRoot == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.customWm;
      CustomWaterMarkTemplateView customWm = ViewBindings.findChildViewById(rootView, id);
      if (customWm == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Its own lookups happen inside LayoutToolbarBinding.bind, after this layout has confirmed
      // that the include exists.
      LayoutToolbarBinding binding_includeToolbar = LayoutToolbarBinding.bind(includeToolbar);

      id = R.id.ll_save_root;
      LinearLayout llSaveRoot = ViewBindings.findChildViewById(rootView, id);
      if (llSaveRoot == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_composition;
      AppCompatTextView tvComposition = ViewBindings.findChildViewById(rootView, id);
      if (tvComposition == null) {
        break missingId;
      }

      id = R.id.tv_wm_template;
      AppCompatTextView tvWmTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvWmTemplate == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root class fails the cast with
      // ClassCastException.
      return new ActivityEditPuzzleBinding((ConstraintLayout) rootView, clBottomRoot, clImageRoot,
          clRoot, customWm, binding_includeToolbar, llSaveRoot, rvImage, tvComposition,
          tvWmTemplate);
    }
    // The resource name in the message, such as the one for tv_wm_template, identifies the absent
    // view more clearly than its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
