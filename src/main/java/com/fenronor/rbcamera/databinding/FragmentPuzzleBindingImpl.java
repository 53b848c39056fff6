/*
 * Concrete binding for the puzzle layout. A 7-entry ID table plus slot 0 for the LinearLayout root
 * sizes the mapBindings array at 8, and the private constructor casts those slots into the
 * superclass parameter order. With no expressions or observed fields, the dirty flag only tracks
 * whether a scheduled executeBindings pass is still outstanding.
 */
package com.fenronor.rbcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenronor.rbcamera.R;

public class FragmentPuzzleBindingImpl extends FragmentPuzzleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 7 come from this table, and slot 0 is the root, so the array length is 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cameraHead, 1);
        sViewsWithIds.put(R.id.fl_camera_root, 2);
        sViewsWithIds.put(R.id.camera, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.ll_puzzle_root, 5);
        sViewsWithIds.put(R.id.custom_wm, 6);
        sViewsWithIds.put(R.id.cameraBoot, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPuzzleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPuzzleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder slots into the parameter order; for example, camera comes from slot 3,
        // flCameraRoot from slot 2 and llPuzzleRoot from slot 5.
        super(bindingComponent, root, 0
            , (com.jk.camera.CameraView) bindings[3]
            , (com.fenronor.rbcamera.view.CustomCameraBootView) bindings[7]
            , (com.fenronor.rbcamera.view.CustomCameraHeadView) bindings[1]
            , (com.fenronor.rbcamera.view.watermark.CustomWaterMarkTemplateView) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            );
        // Unlike the other screens, this root is cast to a LinearLayout, so the layout's root must
        // be one.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting any nonzero value marks a pending pass, and 0x1 is the only bit used.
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
            // Returns true for every id without keeping the value, since there are no variable
            // fields.
            return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, a pass only resets the flag to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
