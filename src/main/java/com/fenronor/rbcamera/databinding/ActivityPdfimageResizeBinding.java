/*
 * Binds the activity_pdfimage_resize layout: six of its seven required children are plain views,
 * while layout_toolbar is wrapped in its own LayoutToolbarBinding. An inflate overload builds the
 * tree and hands it to bind. bind checks each ID in order, builds the nested toolbar binding as
 * soon as that view is found, and passes everything to the private constructor. If any child is
 * missing, bind throws a NullPointerException naming it and no binding is returned.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.databinding.LayoutToolbarBinding;
import com.fenronor.rbcamera.R;

public final class ActivityPdfimageResizeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout clBottomRoot;

    /**
     * Nested binding for the toolbar view. Its own views are reached through this object rather
     * than through fields of this class.
     */
    public final LayoutToolbarBinding layoutToolbar;

    public final RecyclerView rvImage;

    public final AppCompatTextView tvAddImage;

    /**
     * Typed as CheckBox despite its prefix, so the layout must place a CheckBox or subclass under
     * this ID; the same holds for tvUpdateImage.
     */
    public final CheckBox tvDeleteImage;

    public final AppCompatTextView tvTips;

    public final CheckBox tvUpdateImage;

    private ActivityPdfimageResizeBinding(ConstraintLayout rootView,
            ConstraintLayout clBottomRoot, LayoutToolbarBinding layoutToolbar, RecyclerView rvImage,
            AppCompatTextView tvAddImage, CheckBox tvDeleteImage, AppCompatTextView tvTips,
            CheckBox tvUpdateImage) {
        this.rootView = rootView;
        this.clBottomRoot = clBottomRoot;
        this.layoutToolbar = layoutToolbar;
        this.rvImage = rvImage;
        this.tvAddImage = tvAddImage;
        this.tvDeleteImage = tvDeleteImage;
        this.tvTips = tvTips;
        this.tvUpdateImage = tvUpdateImage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityPdfimageResizeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPdfimageResizeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pdfimage_resize, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For example, when cl_bottom_root and layout_toolbar exist but rv_image does not, id ends as
     * R.id.rv_image and the message reports that name.
     */
    public static ActivityPdfimageResizeBinding bind(View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.cl_bottom_root;
            ConstraintLayout clBottomRoot = ViewBindings.findChildViewById(rootView, id);
            if (clBottomRoot == null) {
                break missingId;
            }

            id = R.id.layout_toolbar;
            // Kept as a plain View here; the nested binding built below gives typed access to its
            // contents.
            View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }
            // Built as soon as the toolbar is found, before rv_image and the later checks. If a
            // later view is missing, this nested binding is created and then dropped when bind
            // throws.
            LayoutToolbarBinding binding_layoutToolbar = LayoutToolbarBinding.bind(layoutToolbar);

            id = R.id.rv_image;
            RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
            if (rvImage == null) {
                break missingId;
            }

            id = R.id.tv_add_image;
            AppCompatTextView tvAddImage = ViewBindings.findChildViewById(rootView, id);
            if (tvAddImage == null) {
                break missingId;
            }

            id = R.id.tv_delete_image;
            CheckBox tvDeleteImage = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteImage == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_update_image;
            CheckBox tvUpdateImage = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateImage == null) {
                break missingId;
            }

            return new ActivityPdfimageResizeBinding((ConstraintLayout) rootView, clBottomRoot,
                    binding_layoutToolbar, rvImage, tvAddImage, tvDeleteImage, tvTips, tvUpdateImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
