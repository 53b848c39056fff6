/*
 * Holds the seven views of the puzzle layout: the camera and its boot and head views, the
 * watermark template, a progress bar, and the two containers flCameraRoot and llPuzzleRoot. Static
 * factories inflate fragment_puzzle or attach to a view already inflated from it. Each path ends
 * in ViewDataBinding's inflateInternal or bind, which lets the library create the concrete binding
 * for that layout ID. Overloads without a component use DataBindingUtil's default component. Every
 * view is set once in the constructor and exposed as a public final field.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jk.camera.CameraView;
import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.CustomCameraBootView;
import com.fenronor.rbcamera.view.CustomCameraHeadView;
import com.fenronor.rbcamera.view.watermark.CustomWaterMarkTemplateView;

public abstract class FragmentPuzzleBinding extends ViewDataBinding {

    @NonNull
    public final CameraView camera;

    @NonNull
    public final CustomCameraBootView cameraBoot;

    @NonNull
    public final CustomCameraHeadView cameraHead;

    @NonNull
    public final CustomWaterMarkTemplateView customWm;

    @NonNull
    public final FrameLayout flCameraRoot;

    @NonNull
    public final LinearLayout llPuzzleRoot;

    @NonNull
    public final ProgressBar progress;

    /**
     * The subclass supplies the views in this fixed order; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected FragmentPuzzleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CameraView camera
        , CustomCameraBootView cameraBoot
        , CustomCameraHeadView cameraHead
        , CustomWaterMarkTemplateView customWm
        , FrameLayout flCameraRoot
        , LinearLayout llPuzzleRoot
        , ProgressBar progress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.camera = camera;
        this.cameraBoot = cameraBoot;
        this.cameraHead = cameraHead;
        this.customWm = customWm;
        this.flCameraRoot = flCameraRoot;
        this.llPuzzleRoot = llPuzzleRoot;
        this.progress = progress;
    }

    @NonNull
    public static FragmentPuzzleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(
            inflater,
            root,
            attachToRoot,
            DataBindingUtil.getDefaultComponent()
        );
    }
    @NonNull
    @Deprecated
    public static FragmentPuzzleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing fragment_puzzle tells the library both which layout to inflate and which binding
        // class to build for it.
        return ViewDataBinding.<FragmentPuzzleBinding>inflateInternal(
            inflater,
            R.layout.fragment_puzzle,
            root,
            attachToRoot,
            component
        );
    }
    @NonNull
    public static FragmentPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(
            inflater,
            DataBindingUtil.getDefaultComponent()
        );
    }
    @NonNull
    @Deprecated
    public static FragmentPuzzleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPuzzleBinding>inflateInternal(
            inflater,
            R.layout.fragment_puzzle,
            null,
            false,
            component
        );
    }
    /**
     * For a view already inflated from fragment_puzzle; it binds without inflating again.
     */
    public static FragmentPuzzleBinding bind(@NonNull View view) {
        return bind(
            view,
            DataBindingUtil.getDefaultComponent()
        );
    }
    @Deprecated
    public static FragmentPuzzleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast just restates the type argument; the layout ID passed in selects which binding
        // the library builds.
        return (FragmentPuzzleBinding) ViewDataBinding.<FragmentPuzzleBinding>bind(
            component,
            view,
            R.layout.fragment_puzzle
        );
    }
}
