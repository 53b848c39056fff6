/*
 * Binds the adapter_wm_edit layout: a checkbox, two images, a nested RecyclerView and two text
 * views under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind
 * resolves the six children by id in a fixed order and either returns the holder or throws for the
 * first one absent, so callers never get a holder with a null view field.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.CustomStyleTextView;

public final class AdapterWmEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivRight;

  /**
   * A nested list inside the item. Nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomStyleTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private AdapterWmEditBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView ivCover, @NonNull ImageView ivRight, @NonNull RecyclerView recyclerView,
      @NonNull CustomStyleTextView tvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivCover = ivCover;
    this.ivRight = ivRight;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWmEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWmEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params for that parent, and
    // attaching is done below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_wm_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWmEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId:
    {
      // The lookup order decides the error. If iv_right is absent, checkbox and iv_cover are
      // found, id stays at iv_right, and the message names it even when later views are missing
      // too.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The lookup matches by id only. A view with this id that is not a RecyclerView fails the
      // assignment with ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      CustomStyleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new AdapterWmEditBinding((ConstraintLayout) rootView, checkbox, ivCover, ivRight,
          recyclerView, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
