/*
 * Binds the activity_edit_person_card layout, whose root is a LinearLayout, to fields for two
 * AppCompatEditText inputs, four ImageViews and the included toolbar's binding. A binding comes
 * either from inflate, which builds the layout and passes its root on, or from bind applied to an
 * existing tree. bind finds each child by ID in turn and throws a NullPointerException naming the
 * first one it can't find. Otherwise it returns a binding whose fields are all set and final.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.databinding.LayoutToolbarBinding;
import com.fenronor.rbcamera.R;

public final class ActivityEditPersonCardBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the ConstraintLayout roots of the other bindings, because bind
   * casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etPhoneNum;

  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivNameDelete;

  @NonNull
  public final ImageView ivPhoneDelete;

  /**
   * Private, so every instance has passed bind's lookups first.
   */
  private ActivityEditPersonCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etName, @NonNull AppCompatEditText etPhoneNum,
      @NonNull LayoutToolbarBinding includeToolbar, @NonNull ImageView ivAdd,
      @NonNull ImageView ivCover, @NonNull ImageView ivNameDelete,
      @NonNull ImageView ivPhoneDelete) {
    this.rootView = rootView;
    this.etName = etName;
    this.etPhoneNum = etPhoneNum;
    this.includeToolbar = includeToolbar;
    this.ivAdd = ivAdd;
    this.ivCover = ivCover;
    this.ivNameDelete = ivNameDelete;
    this.ivPhoneDelete = ivPhoneDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPersonCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPersonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_person_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPersonCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // On a break, control skips the constructor call and goes to the error path below, with id
    // naming the failed lookup.
    missingId: {
      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      AppCompatEditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_includeToolbar = LayoutToolbarBinding.bind(includeToolbar);

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_name_delete;
      ImageView ivNameDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivNameDelete == null) {
        break missingId;
      }

      id = R.id.iv_phone_delete;
      ImageView ivPhoneDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneDelete == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout, even when all
      // child views were found.
      return new ActivityEditPersonCardBinding((LinearLayout) rootView, etName, etPhoneNum,
          binding_includeToolbar, ivAdd, ivCover, ivNameDelete, ivPhoneDelete);
    }
    // Turns the numeric ID into its resource name so that the exception message can identify the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
