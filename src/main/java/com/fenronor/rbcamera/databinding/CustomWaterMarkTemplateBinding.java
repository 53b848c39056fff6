/*
 * Gives typed handles to the views of the custom_water_mark_template layout. That layout mixes
 * containers, image views, text views, a watermark view, a DragZoomRotateController and a
 * TextureMapView under a ConstraintLayout root. Both inflate overloads produce a root, detached or
 * added to a parent, and pass it to bind. bind looks each child up by id in a fixed order and
 * passes them all to the private constructor. The root itself is used twice, as rootView and as
 * clRoot. A single missing child aborts binding with a NullPointerException naming that id.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.TextureMapView;
import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.CustomBottomWatermarkView;
import com.fenronor.rbcamera.view.CustomStyleTextView;
import com.fenronor.rbcamera.view.DrawableTextView;
import com.wiser.dragzoomrotatelayout.DragZoomRotateController;

import net.csdn.roundview.RoundFrameLayout;
import net.csdn.roundview.RoundImageView;

public final class CustomWaterMarkTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id lookup, unlike clRoot, so it is a descendant of the root, not the root.
   */
  @NonNull
  public final ConstraintLayout clHead;

  /**
   * Same object as rootView, obtained by casting the root inside bind.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clWmRoot;

  @NonNull
  public final CustomBottomWatermarkView customAddWm;

  @NonNull
  public final DragZoomRotateController dzrController;

  @NonNull
  public final FrameLayout flRootWm;

  @NonNull
  public final FrameLayout flWmTemplateRoot;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final RoundImageView ivPersonCard;

  @NonNull
  public final ImageView ivWmBg;

  @NonNull
  public final LinearLayout llDragWmRoot;

  @NonNull
  public final RoundFrameLayout llMap;

  /**
   * This class only stores the reference and calls nothing on the map view.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final CustomStyleTextView tvClickTips;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final DrawableTextView tvWmSafe;

  /**
   * Declared as an ImageView despite its name. If the view with id view_space is of another class,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView viewSpace;

  private CustomWaterMarkTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clWmRoot, @NonNull CustomBottomWatermarkView customAddWm,
      @NonNull DragZoomRotateController dzrController, @NonNull FrameLayout flRootWm,
      @NonNull FrameLayout flWmTemplateRoot, @NonNull ImageView ivLine, @NonNull ImageView ivMap,
      @NonNull RoundImageView ivPersonCard, @NonNull ImageView ivWmBg,
      @NonNull LinearLayout llDragWmRoot, @NonNull RoundFrameLayout llMap,
      @NonNull TextureMapView mapView, @NonNull CustomStyleTextView tvClickTips,
      @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvPhone,
      @NonNull DrawableTextView tvWmSafe, @NonNull ImageView viewSpace) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.clRoot = clRoot;
    this.clWmRoot = clWmRoot;
    this.customAddWm = customAddWm;
    this.dzrController = dzrController;
    this.flRootWm = flRootWm;
    this.flWmTemplateRoot = flWmTemplateRoot;
    this.ivLine = ivLine;
    this.ivMap = ivMap;
    this.ivPersonCard = ivPersonCard;
    this.ivWmBg = ivWmBg;
    this.llDragWmRoot = llDragWmRoot;
    this.llMap = llMap;
    this.mapView = mapView;
    this.tvClickTips = tvClickTips;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvWmSafe = tvWmSafe;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static CustomWaterMarkTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails at addView with a NullPointerException,
   * after inflation has already happened.
   */
  @NonNull
  public static CustomWaterMarkTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_water_mark_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWaterMarkTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // cl_head is looked up before the root is cast. If cl_head is missing, the cast is never
      // reached and the error names cl_head.
      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. This line is reached only
      // when cl_head was found.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_wm_root;
      ConstraintLayout clWmRoot = ViewBindings.findChildViewById(rootView, id);
      if (clWmRoot == null) {
        break missingId;
      }

      id = R.id.custom_add_wm;
      CustomBottomWatermarkView customAddWm = ViewBindings.findChildViewById(rootView, id);
      if (customAddWm == null) {
        break missingId;
      }

      id = R.id.dzr_controller;
      DragZoomRotateController dzrController = ViewBindings.findChildViewById(rootView, id);
      if (dzrController == null) {
        break missingId;
      }

      id = R.id.fl_root_wm;
      FrameLayout flRootWm = ViewBindings.findChildViewById(rootView, id);
      if (flRootWm == null) {
        break missingId;
      }

      id = R.id.fl_wm_template_root;
      FrameLayout flWmTemplateRoot = ViewBindings.findChildViewById(rootView, id);
      if (flWmTemplateRoot == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.iv_person_card;
      RoundImageView ivPersonCard = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonCard == null) {
        break missingId;
      }

      id = R.id.iv_wm_bg;
      ImageView ivWmBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWmBg == null) {
        break missingId;
      }

      id = R.id.ll_drag_wm_root;
      LinearLayout llDragWmRoot = ViewBindings.findChildViewById(rootView, id);
      if (llDragWmRoot == null) {
        break missingId;
      }

      id = R.id.ll_map;
      RoundFrameLayout llMap = ViewBindings.findChildViewById(rootView, id);
      if (llMap == null) {
        break missingId;
      }

      // Unlike the other ids, this one is camel-case, so the resource name in an error for it ends
      // with id/mapView.
      id = R.id.mapView;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_click_tips;
      CustomStyleTextView tvClickTips = ViewBindings.findChildViewById(rootView, id);
      if (tvClickTips == null) {
        break missingId;
      }

      // Lookups follow the fixed sequence shown, so when several views are absent only the first
      // in this sequence is reported. For example, missing both tv_nickname and tv_phone reports
      // tv_nickname.
      id = R.id.tv_nickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_wm_safe;
      DrawableTextView tvWmSafe = ViewBindings.findChildViewById(rootView, id);
      if (tvWmSafe == null) {
        break missingId;
      }

      id = R.id.view_space;
      ImageView viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Argument order must match the constructor: the cast root comes first and again as clRoot,
      // then the children follow in lookup order.
      return new CustomWaterMarkTemplateBinding((ConstraintLayout) rootView, clHead, clRoot,
          clWmRoot, customAddWm, dzrController, flRootWm, flWmTemplateRoot, ivLine, ivMap,
          ivPersonCard, ivWmBg, llDragWmRoot, llMap, mapView, tvClickTips, tvNickname, tvPhone,
          tvWmSafe, viewSpace);
    }
    // getResourceName returns the full package:type/entry form, so a missing tv_phone yields a
    // message ending in id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
