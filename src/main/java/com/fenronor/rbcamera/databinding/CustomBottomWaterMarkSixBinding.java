/*
 * Holds the one CustomStyleTextView of the custom_bottom_water_mark_six layout beneath a
 * LinearLayout root. inflate builds the view tree and passes it to bind. bind returns a holder
 * once tv_water_mark_title is found and otherwise throws with that ID's resource name.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.CustomStyleTextView;

public final class CustomBottomWaterMarkSixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomStyleTextView tvWaterMarkTitle;

  private CustomBottomWaterMarkSixBinding(@NonNull LinearLayout rootView,
      @NonNull CustomStyleTextView tvWaterMarkTitle) {
    this.rootView = rootView;
    this.tvWaterMarkTitle = tvWaterMarkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomWaterMarkSixBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomWaterMarkSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflation never attaches; attaching with addView below requires parent to
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_bottom_water_mark_six, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomWaterMarkSixBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_water_mark_title;
      CustomStyleTextView tvWaterMarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMarkTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, or ClassCastException is thrown.
      return new CustomBottomWaterMarkSixBinding((LinearLayout) rootView, tvWaterMarkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
