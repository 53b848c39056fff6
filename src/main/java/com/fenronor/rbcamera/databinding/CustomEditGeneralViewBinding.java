/*
 * View binding for an edit row whose root ConstraintLayout is also exposed as clEditContentRoot
 * and holds an edit text and a delete icon. inflate creates the view detached, attaches it only
 * when asked, and passes it to bind. bind resolves the two children and, if either is absent,
 * throws NullPointerException carrying that id's resource name.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;

public final class CustomEditGeneralViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEditContentRoot;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final ImageView ivDelete;

  private CustomEditGeneralViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEditContentRoot, @NonNull AppCompatEditText etContent,
      @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.clEditContentRoot = clEditContentRoot;
    this.etContent = etContent;
    this.ivDelete = ivDelete;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomEditGeneralViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomEditGeneralViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens below, so bind receives
    // the inflated root.
    View root = inflater.inflate(R.layout.custom_edit_general_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomEditGeneralViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as clEditContentRoot, so no id lookup is done here, and a root of another
      // type fails at once with ClassCastException.
      ConstraintLayout clEditContentRoot = (ConstraintLayout) rootView;

      // The lookup order decides which id is reported: if both children are missing, et_content is
      // named.
      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // rootView and clEditContentRoot are the same object, and getRoot returns it.
      return new CustomEditGeneralViewBinding((ConstraintLayout) rootView, clEditContentRoot,
          etContent, ivDelete);
    }
    // Reached only after a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
