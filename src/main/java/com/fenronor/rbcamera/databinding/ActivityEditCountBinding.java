/*
 * Gives typed access to the views of the activity_edit_count layout through final fields, so
 * callers don't repeat lookups by ID. inflate builds the layout and hands its root to bind, and
 * bind can also be called directly on a tree that is already built. bind finds each required child
 * by ID and wraps the included toolbar in its own LayoutToolbarBinding. It then passes everything
 * to the private constructor, so a returned binding never holds a null field. If any child is
 * absent, no binding is made and a NullPointerException names the ID.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.databinding.LayoutToolbarBinding;
import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.GeneralEditView;

import net.csdn.roundview.RoundConstraintLayout;

public final class ActivityEditCountBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the given root to ConstraintLayout before it is
   * stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RoundConstraintLayout clHeadRoot;

  @NonNull
  public final GeneralEditView etCount;

  /**
   * A nested binding rather than a view, so the toolbar's own children are reached through this
   * field.
   */
  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivCountAdd;

  @NonNull
  public final ImageView ivCountMinus;

  @NonNull
  public final AppCompatTextView tvAutoCount;

  @NonNull
  public final AppCompatTextView tvAutoCountDesc;

  @NonNull
  public final AppCompatTextView tvCountDesc;

  private ActivityEditCountBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull RoundConstraintLayout clHeadRoot, @NonNull GeneralEditView etCount,
      @NonNull LayoutToolbarBinding includeToolbar, @NonNull ImageView ivCountAdd,
      @NonNull ImageView ivCountMinus, @NonNull AppCompatTextView tvAutoCount,
      @NonNull AppCompatTextView tvAutoCountDesc, @NonNull AppCompatTextView tvCountDesc) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.clHeadRoot = clHeadRoot;
    this.etCount = etCount;
    this.includeToolbar = includeToolbar;
    this.ivCountAdd = ivCountAdd;
    this.ivCountMinus = ivCountMinus;
    this.tvAutoCount = tvAutoCount;
    this.tvAutoCountDesc = tvAutoCountDesc;
    this.tvCountDesc = tvCountDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout parameters for the
    // root, while the call still returns the layout's own root rather than the parent; addView
    // then does the attaching.
    View root = inflater.inflate(R.layout.activity_edit_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditCountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each break leaves this block with id still holding the ID just looked up, so the code after
    // the block can name the missing view; a full pass returns from inside and never reaches that
    // code.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.cl_head_root;
      RoundConstraintLayout clHeadRoot = ViewBindings.findChildViewById(rootView, id);
      if (clHeadRoot == null) {
        break missingId;
      }

      id = R.id.et_count;
      GeneralEditView etCount = ViewBindings.findChildViewById(rootView, id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_includeToolbar = LayoutToolbarBinding.bind(includeToolbar);

      id = R.id.iv_count_add;
      ImageView ivCountAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivCountAdd == null) {
        break missingId;
      }

      id = R.id.iv_count_minus;
      ImageView ivCountMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivCountMinus == null) {
        break missingId;
      }

      id = R.id.tv_auto_count;
      AppCompatTextView tvAutoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoCount == null) {
        break missingId;
      }

      id = R.id.tv_auto_count_desc;
      AppCompatTextView tvAutoCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoCountDesc == null) {
        break missingId;
      }

      id = R.id.tv_count_desc;
      AppCompatTextView tvCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDesc == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other class throws
      // ClassCastException here instead of returning.
      return new ActivityEditCountBinding((ConstraintLayout) rootView, checkbox, clHeadRoot,
          etCount, binding_includeToolbar, ivCountAdd, ivCountMinus, tvAutoCount, tvAutoCountDesc,
          tvCountDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
