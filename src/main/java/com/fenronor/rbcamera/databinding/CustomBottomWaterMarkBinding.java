/*
 * Gives direct access to a FrameLayout and a text view inside the custom_bottom_water_mark layout,
 * whose root is a LinearLayout. inflate builds the tree and hands it to bind. bind finds fl_root
 * and then tv_security_code by id, and throws naming the first one absent.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.CustomStyleTextView;

/**
 * 底部水印实现Binding类
 */
public final class CustomBottomWaterMarkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by id beneath the LinearLayout root; it is not the view returned by getRoot.
     */
    @NonNull
    public final FrameLayout flRoot;

    @NonNull
    public final CustomStyleTextView tvSecurityCode;

    private CustomBottomWaterMarkBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flRoot, @NonNull CustomStyleTextView tvSecurityCode) {
        this.rootView = rootView;
        this.flRoot = flRoot;
        this.tvSecurityCode = tvSecurityCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomBottomWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomBottomWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only for layout params. A true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.custom_bottom_water_mark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomBottomWaterMarkBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.fl_root;
            // A missing fl_root stops the search before tv_security_code is tried, so the error
            // names fl_root.
            FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
            if (flRoot == null) {
                break missingId;
            }

            id = R.id.tv_security_code;
            CustomStyleTextView tvSecurityCode = ViewBindings.findChildViewById(rootView, id);
            if (tvSecurityCode == null) {
                break missingId;
            }

            // The cast means a layout whose top view is not a LinearLayout fails with
            // ClassCastException.
            return new CustomBottomWaterMarkBinding((LinearLayout) rootView, flRoot, tvSecurityCode);
        }
        // Reached only by a break, with id holding the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
