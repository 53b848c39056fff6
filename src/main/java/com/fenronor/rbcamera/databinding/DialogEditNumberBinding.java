/*
 * Binds the dialog_edit_number layout: a GeneralEditView, an EditTextWidget and an
 * AppCompatTextView under a RoundLinearLayout root. Either inflate overload inflates the layout
 * and calls bind. bind resolves the three children by id and wraps them, with the root, in a
 * holder whose fields are set once. A missing child ends bind with an exception naming it.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.EditTextWidget;
import com.fenronor.rbcamera.view.GeneralEditView;

import net.csdn.roundview.RoundLinearLayout;

public final class DialogEditNumberBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * customEdit and etNum are separate views with distinct ids; the binding only stores them and
   * creates no link between them.
   */
  @NonNull
  public final GeneralEditView customEdit;

  @NonNull
  public final EditTextWidget etNum;

  @NonNull
  public final AppCompatTextView tvNumDesc;

  private DialogEditNumberBinding(@NonNull RoundLinearLayout rootView,
      @NonNull GeneralEditView customEdit, @NonNull EditTextWidget etNum,
      @NonNull AppCompatTextView tvNumDesc) {
    this.rootView = rootView;
    this.customEdit = customEdit;
    this.etNum = etNum;
    this.tvNumDesc = tvNumDesc;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only shapes layout params. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_edit_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditNumberBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // custom_edit is looked up first, so a layout lacking both it and et_num reports
      // custom_edit.
      id = R.id.custom_edit;
      GeneralEditView customEdit = ViewBindings.findChildViewById(rootView, id);
      if (customEdit == null) {
        break missingId;
      }

      id = R.id.et_num;
      EditTextWidget etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.tv_num_desc;
      AppCompatTextView tvNumDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNumDesc == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root cast can still throw
      // ClassCastException if the layout root is not a RoundLinearLayout.
      return new DialogEditNumberBinding((RoundLinearLayout) rootView, customEdit, etNum,
          tvNumDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example package:id/tv_num_desc, so the
    // failing layout entry can be identified from the exception alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
