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
import com.fenronor.rbcamera.view.time.CustomTimeLineView;

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundLinearLayout;

public final class CustomWmTemplateTwentyFourBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clRoot;

  @NonNull
  public final CustomTimeLineView customTimeRoot;

  @NonNull
  public final RoundLinearLayout llHead;

  @NonNull
  public final RoundLinearLayout llTable;

  @NonNull
  public final CustomStyleTextView tvLocation;

  private CustomWmTemplateTwentyFourBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout clRoot, @NonNull CustomTimeLineView customTimeRoot,
      @NonNull RoundLinearLayout llHead, @NonNull RoundLinearLayout llTable,
      @NonNull CustomStyleTextView tvLocation) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.customTimeRoot = customTimeRoot;
    this.llHead = llHead;
    this.llTable = llTable;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    // Satisfies ViewBinding by exposing the root, which is the same object as clRoot.
    return rootView;
  }

  @NonNull
  public static CustomWmTemplateTwentyFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWmTemplateTwentyFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that suitable layout params are generated; attachToRoot stays
    // false so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.custom_wm_template_twenty_four, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWmTemplateTwentyFourBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RoundConstraintLayout clRoot = (RoundConstraintLayout) rootView;

      id = R.id.custom_time_root;
      // The lookup is generic, so a view found under this ID but of another type fails with
      // ClassCastException at this assignment rather than returning null.
      CustomTimeLineView customTimeRoot = ViewBindings.findChildViewById(rootView, id);
      if (customTimeRoot == null) {
        break missingId;
      }

      id = R.id.ll_head;
      RoundLinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_table;
      RoundLinearLayout llTable = ViewBindings.findChildViewById(rootView, id);
      if (llTable == null) {
        break missingId;
      }

      id = R.id.tv_location;
      CustomStyleTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      return new CustomWmTemplateTwentyFourBinding((RoundConstraintLayout) rootView, clRoot,
          customTimeRoot, llHead, llTable, tvLocation);
    }
    // id still holds the ID whose lookup failed, for example R.id.ll_head when custom_time_root is
    // present and ll_head is not; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
