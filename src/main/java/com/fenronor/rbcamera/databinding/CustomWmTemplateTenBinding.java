/*
 * Gives typed access to the header, logo, table, title, two symbol lines and time views of the
 * custom_wm_template_ten layout. The inflate overloads create the view tree and pass its root to
 * bind. bind checks each required id in a fixed order and returns a holder only after every lookup
 * succeeds. When a lookup fails, bind throws an error that names the first missing id. Every field
 * is final and set once in the private constructor, so a holder never points at a different view
 * later.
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
import com.fenronor.rbcamera.view.CustomSymbolTextView;
import com.fenronor.rbcamera.view.time.CustomTableView;

import net.csdn.roundview.RoundConstraintLayout;

public final class CustomWmTemplateTenBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clHeadRoot;

  @NonNull
  public final RoundConstraintLayout clRoot;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final CustomTableView llTable;

  @NonNull
  public final CustomStyleTextView tvHeadTitle;

  @NonNull
  public final CustomSymbolTextView tvSymbolLine1;

  @NonNull
  public final CustomSymbolTextView tvSymbolLine2;

  @NonNull
  public final CustomStyleTextView tvTime;

  private CustomWmTemplateTenBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout clHeadRoot, @NonNull RoundConstraintLayout clRoot,
      @NonNull ImageView ivLogo, @NonNull CustomTableView llTable,
      @NonNull CustomStyleTextView tvHeadTitle, @NonNull CustomSymbolTextView tvSymbolLine1,
      @NonNull CustomSymbolTextView tvSymbolLine2, @NonNull CustomStyleTextView tvTime) {
    this.rootView = rootView;
    this.clHeadRoot = clHeadRoot;
    this.clRoot = clRoot;
    this.ivLogo = ivLogo;
    this.llTable = llTable;
    this.tvHeadTitle = tvHeadTitle;
    this.tvSymbolLine1 = tvSymbolLine1;
    this.tvSymbolLine2 = tvSymbolLine2;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWmTemplateTenBinding inflate(@NonNull LayoutInflater inflater) {
    // A shorthand for inflating with no parent and no attach, so the caller must add the returned
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWmTemplateTenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. With attach false it returns the layout root,
    // which bind needs, while a non-null parent still decides the layout params.
    View root = inflater.inflate(R.layout.custom_wm_template_ten, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWmTemplateTenBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The header container is looked up before the root is cast, so a missing cl_head_root is
      // reported even when the root has the wrong type.
      id = R.id.cl_head_root;
      RoundConstraintLayout clHeadRoot = ViewBindings.findChildViewById(rootView, id);
      if (clHeadRoot == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RoundConstraintLayout.
      RoundConstraintLayout clRoot = (RoundConstraintLayout) rootView;

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_table;
      CustomTableView llTable = ViewBindings.findChildViewById(rootView, id);
      if (llTable == null) {
        break missingId;
      }

      id = R.id.tv_head_title;
      CustomStyleTextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      // The two symbol lines share a type but have separate ids and are checked in turn, so if
      // both are absent only tv_symbol_line1 is named.
      id = R.id.tv_symbol_line1;
      CustomSymbolTextView tvSymbolLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolLine1 == null) {
        break missingId;
      }

      id = R.id.tv_symbol_line2;
      CustomSymbolTextView tvSymbolLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolLine2 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      CustomStyleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new CustomWmTemplateTenBinding((RoundConstraintLayout) rootView, clHeadRoot, clRoot,
          ivLogo, llTable, tvHeadTitle, tvSymbolLine1, tvSymbolLine2, tvTime);
    }
    // id still holds the value set just before the failed lookup. For example, a layout without
    // iv_logo stops there, and the message names iv_logo, not any later id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
