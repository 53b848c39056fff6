/*
 * Binds the custom_wm_template_thirteen layout to typed fields for its table, card person, head
 * time and time views. The inflate overloads produce a root and hand it to bind, which is also the
 * entry point for an already inflated view. bind tries each id in order and stops at the first one
 * it cannot find. In that case it throws instead of returning a partly filled holder.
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
import com.fenronor.rbcamera.view.time.CustomTableView;

public final class CustomWmTemplateThirteenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CustomTableView llTable;

  @NonNull
  public final CustomStyleTextView tvCardPerson;

  @NonNull
  public final CustomStyleTextView tvHeadTime;

  @NonNull
  public final CustomStyleTextView tvTime;

  private CustomWmTemplateThirteenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull CustomTableView llTable,
      @NonNull CustomStyleTextView tvCardPerson, @NonNull CustomStyleTextView tvHeadTime,
      @NonNull CustomStyleTextView tvTime) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.llTable = llTable;
    this.tvCardPerson = tvCardPerson;
    this.tvHeadTime = tvHeadTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWmTemplateThirteenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must place the returned root into the
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWmTemplateThirteenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root that bind expects; the parent
    // only shapes the layout params.
    View root = inflater.inflate(R.layout.custom_wm_template_thirteen, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWmTemplateThirteenBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Casting the root to ConstraintLayout throws ClassCastException for any other root type,
      // before any child lookup runs.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ll_table;
      CustomTableView llTable = ViewBindings.findChildViewById(rootView, id);
      if (llTable == null) {
        break missingId;
      }

      id = R.id.tv_card_person;
      CustomStyleTextView tvCardPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvCardPerson == null) {
        break missingId;
      }

      // tv_head_time and tv_time are separate required views, and both must resolve.
      id = R.id.tv_head_time;
      CustomStyleTextView tvHeadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      CustomStyleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new CustomWmTemplateThirteenBinding((ConstraintLayout) rootView, clRoot, llTable,
          tvCardPerson, tvHeadTime, tvTime);
    }
    // Only a break reaches this point. For example, if tv_card_person is absent, the lookups after
    // it never run and the message names tv_card_person.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
