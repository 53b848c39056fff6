/*
 * Wraps the adapter_wm_edit_head_line_type layout, whose root is itself the CustomStyleTextView.
 * rootView and tvTitle therefore refer to the same view, and bind has no child lookup that could
 * fail.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.CustomStyleTextView;

public final class AdapterWmEditHeadLineTypeBinding implements ViewBinding {
  @NonNull
  private final CustomStyleTextView rootView;

  @NonNull
  public final CustomStyleTextView tvTitle;

  private AdapterWmEditHeadLineTypeBinding(@NonNull CustomStyleTextView rootView,
      @NonNull CustomStyleTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CustomStyleTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWmEditHeadLineTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWmEditHeadLineTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params without attaching, and adds the view only when
    // asked. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_wm_edit_head_line_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWmEditHeadLineTypeBinding bind(@NonNull View rootView) {
    // The null check is explicit because there is no lookup that would otherwise report a missing
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the title. A root of any other type fails this cast.
    CustomStyleTextView tvTitle = (CustomStyleTextView) rootView;

    return new AdapterWmEditHeadLineTypeBinding((CustomStyleTextView) rootView, tvTitle);
  }
}
