/*
 * Binds the VIP screen's ConstraintLayout root to typed fields for its seven child views, among
 * them a FufeiCommonPayView, a WebView, a NestedScrollView and a RecyclerView. Callers get an
 * instance in one of two ways: from inflate, which builds the tree and calls bind, or from bind on
 * a tree they already hold. bind checks each id in a fixed order and throws naming the first one
 * absent, so an instance that is returned never holds a null view.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.fufeicommon.views.FufeiCommonPayView;
import com.fenronor.rbcamera.R;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackToTop;

  @NonNull
  public final FufeiCommonPayView payView;

  @NonNull
  public final RecyclerView rvTequan;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvPay;

  @NonNull
  public final WebView webview;

  /**
   * Private, so instances come only from bind after all seven views were found.
   */
  private ActivityVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackToTop, @NonNull FufeiCommonPayView payView,
      @NonNull RecyclerView rvTequan, @NonNull NestedScrollView scrollView,
      @NonNull AppCompatTextView tvPay, @NonNull WebView webview) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBackToTop = ivBackToTop;
    this.payView = payView;
    this.rvTequan = rvTequan;
    this.scrollView = scrollView;
    this.tvPay = tvPay;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation; when attachToParent is true it must be
   * non-null, since the root is then added to it.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the constructor call casts it.
   */
  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    // Each failed check breaks out of this block, and id is left set to the view that was missing.
    missingId: {
      // Order matters for the message: if both iv_back and webview are missing, only iv_back is
      // reported.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_to_top;
      ImageView ivBackToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackToTop == null) {
        break missingId;
      }

      id = R.id.payView;
      FufeiCommonPayView payView = ViewBindings.findChildViewById(rootView, id);
      if (payView == null) {
        break missingId;
      }

      id = R.id.rv_tequan;
      RecyclerView rvTequan = ViewBindings.findChildViewById(rootView, id);
      if (rvTequan == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      AppCompatTextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      // Checked last, so the webview is reported only when every other view exists.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityVipBinding((ConstraintLayout) rootView, ivBack, ivBackToTop, payView,
          rvTequan, scrollView, tvPay, webview);
    }
    // getResourceName converts the failing numeric id into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
