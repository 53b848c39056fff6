/*
 * Binds the erasure-failure layout. inflate builds the view tree from R.layout.layout_erasure_fail
 * and hands the root to bind. bind finds an image, two text views and two round text buttons by id
 * and stores them in final fields. Callers reach these views only through the returned object, and
 * getRoot gives the ConstraintLayout to place on screen. If any of the five children is absent,
 * bind throws instead of returning a partly filled object.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;

import net.csdn.roundview.RoundTextView;

public final class LayoutErasureFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFail;

  @NonNull
  public final AppCompatTextView tvBrushFail;

  @NonNull
  public final RoundTextView tvClose;

  @NonNull
  public final RoundTextView tvRetry;

  @NonNull
  public final AppCompatTextView tvServerTimeOut;

  private LayoutErasureFailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFail,
      @NonNull AppCompatTextView tvBrushFail, @NonNull RoundTextView tvClose,
      @NonNull RoundTextView tvRetry, @NonNull AppCompatTextView tvServerTimeOut) {
    this.rootView = rootView;
    this.ivFail = ivFail;
    this.tvBrushFail = tvBrushFail;
    this.tvClose = tvClose;
    this.tvRetry = tvRetry;
    this.tvServerTimeOut = tvServerTimeOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErasureFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErasureFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and then added by hand, so both cases end in the same
    // bind call. When attachToParent is true, parent must not be null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.layout_erasure_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErasureFailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.iv_fail;
      ImageView ivFail = ViewBindings.findChildViewById(rootView, id);
      if (ivFail == null) {
        break missingId;
      }

      id = R.id.tv_brush_fail;
      AppCompatTextView tvBrushFail = ViewBindings.findChildViewById(rootView, id);
      if (tvBrushFail == null) {
        break missingId;
      }

      id = R.id.tv_close;
      RoundTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      RoundTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_server_time_out;
      AppCompatTextView tvServerTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (tvServerTimeOut == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded. The root itself must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutErasureFailBinding((ConstraintLayout) rootView, ivFail, tvBrushFail,
          tvClose, tvRetry, tvServerTimeOut);
    }
    // Only the breaks lead here, and id still holds the lookup that failed. For example, if
    // tv_close is absent, the first two checks pass, id is R.id.tv_close, and the message carries
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
