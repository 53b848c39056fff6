/*
 * Wraps the custom_wm_template_eighteen layout: a ConstraintLayout root, exposed again as clRoot,
 * containing a RoundLinearLayout and two CustomStyleTextView views for a step value and its title.
 * The inflate overloads funnel into bind. bind finds the three children in the order ll_table,
 * tv_step, tv_step_title and returns a binding only when all are present. Otherwise it throws with
 * the first missing id.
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

import net.csdn.roundview.RoundLinearLayout;

public final class CustomWmTemplateEighteenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RoundLinearLayout llTable;

  @NonNull
  public final CustomStyleTextView tvStep;

  @NonNull
  public final CustomStyleTextView tvStepTitle;

  /**
   * Private, so a binding exists only through bind, and all fields are non-null as annotated.
   */
  private CustomWmTemplateEighteenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull RoundLinearLayout llTable,
      @NonNull CustomStyleTextView tvStep, @NonNull CustomStyleTextView tvStepTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.llTable = llTable;
    this.tvStep = tvStep;
    this.tvStepTitle = tvStepTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWmTemplateEighteenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the parent may be null. With true it must not be, since addView is
   * called on it.
   */
  @NonNull
  public static CustomWmTemplateEighteenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_wm_template_eighteen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWmTemplateEighteenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // ll_table is checked before the text views, so a layout lacking all three reports ll_table.
      id = R.id.ll_table;
      RoundLinearLayout llTable = ViewBindings.findChildViewById(rootView, id);
      if (llTable == null) {
        break missingId;
      }

      id = R.id.tv_step;
      CustomStyleTextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_step_title;
      CustomStyleTextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      return new CustomWmTemplateEighteenBinding((ConstraintLayout) rootView, clRoot, llTable,
          tvStep, tvStepTitle);
    }
    // The message carries the resource name rather than the raw int, so the missing view can be
    // matched to its entry in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
