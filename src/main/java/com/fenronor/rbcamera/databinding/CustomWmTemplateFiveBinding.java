/*
 * Binds the custom_wm_template_five layout to typed fields for its root and ten required children.
 * inflate builds the tree, attaches it if asked, and always hands it to bind. bind looks the
 * children up one at a time in a fixed order and stops at the first that is absent. It then throws
 * a NullPointerException with that view's resource name; only a complete set produces an instance.
 * The root serves as both the private rootView and the public llRoot.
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
import com.fenronor.rbcamera.view.CustomSymbolTextView;
import com.fenronor.rbcamera.view.time.CustomTableView;

import net.csdn.roundview.RoundImageView;
import net.csdn.roundview.RoundLinearLayout;

public final class CustomWmTemplateFiveBinding implements ViewBinding {
  /**
   * The same object as llRoot; exposed through getRoot.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHeadRoot;

  @NonNull
  public final ConstraintLayout clTitleRoot;

  @NonNull
  public final RoundImageView ivLogo;

  @NonNull
  public final RoundLinearLayout llLogoRoot;

  @NonNull
  public final RoundLinearLayout llRoot;

  @NonNull
  public final CustomTableView llTable;

  @NonNull
  public final CustomStyleTextView tvBigTitle1;

  @NonNull
  public final CustomStyleTextView tvBigTitle2;

  @NonNull
  public final CustomStyleTextView tvSmallTitle;

  @NonNull
  public final CustomSymbolTextView tvSymbolLine;

  @NonNull
  public final CustomStyleTextView tvTime;

  /**
   * Private, so the only way to get an instance is bind, which fills every parameter with a view
   * it has already found.
   */
  private CustomWmTemplateFiveBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ConstraintLayout clHeadRoot, @NonNull ConstraintLayout clTitleRoot,
      @NonNull RoundImageView ivLogo, @NonNull RoundLinearLayout llLogoRoot,
      @NonNull RoundLinearLayout llRoot, @NonNull CustomTableView llTable,
      @NonNull CustomStyleTextView tvBigTitle1, @NonNull CustomStyleTextView tvBigTitle2,
      @NonNull CustomStyleTextView tvSmallTitle, @NonNull CustomSymbolTextView tvSymbolLine,
      @NonNull CustomStyleTextView tvTime) {
    this.rootView = rootView;
    this.clHeadRoot = clHeadRoot;
    this.clTitleRoot = clTitleRoot;
    this.ivLogo = ivLogo;
    this.llLogoRoot = llLogoRoot;
    this.llRoot = llRoot;
    this.llTable = llTable;
    this.tvBigTitle1 = tvBigTitle1;
    this.tvBigTitle2 = tvBigTitle2;
    this.tvSmallTitle = tvSmallTitle;
    this.tvSymbolLine = tvSymbolLine;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWmTemplateFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWmTemplateFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the caller decides; with attachToParent true the root is
    // added to parent before binding.
    View root = inflater.inflate(R.layout.custom_wm_template_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWmTemplateFiveBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Each failed check breaks to the throw after this block, skipping the return. For example, if
    // tv_symbol_line is missing, the eight lookups before it succeed, id is R.id.tv_symbol_line at
    // the break, and tv_time is never checked.
    missingId: {
      id = R.id.cl_head_root;
      ConstraintLayout clHeadRoot = ViewBindings.findChildViewById(rootView, id);
      if (clHeadRoot == null) {
        break missingId;
      }

      id = R.id.cl_title_root;
      ConstraintLayout clTitleRoot = ViewBindings.findChildViewById(rootView, id);
      if (clTitleRoot == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RoundImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_logo_root;
      RoundLinearLayout llLogoRoot = ViewBindings.findChildViewById(rootView, id);
      if (llLogoRoot == null) {
        break missingId;
      }

      // The root is cast, not looked up, and sits between lookups without touching id. A root that
      // is not a RoundLinearLayout fails here with a ClassCastException after the four earlier
      // lookups have passed.
      RoundLinearLayout llRoot = (RoundLinearLayout) rootView;

      id = R.id.ll_table;
      CustomTableView llTable = ViewBindings.findChildViewById(rootView, id);
      if (llTable == null) {
        break missingId;
      }

      id = R.id.tv_big_title1;
      CustomStyleTextView tvBigTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_big_title2;
      CustomStyleTextView tvBigTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBigTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_small_title;
      CustomStyleTextView tvSmallTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallTitle == null) {
        break missingId;
      }

      id = R.id.tv_symbol_line;
      // This view uses a different class from the other text views. A view at this ID of another
      // type fails the assignment with a ClassCastException rather than counting as missing.
      CustomSymbolTextView tvSymbolLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolLine == null) {
        break missingId;
      }

      id = R.id.tv_time;
      CustomStyleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, since several parameters
      // share a type and a swap would still compile.
      return new CustomWmTemplateFiveBinding((RoundLinearLayout) rootView, clHeadRoot, clTitleRoot,
          ivLogo, llLogoRoot, llRoot, llTable, tvBigTitle1, tvBigTitle2, tvSmallTitle, tvSymbolLine,
          tvTime);
    }
    // id still holds the ID of the lookup that failed; getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
