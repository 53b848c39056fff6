/*
 * View binding for adapter_bottom_custom_vm. inflate loads the layout detached and adds it to the
 * parent only when asked, then bind finds each required child by id and builds a holder of typed
 * views. bind treats the view it is given as the root ConstraintLayout. It throws a
 * NullPointerException naming the first of the five child ids it cannot find, so a layout missing
 * any of them yields no binding.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;

import net.csdn.roundview.RoundImageView;
import net.csdn.roundview.RoundLinearLayout;

/**
 * The type Adapter bottom custom vm binding.
 */
public final class AdapterBottomCustomVmBinding implements ViewBinding {

  /**
   * The same object as clCustomVmRoot; bind sets both from the view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCustomVmRoot;

  @NonNull
  public final LinearLayout flAddRoot;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final RoundLinearLayout llRoot;

  private AdapterBottomCustomVmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCustomVmRoot, @NonNull LinearLayout flAddRoot,
      @NonNull ImageView ivAdd, @NonNull ImageView ivDelete, @NonNull RoundImageView ivImage,
      @NonNull RoundLinearLayout llRoot) {
    this.rootView = rootView;
    this.clCustomVmRoot = clCustomVmRoot;
    this.flAddRoot = flAddRoot;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.ivImage = ivImage;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate adapter bottom custom vm binding.
   *
   * @param inflater the inflater
   * @return the adapter bottom custom vm binding
   */
  @NonNull
  public static AdapterBottomCustomVmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate adapter bottom custom vm binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the adapter bottom custom vm binding
   */
  @NonNull
  public static AdapterBottomCustomVmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the inflater returns the layout root itself, then adds
    // that root by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_bottom_custom_vm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind adapter bottom custom vm binding.
   *
   * @param rootView the root view
   * @return the adapter bottom custom vm binding
   */
  @NonNull
  public static AdapterBottomCustomVmBinding bind(@NonNull View rootView) {
    // The cast assumes the layout root is a ConstraintLayout; any other root type throws
    // ClassCastException here.
    ConstraintLayout clCustomVmRoot = (ConstraintLayout) rootView;

    // Holds the id most recently looked up, so after a break it names the view that was missing.
    int id;
    // Labeled block: a failed lookup breaks out to the throw below and skips construction.
    missingId: {
      id = R.id.fl_add_root;
      // findChildViewById searches the root's children for the id and returns null when no child
      // has it.
      LinearLayout flAddRoot = ViewBindings.findChildViewById(rootView, id);
      if (flAddRoot == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_root;
      RoundLinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      return new AdapterBottomCustomVmBinding((ConstraintLayout) rootView, clCustomVmRoot, flAddRoot,
          ivAdd, ivDelete, ivImage, llRoot);
    }
    // Example: if fl_add_root and iv_add are found but iv_delete is not, id still holds
    // R.id.iv_delete, so the message ends with that resource's full name, such as
    // package:id/iv_delete.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
