/*
 * Binds the test screen's LinearLayout root to its two buttons and a CameraView. inflate creates
 * the tree and defers to bind, which checks btn_test, btn_test1 and camera in that order and
 * throws naming the first one missing.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.camera.CameraView;
import com.fenronor.rbcamera.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final Button btnTest1;

  @NonNull
  public final CameraView camera;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnTest,
      @NonNull Button btnTest1, @NonNull CameraView camera) {
    this.rootView = rootView;
    this.btnTest = btnTest;
    this.btnTest1 = btnTest1;
    this.camera = camera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it after
   * inflation.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because the constructor call casts it.
   */
  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.btn_test;
      Button btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.btn_test1;
      Button btnTest1 = ViewBindings.findChildViewById(rootView, id);
      if (btnTest1 == null) {
        break missingId;
      }

      // Checked last, so if a button is also missing, the error names that button instead of
      // camera.
      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      return new ActivityTestBinding((LinearLayout) rootView, btnTest, btnTest1, camera);
    }
    // Reached only through a break; id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
