/*
 * Collects the views of the activity_edit_image layout, including a ViewPager2, a
 * CustomErasureStepView and the included toolbar, into one object built in a single pass. Callers
 * either inflate the layout through inflate or wrap an existing tree with bind. bind checks the
 * children in a fixed order, wraps the toolbar in a LayoutToolbarBinding, and builds the binding
 * only when all of them are found; otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.common.base.databinding.LayoutToolbarBinding;
import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.CustomErasureStepView;

public final class ActivityEditImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomRoot;

  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  @NonNull
  public final AppCompatTextView llSaveRoot;

  @NonNull
  public final CustomErasureStepView stepView;

  @NonNull
  public final AppCompatTextView tvCrop;

  @NonNull
  public final AppCompatTextView tvWmTemplate;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityEditImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomRoot, @NonNull LayoutToolbarBinding includeToolbar,
      @NonNull AppCompatTextView llSaveRoot, @NonNull CustomErasureStepView stepView,
      @NonNull AppCompatTextView tvCrop, @NonNull AppCompatTextView tvWmTemplate,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.clBottomRoot = clBottomRoot;
    this.includeToolbar = includeToolbar;
    this.llSaveRoot = llSaveRoot;
    this.stepView = stepView;
    this.tvCrop = tvCrop;
    this.tvWmTemplate = tvWmTemplate;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so any layout_ attributes on the root get no
    // parent to apply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_image, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here;
      // the one-argument inflate avoids this by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditImageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, with id recording
    // which lookup failed.
    missingId: {
      id = R.id.cl_bottom_root;
      ConstraintLayout clBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (clBottomRoot == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The include is found as a plain View and then turned into a nested binding, which becomes
      // the includeToolbar field.
      LayoutToolbarBinding binding_includeToolbar = LayoutToolbarBinding.bind(includeToolbar);

      id = R.id.ll_save_root;
      AppCompatTextView llSaveRoot = ViewBindings.findChildViewById(rootView, id);
      if (llSaveRoot == null) {
        break missingId;
      }

      id = R.id.step_view;
      CustomErasureStepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.tv_crop;
      AppCompatTextView tvCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvCrop == null) {
        break missingId;
      }

      id = R.id.tv_wm_template;
      AppCompatTextView tvWmTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvWmTemplate == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout; if it is not, this throws
      // ClassCastException rather than the missing-view error.
      return new ActivityEditImageBinding((ConstraintLayout) rootView, clBottomRoot,
          binding_includeToolbar, llSaveRoot, stepView, tvCrop, tvWmTemplate, viewpager);
    }
    // getResourceName gives the readable package:type/name form of the ID, so the message shows,
    // for example, the step_view name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
