/*
 * Wraps the widget_edit_text layout: a ConstraintLayout root holding three EditText fields and
 * three ImageViews, all exposed as typed fields. Each inflate overload builds the tree and passes
 * it to bind. bind looks up all six children by id and stops at the first missing one with a
 * NullPointerException naming it. The holder keeps only references; it adds no listeners or
 * behaviour.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;

public final class WidgetEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteOne;

  @NonNull
  public final ImageView deleteThree;

  @NonNull
  public final ImageView deleteTwo;

  @NonNull
  public final EditText etOne;

  @NonNull
  public final EditText etThree;

  @NonNull
  public final EditText etTwo;

  private WidgetEditTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deleteOne,
      @NonNull ImageView deleteThree, @NonNull ImageView deleteTwo, @NonNull EditText etOne,
      @NonNull EditText etThree, @NonNull EditText etTwo) {
    this.rootView = rootView;
    this.deleteOne = deleteOne;
    this.deleteThree = deleteThree;
    this.deleteTwo = deleteTwo;
    this.etOne = etOne;
    this.etThree = etThree;
    this.etTwo = etTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, but a non-null parent still shapes the layout params. Attaching
    // is done by addView, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.widget_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEditTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order delete_one, delete_three, delete_two, et_one, et_three, et_two.
    // Since id keeps the last one tried, the exception names the earliest missing child in that
    // order. For example, if delete_two and et_one are both absent, the message names delete_two.
    missingId: {
      id = R.id.delete_one;
      ImageView deleteOne = ViewBindings.findChildViewById(rootView, id);
      if (deleteOne == null) {
        break missingId;
      }

      id = R.id.delete_three;
      ImageView deleteThree = ViewBindings.findChildViewById(rootView, id);
      if (deleteThree == null) {
        break missingId;
      }

      id = R.id.delete_two;
      ImageView deleteTwo = ViewBindings.findChildViewById(rootView, id);
      if (deleteTwo == null) {
        break missingId;
      }

      id = R.id.et_one;
      EditText etOne = ViewBindings.findChildViewById(rootView, id);
      if (etOne == null) {
        break missingId;
      }

      id = R.id.et_three;
      EditText etThree = ViewBindings.findChildViewById(rootView, id);
      if (etThree == null) {
        break missingId;
      }

      id = R.id.et_two;
      EditText etTwo = ViewBindings.findChildViewById(rootView, id);
      if (etTwo == null) {
        break missingId;
      }

      // Arguments follow the constructor's field order, with each "three" before its "two". The
      // root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new WidgetEditTextBinding((ConstraintLayout) rootView, deleteOne, deleteThree,
          deleteTwo, etOne, etThree, etTwo);
    }
    // getResourceName turns the failed numeric id into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
