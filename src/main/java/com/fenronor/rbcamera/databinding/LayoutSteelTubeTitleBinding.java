/*
 * Binds the steel-tube title bar: a RelativeLayout root holding a CheckBox and an ImageView that
 * bind finds by id. inflate always routes through bind, so both fields are non-null in any
 * instance that exists. A missing child makes bind throw before any object is made.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;

public final class LayoutSteelTubeTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbTitle;

  @NonNull
  public final ImageView ivFinish;

  private LayoutSteelTubeTitleBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbTitle,
      @NonNull ImageView ivFinish) {
    this.rootView = rootView;
    this.cbTitle = cbTitle;
    this.ivFinish = ivFinish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSteelTubeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSteelTubeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached through addView only on request, keeping one
    // bind path. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_steel_tube_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSteelTubeTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.cb_title;
      CheckBox cbTitle = ViewBindings.findChildViewById(rootView, id);
      if (cbTitle == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      // Both lookups succeeded. The root must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new LayoutSteelTubeTitleBinding((RelativeLayout) rootView, cbTitle, ivFinish);
    }
    // Reached only by a break, with id naming the failed lookup. For example, if cb_title exists
    // but iv_finish does not, id is R.id.iv_finish, and that resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
