/*
 * Binds a dialog layout whose LinearLayout root holds a LoadingView and a TextView, through the
 * data binding library's ViewDataBinding. The public constructor has mapBindings walk the root
 * into a three-slot array: the root goes in slot 0, and sViewsWithIds puts the loading view in
 * slot 1 and the title in slot 2. The private constructor hands slots 1 and 2 to the superclass
 * fields. The layout declares no variables, so after construction the dirty flag only moves
 * between 1, set by invalidateAll, and 0, cleared by executeBindings.
 */
package com.fenronor.rbcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenronor.rbcamera.R;

public class DialogVideoMergeLoadingBindingImpl extends DialogVideoMergeLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots in the bindings array; the size 3 passed to mapBindings must
        // cover slots 0 to 2.
        sViewsWithIds.put(R.id.loadview, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    private final LinearLayout mboundView0;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending from the start;
     * invalidateAll in the constructor then narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public DialogVideoMergeLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogVideoMergeLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.lxj.xpopup.widget.LoadingView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag, then setRootTag tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The dirty flag is read and written under this object's lock in invalidateAll,
        // hasPendingBindings and executeBindings alike.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, yet true is returned for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is pushed into views; clearing the flag is all that makes hasPendingBindings
        // turn false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
