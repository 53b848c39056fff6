/*
 * Concrete binding for the agreement details layout. The static tables map four view slots: slot 0
 * is the root, slot 1 the included toolbar, and slots 2 and 3 the views with ids. The constructor
 * resolves those slots with mapBindings and registers the toolbar as a contained binding. It then
 * marks everything dirty, so the first executeBindings pass also runs the toolbar's bindings.
 * mDirtyFlags is the shared state: bit 0x1 is set when the toolbar reports a change, and
 * invalidateAll sets 0x2.
 */
package com.fenronor.rbcamera.databinding;

import android.util.SparseIntArray;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.common.base.databinding.LayoutToolbarBinding;

/**
 *  协议 - 协议
 *
 */
public class ActivityAgreementDetailsBindingImpl extends ActivityAgreementDetailsBinding  {

    /**
     * This table says the view in slot 0 contains one include, layout_toolbar, whose binding goes
     * into slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table is sized 4 to match the four slots that mapBindings fills for this layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.fenronor.rbcamera.R.layout.layout_toolbar});
        // Maps view ids to slots: ll_agreement to slot 2 and tv_download to slot 3. The superclass
        // constructor casts those slots to its fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fenronor.rbcamera.R.id.ll_agreement, 2);
        sViewsWithIds.put(com.fenronor.rbcamera.R.id.tv_download, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree and returns an array of 4 entries, indexed by the slot
     * numbers in the two static tables.
     */
    public ActivityAgreementDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAgreementDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The local field count of 1 reserves local field id 0 for the included toolbar, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (LayoutToolbarBinding) bindings[1]
            , (LinearLayout) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        // Registering the toolbar as a contained binding is what routes its change notifications
        // to onFieldChange under local field id 0.
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag on the root container is cleared before setRootTag, so the container is not
        // taken for an unbound layout tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x2 under the lock and marks the toolbar dirty as well, so the rebind
            // requested next covers both bindings.
            mDirtyFlags = 0x2L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks the included toolbar after releasing the lock, so pending work in the child also
        // counts as pending here.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on to the toolbar, so its observers follow the same
        // lifecycle.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included toolbar. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((com.common.base.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(LayoutToolbarBinding IncludeToolbar, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 from the toolbar marks this binding dirty, by setting bit 0x1. Other
            // field ids return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All flags are cleared before the child runs. Because this layout has no expressions
            // of its own, executing the toolbar's bindings is the only work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
