/*
 * Wraps the custom_wm_template_nineteen layout, exposing its root as clRoot and six of its child
 * views as typed final fields. Either inflate overload passes the new view to bind, which checks
 * the root's type first. It then finds each child by id in a fixed order and hands them all to the
 * private constructor. The first missing child aborts binding with a NullPointerException naming
 * its id.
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

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundLinearLayout;

public final class CustomWmTemplateNineteenBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clRoot;

  @NonNull
  public final RoundLinearLayout llHead;

  @NonNull
  public final RoundLinearLayout llTable;

  @NonNull
  public final LinearLayout llTimeRoot;

  @NonNull
  public final CustomStyleTextView tvTimeHs;

  @NonNull
  public final CustomStyleTextView tvTimeWeek;

  @NonNull
  public final CustomStyleTextView tvTimeYds;

  /**
   * Reached only from bind once every lookup succeeded. The fields are final, so a binding stays
   * tied to the one view tree it was built from.
   */
  private CustomWmTemplateNineteenBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout clRoot, @NonNull RoundLinearLayout llHead,
      @NonNull RoundLinearLayout llTable, @NonNull LinearLayout llTimeRoot,
      @NonNull CustomStyleTextView tvTimeHs, @NonNull CustomStyleTextView tvTimeWeek,
      @NonNull CustomStyleTextView tvTimeYds) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.llHead = llHead;
    this.llTable = llTable;
    this.llTimeRoot = llTimeRoot;
    this.tvTimeHs = tvTimeHs;
    this.tvTimeWeek = tvTimeWeek;
    this.tvTimeYds = tvTimeYds;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWmTemplateNineteenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWmTemplateNineteenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. The
    // parent, if any, only shapes its layout params.
    View root = inflater.inflate(R.layout.custom_wm_template_nineteen, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWmTemplateNineteenBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RoundConstraintLayout fails with
      // ClassCastException before any child is checked.
      RoundConstraintLayout clRoot = (RoundConstraintLayout) rootView;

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

      id = R.id.ll_time_root;
      LinearLayout llTimeRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTimeRoot == null) {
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
        break missingId;
      }

      // The constructor receives the root twice, once as rootView for getRoot and once as clRoot.
      return new CustomWmTemplateNineteenBinding((RoundConstraintLayout) rootView, clRoot, llHead,
          llTable, llTimeRoot, tvTimeHs, tvTimeWeek, tvTimeYds);
    }
    // id holds the last lookup tried, which is the first one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
