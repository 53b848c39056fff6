/*
 * Wraps the inflated tools screen. A static table gives each of fourteen view IDs a slot in a
 * 15-entry array, which mapBindings fills by walking the view tree. The private constructor casts
 * those slots to widget types and passes them to the superclass, keeping slot 0, the
 * NestedScrollView root, for itself. The class has no bound expressions or observed fields, so its
 * dirty flag only tracks whether a scheduled rebind pass is still pending: invalidateAll sets it,
 * and executeBindings clears it.
 */
package com.fenronor.rbcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenronor.rbcamera.R;

public class FragmentMainToolsBindingImpl extends FragmentMainToolsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource IDs to slot indexes 1 to 14. Slot 0 is left for the root, so mapBindings is
     * asked for an array of length 15.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_top_text, 1);
        sViewsWithIds.put(R.id.cl_watermark_camera, 2);
        sViewsWithIds.put(R.id.tv_camera, 3);
        sViewsWithIds.put(R.id.cl_watermark_removal, 4);
        sViewsWithIds.put(R.id.tv_img_update, 5);
        sViewsWithIds.put(R.id.cl_single_add_wm, 6);
        sViewsWithIds.put(R.id.tv_single_add_wm, 7);
        sViewsWithIds.put(R.id.cl_batch_add_img, 8);
        sViewsWithIds.put(R.id.tv_batch_add_img, 9);
        sViewsWithIds.put(R.id.tv_hot_tools_title, 10);
        sViewsWithIds.put(R.id.rv_hot_tools, 11);
        sViewsWithIds.put(R.id.tv_free_use, 12);
        sViewsWithIds.put(R.id.tv_measure_tools_title, 13);
        sViewsWithIds.put(R.id.rv_measure_tools, 14);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentMainToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view array is built as an argument of this delegating call because the superclass
        // fields are final and must receive the views in its constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMainToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The casts reorder slots into the
        // superclass parameter order; for example, slot 8 (cl_batch_add_img) goes first and slot 1
        // (iv_top_text) goes fifth.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the layout tag on the root once mapping has used it; setRootTag then links the
        // root view back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this instance's lock, so invalidateAll,
        // hasPendingBindings and executeBindings see one another's writes.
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
            // Returns true for any variableId and stores nothing, since the class has no variable
            // fields.
            return variableSet;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only resets the flag, and
            // hasPendingBindings stays false until the next invalidateAll.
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
