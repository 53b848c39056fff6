/*
 * Binds the custom_bottom_water_mark_five layout, holding its LinearLayout root and one title text
 * view. inflate builds the tree and ends in bind. bind looks the title up by id and either returns
 * the holder or throws with the title's resource name.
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

public final class CustomBottomWaterMarkFiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomStyleTextView tvWaterMarkTitle;

  private CustomBottomWaterMarkFiveBinding(@NonNull LinearLayout rootView,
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
  public static CustomBottomWaterMarkFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomWaterMarkFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params without attaching. The manual addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_bottom_water_mark_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomWaterMarkFiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId:
    {
      id = R.id.tv_water_mark_title;
      // This is the only lookup, so on failure id is always tv_water_mark_title.
      CustomStyleTextView tvWaterMarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMarkTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new CustomBottomWaterMarkFiveBinding((LinearLayout) rootView, tvWaterMarkTitle);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
