/*
 * Wraps the scan-count camera screen's inflated layout and holds typed references to its eleven
 * child views, so callers can reach them without repeated id lookups. Callers get an instance in
 * one of two ways: from inflate, which builds the view tree and then delegates to bind, or from
 * bind directly on a tree they already hold. bind checks each expected id in a fixed order and
 * throws on the first one it cannot find, so an instance that is returned never holds a missing
 * view.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.camera.CameraView;
import com.fenronor.rbcamera.R;

import net.csdn.roundview.RoundView;

public final class ActivityScanCountCameraBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to ConstraintLayout, and callers reach it only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final CheckBox cbTorch;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout llCamera;

  @NonNull
  public final LinearLayout llCameraBoot;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView takePhotoBtn;

  @NonNull
  public final AppCompatTextView tvFileType;

  @NonNull
  public final AppCompatTextView tvPhotoAlbum;

  @NonNull
  public final RoundView viewLine;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityScanCountCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull CameraView camera, @NonNull CheckBox cbTorch, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivBack, @NonNull FrameLayout llCamera,
      @NonNull LinearLayout llCameraBoot, @NonNull ProgressBar progress,
      @NonNull ImageView takePhotoBtn, @NonNull AppCompatTextView tvFileType,
      @NonNull AppCompatTextView tvPhotoAlbum, @NonNull RoundView viewLine) {
    this.rootView = rootView;
    this.camera = camera;
    this.cbTorch = cbTorch;
    this.clRoot = clRoot;
    this.ivBack = ivBack;
    this.llCamera = llCamera;
    this.llCameraBoot = llCameraBoot;
    this.progress = progress;
    this.takePhotoBtn = takePhotoBtn;
    this.tvFileType = tvFileType;
    this.tvPhotoAlbum = tvPhotoAlbum;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityScanCountCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build layout params during inflation; when attachToParent is true the
   * root is added afterwards, so parent must then be non-null for addView to work.
   */
  @NonNull
  public static ActivityScanCountCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below keeps the returned view as the layout's own root,
    // which bind needs to cast.
    View root = inflater.inflate(R.layout.activity_scan_count_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id under rootView; rootView itself must be a ConstraintLayout or the
   * cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityScanCountCameraBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Any failed lookup breaks out of this block to the error path below, and id still holds the
    // value it last set; the label and the later String can share the name missingId because Java
    // keeps labels in their own namespace.
    missingId: {
      // Lookups run in field order, so if both cb_torch and progress are absent, checking stops at
      // cb_torch and only that name is reported.
      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cb_torch;
      CheckBox cbTorch = ViewBindings.findChildViewById(rootView, id);
      if (cbTorch == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_camera;
      FrameLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.ll_camera_boot;
      LinearLayout llCameraBoot = ViewBindings.findChildViewById(rootView, id);
      if (llCameraBoot == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.takePhotoBtn;
      ImageView takePhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoBtn == null) {
        break missingId;
      }

      id = R.id.tv_file_type;
      AppCompatTextView tvFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvFileType == null) {
        break missingId;
      }

      id = R.id.tv_photo_album;
      AppCompatTextView tvPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.view_line;
      RoundView viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ActivityScanCountCameraBinding((ConstraintLayout) rootView, camera, cbTorch,
          clRoot, ivBack, llCamera, llCameraBoot, progress, takePhotoBtn, tvFileType, tvPhotoAlbum,
          viewLine);
    }
    // getResourceName turns the numeric id into its full resource name, such as package:id/name,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
