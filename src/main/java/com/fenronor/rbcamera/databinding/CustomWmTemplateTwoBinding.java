/*
 * Binds the custom_wm_template_two layout to typed fields: its ConstraintLayout root, a time view,
 * a logo image, a table layout and a location text. inflate creates the layout and calls bind.
 * bind looks the four children up in a fixed order, then either returns a holder built once
 * through the private constructor or throws, naming the first id it could not find.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.CustomStyleTextView;
import com.fenronor.rbcamera.view.time.CustomTimeRootView;

import net.csdn.roundview.RoundLinearLayout;

public final class CustomWmTemplateTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CustomTimeRootView clTimeRoot;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RoundLinearLayout llTable;

  @NonNull
  public final CustomStyleTextView tvLocation;

  private CustomWmTemplateTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull CustomTimeRootView clTimeRoot,
      @NonNull ImageView ivLogo, @NonNull RoundLinearLayout llTable,
      @NonNull CustomStyleTextView tvLocation) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clTimeRoot = clTimeRoot;
    this.ivLogo = ivLogo;
    this.llTable = llTable;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWmTemplateTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWmTemplateTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_wm_template_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWmTemplateTwoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order cl_time_root, iv_logo, ll_table, tv_location. Reordering them
    // changes which id is reported when several are missing, but not the result when all exist.
    missingId: {
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_time_root;
      CustomTimeRootView clTimeRoot = ViewBindings.findChildViewById(rootView, id);
      if (clTimeRoot == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      // The generic result is cast on assignment, so a view with this id that is not an ImageView
      // throws ClassCastException rather than counting as missing.
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      return new CustomWmTemplateTwoBinding((ConstraintLayout) rootView, clRoot, clTimeRoot, ivLogo,
          llTable, tvLocation);
    }
    // A missing view is reported as an unchecked NullPointerException, so callers need no throws
    // clause; for example, the message names package:id/iv_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
