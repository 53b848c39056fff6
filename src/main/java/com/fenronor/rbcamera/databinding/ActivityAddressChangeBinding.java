/*
 * Gives typed access to the views of the address-change screen: a search bar, province and city
 * pickers, a map, a radio group with three tabs, an address list and a save button. inflate
 * inflates the layout and passes its root to bind; bind can also be called on a root inflated
 * elsewhere. bind looks up all twenty-two required children in a fixed order. It throws on the
 * first one missing, so a returned instance has every field set.
 */
package com.fenronor.rbcamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.TextureMapView;
import com.fenronor.rbcamera.R;
import com.fenronor.rbcamera.view.GeneralEditView;

import net.csdn.roundview.RoundConstraintLayout;
import net.csdn.roundview.RoundLinearLayout;
import net.csdn.roundview.RoundTextView;

/**
 * 地址切换
 *
 */
public final class ActivityAddressChangeBinding implements ViewBinding {
  /**
   * This is the top element of the layout, returned by getRoot. bind casts the passed root to
   * ConstraintLayout, so the layout must start with one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a child found by id inside the root, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout clAddressChangeRoot;

  @NonNull
  public final ConstraintLayout clBottomRoot;

  @NonNull
  public final ConstraintLayout clHeadRoot;

  @NonNull
  public final RoundConstraintLayout clPoiRoot;

  @NonNull
  public final RoundConstraintLayout clSearchRoot;

  @NonNull
  public final GeneralEditView etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final RoundLinearLayout llCity;

  @NonNull
  public final RoundLinearLayout llProvince;

  /**
   * This is the map view type from the imported map SDK. It is looked up like any other child.
   */
  @NonNull
  public final TextureMapView mapView;

  /**
   * The group that holds the three radio buttons below. Each button is also looked up on its own
   * by id, so callers can reach a button without going through the group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbCollection;

  @NonNull
  public final RadioButton rbHistory;

  @NonNull
  public final RadioButton rbNearby;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final AppCompatTextView tvChangeLocation;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvProvince;

  @NonNull
  public final RoundTextView tvSave;

  /**
   * The field is typed as a plain View, so the layout may give this id to any view class without
   * breaking the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * The constructor is private, so instances come only from bind after all twenty-two lookups have
   * returned non-null views.
   */
  private ActivityAddressChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddressChangeRoot, @NonNull ConstraintLayout clBottomRoot,
      @NonNull ConstraintLayout clHeadRoot, @NonNull RoundConstraintLayout clPoiRoot,
      @NonNull RoundConstraintLayout clSearchRoot, @NonNull GeneralEditView etSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivLocation, @NonNull ImageView ivReset,
      @NonNull RoundLinearLayout llCity, @NonNull RoundLinearLayout llProvince,
      @NonNull TextureMapView mapView, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbCollection, @NonNull RadioButton rbHistory,
      @NonNull RadioButton rbNearby, @NonNull RecyclerView rvAddress,
      @NonNull AppCompatTextView tvChangeLocation, @NonNull AppCompatTextView tvCity,
      @NonNull AppCompatTextView tvProvince, @NonNull RoundTextView tvSave, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clAddressChangeRoot = clAddressChangeRoot;
    this.clBottomRoot = clBottomRoot;
    this.clHeadRoot = clHeadRoot;
    this.clPoiRoot = clPoiRoot;
    this.clSearchRoot = clSearchRoot;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.ivReset = ivReset;
    this.llCity = llCity;
    this.llProvince = llProvince;
    this.mapView = mapView;
    this.radioGroup = radioGroup;
    this.rbCollection = rbCollection;
    this.rbHistory = rbHistory;
    this.rbNearby = rbNearby;
    this.rvAddress = rvAddress;
    this.tvChangeLocation = tvChangeLocation;
    this.tvCity = tvCity;
    this.tvProvince = tvProvince;
    this.tvSave = tvSave;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent and never attaches, so the root's layout_* attributes
   * have no container to resolve against.
   */
  @NonNull
  public static ActivityAddressChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ActivityAddressChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root instead of parent. The
    // parent is still used for layout params, and the root is added manually below when requested.
    View root = inflater.inflate(R.layout.activity_address_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind throws if the given root lacks any of the required ids. That is what makes every public
   * field of the result non-null.
   */
  @NonNull
  public static ActivityAddressChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run top to bottom, so when several views are absent only the first in this order
    // is reported. The return at the end of the block runs only if every lookup succeeded.
    missingId: {
      id = R.id.cl_address_change_root;
      ConstraintLayout clAddressChangeRoot = ViewBindings.findChildViewById(rootView, id);
      if (clAddressChangeRoot == null) {
        break missingId;
      }

      id = R.id.cl_bottom_root;
      ConstraintLayout clBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (clBottomRoot == null) {
        break missingId;
      }

      id = R.id.cl_head_root;
      ConstraintLayout clHeadRoot = ViewBindings.findChildViewById(rootView, id);
      if (clHeadRoot == null) {
        break missingId;
      }

      id = R.id.cl_poi_root;
      RoundConstraintLayout clPoiRoot = ViewBindings.findChildViewById(rootView, id);
      if (clPoiRoot == null) {
        break missingId;
      }

      id = R.id.cl_search_root;
      RoundConstraintLayout clSearchRoot = ViewBindings.findChildViewById(rootView, id);
      if (clSearchRoot == null) {
        break missingId;
      }

      id = R.id.et_search;
      GeneralEditView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.ll_city;
      RoundLinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_province;
      RoundLinearLayout llProvince = ViewBindings.findChildViewById(rootView, id);
      if (llProvince == null) {
        break missingId;
      }

      // The map view is found by id like the other children. Nothing here configures it or ties it
      // to a lifecycle.
      id = R.id.mapView;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_collection;
      RadioButton rbCollection = ViewBindings.findChildViewById(rootView, id);
      if (rbCollection == null) {
        break missingId;
      }

      id = R.id.rb_history;
      RadioButton rbHistory = ViewBindings.findChildViewById(rootView, id);
      if (rbHistory == null) {
        break missingId;
      }

      id = R.id.rb_nearby;
      RadioButton rbNearby = ViewBindings.findChildViewById(rootView, id);
      if (rbNearby == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.tv_change_location;
      AppCompatTextView tvChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLocation == null) {
        break missingId;
      }

      id = R.id.tv_city;
      AppCompatTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_province;
      AppCompatTextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tv_save;
      RoundTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // This id is checked last, so a missing divider is reported only when every earlier view is
      // present.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes rootView is a ConstraintLayout. Any other root type fails here with
      // ClassCastException, after all child checks have passed.
      return new ActivityAddressChangeBinding((ConstraintLayout) rootView, clAddressChangeRoot,
          clBottomRoot, clHeadRoot, clPoiRoot, clSearchRoot, etSearch, ivBack, ivLocation, ivReset,
          llCity, llProvince, mapView, radioGroup, rbCollection, rbHistory, rbNearby, rvAddress,
          tvChangeLocation, tvCity, tvProvince, tvSave, viewLine);
    }
    // The numeric id is converted to its package:type/entry resource name, so the
    // NullPointerException message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
