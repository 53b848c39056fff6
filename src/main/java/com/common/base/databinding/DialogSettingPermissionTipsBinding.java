/*
 * View binding for the permission-settings dialog layout. It holds the root LinearLayout and five
 * text views. inflate always inflates the layout detached and attaches it by hand when asked. bind
 * looks up each required child by id and throws on the first one missing.
 */
package com.common.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.R;

public final class DialogSettingPermissionTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView settingBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTipsOne;

  @NonNull
  public final TextView tvTipsTwo;

  private DialogSettingPermissionTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView settingBtn, @NonNull TextView title,
      @NonNull TextView tvTipsOne, @NonNull TextView tvTipsTwo) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.settingBtn = settingBtn;
    this.title = title;
    this.tvTipsOne = tvTipsOne;
    this.tvTipsTwo = tvTipsTwo;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind receives the layout root itself and not the parent. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_setting_permission_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingPermissionTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check. Breaking out of the labelled block
    // therefore leaves id naming the missing view for the message below.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.setting_btn;
      TextView settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_tips_one;
      TextView tvTipsOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsOne == null) {
        break missingId;
      }

      id = R.id.tv_tips_two;
      TextView tvTipsTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTwo == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogSettingPermissionTipsBinding((LinearLayout) rootView, cancelBtn, settingBtn,
          title, tvTipsOne, tvTipsTwo);
    }
    // getResourceName returns the full resource name, with package and type, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
