/*
 * Connects the activity_new_camera layout to nine typed public fields, among them a CameraView, a
 * TabLayout and several app-defined custom views. The inflate overloads create the tree from that
 * layout and route its root to bind. bind locates each child by ID, casts the root to
 * ConstraintLayout and builds the binding only once every child is present. Any absent child stops
 * construction with a NullPointerException naming its resource, so a returned binding never holds
 * a null field.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.tools.utils.ui.SwitchContentLayout;
import com.google.android.material.tabs.TabLayout;
import com.jk.camera.CameraView;
import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.CustomCameraBootView;
import com.fenronor.rbcamera.view.CustomCameraHeadView;
import com.fenronor.rbcamera.view.watermark.CustomWaterMarkTemplateView;

/**
 * Holds strong references to every bound view, so keeping a binding reachable keeps the whole view
 * tree reachable.
 */
public final class ActivityNewCameraBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CameraView camera;

    public final CustomCameraBootView cameraBoot;

    public final CustomCameraHeadView cameraHead;

    public final CustomWaterMarkTemplateView customWm;

    public final LinearLayout llPuzzleRoot;

    public final ProgressBar progress;

    public final SwitchContentLayout switchLayout;

    public final TabLayout tabLayout;

    public final AppCompatTextView tvFreeUse;

    private ActivityNewCameraBinding(ConstraintLayout rootView, CameraView camera,
            CustomCameraBootView cameraBoot, CustomCameraHeadView cameraHead,
            CustomWaterMarkTemplateView customWm, LinearLayout llPuzzleRoot, ProgressBar progress,
            SwitchContentLayout switchLayout, TabLayout tabLayout, AppCompatTextView tvFreeUse) {
        this.rootView = rootView;
        this.camera = camera;
        this.cameraBoot = cameraBoot;
        this.cameraHead = cameraHead;
        this.customWm = customWm;
        this.llPuzzleRoot = llPuzzleRoot;
        this.progress = progress;
        this.switchLayout = switchLayout;
        this.tabLayout = tabLayout;
        this.tvFreeUse = tvFreeUse;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root's layout parameters from the XML are not resolved against a
     * container, and the returned tree is attached to nothing.
     */
    public static ActivityNewCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityNewCameraBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_new_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups search rootView's descendants in the order written. If camera and cameraBoot are
     * found but cameraHead is missing, id stays at R.id.cameraHead and the remaining checks never
     * run.
     */
    public static ActivityNewCameraBinding bind(View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.camera;
            // The generic lookup result is cast by this assignment, so a view of some other class
            // under this ID throws ClassCastException here instead of the missing-view error.
            CameraView camera = ViewBindings.findChildViewById(rootView, id);
            if (camera == null) {
                break missingId;
            }

            id = R.id.cameraBoot;
            CustomCameraBootView cameraBoot = ViewBindings.findChildViewById(rootView, id);
            if (cameraBoot == null) {
                break missingId;
            }

            id = R.id.cameraHead;
            CustomCameraHeadView cameraHead = ViewBindings.findChildViewById(rootView, id);
            if (cameraHead == null) {
                break missingId;
            }

            id = R.id.custom_wm;
            CustomWaterMarkTemplateView customWm = ViewBindings.findChildViewById(rootView, id);
            if (customWm == null) {
                break missingId;
            }

            id = R.id.ll_puzzle_root;
            LinearLayout llPuzzleRoot = ViewBindings.findChildViewById(rootView, id);
            if (llPuzzleRoot == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.switchLayout;
            SwitchContentLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
            if (switchLayout == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_free_use;
            AppCompatTextView tvFreeUse = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeUse == null) {
                break missingId;
            }

            // Reached only after all nine checks pass, which is what makes every field of the
            // binding non-null.
            return new ActivityNewCameraBinding((ConstraintLayout) rootView, camera, cameraBoot,
                    cameraHead, customWm, llPuzzleRoot, progress, switchLayout, tabLayout,
                    tvFreeUse);
        }
        // This local reuses the label's name, which Java permits because statement labels and
        // variables live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
