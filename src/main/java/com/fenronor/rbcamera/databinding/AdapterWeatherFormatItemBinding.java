/*
 * Holds the check-mark image and the title text view of the adapter_weather_format_item layout.
 * inflate builds the view tree and passes it to bind. bind looks up both children by id and
 * returns a holder with a ConstraintLayout root, or throws naming the id it could not find.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;

public final class AdapterWeatherFormatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final AppCompatTextView tvItemTitle;

  private AdapterWeatherFormatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChecked, @NonNull AppCompatTextView tvItemTitle) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWeatherFormatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWeatherFormatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the parent can supply layout params, then adds
    // the view by hand. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_weather_format_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWeatherFormatItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      id = R.id.iv_checked;
      // iv_checked is looked up first, so when both views are absent the error names iv_checked.
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      AppCompatTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new AdapterWeatherFormatItemBinding((ConstraintLayout) rootView, ivChecked,
          tvItemTitle);
    }
    // Runs only after a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
