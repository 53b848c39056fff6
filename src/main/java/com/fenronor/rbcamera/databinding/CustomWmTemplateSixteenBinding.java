/*
 * Holds typed references to the views of the custom_wm_template_sixteen layout so callers can set
 * them without repeated lookups. Both inflate overloads end in bind, and a caller with an already
 * inflated root can call bind directly. bind resolves every required child by id and builds the
 * holder only when all of them are found; otherwise it throws and names the first id that is
 * missing.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.CustomStyleTextView;

import net.csdn.roundview.RoundLinearLayout;

public final class CustomWmTemplateSixteenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RoundLinearLayout llTable;

  @NonNull
  public final CustomStyleTextView tvCardPerson;

  @NonNull
  public final CustomStyleTextView tvTime;

  @NonNull
  public final View viewLine;

  private CustomWmTemplateSixteenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull RoundLinearLayout llTable,
      @NonNull CustomStyleTextView tvCardPerson, @NonNull CustomStyleTextView tvTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.llTable = llTable;
    this.tvCardPerson = tvCardPerson;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWmTemplateSixteenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWmTemplateSixteenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root rather than the
    // parent; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.custom_wm_template_sixteen, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWmTemplateSixteenBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The given root is itself clRoot, so this cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ll_table;
      RoundLinearLayout llTable = ViewBindings.findChildViewById(rootView, id);
      if (llTable == null) {
        break missingId;
      }

      id = R.id.tv_card_person;
      CustomStyleTextView tvCardPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvCardPerson == null) {
        break missingId;
      }

      id = R.id.tv_time;
      CustomStyleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new CustomWmTemplateSixteenBinding((ConstraintLayout) rootView, clRoot, llTable,
          tvCardPerson, tvTime, viewLine);
    }
    // Reached only through a break, so id holds the first id that failed. For example, if ll_table
    // and tv_card_person resolve but tv_time does not, the message names tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
