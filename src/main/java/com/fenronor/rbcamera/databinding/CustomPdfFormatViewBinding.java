/*
 * View binding whose whole layout is a single RecyclerView, exposed both as the root and as rvPdf.
 * inflate creates it detached, optionally attaches it, and calls bind, which needs no child
 * lookups.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenronor.rbcamera.R;

public final class CustomPdfFormatViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvPdf;

  private CustomPdfFormatViewBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvPdf) {
    this.rootView = rootView;
    this.rvPdf = rvPdf;
  }

  @NonNull
  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPdfFormatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPdfFormatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately below, so the returned view is the RecyclerView itself.
    View root = inflater.inflate(R.layout.custom_pdf_format_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPdfFormatViewBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root itself: a null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvPdf is the root cast, so both fields hold the same view, and a root of another type throws
    // ClassCastException.
    RecyclerView rvPdf = (RecyclerView) rootView;

    return new CustomPdfFormatViewBinding((RecyclerView) rootView, rvPdf);
  }
}
