/*
 * View-binding holder for the new-camera screen, with no dirty-flag or rebind state. bind looks up
 * six required views inside an inflated fragment_new_camera root by ID, and only when all six are
 * found does it wrap them, together with the ConstraintLayout root, in a new instance. The lookups
 * run in a fixed order inside a labeled block. The first miss jumps out with its ID still held in
 * id, and that ID's resource name goes into a NullPointerException message. Both inflate overloads
 * create the view and pass it to bind, so they fail the same way.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.camera.CameraView;
import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.CustomCameraBootView;
import com.fenronor.rbcamera.view.CustomCameraHeadView;
import com.fenronor.rbcamera.view.watermark.CustomWaterMarkTemplateView;

public final class FragmentNewCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final CustomCameraBootView cameraBoot;

  @NonNull
  public final CustomCameraHeadView cameraHead;

  @NonNull
  public final CustomWaterMarkTemplateView customWm;

  @NonNull
  public final LinearLayout llPuzzleRoot;

  @NonNull
  public final ProgressBar progress;

  private FragmentNewCameraBinding(@NonNull ConstraintLayout rootView, @NonNull CameraView camera,
      @NonNull CustomCameraBootView cameraBoot, @NonNull CustomCameraHeadView cameraHead,
      @NonNull CustomWaterMarkTemplateView customWm, @NonNull LinearLayout llPuzzleRoot,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.camera = camera;
    this.cameraBoot = cameraBoot;
    this.cameraHead = cameraHead;
    this.customWm = customWm;
    this.llPuzzleRoot = llPuzzleRoot;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout
    // parameters and the add happens below. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_new_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCameraBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the code after the block knows which view was
    // missing.
    int id;
    // Each break skips the return and lands on the exception below; a successful run always leaves
    // through the return at the end.
    missingId: {
      id = R.id.camera;
      // findChildViewById searches within rootView's children, so the root itself is never
      // matched.
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.cameraBoot;
      CustomCameraBootView cameraBoot = ViewBindings.findChildViewById(rootView, id);
      if (cameraBoot == null) {
        break missingId;
      }

      id = R.id.cameraHead;
      CustomCameraHeadView cameraHead = ViewBindings.findChildViewById(rootView, id);
      if (cameraHead == null) {
        break missingId;
      }

      id = R.id.custom_wm;
      CustomWaterMarkTemplateView customWm = ViewBindings.findChildViewById(rootView, id);
      if (customWm == null) {
        break missingId;
      }

      id = R.id.ll_puzzle_root;
      LinearLayout llPuzzleRoot = ViewBindings.findChildViewById(rootView, id);
      if (llPuzzleRoot == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentNewCameraBinding((ConstraintLayout) rootView, camera, cameraBoot,
          cameraHead, customWm, llPuzzleRoot, progress);
    }
    // Only the first missing view is reported. For example, if camera, cameraBoot, cameraHead and
    // custom_wm are found but ll_puzzle_root is not, id still equals R.id.ll_puzzle_root, and its
    // full package:type/entry name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
