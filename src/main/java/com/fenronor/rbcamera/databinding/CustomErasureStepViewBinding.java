/*
 * View binding for a LinearLayout holding three checkboxes, cbOne, cbTwo and cbThree. inflate only
 * creates the root and optionally attaches it before calling bind. bind resolves the checkboxes in
 * the order one, three, two, and names the first absent one in the NullPointerException it throws.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;

public final class CustomErasureStepViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbOne;

  @NonNull
  public final CheckBox cbThree;

  @NonNull
  public final CheckBox cbTwo;

  private CustomErasureStepViewBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbOne,
      @NonNull CheckBox cbThree, @NonNull CheckBox cbTwo) {
    this.rootView = rootView;
    this.cbOne = cbOne;
    this.cbThree = cbThree;
    this.cbTwo = cbTwo;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomErasureStepViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomErasureStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the manual addView below keeps bind working on
    // the inflated root.
    View root = inflater.inflate(R.layout.custom_erasure_step_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomErasureStepViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first failed lookup breaks out of the block, so the later lookups are skipped.
      id = R.id.cb_one;
      CheckBox cbOne = ViewBindings.findChildViewById(rootView, id);
      if (cbOne == null) {
        break missingId;
      }

      // The lookups follow alphabetical field order, not numeric, so with both cb_two and cb_three
      // missing, cb_three is the one reported.
      id = R.id.cb_three;
      CheckBox cbThree = ViewBindings.findChildViewById(rootView, id);
      if (cbThree == null) {
        break missingId;
      }

      id = R.id.cb_two;
      CheckBox cbTwo = ViewBindings.findChildViewById(rootView, id);
      if (cbTwo == null) {
        break missingId;
      }

      // The root is cast only after all three checkboxes are found, so a wrong root type shows up
      // as ClassCastException after the lookups.
      return new CustomErasureStepViewBinding((LinearLayout) rootView, cbOne, cbThree, cbTwo);
    }
    // id holds the checkbox lookup that returned null, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
