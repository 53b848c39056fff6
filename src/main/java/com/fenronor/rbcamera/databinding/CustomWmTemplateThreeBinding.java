/*
 * Wraps the custom_wm_template_three layout in a holder with typed fields for its icon and two
 * table containers. The inflate overloads inflate the layout and call bind. bind resolves each id
 * in turn and builds the holder once all of them are present. A missing id makes bind throw with
 * that id's resource name.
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

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundLinearLayout;

public final class CustomWmTemplateThreeBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RoundLinearLayout llTable;

  @NonNull
  public final RoundLinearLayout llTable2;

  private CustomWmTemplateThreeBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout clRoot, @NonNull ImageView ivIcon,
      @NonNull RoundLinearLayout llTable, @NonNull RoundLinearLayout llTable2) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.llTable = llTable;
    this.llTable2 = llTable2;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWmTemplateThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWmTemplateThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.custom_wm_template_three, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWmTemplateThreeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast fails with ClassCastException unless the root is a RoundConstraintLayout.
      RoundConstraintLayout clRoot = (RoundConstraintLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_table;
      RoundLinearLayout llTable = ViewBindings.findChildViewById(rootView, id);
      if (llTable == null) {
        break missingId;
      }

      // Looked up separately from ll_table. The two have the same type but distinct ids, and both
      // are required.
      id = R.id.ll_table2;
      RoundLinearLayout llTable2 = ViewBindings.findChildViewById(rootView, id);
      if (llTable2 == null) {
        break missingId;
      }

      return new CustomWmTemplateThreeBinding((RoundConstraintLayout) rootView, clRoot, ivIcon,
          llTable, llTable2);
    }
    // id names the first lookup that failed. For example, a missing iv_icon ends the block at
    // once, and the message reports iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
