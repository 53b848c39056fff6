/*
 * Exposes fourteen views from the custom_camera_boot layout, one of them the LinearLayout root
 * itself, alongside image, text, space and nested layout children. The inflate overloads build the
 * tree and pass it to bind. bind looks each child up in a fixed order, stops at the first absent
 * ID and throws naming it; otherwise it returns a holder whose fields are all non-null. The root
 * is reachable twice, through getRoot and through llCameraBootRoot, and both refer to the same
 * view object.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;

import net.csdn.roundview.RoundTextView;

public final class CustomCameraBootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEditWmTips;

  @NonNull
  public final ImageView ivTakePhoto;

  /**
   * The same object as rootView; bind assigns it from the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout llCameraBootRoot;

  /**
   * A separate LinearLayout found beneath the root under the ID ll_root, not the root itself.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final RoundTextView tvCameraPhotoCount;

  @NonNull
  public final AppCompatTextView tvChangeCamera;

  @NonNull
  public final AppCompatTextView tvComposition;

  @NonNull
  public final AppCompatTextView tvEditWm;

  @NonNull
  public final AppCompatTextView tvPhotoAlbum;

  @NonNull
  public final AppCompatTextView tvPuzzleSave;

  @NonNull
  public final AppCompatTextView tvReset;

  @NonNull
  public final AppCompatTextView tvWmTemplate;

  /**
   * Private; the arguments arrive in the same order in which bind looks the views up, with the
   * root repeated as llCameraBootRoot.
   */
  private CustomCameraBootBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEditWmTips,
      @NonNull ImageView ivTakePhoto, @NonNull LinearLayout llCameraBootRoot,
      @NonNull LinearLayout llRoot, @NonNull Space space, @NonNull AppCompatTextView tvAddress,
      @NonNull RoundTextView tvCameraPhotoCount, @NonNull AppCompatTextView tvChangeCamera,
      @NonNull AppCompatTextView tvComposition, @NonNull AppCompatTextView tvEditWm,
      @NonNull AppCompatTextView tvPhotoAlbum, @NonNull AppCompatTextView tvPuzzleSave,
      @NonNull AppCompatTextView tvReset, @NonNull AppCompatTextView tvWmTemplate) {
    this.rootView = rootView;
    this.ivEditWmTips = ivEditWmTips;
    this.ivTakePhoto = ivTakePhoto;
    this.llCameraBootRoot = llCameraBootRoot;
    this.llRoot = llRoot;
    this.space = space;
    this.tvAddress = tvAddress;
    this.tvCameraPhotoCount = tvCameraPhotoCount;
    this.tvChangeCamera = tvChangeCamera;
    this.tvComposition = tvComposition;
    this.tvEditWm = tvEditWm;
    this.tvPhotoAlbum = tvPhotoAlbum;
    this.tvPuzzleSave = tvPuzzleSave;
    this.tvReset = tvReset;
    this.tvWmTemplate = tvWmTemplate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCameraBootBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCameraBootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout params; addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_camera_boot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCameraBootBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      // Lookups run top to bottom in this order, so when several IDs are missing, only the first
      // one reached is reported.
      id = R.id.iv_edit_wm_tips;
      ImageView ivEditWmTips = ViewBindings.findChildViewById(rootView, id);
      if (ivEditWmTips == null) {
        break missingId;
      }

      id = R.id.iv_take_photo;
      ImageView ivTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      // Taken straight from the root with no null check, because findChildViewById searches only
      // the root's descendants and would not match the root's own ID.
      LinearLayout llCameraBootRoot = (LinearLayout) rootView;

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_camera_photo_count;
      // Typed as RoundTextView; a view of another class under this ID makes the assignment throw
      // ClassCastException instead of reaching the null check.
      RoundTextView tvCameraPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraPhotoCount == null) {
        break missingId;
      }

      id = R.id.tv_change_camera;
      AppCompatTextView tvChangeCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCamera == null) {
        break missingId;
      }

      id = R.id.tv_composition;
      AppCompatTextView tvComposition = ViewBindings.findChildViewById(rootView, id);
      if (tvComposition == null) {
        break missingId;
      }

      id = R.id.tv_edit_wm;
      AppCompatTextView tvEditWm = ViewBindings.findChildViewById(rootView, id);
      if (tvEditWm == null) {
        break missingId;
      }

      id = R.id.tv_photo_album;
      AppCompatTextView tvPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.tv_puzzle_save;
      AppCompatTextView tvPuzzleSave = ViewBindings.findChildViewById(rootView, id);
      if (tvPuzzleSave == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      AppCompatTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_wm_template;
      AppCompatTextView tvWmTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvWmTemplate == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the same root is cast twice, here for
      // rootView and earlier for llCameraBootRoot.
      return new CustomCameraBootBinding((LinearLayout) rootView, ivEditWmTips, ivTakePhoto,
          llCameraBootRoot, llRoot, space, tvAddress, tvCameraPhotoCount, tvChangeCamera,
          tvComposition, tvEditWm, tvPhotoAlbum, tvPuzzleSave, tvReset, tvWmTemplate);
    }
    // id names whichever of the thirteen lookups failed; getResourceName gives its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
