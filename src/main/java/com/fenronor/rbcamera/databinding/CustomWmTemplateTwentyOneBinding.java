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
import net.csdn.roundview.RoundLinearLayout;

public final class CustomWmTemplateTwentyOneBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clRoot;

  @NonNull
  public final RoundLinearLayout llTable;

  @NonNull
  public final RoundLinearLayout llTable2;

  @NonNull
  public final CustomStyleTextView tvTimeHs;

  @NonNull
  public final CustomStyleTextView tvTimeWeek;

  @NonNull
  public final CustomStyleTextView tvTimeYds;

  private CustomWmTemplateTwentyOneBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout clRoot, @NonNull RoundLinearLayout llTable,
      @NonNull RoundLinearLayout llTable2, @NonNull CustomStyleTextView tvTimeHs,
      @NonNull CustomStyleTextView tvTimeWeek, @NonNull CustomStyleTextView tvTimeYds) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.llTable = llTable;
    this.llTable2 = llTable2;
    this.tvTimeHs = tvTimeHs;
    this.tvTimeWeek = tvTimeWeek;
    this.tvTimeYds = tvTimeYds;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    // Returns the root stored at bind time; this is the same instance as clRoot.
    return rootView;
  }

  @NonNull
  public static CustomWmTemplateTwentyOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWmTemplateTwentyOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the call returns the layout's root, not the parent; bind
    // depends on that root to cast and search.
    View root = inflater.inflate(R.layout.custom_wm_template_twenty_one, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWmTemplateTwentyOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up; a root of another type throws ClassCastException.
      RoundConstraintLayout clRoot = (RoundConstraintLayout) rootView;

      id = R.id.ll_table;
      // findChildViewById searches the views under the root, not the root itself, and gives null
      // when the ID is absent.
      RoundLinearLayout llTable = ViewBindings.findChildViewById(rootView, id);
      if (llTable == null) {
        break missingId;
      }

      id = R.id.ll_table2;
      RoundLinearLayout llTable2 = ViewBindings.findChildViewById(rootView, id);
      if (llTable2 == null) {
        break missingId;
      }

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

      id = R.id.tv_time_yds;
      CustomStyleTextView tvTimeYds = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeYds == null) {
        // Reaching this break means all four earlier lookups succeeded and only tv_time_yds is
        // missing.
        break missingId;
      }

      return new CustomWmTemplateTwentyOneBinding((RoundConstraintLayout) rootView, clRoot, llTable,
          llTable2, tvTimeHs, tvTimeWeek, tvTimeYds);
    }
    // Example: if ll_table and ll_table2 are found but tv_time_hs is not, id is R.id.tv_time_hs
    // and the exception message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
