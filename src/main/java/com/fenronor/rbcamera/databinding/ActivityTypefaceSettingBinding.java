/*
 * Binds the typeface setting screen's ConstraintLayout root to a toolbar sub-binding, a
 * RecyclerView and a description text view. inflate builds the tree and passes it to bind, which
 * checks each id in order and throws naming the first one not found.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.databinding.LayoutToolbarBinding;
import com.fenronor.rbcamera.R;

public final class ActivityTypefaceSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LayoutToolbarBinding over the included toolbar layout, so the toolbar's own children are
   * reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  @NonNull
  public final RecyclerView rvTypeface;

  @NonNull
  public final AppCompatTextView tvDesc;

  private ActivityTypefaceSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolbarBinding includeToolbar, @NonNull RecyclerView rvTypeface,
      @NonNull AppCompatTextView tvDesc) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.rvTypeface = rvTypeface;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTypefaceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the root is added to it only after
   * inflation.
   */
  @NonNull
  public static ActivityTypefaceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_typeface_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast in the return throws.
   */
  @NonNull
  public static ActivityTypefaceSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.include_toolbar;
      // Fetched as a plain View so the null check runs before the toolbar's own binding is built.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Wrapping happens only after the include was found, so a missing include yields this
      // class's message for include_toolbar.
      LayoutToolbarBinding binding_includeToolbar = LayoutToolbarBinding.bind(includeToolbar);

      id = R.id.rv_typeface;
      RecyclerView rvTypeface = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeface == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only when the toolbar, list and text view were all found.
      return new ActivityTypefaceSettingBinding((ConstraintLayout) rootView, binding_includeToolbar,
          rvTypeface, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
