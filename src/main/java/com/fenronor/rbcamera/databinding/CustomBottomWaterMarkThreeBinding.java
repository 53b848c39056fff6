/*
 * Holds the views of the custom_bottom_water_mark_three layout: a LinearLayout root with two
 * CustomStyleTextViews, a content view and a title view. inflate builds the tree and passes it to
 * bind. bind finds content first and title second. It returns a holder only when both exist and
 * otherwise throws with the ID of the first one missing.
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

public final class CustomBottomWaterMarkThreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomStyleTextView tvWaterMarkContent;

  @NonNull
  public final CustomStyleTextView tvWaterMarkTitle;

  /**
   * Private, so the fields are non-null by construction through bind.
   */
  private CustomBottomWaterMarkThreeBinding(@NonNull LinearLayout rootView,
      @NonNull CustomStyleTextView tvWaterMarkContent,
      @NonNull CustomStyleTextView tvWaterMarkTitle) {
    this.rootView = rootView;
    this.tvWaterMarkContent = tvWaterMarkContent;
    this.tvWaterMarkTitle = tvWaterMarkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomWaterMarkThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomWaterMarkThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to during inflation; addView below
    // does that and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_bottom_water_mark_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomWaterMarkThreeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_water_mark_content;
      CustomStyleTextView tvWaterMarkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMarkContent == null) {
        break missingId;
      }

      // If content is missing, the method breaks before this assignment, so the error names
      // tv_water_mark_content even when the title is also absent.
      id = R.id.tv_water_mark_title;
      CustomStyleTextView tvWaterMarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMarkTitle == null) {
        break missingId;
      }

      return new CustomBottomWaterMarkThreeBinding((LinearLayout) rootView, tvWaterMarkContent,
          tvWaterMarkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
