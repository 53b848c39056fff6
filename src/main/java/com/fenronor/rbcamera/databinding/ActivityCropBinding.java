/*
 * Holds typed references to the activity_crop layout: a ConstraintLayout root with a bottom bar,
 * left and right check boxes, a page-number label, a ViewPager2 and crop action buttons for all,
 * finish, replace and rotate, plus an included toolbar. inflate builds the layout unattached,
 * optionally adds it to the parent, and binds the result. bind fetches the eleven children by id
 * in a fixed order and gives up at the first absent one. The private constructor is reached only
 * when all eleven are found.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.common.base.databinding.LayoutToolbarBinding;
import com.fenronor.rbcamera.R;

import net.csdn.roundview.RoundTextView;

public final class ActivityCropBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomRoot;

  /**
   * A nested binding for the included toolbar layout rather than a plain view.
   */
  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  @NonNull
  public final CheckBox leftCheckBox;

  @NonNull
  public final LinearLayout llBottomPageContainer;

  @NonNull
  public final CheckBox rightCheckBox;

  @NonNull
  public final AppCompatTextView tvCropAll;

  @NonNull
  public final AppCompatTextView tvCropFinish;

  @NonNull
  public final AppCompatTextView tvCropReplace;

  @NonNull
  public final AppCompatTextView tvCropRotate;

  @NonNull
  public final RoundTextView tvPageNum;

  /**
   * The pager's adapter and page callbacks are not set here; a caller must attach them before the
   * pager shows anything.
   */
  @NonNull
  public final ViewPager2 viewpager2;

  private ActivityCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomRoot, @NonNull LayoutToolbarBinding includeToolbar,
      @NonNull CheckBox leftCheckBox, @NonNull LinearLayout llBottomPageContainer,
      @NonNull CheckBox rightCheckBox, @NonNull AppCompatTextView tvCropAll,
      @NonNull AppCompatTextView tvCropFinish, @NonNull AppCompatTextView tvCropReplace,
      @NonNull AppCompatTextView tvCropRotate, @NonNull RoundTextView tvPageNum,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.clBottomRoot = clBottomRoot;
    this.includeToolbar = includeToolbar;
    this.leftCheckBox = leftCheckBox;
    this.llBottomPageContainer = llBottomPageContainer;
    this.rightCheckBox = rightCheckBox;
    this.tvCropAll = tvCropAll;
    this.tvCropFinish = tvCropFinish;
    this.tvCropReplace = tvCropReplace;
    this.tvCropRotate = tvCropRotate;
    this.tvPageNum = tvPageNum;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attach false, so the root is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root and not the parent; attaching,
    // if wanted, is done separately below.
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      // parent is dereferenced here without a check, so attachToParent true with a null parent
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_bottom_root;
      ConstraintLayout clBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (clBottomRoot == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // The include is looked up as a plain View because its type comes from the included layout;
      // LayoutToolbarBinding.bind then resolves its inner views.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_includeToolbar = LayoutToolbarBinding.bind(includeToolbar);

      id = R.id.left_checkBox;
      CheckBox leftCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (leftCheckBox == null) {
        break missingId;
      }

      id = R.id.ll_bottom_page_container;
      LinearLayout llBottomPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomPageContainer == null) {
        break missingId;
      }

      id = R.id.right_checkBox;
      CheckBox rightCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rightCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_crop_all;
      AppCompatTextView tvCropAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCropAll == null) {
        break missingId;
      }

      id = R.id.tv_crop_finish;
      AppCompatTextView tvCropFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvCropFinish == null) {
        break missingId;
      }

      id = R.id.tv_crop_replace;
      AppCompatTextView tvCropReplace = ViewBindings.findChildViewById(rootView, id);
      if (tvCropReplace == null) {
        break missingId;
      }

      id = R.id.tv_crop_rotate;
      AppCompatTextView tvCropRotate = ViewBindings.findChildViewById(rootView, id);
      if (tvCropRotate == null) {
        break missingId;
      }

      id = R.id.tv_page_num;
      RoundTextView tvPageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNum == null) {
        break missingId;
      }

      // The id and field names match exactly here, but the lookup uses the id alone, so renaming
      // the field would not change what is found.
      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, so adding a view means changing the
      // field, the constructor and this call together.
      return new ActivityCropBinding((ConstraintLayout) rootView, clBottomRoot,
          binding_includeToolbar, leftCheckBox, llBottomPageContainer, rightCheckBox, tvCropAll,
          tvCropFinish, tvCropReplace, tvCropRotate, tvPageNum, viewpager2);
    }
    // getResourceName turns the int id into a readable name; if tv_page_num were the first one
    // absent, the name would end in id/tv_page_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
