/*
 * Wraps the custom_time_type_view16 layout, whose RoundConstraintLayout root doubles as
 * clHeadRoot, and exposes three CustomStyleTextView children as final fields. Both inflate
 * overloads end in bind. bind fetches the children in the order hs, week, yds and builds the
 * binding only if every lookup succeeds. Otherwise it throws a NullPointerException with the name
 * of the first absent id.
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

public final class CustomTimeTypeView16Binding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clHeadRoot;

  @NonNull
  public final CustomStyleTextView tvTimeHs;

  @NonNull
  public final CustomStyleTextView tvTimeWeek;

  @NonNull
  public final CustomStyleTextView tvTimeYds;

  private CustomTimeTypeView16Binding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout clHeadRoot, @NonNull CustomStyleTextView tvTimeHs,
      @NonNull CustomStyleTextView tvTimeWeek, @NonNull CustomStyleTextView tvTimeYds) {
    this.rootView = rootView;
    this.clHeadRoot = clHeadRoot;
    this.tvTimeHs = tvTimeHs;
    this.tvTimeWeek = tvTimeWeek;
    this.tvTimeYds = tvTimeYds;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static CustomTimeTypeView16Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTimeTypeView16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_time_type_view16, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTimeTypeView16Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The end of this block can only be reached through a break, since its last statement returns.
    // The throw below therefore always sees the id of the lookup that failed.
    missingId: {
      RoundConstraintLayout clHeadRoot = (RoundConstraintLayout) rootView;

      id = R.id.tv_time_hs;
      CustomStyleTextView tvTimeHs = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHs == null) {
        break missingId;
      }

      id = R.id.tv_time_week;
      CustomStyleTextView tvTimeWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeWeek == null) {
        break missingId;
      }

      // If both earlier views exist but tv_time_yds is absent, id still holds R.id.tv_time_yds
      // when the break jumps out, and the message names that id.
      id = R.id.tv_time_yds;
      CustomStyleTextView tvTimeYds = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeYds == null) {
        break missingId;
      }

      return new CustomTimeTypeView16Binding((RoundConstraintLayout) rootView, clHeadRoot, tvTimeHs,
          tvTimeWeek, tvTimeYds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
