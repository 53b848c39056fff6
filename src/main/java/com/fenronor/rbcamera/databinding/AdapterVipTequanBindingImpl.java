/*
 * Applies the item to the adapter_vip_tequan views by keeping a bit set of pending changes in
 * mDirtyFlags. Setting the item or invalidating sets a bit and requests a rebind. When the rebind
 * runs, executeBindings copies and clears the flags under the object lock, then pushes the item's
 * icon and title into the image and text views. Both bits lead to the same refresh of the two
 * views.
 */
package com.fenronor.rbcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterVipTequanBindingImpl extends AdapterVipTequanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public AdapterVipTequanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three bound views into an array indexed 0 to 2, which
        // the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterVipTequanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears each view's tag once the view has been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so it replaces the all-ones starting value with the
        // single invalidate bit and queues the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops a pending item bit. The refresh is the
                // same, because executeBindings tests both bits together.
                mDirtyFlags = 0x2L;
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
        // Accepts only the id that setItemInfo also reports through notifyPropertyChanged. Any
        // other id changes nothing and returns false, and a value of another type fails the cast.
        if (4 == variableId) {
            setItemInfo((com.fenronor.rbcamera.bean.HotToolsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemInfo(@Nullable com.fenronor.rbcamera.bean.HotToolsBean ItemInfo) {
        this.mItemInfo = ItemInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags while still holding the lock means a change made during the view
            // updates below sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer itemInfoIcon = null;
        com.fenronor.rbcamera.bean.HotToolsBean itemInfo = mItemInfo;
        java.lang.String itemInfoTitleName = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemInfoIcon = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (itemInfo != null) {
                    // read itemInfo.icon
                    itemInfoIcon = itemInfo.getIcon();
                    // read itemInfo.titleName
                    itemInfoTitleName = itemInfo.getTitleName();
                }

                // read ViewDataBinding.safeUnbox(itemInfo.icon)
                androidxDatabindingViewDataBindingSafeUnboxItemInfoIcon = androidx.databinding.ViewDataBinding.safeUnbox(itemInfoIcon);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.common.base.tools.utils.BindingAdapter.loadImage(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxItemInfoIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemInfoTitleName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
