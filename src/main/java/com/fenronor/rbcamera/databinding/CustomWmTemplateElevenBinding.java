/*
 * Binds the views of the custom_wm_template_eleven layout to typed public fields, so callers can
 * reach them without doing their own lookups. Callers either inflate the layout, which hands the
 * new tree on to bind, or pass an existing tree straight to bind. bind checks the required
 * children in a fixed order. It builds the object only when all of them are present and otherwise
 * throws, naming the first missing ID. The root view is both the private rootView and the public
 * clRoot.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.CustomStyleTextView;

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundLinearLayout;
import net.csdn.roundview.RoundView;

public final class CustomWmTemplateElevenBinding implements ViewBinding {
  /**
   * Holds the same object as clRoot; getRoot returns this field.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clHeadRoot;

  @NonNull
  public final RoundConstraintLayout clRoot;

  @NonNull
  public final ImageView ivLogo;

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
  public final RoundView viewLine;

  private CustomWmTemplateElevenBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout clHeadRoot, @NonNull RoundConstraintLayout clRoot,
      @NonNull ImageView ivLogo, @NonNull RoundLinearLayout llTable,
      @NonNull CustomStyleTextView tvHeadTitle, @NonNull CustomStyleTextView tvTime1,
      @NonNull CustomStyleTextView tvTime2, @NonNull CustomStyleTextView tvTime3,
      @NonNull RoundView viewLine) {
    this.rootView = rootView;
    this.clHeadRoot = clHeadRoot;
    this.clRoot = clRoot;
    this.ivLogo = ivLogo;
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

  @NonNull
  public static CustomWmTemplateElevenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWmTemplateElevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without attaching the view. Attaching happens below only when asked, so bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.custom_wm_template_eleven, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWmTemplateElevenBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block past the return and lands on the throw, with id
    // still holding the ID that failed. For example, if tv_time2 is absent, id is R.id.tv_time2 at
    // the break, the message names that view, and tv_time3 and view_line are never looked up.
    missingId: {
      id = R.id.cl_head_root;
      // findChildViewById searches the descendants of the root, not the root itself. A view with
      // this ID but another class fails the assignment with a ClassCastException.
      RoundConstraintLayout clHeadRoot = ViewBindings.findChildViewById(rootView, id);
      if (clHeadRoot == null) {
        break missingId;
      }

      // The root is the cl_root view itself, so it is cast rather than searched for. A root of
      // another type fails here with a ClassCastException instead of the missing-view error.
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
      RoundView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView and clRoot are the same object, passed twice to fill both fields.
      return new CustomWmTemplateElevenBinding((RoundConstraintLayout) rootView, clHeadRoot, clRoot,
          ivLogo, llTable, tvHeadTitle, tvTime1, tvTime2, tvTime3, viewLine);
    }
    // Turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
