/*
 * Binds the security layout. bind looks up a checkbox, a GeneralEditView and an inner LinearLayout
 * by id, then stores the root LinearLayout both as the root and as llSecurityRoot. inflate always
 * ends in bind, so every instance has all four views non-null, or construction fails with an
 * exception.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.GeneralEditView;

public final class LayoutSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxSecurity;

  @NonNull
  public final GeneralEditView etSecurityCode;

  @NonNull
  public final LinearLayout llSecurityCodeRoot;

  /**
   * This refers to the same view object as rootView, because bind passes the cast root for both
   * constructor parameters.
   */
  @NonNull
  public final LinearLayout llSecurityRoot;

  private LayoutSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxSecurity, @NonNull GeneralEditView etSecurityCode,
      @NonNull LinearLayout llSecurityCodeRoot, @NonNull LinearLayout llSecurityRoot) {
    this.rootView = rootView;
    this.checkboxSecurity = checkboxSecurity;
    this.etSecurityCode = etSecurityCode;
    this.llSecurityCodeRoot = llSecurityCodeRoot;
    this.llSecurityRoot = llSecurityRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after detached inflation, so the root passed to bind is the
    // layout's own LinearLayout. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSecurityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.checkbox_security;
      CheckBox checkboxSecurity = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSecurity == null) {
        break missingId;
      }

      id = R.id.et_security_code;
      GeneralEditView etSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (etSecurityCode == null) {
        break missingId;
      }

      id = R.id.ll_security_code_root;
      LinearLayout llSecurityCodeRoot = ViewBindings.findChildViewById(rootView, id);
      if (llSecurityCodeRoot == null) {
        break missingId;
      }

      // No lookup is done here: the root view fills this field, so it cannot fail. id keeps the
      // value from the last child check.
      LinearLayout llSecurityRoot = (LinearLayout) rootView;

      return new LayoutSecurityBinding((LinearLayout) rootView, checkboxSecurity, etSecurityCode,
          llSecurityCodeRoot, llSecurityRoot);
    }
    // Only a break reaches this point. For example, if et_security_code is absent, the checkbox
    // check passes, id holds R.id.et_security_code, and the message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
