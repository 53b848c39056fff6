/*
 * Wraps a layout whose root is the app's own ScanCountTypeView. getRoot therefore returns that
 * view with its own type, and callers can use its members without casting. No children are looked
 * up by id.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.ScanCountTypeView;

public final class LayoutScanCountTypeBinding implements ViewBinding {
  @NonNull
  private final ScanCountTypeView rootView;

  private LayoutScanCountTypeBinding(@NonNull ScanCountTypeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScanCountTypeView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScanCountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScanCountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached, and addView attaches afterwards only when requested, so bind
    // always receives the inflated ScanCountTypeView. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_scan_count_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScanCountTypeBinding bind(@NonNull View rootView) {
    // Null is stopped here because a cast would let it through. Any root that is not a
    // ScanCountTypeView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutScanCountTypeBinding((ScanCountTypeView) rootView);
  }
}
