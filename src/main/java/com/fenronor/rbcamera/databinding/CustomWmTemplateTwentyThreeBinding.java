/*
 * Gives typed access to the views of the custom_wm_template_twenty_three layout, whose root is a
 * RoundLinearLayout. Both inflate overloads inflate that layout and pass its root to bind; callers
 * holding a view inflated elsewhere can call bind directly. bind looks up each required child by
 * id, reuses the root itself as llRoot, and builds the holder once through the private
 * constructor. If any child is missing, bind throws instead of returning a holder with null
 * fields.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.CustomStyleTextView;
import com.fenronor.rbcamera.view.FlowLayout;

import net.csdn.roundview.RoundLinearLayout;

public final class CustomWmTemplateTwentyThreeBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final FlowLayout leftFlow;

  /**
   * Not found by id: bind sets this to the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RoundLinearLayout llRoot;

  @NonNull
  public final RoundLinearLayout llTimeRoot;

  @NonNull
  public final FlowLayout rightFlow;

  @NonNull
  public final CustomStyleTextView tvLeftTitle;

  @NonNull
  public final CustomStyleTextView tvLunar;

  @NonNull
  public final CustomStyleTextView tvLunarDesc;

  @NonNull
  public final CustomStyleTextView tvRightTitle;

  @NonNull
  public final CustomStyleTextView tvTime;

  private CustomWmTemplateTwentyThreeBinding(@NonNull RoundLinearLayout rootView,
      @NonNull FlowLayout leftFlow, @NonNull RoundLinearLayout llRoot,
      @NonNull RoundLinearLayout llTimeRoot, @NonNull FlowLayout rightFlow,
      @NonNull CustomStyleTextView tvLeftTitle, @NonNull CustomStyleTextView tvLunar,
      @NonNull CustomStyleTextView tvLunarDesc, @NonNull CustomStyleTextView tvRightTitle,
      @NonNull CustomStyleTextView tvTime) {
    this.rootView = rootView;
    this.leftFlow = leftFlow;
    this.llRoot = llRoot;
    this.llTimeRoot = llTimeRoot;
    this.rightFlow = rightFlow;
    this.tvLeftTitle = tvLeftTitle;
    this.tvLunar = tvLunar;
    this.tvLunarDesc = tvLunarDesc;
    this.tvRightTitle = tvRightTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWmTemplateTwentyThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWmTemplateTwentyThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root, which
    // bind needs. With attachToRoot true it would return the parent instead. The parent only
    // supplies layout params, and when attachToParent is true it must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.custom_wm_template_twenty_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWmTemplateTwentyThreeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below. A complete set of
    // children returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.left_flow;
      FlowLayout leftFlow = ViewBindings.findChildViewById(rootView, id);
      if (leftFlow == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RoundLinearLayout.
      RoundLinearLayout llRoot = (RoundLinearLayout) rootView;

      id = R.id.ll_time_root;
      RoundLinearLayout llTimeRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTimeRoot == null) {
        break missingId;
      }

      id = R.id.right_flow;
      FlowLayout rightFlow = ViewBindings.findChildViewById(rootView, id);
      if (rightFlow == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      CustomStyleTextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_lunar;
      CustomStyleTextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.tv_lunar_desc;
      CustomStyleTextView tvLunarDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLunarDesc == null) {
        break missingId;
      }

      id = R.id.tv_right_title;
      CustomStyleTextView tvRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      CustomStyleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new CustomWmTemplateTwentyThreeBinding((RoundLinearLayout) rootView, leftFlow, llRoot,
          llTimeRoot, rightFlow, tvLeftTitle, tvLunar, tvLunarDesc, tvRightTitle, tvTime);
    }
    // Only the first missing id in lookup order is reported. For example, if both tv_lunar and
    // tv_time are absent, the search stops at tv_lunar and the message names it in
    // getResourceName's package:type/entry form, package:id/tv_lunar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
