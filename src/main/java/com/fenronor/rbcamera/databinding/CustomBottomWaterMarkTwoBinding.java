/*
 * Holds the views of the custom_bottom_water_mark_two layout: a LinearLayout root whose content
 * view is a CustomStyleTextView and whose title view is a HollowTextView. Both inflate overloads
 * build the tree and hand it to bind. bind finds the two views in order and returns a holder, or
 * throws NullPointerException naming the first missing ID.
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
import com.fenronor.rbcamera.view.HollowTextView;

public final class CustomBottomWaterMarkTwoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomStyleTextView tvWaterMarkContent;

  /**
   * Typed as HollowTextView, so the layout's tv_water_mark_title must be that class, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final HollowTextView tvWaterMarkTitle;

  private CustomBottomWaterMarkTwoBinding(@NonNull LinearLayout rootView,
      @NonNull CustomStyleTextView tvWaterMarkContent,
      @NonNull HollowTextView tvWaterMarkTitle) {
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
  public static CustomBottomWaterMarkTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomWaterMarkTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; the parent only provides layout params, and addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_bottom_water_mark_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomWaterMarkTwoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_water_mark_content;
      CustomStyleTextView tvWaterMarkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMarkContent == null) {
        break missingId;
      }

      id = R.id.tv_water_mark_title;
      HollowTextView tvWaterMarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMarkTitle == null) {
        break missingId;
      }

      return new CustomBottomWaterMarkTwoBinding((LinearLayout) rootView, tvWaterMarkContent,
          tvWaterMarkTitle);
    }
    // id holds the ID whose lookup returned null; getResourceName turns it into its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
