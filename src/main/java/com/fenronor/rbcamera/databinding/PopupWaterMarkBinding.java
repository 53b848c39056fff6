/*
 * Wraps the popup_water_mark layout, whose only bound view is its root RoundFrameLayout. inflate
 * builds the tree and hands it to bind, which does no child lookup and only casts the root.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenronor.rbcamera.R;

import net.csdn.roundview.RoundFrameLayout;

public final class PopupWaterMarkBinding implements ViewBinding {
  @NonNull
  private final RoundFrameLayout rootView;

  @NonNull
  public final RoundFrameLayout flRoot;

  private PopupWaterMarkBinding(@NonNull RoundFrameLayout rootView,
      @NonNull RoundFrameLayout flRoot) {
    this.rootView = rootView;
    this.flRoot = flRoot;
  }

  @Override
  @NonNull
  public RoundFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, but a non-null parent still supplies layout params. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.popup_water_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWaterMarkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flRoot and rootView are the same object, so getRoot() and flRoot are interchangeable. A root
    // of any other type fails here with ClassCastException.
    RoundFrameLayout flRoot = (RoundFrameLayout) rootView;

    return new PopupWaterMarkBinding((RoundFrameLayout) rootView, flRoot);
  }
}
