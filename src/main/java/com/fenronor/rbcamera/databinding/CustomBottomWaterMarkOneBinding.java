/*
 * Holds the views of the custom_bottom_water_mark_one layout, whose root is a ConstraintLayout
 * with two CustomStyleTextViews and a plain View. inflate builds the tree and passes it to bind.
 * bind looks up content, title and view_line in that order. It either returns a holder with all
 * three or throws naming the first absent one.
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

public final class CustomBottomWaterMarkOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomStyleTextView tvWaterMarkContent;

  @NonNull
  public final CustomStyleTextView tvWaterMarkTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so every instance comes from bind, where all three views have been found non-null.
   */
  private CustomBottomWaterMarkOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomStyleTextView tvWaterMarkContent,
      @NonNull CustomStyleTextView tvWaterMarkTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvWaterMarkContent = tvWaterMarkContent;
    this.tvWaterMarkTitle = tvWaterMarkTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomWaterMarkOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomWaterMarkOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params only; the explicit
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_bottom_water_mark_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomWaterMarkOneBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_water_mark_content;
      CustomStyleTextView tvWaterMarkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMarkContent == null) {
        break missingId;
      }

      id = R.id.tv_water_mark_title;
      CustomStyleTextView tvWaterMarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMarkTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // view_line is looked up as a plain View, so a view of any type with that ID satisfies the
      // check.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, matching getRoot's return type;
      // another root type throws ClassCastException.
      return new CustomBottomWaterMarkOneBinding((ConstraintLayout) rootView, tvWaterMarkContent,
          tvWaterMarkTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
