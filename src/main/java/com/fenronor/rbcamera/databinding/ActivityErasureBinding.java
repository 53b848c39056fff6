/*
 * Binds a layout with an image preview, a drawing view, a circle view, a seek bar, a switch, radio
 * buttons, an included toolbar and several image and text controls to typed fields. Both inflate
 * overloads create the tree and hand its root to bind. bind searches the root's descendants for
 * twenty required ids in a fixed order, keeping the current id so that a failure can name it. Only
 * after every lookup succeeds does it call the private constructor. The result never changes
 * afterwards, and getRoot returns the top ConstraintLayout.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.base.databinding.LayoutToolbarBinding;
import com.common.base.tools.utils.ui.SwitchContentLayout;
import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.CustomErasureStepView;
import com.fenronor.rbcamera.view.erasure.CustomerCircle;
import com.fenronor.rbcamera.view.erasure.MyImageVIew2;
import com.fenronor.rbcamera.view.erasure.PaintPathViews;

import net.csdn.roundview.RoundTextView;

public final class ActivityErasureBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; the twenty public fields all hold descendants of
   * this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomRoot;

  @NonNull
  public final CustomerCircle customerCircle;

  @NonNull
  public final ImageView imageShow;

  /**
   * Holds the included toolbar's own binding rather than its root view, so the toolbar's children
   * are reached through includeToolbar's fields.
   */
  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  @NonNull
  public final ImageView ivCompare;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final MyImageVIew2 ivPreview;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final FrameLayout layoutPic;

  @NonNull
  public final PaintPathViews paintPathView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final CustomErasureStepView stepView;

  @NonNull
  public final SwitchContentLayout switchBtn;

  @NonNull
  public final RadioButton tvApply;

  @NonNull
  public final AppCompatTextView tvBrush;

  @NonNull
  public final RadioButton tvCircle;

  @NonNull
  public final AppCompatTextView tvImageRefresh;

  @NonNull
  public final AppCompatTextView tvSeekbarCount;

  @NonNull
  public final RoundTextView tvStartBrush;

  /**
   * Private, so the only way in is bind, which has already checked all twenty-one arguments for
   * null.
   */
  private ActivityErasureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomRoot, @NonNull CustomerCircle customerCircle,
      @NonNull ImageView imageShow, @NonNull LayoutToolbarBinding includeToolbar,
      @NonNull ImageView ivCompare, @NonNull ImageView ivLeft, @NonNull MyImageVIew2 ivPreview,
      @NonNull ImageView ivRight, @NonNull FrameLayout layoutPic,
      @NonNull PaintPathViews paintPathView, @NonNull RadioGroup radioGroup,
      @NonNull SeekBar seekBar, @NonNull CustomErasureStepView stepView,
      @NonNull SwitchContentLayout switchBtn, @NonNull RadioButton tvApply,
      @NonNull AppCompatTextView tvBrush, @NonNull RadioButton tvCircle,
      @NonNull AppCompatTextView tvImageRefresh, @NonNull AppCompatTextView tvSeekbarCount,
      @NonNull RoundTextView tvStartBrush) {
    this.rootView = rootView;
    this.clBottomRoot = clBottomRoot;
    this.customerCircle = customerCircle;
    this.imageShow = imageShow;
    this.includeToolbar = includeToolbar;
    this.ivCompare = ivCompare;
    this.ivLeft = ivLeft;
    this.ivPreview = ivPreview;
    this.ivRight = ivRight;
    this.layoutPic = layoutPic;
    this.paintPathView = paintPathView;
    this.radioGroup = radioGroup;
    this.seekBar = seekBar;
    this.stepView = stepView;
    this.switchBtn = switchBtn;
    this.tvApply = tvApply;
    this.tvBrush = tvBrush;
    this.tvCircle = tvCircle;
    this.tvImageRefresh = tvImageRefresh;
    this.tvSeekbarCount = tvSeekbarCount;
    this.tvStartBrush = tvStartBrush;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the layout's root layout_ attributes have nothing to resolve against,
   * and the view is returned unattached.
   */
  @NonNull
  public static ActivityErasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent only supplies layout params. Attaching is the
    // explicit addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_erasure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErasureBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id that was not found.
    int id;
    // Any null result breaks out of this labelled block and skips the constructor, so the code
    // after the block always throws and never returns a partial binding.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the earliest is
      // reported; with iv_left and tv_brush both absent, the break at iv_left ends the search.
      id = R.id.cl_bottom_root;
      ConstraintLayout clBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (clBottomRoot == null) {
        break missingId;
      }

      id = R.id.customerCircle;
      // findChildViewById is generic and its result is cast on assignment, so an id on a view of
      // another class throws ClassCastException here instead of reaching the null branch.
      CustomerCircle customerCircle = ViewBindings.findChildViewById(rootView, id);
      if (customerCircle == null) {
        break missingId;
      }

      id = R.id.image_show;
      ImageView imageShow = ViewBindings.findChildViewById(rootView, id);
      if (imageShow == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // The included toolbar is fetched as a plain View and then wrapped in its own binding before
      // the remaining lookups continue.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_includeToolbar = LayoutToolbarBinding.bind(includeToolbar);

      id = R.id.iv_compare;
      ImageView ivCompare = ViewBindings.findChildViewById(rootView, id);
      if (ivCompare == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      MyImageVIew2 ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.layout_pic;
      FrameLayout layoutPic = ViewBindings.findChildViewById(rootView, id);
      if (layoutPic == null) {
        break missingId;
      }

      id = R.id.paint_path_view;
      PaintPathViews paintPathView = ViewBindings.findChildViewById(rootView, id);
      if (paintPathView == null) {
        break missingId;
      }

      // findChildViewById searches only beneath this rootView, so the same id constant used in
      // another layout does not interfere.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.step_view;
      CustomErasureStepView stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.switchBtn;
      SwitchContentLayout switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      RadioButton tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_brush;
      AppCompatTextView tvBrush = ViewBindings.findChildViewById(rootView, id);
      if (tvBrush == null) {
        break missingId;
      }

      id = R.id.tv_circle;
      RadioButton tvCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircle == null) {
        break missingId;
      }

      id = R.id.tv_image_refresh;
      AppCompatTextView tvImageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvImageRefresh == null) {
        break missingId;
      }

      id = R.id.tv_seekbar_count;
      AppCompatTextView tvSeekbarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekbarCount == null) {
        break missingId;
      }

      id = R.id.tv_start_brush;
      RoundTextView tvStartBrush = ViewBindings.findChildViewById(rootView, id);
      if (tvStartBrush == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; two RadioButtons and several
      // ImageViews and AppCompatTextViews share a type, so a swap would compile but bind the wrong
      // views. The root cast assumes a ConstraintLayout.
      return new ActivityErasureBinding((ConstraintLayout) rootView, clBottomRoot, customerCircle,
          imageShow, binding_includeToolbar, ivCompare, ivLeft, ivPreview, ivRight, layoutPic,
          paintPathView, radioGroup, seekBar, stepView, switchBtn, tvApply, tvBrush, tvCircle,
          tvImageRefresh, tvSeekbarCount, tvStartBrush);
    }
    // For example, if tv_seekbar_count is the first missing view, id equals R.id.tv_seekbar_count
    // and the message ends with its package:id/tv_seekbar_count name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
