/*
 * Concrete binding for the photo layout. mapBindings fills a 6-slot array: slot 0 holds the
 * ConstraintLayout root, and slots 1 to 5 hold the IDs listed in the static table. The private
 * constructor casts those slots into the superclass parameter order. There are no expressions or
 * observed fields, so the dirty flag only signals whether a scheduled executeBindings pass has run
 * yet.
 */
package com.fenronor.rbcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenronor.rbcamera.R;

public class FragmentPhotoBindingImpl extends FragmentPhotoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The highest index is 5, and with slot 0 for the root the array length passed to mapBindings
     * is 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cameraHead, 1);
        sViewsWithIds.put(R.id.camera, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.custom_wm, 4);
        sViewsWithIds.put(R.id.cameraBoot, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPhotoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parameter order; for example, camera comes from slot 2 and
        // cameraHead from slot 1.
        super(bindingComponent, root, 0
            , (com.jk.camera.CameraView) bindings[2]
            , (com.fenronor.rbcamera.view.CustomCameraBootView) bindings[5]
            , (com.fenronor.rbcamera.view.CustomCameraHeadView) bindings[1]
            , (com.fenronor.rbcamera.view.watermark.CustomWaterMarkTemplateView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings reports true until that
        // pass runs.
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
            // Returns true for any id without storing the value, since no variable fields exist.
            return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work is clearing the flag, because nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never requests a rebind.
        return false;
    }
}
