/*
 * Connects the custom_wm_template_twenty layout to typed fields for its header, table, time root,
 * title and line views. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up each child by id, casts each result to its field's type, and returns the holder only
 * when every lookup succeeds. Otherwise it throws with the first id it could not find.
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
import com.fenronor.rbcamera.view.time.CustomTableView;
import com.fenronor.rbcamera.view.time.CustomTimeRootView;

import net.csdn.roundview.RoundConstraintLayout;

public final class CustomWmTemplateTwentyBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeadRoot;

  @NonNull
  public final RoundConstraintLayout clRoot;

  @NonNull
  public final CustomTableView llTable;

  @NonNull
  public final CustomTimeRootView rootTime;

  @NonNull
  public final CustomStyleTextView tvTitle;

  @NonNull
  public final ImageView viewLine;

  private CustomWmTemplateTwentyBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ConstraintLayout clHeadRoot, @NonNull RoundConstraintLayout clRoot,
      @NonNull CustomTableView llTable, @NonNull CustomTimeRootView rootTime,
      @NonNull CustomStyleTextView tvTitle, @NonNull ImageView viewLine) {
    this.rootView = rootView;
    this.clHeadRoot = clHeadRoot;
    this.clRoot = clRoot;
    this.llTable = llTable;
    this.rootTime = rootTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWmTemplateTwentyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, leaving placement of the returned root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWmTemplateTwentyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout's root for bind; a non-null parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.custom_wm_template_twenty, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWmTemplateTwentyBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Here the header is a plain ConstraintLayout while the root is a RoundConstraintLayout.
      // Because the header is looked up first, a missing header is reported before the root's type
      // is checked.
      id = R.id.cl_head_root;
      ConstraintLayout clHeadRoot = ViewBindings.findChildViewById(rootView, id);
      if (clHeadRoot == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RoundConstraintLayout.
      RoundConstraintLayout clRoot = (RoundConstraintLayout) rootView;

      id = R.id.ll_table;
      CustomTableView llTable = ViewBindings.findChildViewById(rootView, id);
      if (llTable == null) {
        break missingId;
      }

      id = R.id.root_time;
      CustomTimeRootView rootTime = ViewBindings.findChildViewById(rootView, id);
      if (rootTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomStyleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Each lookup's result is cast to its declared type at assignment, so a view of another
      // class under view_line throws ClassCastException instead of the missing-view error.
      id = R.id.view_line;
      ImageView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new CustomWmTemplateTwentyBinding((RoundConstraintLayout) rootView, clHeadRoot, clRoot,
          llTable, rootTime, tvTitle, viewLine);
    }
    // id holds the first id that failed. For example, if root_time is absent, the message names
    // root_time and the title and line are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
