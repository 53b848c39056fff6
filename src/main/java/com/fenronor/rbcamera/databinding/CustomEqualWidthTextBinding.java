/*
 * View binding for a rounded row holding a justified title, a symbol and a content text, with the
 * rounded root also exposed as clRoot. inflate builds the layout detached, attaches it only on
 * request and then calls bind. bind checks the three children in order and stops at the first
 * missing one, throwing NullPointerException with its resource name. A root of the wrong type
 * fails earlier with ClassCastException.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.CustomStyleTextView;
import com.fenronor.rbcamera.view.JustifyTextView;

import net.csdn.roundview.RoundConstraintLayout;

public final class CustomEqualWidthTextBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout clRoot;

  @NonNull
  public final CustomStyleTextView tvContent;

  @NonNull
  public final CustomStyleTextView tvSymbol;

  @NonNull
  public final JustifyTextView tvTitle;

  private CustomEqualWidthTextBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout clRoot, @NonNull CustomStyleTextView tvContent,
      @NonNull CustomStyleTextView tvSymbol, @NonNull JustifyTextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tvContent = tvContent;
    this.tvSymbol = tvSymbol;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEqualWidthTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEqualWidthTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the inflated root, so bind inspects the
    // right view whether or not it is attached.
    View root = inflater.inflate(R.layout.custom_equal_width_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEqualWidthTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any child lookup, so a root that is not a RoundConstraintLayout
      // fails here before any child is checked.
      RoundConstraintLayout clRoot = (RoundConstraintLayout) rootView;

      // The content, symbol and title texts are looked up in this order, so with more than one
      // missing the earliest is the one reported.
      id = R.id.tv_content;
      CustomStyleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      CustomStyleTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_title;
      JustifyTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // clRoot and rootView refer to the same view, which getRoot returns.
      return new CustomEqualWidthTextBinding((RoundConstraintLayout) rootView, clRoot, tvContent,
          tvSymbol, tvTitle);
    }
    // id still holds the failed lookup, so the message names that view's resource, not the last
    // one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
