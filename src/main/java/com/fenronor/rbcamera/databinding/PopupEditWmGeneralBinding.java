/*
 * Wraps the popup_edit_wm_general layout so callers get its root and three child views as typed
 * fields. Either inflate overload builds the view tree and passes it to bind, which finds each
 * child by id, casts the root to RoundLinearLayout and returns the holder. bind can also be called
 * on a tree inflated elsewhere.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;

import net.csdn.roundview.RoundLinearLayout;

public final class PopupEditWmGeneralBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final ImageView ivPhoneDelete;

  @NonNull
  public final AppCompatTextView tvNumDesc;

  private PopupEditWmGeneralBinding(@NonNull RoundLinearLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull ImageView ivPhoneDelete,
      @NonNull AppCompatTextView tvNumDesc) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivPhoneDelete = ivPhoneDelete;
    this.tvNumDesc = tvNumDesc;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEditWmGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEditWmGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, but a non-null parent still supplies the layout
    // params. Attaching is done by addView instead, which throws NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.popup_edit_wm_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEditWmGeneralBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so a break leaves it naming the first missing child.
    // Lookups run in the order et_content, iv_phone_delete, tv_num_desc.
    missingId: {
      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_phone_delete;
      ImageView ivPhoneDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneDelete == null) {
        break missingId;
      }

      id = R.id.tv_num_desc;
      AppCompatTextView tvNumDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNumDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RoundLinearLayout. It
      // runs only after all three children are found.
      return new PopupEditWmGeneralBinding((RoundLinearLayout) rootView, etContent, ivPhoneDelete,
          tvNumDesc);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
