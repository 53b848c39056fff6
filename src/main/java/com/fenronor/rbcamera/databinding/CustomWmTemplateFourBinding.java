/*
 * Binds the custom_wm_template_four layout's root and its required children to typed public
 * fields. inflate creates the tree and optionally attaches it before passing it to bind. bind
 * checks eight child IDs in a fixed order and throws a NullPointerException naming the first one
 * absent. The root is cast into both rootView and clRoot, so the two refer to one view.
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

import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.CustomStyleTextView;

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundLinearLayout;
import net.csdn.roundview.RoundView;

public final class CustomWmTemplateFourBinding implements ViewBinding {
  /**
   * Also stored as clRoot; getRoot returns this reference.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Typed as plain ConstraintLayout, unlike the Round layouts used for the other containers here,
   * so the cl_head_root view may be any ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clHeadRoot;

  @NonNull
  public final RoundConstraintLayout clLogoRoot;

  @NonNull
  public final RoundConstraintLayout clRoot;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RoundLinearLayout llTable;

  @NonNull
  public final RoundLinearLayout llTable2;

  @NonNull
  public final CustomStyleTextView tvTitle;

  @NonNull
  public final RoundView viewPoint;

  @NonNull
  public final RoundLinearLayout viewTable1Bg;

  @NonNull
  public final RoundLinearLayout viewTable2Bg;

  /**
   * Every argument comes from bind after its null check, so the NonNull fields hold real views.
   */
  private CustomWmTemplateFourBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ConstraintLayout clHeadRoot, @NonNull RoundConstraintLayout clLogoRoot,
      @NonNull RoundConstraintLayout clRoot, @NonNull ImageView ivLogo,
      @NonNull RoundLinearLayout llTable, @NonNull RoundLinearLayout llTable2,
      @NonNull CustomStyleTextView tvTitle, @NonNull RoundView viewPoint,
      @NonNull RoundLinearLayout viewTable1Bg, @NonNull RoundLinearLayout viewTable2Bg) {
    this.rootView = rootView;
    this.clHeadRoot = clHeadRoot;
    this.clLogoRoot = clLogoRoot;
    this.clRoot = clRoot;
    this.ivLogo = ivLogo;
    this.llTable = llTable;
    this.llTable2 = llTable2;
    this.tvTitle = tvTitle;
    this.viewPoint = viewPoint;
    this.viewTable1Bg = viewTable1Bg;
    this.viewTable2Bg = viewTable2Bg;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWmTemplateFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWmTemplateFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, not the parent. That
    // root is what bind expects.
    View root = inflater.inflate(R.layout.custom_wm_template_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWmTemplateFourBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // On any failed lookup, control leaves this block past the return and reaches the throw with
    // id holding that lookup's ID. For example, if ll_table2 is missing, cl_head_root,
    // cl_logo_root, iv_logo and ll_table have passed, the message names ll_table2, and tv_title
    // onward is never searched.
    missingId: {
      id = R.id.cl_head_root;
      ConstraintLayout clHeadRoot = ViewBindings.findChildViewById(rootView, id);
      if (clHeadRoot == null) {
        break missingId;
      }

      id = R.id.cl_logo_root;
      RoundConstraintLayout clLogoRoot = ViewBindings.findChildViewById(rootView, id);
      if (clLogoRoot == null) {
        break missingId;
      }

      // The root itself is the cl_root view, so it is cast instead of searched for; id is left
      // unchanged here.
      RoundConstraintLayout clRoot = (RoundConstraintLayout) rootView;

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_table;
      RoundLinearLayout llTable = ViewBindings.findChildViewById(rootView, id);
      if (llTable == null) {
        break missingId;
      }

      id = R.id.ll_table2;
      RoundLinearLayout llTable2 = ViewBindings.findChildViewById(rootView, id);
      if (llTable2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomStyleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_point;
      RoundView viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      // The two table backgrounds are looked up as RoundLinearLayout, so a view of another class
      // at either ID throws ClassCastException on assignment.
      id = R.id.view_table1_bg;
      RoundLinearLayout viewTable1Bg = ViewBindings.findChildViewById(rootView, id);
      if (viewTable1Bg == null) {
        break missingId;
      }

      id = R.id.view_table2_bg;
      RoundLinearLayout viewTable2Bg = ViewBindings.findChildViewById(rootView, id);
      if (viewTable2Bg == null) {
        break missingId;
      }

      // The root is passed twice, once for rootView and once for clRoot.
      return new CustomWmTemplateFourBinding((RoundConstraintLayout) rootView, clHeadRoot,
          clLogoRoot, clRoot, ivLogo, llTable, llTable2, tvTitle, viewPoint, viewTable1Bg,
          viewTable2Bg);
    }
    // Runs only after a break; the resource name of the failing ID becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
