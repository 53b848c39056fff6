/*
 * Binds the custom_wm_template_fourteen layout's root and six required children to typed fields.
 * inflate creates the tree, optionally attaches it, and passes it to bind. bind casts the root,
 * then looks up iv_icon, ll_table, tv_time_hs, tv_time_yds, tv_title and view_line in that order.
 * If one is absent it throws a NullPointerException naming it.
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

public final class CustomWmTemplateFourteenBinding implements ViewBinding {
  /**
   * The same object as clRoot; returned by getRoot.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RoundLinearLayout llTable;

  @NonNull
  public final CustomStyleTextView tvTimeHs;

  @NonNull
  public final CustomStyleTextView tvTimeYds;

  @NonNull
  public final CustomStyleTextView tvTitle;

  /**
   * Typed as plain View, so any view class at view_line is accepted.
   */
  @NonNull
  public final View viewLine;

  private CustomWmTemplateFourteenBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout clRoot, @NonNull ImageView ivIcon,
      @NonNull RoundLinearLayout llTable, @NonNull CustomStyleTextView tvTimeHs,
      @NonNull CustomStyleTextView tvTimeYds, @NonNull CustomStyleTextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivIcon = ivIcon;
    this.llTable = llTable;
    this.tvTimeHs = tvTimeHs;
    this.tvTimeYds = tvTimeYds;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWmTemplateFourteenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWmTemplateFourteenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.custom_wm_template_fourteen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWmTemplateFourteenBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      // The cast happens first and without an ID, so a root of the wrong type throws
      // ClassCastException before any child lookup.
      RoundConstraintLayout clRoot = (RoundConstraintLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // For example, if ll_table is absent, id is R.id.ll_table at the break, and the three text
      // views and view_line are never looked up.
      id = R.id.ll_table;
      RoundLinearLayout llTable = ViewBindings.findChildViewById(rootView, id);
      if (llTable == null) {
        break missingId;
      }

      id = R.id.tv_time_hs;
      CustomStyleTextView tvTimeHs = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHs == null) {
        break missingId;
      }

      id = R.id.tv_time_yds;
      CustomStyleTextView tvTimeYds = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeYds == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomStyleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // The only lookup here with no class check beyond View, so it fails only when no descendant
      // has this ID.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // clRoot and the root argument are the same view, filling both rootView and clRoot.
      return new CustomWmTemplateFourteenBinding((RoundConstraintLayout) rootView, clRoot, ivIcon,
          llTable, tvTimeHs, tvTimeYds, tvTitle, viewLine);
    }
    // id holds the ID of the first failed lookup, which getResourceName turns into a name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
