/*
 * Wraps the custom_bottom_water_mark_four layout, a LinearLayout root holding one HollowTextView,
 * in a holder object. Both inflate overloads build the view tree and pass it to bind. bind looks
 * the title view up once and throws if it is absent, so callers reach the view through a field
 * instead of repeated lookups.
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
import com.fenronor.rbcamera.view.HollowTextView;

public final class CustomBottomWaterMarkFourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HollowTextView tvWaterMarkTitle;

  /**
   * Private, so instances only come from bind, which has already checked that every view is
   * present.
   */
  private CustomBottomWaterMarkFourBinding(@NonNull LinearLayout rootView,
      @NonNull HollowTextView tvWaterMarkTitle) {
    this.rootView = rootView;
    this.tvWaterMarkTitle = tvWaterMarkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomWaterMarkFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomWaterMarkFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params; attaching
    // happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_bottom_water_mark_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomWaterMarkFourBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_water_mark_title;
      HollowTextView tvWaterMarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMarkTitle == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CustomBottomWaterMarkFourBinding((LinearLayout) rootView, tvWaterMarkTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
