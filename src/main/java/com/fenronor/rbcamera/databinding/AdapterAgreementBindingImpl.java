/*
 * Finds the four views of adapter_agreement through mapBindings and passes them to the parent
 * constructor. Its dirty-flag bookkeeping only records that a rebind was requested, and
 * executeBindings does nothing but clear that record.
 */
package com.fenronor.rbcamera.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.fenronor.rbcamera.R;

import net.csdn.roundview.RoundImageView;

public class AdapterAgreementBindingImpl extends AdapterAgreementBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array. Slot 0 is the root, so shadow, iv_cover and
   * tv_title take slots 1, 2 and 3.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.shadow, 1);
    sViewsWithIds.put(R.id.iv_cover, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
  }

  public AdapterAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Allocates four slots: the root plus the three ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AdapterAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are chosen by index, not by argument order. ivCover comes from slot 2 and shadow from
    // slot 1, as registered in sViewsWithIds.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (RoundImageView) bindings[2]
        , (ShadowLayout) bindings[1]
        , (AppCompatTextView) bindings[3]
        );
    this.clRoot.setTag(null);
    setRootTag(root);
    // Sets the only dirty bit and requests a rebind, so the first frame goes through
    // executeBindings.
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
    // Reads the flags under the same lock the writers take, so a concurrent invalidateAll is seen.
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
      // Clearing the flags makes hasPendingBindings report false after each pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
