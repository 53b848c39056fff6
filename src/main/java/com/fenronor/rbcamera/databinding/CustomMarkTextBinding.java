/*
 * View binding for a rounded layout with a content text and a plain marker view. inflate creates
 * it detached, adds it to the parent only when asked, and passes it to bind. bind fetches both
 * children and throws NullPointerException with the missing id's name if either lookup returns
 * null.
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

import net.csdn.roundview.RoundConstraintLayout;

public final class CustomMarkTextBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final CustomStyleTextView tvContent;

  @NonNull
  public final View viewMark;

  private CustomMarkTextBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull CustomStyleTextView tvContent, @NonNull View viewMark) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.viewMark = viewMark;
  }

  @NonNull
  @Override
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means bind receives the inflated root even when a parent is passed.
    View root = inflater.inflate(R.layout.custom_mark_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_content is checked first, so if both views are absent its name is the one reported.
      id = R.id.tv_content;
      CustomStyleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_mark;
      // Declared as a plain View, so any widget with the id view_mark satisfies this lookup.
      View viewMark = ViewBindings.findChildViewById(rootView, id);
      if (viewMark == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a RoundConstraintLayout fails here only after
      // both children were found.
      return new CustomMarkTextBinding((RoundConstraintLayout) rootView, tvContent, viewMark);
    }
    // The message names the id left over from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
