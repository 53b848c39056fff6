/*
 * Abstract data-binding class for the video layout, holding its camera, boot, header and watermark
 * template views. The static inflate and bind overloads forward to ViewDataBinding's
 * inflateInternal or bind with the fragment_video layout id, and those create the concrete
 * binding. The overloads without a component argument pass DataBindingUtil's default component.
 * Subclasses fill the four view fields through the protected constructor.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jk.camera.CameraView;
import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.CustomCameraBootView;
import com.fenronor.rbcamera.view.CustomCameraHeadView;
import com.fenronor.rbcamera.view.watermark.CustomWaterMarkTemplateView;

public abstract class FragmentVideoBinding extends ViewDataBinding {

    @NonNull
    public final CameraView camera;

    @NonNull
    public final CustomCameraBootView cameraBoot;

    @NonNull
    public final CustomCameraHeadView cameraHead;

    @NonNull
    public final CustomWaterMarkTemplateView customWm;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks.
     * FragmentVideoBindingImpl passes 0.
     */
    protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CameraView camera
        , CustomCameraBootView cameraBoot
        , CustomCameraHeadView cameraHead
        , CustomWaterMarkTemplateView customWm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.camera = camera;
        this.cameraBoot = cameraBoot;
        this.cameraHead = cameraHead;
        this.customWm = customWm;
    }

    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is passed straight through, so true with a null root is left to the library
        // to handle.
        return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the caller must add the binding's root view itself.
        return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, null, false, component);
    }
    public static FragmentVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to build for an already inflated view,
        // and the cast narrows the generic result.
        return (FragmentVideoBinding) ViewDataBinding.<FragmentVideoBinding>bind(component, view, R.layout.fragment_video);
    }
}
