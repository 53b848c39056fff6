/*
 * Exposes the ten required children of the activity_new_vip layout as typed public fields,
 * including a Banner, a WebView, a NestedScrollView and views from the com.jk.fufeicommon.views
 * package. Data flows one way: an inflate overload builds the tree, bind verifies and casts each
 * child by ID, and the private constructor stores the results. No field can be reassigned after
 * construction, since every field is final and bind is the only path to the constructor. A missing
 * child makes bind throw a NullPointerException carrying that child's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.fufeicommon.views.AutoPollRecyclerView;
import com.jk.fufeicommon.views.FufeiCommonBuyInfoView;
import com.jk.fufeicommon.views.FufeiCommonPayView;
import com.fenronor.rbcamera.R;
import com.youth.banner.Banner;

public final class ActivityNewVipBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the view it is given. Passing a view that is
     * not a ConstraintLayout or a subclass fails with ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final Banner banner;

    public final FufeiCommonBuyInfoView buyInfoView;

    public final ImageView ivBack;

    public final ImageView ivImage;

    public final ImageView ivLine;

    public final NestedScrollView nestedScrollView;

    public final FufeiCommonPayView payView;

    public final AutoPollRecyclerView recyclerView;

    public final AppCompatTextView tvRestorePurchase;

    public final WebView webview;

    private ActivityNewVipBinding(ConstraintLayout rootView, Banner banner,
            FufeiCommonBuyInfoView buyInfoView, ImageView ivBack, ImageView ivImage, ImageView ivLine,
            NestedScrollView nestedScrollView, FufeiCommonPayView payView,
            AutoPollRecyclerView recyclerView, AppCompatTextView tvRestorePurchase, WebView webview) {
        this.rootView = rootView;
        this.banner = banner;
        this.buyInfoView = buyInfoView;
        this.ivBack = ivBack;
        this.ivImage = ivImage;
        this.ivLine = ivLine;
        this.nestedScrollView = nestedScrollView;
        this.payView = payView;
        this.recyclerView = recyclerView;
        this.tvRestorePurchase = tvRestorePurchase;
        this.webview = webview;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityNewVipBinding inflate(LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment. The root is returned
        // detached, with the layout parameters of the XML root not applied against any container.
        return inflate(inflater, null, false);
    }

    public static ActivityNewVipBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false makes inflate return the newly created view, which bind needs, while a non-null
        // parent still provides layout parameters.
        View root = inflater.inflate(R.layout.activity_new_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs the ten lookups in the order shown. If banner is found but buy_info_view is not, id
     * holds R.id.buy_info_view when the block is left, and the later IDs are never checked.
     */
    public static ActivityNewVipBinding bind(View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.buy_info_view;
            FufeiCommonBuyInfoView buyInfoView = ViewBindings.findChildViewById(rootView, id);
            if (buyInfoView == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_line;
            ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
            if (ivLine == null) {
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

            id = R.id.recyclerView;
            // This AutoPollRecyclerView comes from com.jk.fufeicommon.views, so the layout must
            // declare that class here. A view of another class under this ID throws
            // ClassCastException on assignment.
            AutoPollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_restore_purchase;
            AppCompatTextView tvRestorePurchase = ViewBindings.findChildViewById(rootView, id);
            if (tvRestorePurchase == null) {
                break missingId;
            }

            id = R.id.webview;
            WebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            return new ActivityNewVipBinding((ConstraintLayout) rootView, banner, buyInfoView, ivBack,
                    ivImage, ivLine, nestedScrollView, payView, recyclerView, tvRestorePurchase,
                    webview);
        }
        // Reached only through a break, because the success path returns inside the block. A
        // failed lookup therefore ends in an exception rather than a null result.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
