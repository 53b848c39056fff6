/*
 * Binds a ScanCountBean to one row: the icon resource goes to the image through
 * BindingAdapter.loadImage and the title to the text view. Setting itemInfo sets flag 0x1 and
 * invalidateAll sets 0x2; each requests a rebind. executeBindings takes and clears the flags under
 * the lock, then refreshes both views when either bit is set. A null item or null icon binds icon
 * 0 and a null title.
 */
package com.fenronor.rbcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.base.tools.utils.BindingAdapter;
import com.fenronor.rbcamera.bean.ScanCountBean;
public class AdapterScanCountBindingImpl extends AdapterScanCountBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views are found without an id table: the bindings array holds the root layout at 0, the image
   * at 1 and the text at 2.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;

  public AdapterScanCountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots for the three bound views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AdapterScanCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Tags used to locate the views are cleared once they are found.
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 forces the first pass, so the views are bound once even before an item is set.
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
    // 4 is the id of itemInfo; any other id returns false, meaning this binding has no such
    // variable.
    if (4 == variableId) {
      setItemInfo((ScanCountBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItemInfo(@Nullable ScanCountBean ItemInfo) {
    this.mItemInfo = ItemInfo;
    synchronized(this) {
      // Marks the item dirty under the same lock executeBindings uses to read and reset the flags.
      mDirtyFlags |= 0x1L;
    }
    // Tells observers that property 4, itemInfo, changed.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are read and reset together, so a set that arrives during binding marks a new pass
      // instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ScanCountBean itemInfo = mItemInfo;
    String itemInfoTitleName = null;
    int itemInfoIcon = 0;
    Integer itemInfoIconJavaLangObjectNull = null;
    // 0x3 covers both bits: a new item or a full invalidation.
    if ((dirtyFlags & 0x3L) != 0) {
                if (itemInfo != null) {
                    itemInfoIconJavaLangObjectNull = itemInfo.getIcon();
                    itemInfoTitleName = itemInfo.getTitleName();
                }
                // safeUnbox turns a null icon into 0.
                itemInfoIcon = ViewDataBinding.safeUnbox(itemInfoIconJavaLangObjectNull);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Both views are refreshed together whenever either bit is set.
        BindingAdapter.loadImage(this.mboundView1, itemInfoIcon);
        TextViewBindingAdapter.setText(this.mboundView2, itemInfoTitleName);
    }
  }
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemInfo
      flag 1 (0x2L): null
    flag mapping end*/
}
