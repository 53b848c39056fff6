/*
 * Binds a HotToolsBean to an adapter_definition row. setItemInfo, or setVariable with id 4, stores
 * the bean and marks it dirty. Later, executeBindings reads the bean's icon and title name into
 * the image and text views. Two dirty bits drive this: 0x1 marks a new item and 0x2 a full
 * refresh. Every read and write of these bits happens under the binding's own monitor.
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
import com.fenronor.rbcamera.bean.HotToolsBean;

public class AdapterDefinitionBindingImpl extends AdapterDefinitionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no id map, the three slots hold only views the library has tagged: the root in 0, the
   * image in 1 and the text in 2, as the casts below expect.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;

  public AdapterDefinitionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AdapterDefinitionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Each view's tag is cleared once the view has been captured from the bindings array.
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
        // Uses bit 0x2 so that a full refresh is told apart from an item change. Overwriting a
        // pending 0x1 loses nothing, because the 0x3 mask below treats both bits alike.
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
    // 4 is the generated id of the itemInfo variable
    if (4 == variableId) {
      // The cast throws ClassCastException if a caller passes another type under this id.
      setItemInfo((HotToolsBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setItemInfo(@Nullable HotToolsBean ItemInfo) {
    this.mItemInfo = ItemInfo;
    synchronized(this) {
      // ORs in the item bit so that a pending full refresh (0x2) is kept.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property 4, the same id that setVariable accepts.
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
      // Takes and resets the flags in one locked step, so a setter that runs during the pass sets
      // a fresh bit and requests another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HotToolsBean itemInfo = mItemInfo;
    String itemInfoTitleName = null;
    int itemInfoIcon = 0;
    Integer itemInfoIconJavaLangObjectNull = null;

    // The 0x3 mask fires on either bit. After setItemInfo the flags are 0x1 and 0x1 & 0x3 = 1;
    // after invalidateAll they are 0x2 and 0x2 & 0x3 = 2.
    if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves both the title and the boxed icon null.
                if (itemInfo != null) {
                    // read itemInfo.icon
                    itemInfoIconJavaLangObjectNull = itemInfo.getIcon();
                    // read itemInfo.titleName
                    itemInfoTitleName = itemInfo.getTitleName();
                }

                // read safeUnbox(itemInfo.icon)
                itemInfoIcon = ViewDataBinding.safeUnbox(itemInfoIconJavaLangObjectNull);
    }
    // By this point a null icon has become 0 through safeUnbox, so loadImage receives 0 instead of
    // a null Integer.
    if ((dirtyFlags & 0x3L) != 0) {

        BindingAdapter.loadImage(this.mboundView1, itemInfoIcon);
        // A null title is passed straight to the text adapter.
        TextViewBindingAdapter.setText(this.mboundView2, itemInfoTitleName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): itemInfo
      flag 1 (0x2L): null
    flag mapping end*/
}
