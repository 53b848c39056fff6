/*
 * Concrete binding for the video layout, with no variables and no observed fields. The public
 * constructor maps five views out of the root. The private one casts slots 1 to 4 into the
 * parent's header, camera, watermark and boot fields and slot 0 into the root ConstraintLayout.
 * The dirty flag starts as all ones, invalidateAll resets it to bit 0 and executeBindings clears
 * it without touching any view.
 */
package com.fenronor.rbcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenronor.rbcamera.R;

public class FragmentVideoBindingImpl extends FragmentVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers must match the indices cast in the private constructor. For example,
        // cameraHead is slot 1 and is passed as the third constructor argument.
        sViewsWithIds.put(R.id.cameraHead, 1);
        sViewsWithIds.put(R.id.camera, 2);
        sViewsWithIds.put(R.id.custom_wm, 3);
        sViewsWithIds.put(R.id.cameraBoot, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jk.camera.CameraView) bindings[2]
            , (com.fenronor.rbcamera.view.CustomCameraBootView) bindings[4]
            , (com.fenronor.rbcamera.view.CustomCameraHeadView) bindings[1]
            , (com.fenronor.rbcamera.view.watermark.CustomWaterMarkTemplateView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag, which leaves that tag free for the binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
