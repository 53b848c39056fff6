/*
 * Wraps the edit_image_tip_view layout, a RoundConstraintLayout root with a RoundTextView child,
 * using view binding rather than data binding. inflate inflates without attaching, adds the view
 * to the parent itself when asked, and passes the view to bind. bind looks up the required child
 * and throws if it is absent.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundTextView;

public final class EditImageTipViewBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clRoot;

  @NonNull
  public final RoundTextView tvIgnore;

  private EditImageTipViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout clRoot, @NonNull RoundTextView tvIgnore) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvIgnore = tvIgnore;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditImageTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditImageTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, not the parent,
    // while the parent still supplies layout params. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.edit_image_tip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditImageTipViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as clRoot, so clRoot and getRoot() return the same view; the cast
      // fails if the layout root is of another type.
      RoundConstraintLayout clRoot = (RoundConstraintLayout) rootView;

      id = R.id.tv_ignore;
      RoundTextView tvIgnore = ViewBindings.findChildViewById(rootView, id);
      if (tvIgnore == null) {
        break missingId;
      }

      return new EditImageTipViewBinding((RoundConstraintLayout) rootView, clRoot, tvIgnore);
    }
    // Reached only by breaking out of the labelled block. id still holds the failed lookup, so the
    // message names the tv_ignore resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
