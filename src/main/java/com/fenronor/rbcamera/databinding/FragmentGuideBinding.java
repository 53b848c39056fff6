/*
 * Exposes the fragment_guide layout's ConstraintLayout root and its ImageView ivGuideIcon through
 * view binding. The constructor is private, so instances come only from inflate or bind. bind is
 * the one place that checks for the child and throws if it is missing.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;

public final class FragmentGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideIcon;

  private FragmentGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGuideIcon) {
    this.rootView = rootView;
    this.ivGuideIcon = ivGuideIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is the layout root; the parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_guide_icon;
      // Null here means the layout has no iv_guide_icon view below the root, and control falls to
      // the throw.
      ImageView ivGuideIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideIcon == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a ConstraintLayout.
      return new FragmentGuideBinding((ConstraintLayout) rootView, ivGuideIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
