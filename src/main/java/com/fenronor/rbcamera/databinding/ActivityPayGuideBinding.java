/*
 * Gives typed access to the seven required children of the activity_pay_guide layout, among them a
 * RoundConstraintLayout, a Banner, a FufeiCommonPayView and a WebView. An inflate overload builds
 * the tree and passes its root to bind. bind checks every child by ID and creates the binding
 * through the private constructor only when all are present. The first missing child ends bind
 * with a NullPointerException naming it.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.fufeicommon.views.FufeiCommonPayView;
import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.AutoPollRecyclerView;
import com.youth.banner.Banner;

import net.csdn.roundview.RoundConstraintLayout;

public final class ActivityPayGuideBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RoundConstraintLayout clRoot;

    public final Banner ivBanner;

    public final ImageView ivClose;

    public final FufeiCommonPayView payView;

    /**
     * This AutoPollRecyclerView is the class from com.fenronor.rbcamera.view, not the one in
     * com.jk.fufeicommon.views, so the view under R.id.recyclerView must be of this class.
     */
    public final AutoPollRecyclerView recyclerView;

    public final AppCompatTextView tvUnlock;

    public final WebView webview;

    private ActivityPayGuideBinding(ConstraintLayout rootView, RoundConstraintLayout clRoot,
            Banner ivBanner, ImageView ivClose, FufeiCommonPayView payView,
            AutoPollRecyclerView recyclerView, AppCompatTextView tvUnlock, WebView webview) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivBanner = ivBanner;
        this.ivClose = ivClose;
        this.payView = payView;
        this.recyclerView = recyclerView;
        this.tvUnlock = tvUnlock;
        this.webview = webview;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityPayGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPayGuideBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the returned value is the new root and not the parent.
        // Attaching, when asked for, happens by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_pay_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The seven checks run in the order shown. If cl_root, iv_banner and iv_close exist but
     * payView does not, the block exits with id equal to R.id.payView and the exception names it.
     */
    public static ActivityPayGuideBinding bind(View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.cl_root;
            RoundConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
            if (clRoot == null) {
                break missingId;
            }

            id = R.id.iv_banner;
            Banner ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.payView;
            FufeiCommonPayView payView = ViewBindings.findChildViewById(rootView, id);
            if (payView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            AutoPollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_unlock;
            AppCompatTextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
            if (tvUnlock == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all children were found, so a wrong
            // root type shows up as ClassCastException only once the missing-view checks have
            // passed.
            return new ActivityPayGuideBinding((ConstraintLayout) rootView, clRoot, ivBanner, ivClose,
                    payView, recyclerView, tvUnlock, webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
