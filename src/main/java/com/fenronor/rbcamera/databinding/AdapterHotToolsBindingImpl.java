/*
 * Shows a HotToolsBean in an adapter_hot_tools row. setItemInfo, or setVariable with id 4, records
 * the bean and sets a dirty bit. The next executeBindings pass copies the bean's icon into the
 * image view and its title name into the text view. Bit 0x1 tracks item changes and 0x2 full
 * refreshes, and both are read and written only under the binding's monitor.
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

public class AdapterHotToolsBindingImpl extends AdapterHotToolsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No id map is given, so the three slots hold only library-tagged views: root in 0, image in 1,
   * text in 2, matching the casts below.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;

  public AdapterHotToolsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AdapterHotToolsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Each captured view's tag is reset to null right after the view is read from the bindings
    // array.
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
        // A full refresh sets bit 0x2 by plain assignment. Dropping a pending 0x1 here changes
        // nothing, since executeBindings masks both bits together.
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
      // Passing anything other than a HotToolsBean under id 4 fails this cast with
      // ClassCastException.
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
      // OR-ing keeps any full-refresh bit that is already pending.
      mDirtyFlags |= 0x1L;
    }
    // Fires a change for property id 4, matching the id handled in setVariable.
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
      // Copying the flags and zeroing them inside one lock means a setter that runs mid-pass sets
      // a new bit and causes another rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HotToolsBean itemInfo = mItemInfo;
    String itemInfoTitleName = null;
    int itemInfoIcon = 0;
    Integer itemInfoIconJavaLangObjectNull = null;

    // Runs for either bit. For example, flags of 0x1 from setItemInfo give 0x1 & 0x3 = 1, and 0x2
    // from invalidateAll gives 2.
    if ((dirtyFlags & 0x3L) != 0) {

                // When the item is null, the title stays null and the boxed icon stays null.
                if (itemInfo != null) {
                    // read itemInfo.icon
                    itemInfoIconJavaLangObjectNull = itemInfo.getIcon();
                    // read itemInfo.titleName
                    itemInfoTitleName = itemInfo.getTitleName();
                }

                // read safeUnbox(itemInfo.icon)
                itemInfoIcon = ViewDataBinding.safeUnbox(itemInfoIconJavaLangObjectNull);
    }
    // The icon has already been unboxed with safeUnbox, which turns null into 0, so loadImage
    // never receives a null value.
    if ((dirtyFlags & 0x3L) != 0) {

        BindingAdapter.loadImage(this.mboundView1, itemInfoIcon);
        // The title, which may be null, goes to the text adapter as it is.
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
