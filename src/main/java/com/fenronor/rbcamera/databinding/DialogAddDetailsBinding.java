/*
 * Exposes the seven children of the dialog_add_details layout under its RoundLinearLayout root:
 * three AppCompatEditText inputs and four AppCompatTextViews. The inflate overloads build the
 * layout and delegate to bind. bind locates each child by id in the order the fields are declared,
 * then constructs the holder. Any absent child aborts bind with an exception naming it. The fields
 * are final and set once, so binding a different tree means calling bind again on its root.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;

import net.csdn.roundview.RoundLinearLayout;

public final class DialogAddDetailsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; no public field here duplicates the root.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final AppCompatEditText etCompany;

  @NonNull
  public final AppCompatEditText etDetails;

  @NonNull
  public final AppCompatEditText etSingleLength;

  @NonNull
  public final AppCompatTextView tvAllLength;

  @NonNull
  public final AppCompatTextView tvClear;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvDown;

  private DialogAddDetailsBinding(@NonNull RoundLinearLayout rootView,
      @NonNull AppCompatEditText etCompany, @NonNull AppCompatEditText etDetails,
      @NonNull AppCompatEditText etSingleLength, @NonNull AppCompatTextView tvAllLength,
      @NonNull AppCompatTextView tvClear, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvDown) {
    this.rootView = rootView;
    this.etCompany = etCompany;
    this.etDetails = etDetails;
    this.etSingleLength = etSingleLength;
    this.tvAllLength = tvAllLength;
    this.tvClear = tvClear;
    this.tvCount = tvCount;
    this.tvDown = tvDown;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, addView adds the root as the parent's last child. With false, the
    // parent, which may be null, only shapes layout params.
    View root = inflater.inflate(R.layout.dialog_add_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddDetailsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every field here comes from a lookup; none reuses the root. The seven checks run in
    // sequence, and the first null one jumps to the throw.
    missingId: {
      id = R.id.et_company;
      AppCompatEditText etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.et_details;
      AppCompatEditText etDetails = ViewBindings.findChildViewById(rootView, id);
      if (etDetails == null) {
        break missingId;
      }

      id = R.id.et_single_length;
      AppCompatEditText etSingleLength = ViewBindings.findChildViewById(rootView, id);
      if (etSingleLength == null) {
        break missingId;
      }

      id = R.id.tv_all_length;
      AppCompatTextView tvAllLength = ViewBindings.findChildViewById(rootView, id);
      if (tvAllLength == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      AppCompatTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_down;
      AppCompatTextView tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root of the wrong type yields
      // ClassCastException only when every child id is present.
      return new DialogAddDetailsBinding((RoundLinearLayout) rootView, etCompany, etDetails,
          etSingleLength, tvAllLength, tvClear, tvCount, tvDown);
    }
    // For example, if et_details is missing, the search stops there, et_single_length and later
    // ids are never checked, and the message names package:id/et_details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
