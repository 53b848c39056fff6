/*
 * Holds the five views of the photo layout: camera, boot and head views, the watermark template
 * and a progress bar. Static factories inflate fragment_photo or attach to a view already inflated
 * from it. Every path goes through ViewDataBinding's inflateInternal or bind, which lets the
 * library create the concrete binding registered for that layout ID. The component-free overloads
 * supply DataBindingUtil's default component. The views are exposed as public final fields,
 * assigned once by the constructor.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class FragmentPhotoBinding extends ViewDataBinding {

    @NonNull
    public final CameraView camera;

    @NonNull
    public final CustomCameraBootView cameraBoot;

    @NonNull
    public final CustomCameraHeadView cameraHead;

    @NonNull
    public final CustomWaterMarkTemplateView customWm;

    @NonNull
    public final ProgressBar progress;

    /**
     * Called by the subclass with views already cast to these types; the three leading arguments
     * go straight to ViewDataBinding.
     */
    protected FragmentPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CameraView camera
        , CustomCameraBootView cameraBoot
        , CustomCameraHeadView cameraHead
        , CustomWaterMarkTemplateView customWm
        , ProgressBar progress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.camera = camera;
        this.cameraBoot = cameraBoot;
        this.cameraHead = cameraHead;
        this.customWm = customWm;
        this.progress = progress;
    }

    @NonNull
    public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(
            inflater,
            root,
            attachToRoot,
            DataBindingUtil.getDefaultComponent()
        );
    }
    @NonNull
    @Deprecated
    public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // fragment_photo is passed here so the library inflates that layout and builds its
        // matching binding class.
        return ViewDataBinding.<FragmentPhotoBinding>inflateInternal(
            inflater,
            R.layout.fragment_photo,
            root,
            attachToRoot,
            component
        );
    }
    @NonNull
    public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(
            inflater,
            DataBindingUtil.getDefaultComponent()
        );
    }
    @NonNull
    @Deprecated
    public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPhotoBinding>inflateInternal(
            inflater,
            R.layout.fragment_photo,
            null,
            false,
            component
        );
    }
    /**
     * For a view already inflated from fragment_photo, such as a fragment's view; it does not
     * inflate again.
     */
    public static FragmentPhotoBinding bind(@NonNull View view) {
        return bind(
            view,
            DataBindingUtil.getDefaultComponent()
        );
    }
    @Deprecated
    public static FragmentPhotoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast adds nothing beyond the type argument; the layout ID selects which binding the
        // library builds for the view.
        return (FragmentPhotoBinding) ViewDataBinding.<FragmentPhotoBinding>bind(
            component,
            view,
            R.layout.fragment_photo
        );
    }
}
