/*
 * Holds the checkbox, close image and text view of the dialog_count_tips layout, whose root is a
 * RoundFrameLayout. inflate inflates the layout and passes the root to bind. bind finds the three
 * children by id and returns an immutable holder, or throws naming the first id not found.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.tools.utils.ui.CustomTextView;
import com.fenronor.rbcamera.R;

import net.csdn.roundview.RoundFrameLayout;

public final class DialogCountTipsBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as the CustomTextView from the common tools package, not the app's CustomStyleTextView.
   * The view with this id must be that class or a subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final CustomTextView tvExperience;

  private DialogCountTipsBinding(@NonNull RoundFrameLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView ivClose, @NonNull CustomTextView tvExperience) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivClose = ivClose;
    this.tvExperience = tvExperience;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the dialog root itself, which bind needs.
    // Attaching, when requested, goes through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_count_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountTipsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Order matters only for reporting: checkbox is checked first, so if it and iv_close are
      // both missing, the message names checkbox.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      CustomTextView tvExperience = ViewBindings.findChildViewById(rootView, id);
      if (tvExperience == null) {
        break missingId;
      }

      // The RoundFrameLayout cast comes only after all three lookups have succeeded.
      return new DialogCountTipsBinding((RoundFrameLayout) rootView, checkbox, ivClose,
          tvExperience);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
