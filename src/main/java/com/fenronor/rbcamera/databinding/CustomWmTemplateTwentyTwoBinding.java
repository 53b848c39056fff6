/*
 * Gives typed access to the views of the custom_wm_template_twenty_two layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and hand the root to bind. bind
 * resolves four children by id, reuses the root as clRoot, and returns a holder whose final fields
 * never change afterwards. A missing child makes bind throw an exception naming the first absent
 * id.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.CustomStyleTextView;
import com.fenronor.rbcamera.view.time.CustomTimeRootView;

import net.csdn.roundview.RoundLinearLayout;

public final class CustomWmTemplateTwentyTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the same ConstraintLayout as rootView; bind fills it from the cast root, not from a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CustomTimeRootView clTimeRoot;

  @NonNull
  public final RoundLinearLayout llTable;

  @NonNull
  public final CustomStyleTextView tvDeviceInfo;

  @NonNull
  public final CustomStyleTextView tvPhoneInfo;

  private CustomWmTemplateTwentyTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull CustomTimeRootView clTimeRoot,
      @NonNull RoundLinearLayout llTable, @NonNull CustomStyleTextView tvDeviceInfo,
      @NonNull CustomStyleTextView tvPhoneInfo) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clTimeRoot = clTimeRoot;
    this.llTable = llTable;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvPhoneInfo = tvPhoneInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWmTemplateTwentyTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWmTemplateTwentyTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params because attachToRoot is false; attaching is done
    // through addView so that bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.custom_wm_template_twenty_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWmTemplateTwentyTwoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // whichever children are present.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_time_root;
      // findChildViewById searches the root's descendants, not the root itself, so an id placed on
      // the root would not match here.
      CustomTimeRootView clTimeRoot = ViewBindings.findChildViewById(rootView, id);
      if (clTimeRoot == null) {
        break missingId;
      }

      id = R.id.ll_table;
      RoundLinearLayout llTable = ViewBindings.findChildViewById(rootView, id);
      if (llTable == null) {
        break missingId;
      }

      id = R.id.tv_device_info;
      CustomStyleTextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_phone_info;
      CustomStyleTextView tvPhoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneInfo == null) {
        break missingId;
      }

      return new CustomWmTemplateTwentyTwoBinding((ConstraintLayout) rootView, clRoot, clTimeRoot,
          llTable, tvDeviceInfo, tvPhoneInfo);
    }
    // Reached only through a break. For example, if ll_table is the first id not found, the
    // message ends with package:id/ll_table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
