/*
 * Binds a layout with a FrameLayout container, a RadioGroup and four RadioButtons to typed fields.
 * The inflate overloads create the tree and pass its root to bind. bind searches the root's
 * descendants for the six required ids in a fixed order. Only if all are found does it build the
 * immutable holder; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the six public fields hold views found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbTabAgreement;

  @NonNull
  public final RadioButton rbTabMine;

  @NonNull
  public final RadioButton rbTabTools;

  @NonNull
  public final RadioButton rbTabWatermark;

  /**
   * Private, so instances come only from bind after each view has passed its null check.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbTabAgreement,
      @NonNull RadioButton rbTabMine, @NonNull RadioButton rbTabTools,
      @NonNull RadioButton rbTabWatermark) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.radioGroup = radioGroup;
    this.rbTabAgreement = rbTabAgreement;
    this.rbTabMine = rbTabMine;
    this.rbTabTools = rbTabTools;
    this.rbTabWatermark = rbTabWatermark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the parent only supplies layout params, and addView below
    // attaches, requiring a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the exception names the first id that was not found.
    int id;
    missingId: {
      // Lookups run in this order, so if fl_root and rb_tab_mine are both missing, only fl_root is
      // reported.
      id = R.id.fl_root;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_tab_agreement;
      RadioButton rbTabAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rbTabAgreement == null) {
        break missingId;
      }

      id = R.id.rb_tab_mine;
      RadioButton rbTabMine = ViewBindings.findChildViewById(rootView, id);
      if (rbTabMine == null) {
        break missingId;
      }

      id = R.id.rb_tab_tools;
      RadioButton rbTabTools = ViewBindings.findChildViewById(rootView, id);
      if (rbTabTools == null) {
        break missingId;
      }

      id = R.id.rb_tab_watermark;
      RadioButton rbTabWatermark = ViewBindings.findChildViewById(rootView, id);
      if (rbTabWatermark == null) {
        break missingId;
      }

      // The four RadioButton arguments share a type, so their order must match the constructor's
      // or the fields would hold the wrong buttons without a compile error.
      return new ActivityMainBinding((ConstraintLayout) rootView, flRoot, radioGroup, rbTabAgreement,
          rbTabMine, rbTabTools, rbTabWatermark);
    }
    // For example, a missing rb_tab_tools leaves id at R.id.rb_tab_tools, and the message ends
    // with its package:id/rb_tab_tools name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
