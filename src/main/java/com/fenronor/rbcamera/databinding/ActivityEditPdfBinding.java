/*
 * Binds the activity_edit_pdf layout's views, including a CustomPDFFormatView, a RecyclerView, a
 * RoundTextView and a nested toolbar binding, to final fields of one object. inflate creates the
 * view tree and always finishes by calling bind on its root. bind resolves the children one by one
 * and stops at the first one missing, throwing a NullPointerException with that ID's resource
 * name. When every lookup succeeds, the private constructor stores the results, so a binding's
 * fields are never null.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.databinding.LayoutToolbarBinding;
import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.CustomPDFFormatView;

import net.csdn.roundview.RoundTextView;

public final class ActivityEditPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomRoot;

  @NonNull
  public final ImageView ivVip;

  /**
   * Holds the binding of the include with ID layout_toolbar; other layouts use include_toolbar, so
   * the field name follows the ID.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final CustomPDFFormatView pdfFormat;

  @NonNull
  public final RecyclerView rvFormat;

  @NonNull
  public final AppCompatTextView tvFormat;

  @NonNull
  public final AppCompatTextView tvResize;

  @NonNull
  public final RoundTextView tvSaveResult;

  private ActivityEditPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomRoot, @NonNull ImageView ivVip,
      @NonNull LayoutToolbarBinding layoutToolbar, @NonNull CustomPDFFormatView pdfFormat,
      @NonNull RecyclerView rvFormat, @NonNull AppCompatTextView tvFormat,
      @NonNull AppCompatTextView tvResize, @NonNull RoundTextView tvSaveResult) {
    this.rootView = rootView;
    this.clBottomRoot = clBottomRoot;
    this.ivVip = ivVip;
    this.layoutToolbar = layoutToolbar;
    this.pdfFormat = pdfFormat;
    this.rvFormat = rvFormat;
    this.tvFormat = tvFormat;
    this.tvResize = tvResize;
    this.tvSaveResult = tvSaveResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false here so that the returned view is the layout root itself, which bind
    // needs; attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_edit_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPdfBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The order of the checks below decides which ID is reported when more than one view is
    // missing: only the first failure is named.
    missingId: {
      id = R.id.cl_bottom_root;
      ConstraintLayout clBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (clBottomRoot == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar must exist before it is wrapped, so the null check comes first and
      // LayoutToolbarBinding.bind always gets a real view.
      LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

      id = R.id.pdf_format;
      CustomPDFFormatView pdfFormat = ViewBindings.findChildViewById(rootView, id);
      if (pdfFormat == null) {
        break missingId;
      }

      id = R.id.rv_format;
      RecyclerView rvFormat = ViewBindings.findChildViewById(rootView, id);
      if (rvFormat == null) {
        break missingId;
      }

      id = R.id.tv_format;
      AppCompatTextView tvFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvFormat == null) {
        break missingId;
      }

      id = R.id.tv_resize;
      AppCompatTextView tvResize = ViewBindings.findChildViewById(rootView, id);
      if (tvResize == null) {
        break missingId;
      }

      id = R.id.tv_save_result;
      RoundTextView tvSaveResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveResult == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, and it requires the root itself to be a
      // ConstraintLayout for the cast to pass.
      return new ActivityEditPdfBinding((ConstraintLayout) rootView, clBottomRoot, ivVip,
          binding_layoutToolbar, pdfFormat, rvFormat, tvFormat, tvResize, tvSaveResult);
    }
    // Reads id as it stood at the break, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
