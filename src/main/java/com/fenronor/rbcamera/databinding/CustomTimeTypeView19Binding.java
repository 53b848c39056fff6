/*
 * Provides typed access to the custom_time_type_view19 layout: a RoundConstraintLayout root,
 * reused as clHeadRoot, holding three CustomStyleTextView children and a plain viewLine view.
 * Callers either inflate the layout through one of the inflate overloads or hand an existing tree
 * to bind. Both paths converge on bind, which checks the children in the order tvTime1, tvTime2,
 * tvTime3, viewLine. It either returns a fully populated binding or throws, naming the first
 * missing id.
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

import net.csdn.roundview.RoundConstraintLayout;

public final class CustomTimeTypeView19Binding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clHeadRoot;

  @NonNull
  public final CustomStyleTextView tvTime1;

  @NonNull
  public final CustomStyleTextView tvTime2;

  @NonNull
  public final CustomStyleTextView tvTime3;

  /**
   * Typed only as View, so a widget of any class carrying the id view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  private CustomTimeTypeView19Binding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout clHeadRoot, @NonNull CustomStyleTextView tvTime1,
      @NonNull CustomStyleTextView tvTime2, @NonNull CustomStyleTextView tvTime3,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clHeadRoot = clHeadRoot;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTimeTypeView19Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always called with attachToRoot false and attachment is done by hand. This
   * means the returned view is the layout's own root rather than the parent, which is what bind
   * must cast.
   */
  @NonNull
  public static CustomTimeTypeView19Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_time_type_view19, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTimeTypeView19Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      RoundConstraintLayout clHeadRoot = (RoundConstraintLayout) rootView;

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

      id = R.id.tv_time3;
      CustomStyleTextView tvTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime3 == null) {
        break missingId;
      }

      // findChildViewById looks among the root's children and their descendants, so the root view
      // itself is not a candidate for this id.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new CustomTimeTypeView19Binding((RoundConstraintLayout) rootView, clHeadRoot, tvTime1,
          tvTime2, tvTime3, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
