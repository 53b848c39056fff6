/*
 * View binding for a permission-info layout holding a rounded location panel, a camera-permission
 * row, three rounded text buttons and a title. inflate always inflates the layout detached, adds
 * the root to the parent itself only when asked, and then calls bind. bind looks up each required
 * child in turn and throws at the first missing id. When all six are found, it casts the root to
 * ConstraintLayout and builds the binding with final fields.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundTextView;

public final class CustomCameraPermissionInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clLocationRoot;

  @NonNull
  public final LinearLayout llCameraPermissionRoot;

  @NonNull
  public final RoundTextView tvGoStart;

  @NonNull
  public final RoundTextView tvIgnore;

  @NonNull
  public final RoundTextView tvStartLocation;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CustomCameraPermissionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout clLocationRoot,
      @NonNull LinearLayout llCameraPermissionRoot, @NonNull RoundTextView tvGoStart,
      @NonNull RoundTextView tvIgnore, @NonNull RoundTextView tvStartLocation,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clLocationRoot = clLocationRoot;
    this.llCameraPermissionRoot = llCameraPermissionRoot;
    this.tvGoStart = tvGoStart;
    this.tvIgnore = tvIgnore;
    this.tvStartLocation = tvStartLocation;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCameraPermissionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCameraPermissionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand makes the return value the inflated root instead
    // of the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.custom_camera_permission_info, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null at this point.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCameraPermissionInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup just tried, so after a break it names the view that was not
    // found.
    int id;
    // Any break leaves this labelled block and skips the constructor, falling through to the
    // exception below.
    missingId: {
      id = R.id.cl_location_root;
      RoundConstraintLayout clLocationRoot = ViewBindings.findChildViewById(rootView, id);
      if (clLocationRoot == null) {
        break missingId;
      }

      id = R.id.ll_camera_permission_root;
      LinearLayout llCameraPermissionRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCameraPermissionRoot == null) {
        break missingId;
      }

      id = R.id.tv_go_start;
      RoundTextView tvGoStart = ViewBindings.findChildViewById(rootView, id);
      if (tvGoStart == null) {
        break missingId;
      }

      id = R.id.tv_ignore;
      RoundTextView tvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tv_start_location;
      RoundTextView tvStartLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new CustomCameraPermissionInfoBinding((ConstraintLayout) rootView, clLocationRoot,
          llCameraPermissionRoot, tvGoStart, tvIgnore, tvStartLocation, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, which the message then
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
