/*
 * Gives typed access to the fragment_crop layout: a LinearLayout root and its CropImageView from
 * the smartcropper library. Callers either inflate the layout or bind a view that already exists.
 * bind resolves iv_crop and either builds the binding or throws with the resource name.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;

import me.pqpo.smartcropperlib.view.CropImageView;

public final class FragmentCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CropImageView ivCrop;

  private FragmentCropBinding(@NonNull LinearLayout rootView, @NonNull CropImageView ivCrop) {
    this.rootView = rootView;
    this.ivCrop = ivCrop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores layout attributes on the XML root that need a parent to
    // be applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCropBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_crop;
      // The local variable's type fixes the generic result of findChildViewById, so a view of
      // another class under iv_crop fails with ClassCastException.
      CropImageView ivCrop = ViewBindings.findChildViewById(rootView, id);
      if (ivCrop == null) {
        break missingId;
      }

      return new FragmentCropBinding((LinearLayout) rootView, ivCrop);
    }
    // getResourceName turns the numeric id into its full name, such as package:id/iv_crop, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
