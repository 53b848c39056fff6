/*
 * Binds the custom_wm_template_fifteen layout's root and its three required children to typed
 * fields. inflate builds the tree, attaches it if asked, and passes it to bind. bind casts the
 * root, then checks ll_table, tv_time and view_line in that order, throwing a NullPointerException
 * that names the first one absent.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.CustomStyleTextView;
import com.fenronor.rbcamera.view.time.CustomTableView;

import net.csdn.roundview.RoundView;

public final class CustomWmTemplateFifteenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CustomTableView llTable;

  @NonNull
  public final CustomStyleTextView tvTime;

  @NonNull
  public final RoundView viewLine;

  private CustomWmTemplateFifteenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull CustomTableView llTable,
      @NonNull CustomStyleTextView tvTime, @NonNull RoundView viewLine) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.llTable = llTable;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWmTemplateFifteenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWmTemplateFifteenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached by the addView call below,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_wm_template_fifteen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWmTemplateFifteenBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      // Casting the root needs no ID and runs before any lookup. id is set before every break, so
      // the throw always reads an assigned value.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ll_table;
      CustomTableView llTable = ViewBindings.findChildViewById(rootView, id);
      if (llTable == null) {
        break missingId;
      }

      id = R.id.tv_time;
      CustomStyleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // view_line is checked last, so it is reported only when ll_table and tv_time were both
      // found.
      id = R.id.view_line;
      RoundView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root view fills both rootView and clRoot.
      return new CustomWmTemplateFifteenBinding((ConstraintLayout) rootView, clRoot, llTable,
          tvTime, viewLine);
    }
    // Reached only through a break, so id is the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
