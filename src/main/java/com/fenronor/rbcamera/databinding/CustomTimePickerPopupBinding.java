/*
 * View binding for a rounded time-picker popup with six WheelView columns from year to second, a
 * LinearLayout named timepicker and an update-time text. inflate creates the layout detached, adds
 * it to the parent only on request, and then calls bind. bind resolves all eight children in
 * alphabetical field order: day, hour, min, month, second, timepicker, tvUpdateTime, year. The
 * first null lookup ends the block, so the exception names only that id. The root is cast to
 * RoundLinearLayout only after every lookup succeeds.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.fenronor.rbcamera.R;

import net.csdn.roundview.RoundLinearLayout;

public final class CustomTimePickerPopupBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  /**
   * A child container looked up by id, separate from the RoundLinearLayout root that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final AppCompatTextView tvUpdateTime;

  @NonNull
  public final WheelView year;

  private CustomTimePickerPopupBinding(@NonNull RoundLinearLayout rootView,
      @NonNull WheelView day, @NonNull WheelView hour, @NonNull WheelView min,
      @NonNull WheelView month, @NonNull WheelView second, @NonNull LinearLayout timepicker,
      @NonNull AppCompatTextView tvUpdateTime, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.tvUpdateTime = tvUpdateTime;
    this.year = year;
  }

  @NonNull
  @Override
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTimePickerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTimePickerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching below means bind always receives the popup's own root
    // view.
    View root = inflater.inflate(R.layout.custom_time_picker_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTimePickerPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null result here or at any later lookup breaks out, and the remaining wheels are not
      // checked.
      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      AppCompatTextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // year is checked last despite leading the date order, so with year and day both missing,
      // day is the one reported.
      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Reached only when all eight children were found; a root that is not a RoundLinearLayout
      // fails here with ClassCastException.
      return new CustomTimePickerPopupBinding((RoundLinearLayout) rootView, day, hour, min, month,
          second, timepicker, tvUpdateTime, year);
    }
    // id holds the lookup that failed, and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
