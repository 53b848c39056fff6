/*
 * Holds the first guide layout: inflate creates a LinearLayout root from
 * R.layout.layout_guide_one, and bind wraps it. No child views are looked up by id.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenronor.rbcamera.R;

public final class LayoutGuideOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutGuideOneBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation rather than inside the inflater, so bind always receives
    // the inflated root itself. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideOneBinding bind(@NonNull View rootView) {
    // The cast below accepts null, so this check stops a null root from being stored. A root that
    // is not a LinearLayout fails that cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutGuideOneBinding((LinearLayout) rootView);
  }
}
