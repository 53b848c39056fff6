/*
 * Exposes the dialog_edit_other_wm_template layout as typed fields: two GeneralEditView editors
 * and two AppCompatTextViews under a RoundLinearLayout root. inflate creates the view tree and
 * hands its root to bind. bind looks up the four children in a fixed order and builds the holder
 * once through the private constructor; if any child is absent, bind throws instead. getRoot
 * returns the root the holder was built from.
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
import com.fenronor.rbcamera.view.GeneralEditView;

import net.csdn.roundview.RoundLinearLayout;

public final class DialogEditOtherWmTemplateBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Paired by name with tvContent, as customEditTitle is with tvTitle; the binding only stores
   * these views and wires nothing between them.
   */
  @NonNull
  public final GeneralEditView customEditContent;

  @NonNull
  public final GeneralEditView customEditTitle;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogEditOtherWmTemplateBinding(@NonNull RoundLinearLayout rootView,
      @NonNull GeneralEditView customEditContent, @NonNull GeneralEditView customEditTitle,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.customEditContent = customEditContent;
    this.customEditTitle = customEditTitle;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditOtherWmTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditOtherWmTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and then added by hand only when attachToParent is true.
    // This way bind always gets the layout root, never the parent.
    View root = inflater.inflate(R.layout.dialog_edit_other_wm_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditOtherWmTemplateBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Both editors are looked up before the two text views. A layout missing both
      // custom_edit_title and tv_content therefore reports custom_edit_title.
      id = R.id.custom_edit_content;
      GeneralEditView customEditContent = ViewBindings.findChildViewById(rootView, id);
      if (customEditContent == null) {
        break missingId;
      }

      id = R.id.custom_edit_title;
      GeneralEditView customEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (customEditTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogEditOtherWmTemplateBinding((RoundLinearLayout) rootView, customEditContent,
          customEditTitle, tvContent, tvTitle);
    }
    // Reached only through a break, with id still holding the failed lookup's id. getResourceName
    // turns that id into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
