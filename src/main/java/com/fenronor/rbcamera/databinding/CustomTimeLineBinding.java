/*
 * View binding for a rounded LinearLayout, also exposed as clTimeRoot, holding two time texts and
 * a line view. inflate creates the layout detached, attaches it only on request and then calls
 * bind. bind casts the root first and then checks tv_time1, tv_time2 and view_line in that order.
 * It throws NullPointerException naming the first of these that is missing.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.CustomStyleTextView;

import net.csdn.roundview.RoundLinearLayout;

public final class CustomTimeLineBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundLinearLayout clTimeRoot;

  @NonNull
  public final CustomStyleTextView tvTime1;

  @NonNull
  public final CustomStyleTextView tvTime2;

  @NonNull
  public final View viewLine;

  private CustomTimeLineBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout clTimeRoot, @NonNull CustomStyleTextView tvTime1,
      @NonNull CustomStyleTextView tvTime2, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clTimeRoot = clTimeRoot;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.viewLine = viewLine;
  }

  @NonNull
  @Override
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below does the attaching, so bind
    // gets the inflated root.
    View root = inflater.inflate(R.layout.custom_time_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTimeLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused as clTimeRoot without a lookup, so a root of another type fails here
      // with ClassCastException before any child is checked.
      RoundLinearLayout clTimeRoot = (RoundLinearLayout) rootView;

      // If both time texts are missing, tv_time1 is the one reported because it is checked first.
      id = R.id.tv_time1;
      CustomStyleTextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      CustomStyleTextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Declared as a plain View, so any widget with the id view_line passes this lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // clTimeRoot and rootView are the same object, and getRoot returns it.
      return new CustomTimeLineBinding((RoundLinearLayout) rootView, clTimeRoot, tvTime1, tvTime2,
          viewLine);
    }
    // Reached only through a break, with id holding the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
