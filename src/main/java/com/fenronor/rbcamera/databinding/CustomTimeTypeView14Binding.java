/*
 * Binds the custom_time_type_view14 layout to typed fields. inflate turns the layout resource into
 * a view tree, then bind looks up each required child by id and hands them to the private
 * constructor. The root itself must be a RoundConstraintLayout and serves as both the binding root
 * and clHeadRoot. The three CustomStyleTextView children and the viewLine view are found beneath
 * that root. Any missing child stops binding with a NullPointerException naming that id, so a
 * binding object exists only when all four children were found.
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

public final class CustomTimeTypeView14Binding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root rather than searching for it, so the layout's
   * root plays this role.
   */
  @NonNull
  public final RoundConstraintLayout clHeadRoot;

  @NonNull
  public final CustomStyleTextView tvOneTime;

  @NonNull
  public final CustomStyleTextView tvThreeTime;

  @NonNull
  public final CustomStyleTextView tvTwoTime;

  @NonNull
  public final View viewLine;

  private CustomTimeTypeView14Binding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout clHeadRoot, @NonNull CustomStyleTextView tvOneTime,
      @NonNull CustomStyleTextView tvThreeTime, @NonNull CustomStyleTextView tvTwoTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clHeadRoot = clHeadRoot;
    this.tvOneTime = tvOneTime;
    this.tvThreeTime = tvThreeTime;
    this.tvTwoTime = tvTwoTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTimeTypeView14Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, a parent only lends its layout params to the root. With true, the
   * root is added afterward, which needs a non-null parent or the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static CustomTimeTypeView14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_time_type_view14, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTimeTypeView14Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast throws ClassCastException if the layout's root is any other view type, before any
      // child lookup runs.
      RoundConstraintLayout clHeadRoot = (RoundConstraintLayout) rootView;

      id = R.id.tv_one_time;
      CustomStyleTextView tvOneTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTime == null) {
        break missingId;
      }

      id = R.id.tv_three_time;
      CustomStyleTextView tvThreeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeTime == null) {
        break missingId;
      }

      id = R.id.tv_two_time;
      CustomStyleTextView tvTwoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new CustomTimeTypeView14Binding((RoundConstraintLayout) rootView, clHeadRoot,
          tvOneTime, tvThreeTime, tvTwoTime, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
