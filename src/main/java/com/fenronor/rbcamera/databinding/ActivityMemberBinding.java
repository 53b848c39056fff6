/*
 * Wraps the activity_member layout in an object whose public final fields hold its ten required
 * child views, so callers use typed fields instead of repeated lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each child by ID in a fixed order and
 * only then calls the private constructor. A binding therefore exists only when every view was
 * found; otherwise bind throws and returns nothing. The root itself is kept private and reached
 * through getRoot.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.fufeicommon.views.FufeiCommonPayView;
import com.fenronor.rbcamera.R;

public final class ActivityMemberBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts the view it receives to ConstraintLayout, so a root of
     * any other type fails there with a ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final ImageView ivBg;

    public final ImageView ivClose;

    public final ImageView ivIcon;

    public final NestedScrollView nestedScrollView;

    public final FufeiCommonPayView payView;

    public final RecyclerView rvDesc;

    public final AppCompatTextView tvDesc;

    public final AppCompatTextView tvRestorePurchase;

    public final AppCompatTextView tvTitle;

    public final WebView webview;

    /**
     * Private so that instances come only from bind, which passes a non-null view for every
     * argument.
     */
    private ActivityMemberBinding(ConstraintLayout rootView, ImageView ivBg, ImageView ivClose,
            ImageView ivIcon, NestedScrollView nestedScrollView, FufeiCommonPayView payView,
            RecyclerView rvDesc, AppCompatTextView tvDesc, AppCompatTextView tvRestorePurchase,
            AppCompatTextView tvTitle, WebView webview) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.nestedScrollView = nestedScrollView;
        this.payView = payView;
        this.rvDesc = rvDesc;
        this.tvDesc = tvDesc;
        this.tvRestorePurchase = tvRestorePurchase;
        this.tvTitle = tvTitle;
        this.webview = webview;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMemberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMemberBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passes false even when a parent is given, so the parent only supplies layout parameters.
        // With true, inflate would return the parent rather than the new view, and bind would then
        // search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_member, parent, false);
        // A true attachToParent requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the views in declaration order and stops at the first gap: if iv_bg and iv_close are
     * found but iv_icon is not, id is left at R.id.iv_icon and the exception names that view.
     */
    public static ActivityMemberBinding bind(View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.payView;
            FufeiCommonPayView payView = ViewBindings.findChildViewById(rootView, id);
            if (payView == null) {
                break missingId;
            }

            id = R.id.rv_desc;
            RecyclerView rvDesc = ViewBindings.findChildViewById(rootView, id);
            if (rvDesc == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_restore_purchase;
            AppCompatTextView tvRestorePurchase = ViewBindings.findChildViewById(rootView, id);
            if (tvRestorePurchase == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            return new ActivityMemberBinding((ConstraintLayout) rootView, ivBg, ivClose, ivIcon,
                    nestedScrollView, payView, rvDesc, tvDesc, tvRestorePurchase, tvTitle,
                    webview);
        }
        // getResourceName gives the full name in the form package:id/entry, so the message
        // identifies the layout ID rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
