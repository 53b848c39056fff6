package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.JustifyTextView;
import com.fenronor.rbcamera.view.time.CustomTableView;

import net.csdn.roundview.RoundConstraintLayout;

public final class CustomWmTemplateTwentyNineBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeadRoot;

  @NonNull
  public final RoundConstraintLayout clRoot;

  @NonNull
  public final CustomTableView llTable;

  @NonNull
  public final JustifyTextView tvHeadTitle;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Typed as TextView, unlike viewLine1 and viewLine2; bind fails with ClassCastException if
   * view_line3 is any other kind of view.
   */
  @NonNull
  public final TextView viewLine3;

  private CustomWmTemplateTwentyNineBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ConstraintLayout clHeadRoot, @NonNull RoundConstraintLayout clRoot,
      @NonNull CustomTableView llTable, @NonNull JustifyTextView tvHeadTitle,
      @NonNull View viewLine1, @NonNull View viewLine2, @NonNull TextView viewLine3) {
    this.rootView = rootView;
    this.clHeadRoot = clHeadRoot;
    this.clRoot = clRoot;
    this.llTable = llTable;
    this.tvHeadTitle = tvHeadTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWmTemplateTwentyNineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWmTemplateTwentyNineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; attaching happens below
    // only on request.
    View root = inflater.inflate(R.layout.custom_wm_template_twenty_nine, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, as addView is called without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWmTemplateTwentyNineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_head_root;
      ConstraintLayout clHeadRoot = ViewBindings.findChildViewById(rootView, id);
      if (clHeadRoot == null) {
        break missingId;
      }

      // Cast only after cl_head_root is found; if the root is not a RoundConstraintLayout, this
      // throws ClassCastException instead of the missing-ID error.
      RoundConstraintLayout clRoot = (RoundConstraintLayout) rootView;

      id = R.id.ll_table;
      CustomTableView llTable = ViewBindings.findChildViewById(rootView, id);
      if (llTable == null) {
        break missingId;
      }

      id = R.id.tv_head_title;
      JustifyTextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.view_line1;
      // The plain View type accepts any view under this ID, so only its absence is checked.
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      TextView viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      return new CustomWmTemplateTwentyNineBinding((RoundConstraintLayout) rootView, clHeadRoot,
          clRoot, llTable, tvHeadTitle, viewLine1, viewLine2, viewLine3);
    }
    // If every lookup through tv_head_title succeeds but view_line1 is absent, id holds
    // R.id.view_line1 here, and the message carries its full resource name; view_line2 and
    // view_line3 are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
