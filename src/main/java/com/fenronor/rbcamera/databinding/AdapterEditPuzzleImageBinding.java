package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenronor.rbcamera.R;

import me.panpf.sketch.SketchImageView;

/**
 * The type Adapter edit puzzle image binding.
 */
public final class AdapterEditPuzzleImageBinding implements ViewBinding {

  /**
   * The layout is a single SketchImageView, so the root and ivImage are the same view.
   */
  @NonNull
  private final SketchImageView rootView;

  @NonNull
  public final SketchImageView ivImage;

  private AdapterEditPuzzleImageBinding(@NonNull SketchImageView rootView,
      @NonNull SketchImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public SketchImageView getRoot() {
    return rootView;
  }

  /**
   * Inflate adapter edit puzzle image binding.
   *
   * @param inflater the inflater
   * @return the adapter edit puzzle image binding
   */
  @NonNull
  public static AdapterEditPuzzleImageBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate adapter edit puzzle image binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the adapter edit puzzle image binding
   */
  @NonNull
  public static AdapterEditPuzzleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so LayoutParams match it; the view is attached below. When
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_edit_puzzle_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind adapter edit puzzle image binding.
   *
   * @param rootView the root view
   * @return the adapter edit puzzle image binding
   */
  @NonNull
  public static AdapterEditPuzzleImageBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so null is rejected explicitly here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a SketchImageView, this cast throws ClassCastException.
    SketchImageView ivImage = (SketchImageView) rootView;

    // The same view fills both the rootView and ivImage slots.
    return new AdapterEditPuzzleImageBinding((SketchImageView) rootView, ivImage);
  }
}
