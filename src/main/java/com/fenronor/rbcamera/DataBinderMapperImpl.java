/*
 * Turns an inflated layout root into its binding object in two steps: a layout resource id is
 * first mapped to a small local id, then a switch on that id checks the root view's tag and builds
 * the matching binding class. The same class holds the reverse map from tag to layout id, the
 * table from numeric field id to name, and the list of other mappers to consult. getLayoutId and
 * getDataBinder use the same tag strings, so a tag accepted by one resolves in the other. The
 * tables fill in static initializers when the class or its nested holder class is first used, so
 * no setup call is needed before use.
 */
package com.fenronor.rbcamera;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenronor.rbcamera.databinding.ActivityAgreementDetailsBindingImpl;
import com.fenronor.rbcamera.databinding.ActivityCameraBindingImpl;
import com.fenronor.rbcamera.databinding.AdapterAgreementBindingImpl;
import com.fenronor.rbcamera.databinding.AdapterCityBindingImpl;
import com.fenronor.rbcamera.databinding.AdapterDefinitionBindingImpl;
import com.fenronor.rbcamera.databinding.AdapterHotToolsBindingImpl;
import com.fenronor.rbcamera.databinding.AdapterProvinceBindingImpl;
import com.fenronor.rbcamera.databinding.AdapterScanCountBindingImpl;
import com.fenronor.rbcamera.databinding.AdapterVipTequanBindingImpl;
import com.fenronor.rbcamera.databinding.AdapterWatermarkBindingImpl;
import com.fenronor.rbcamera.databinding.CustomCameraHeadBindingImpl;
import com.fenronor.rbcamera.databinding.DialogVideoMergeLoadingBindingImpl;
import com.fenronor.rbcamera.databinding.FragmentMainAgrementBindingImpl;
import com.fenronor.rbcamera.databinding.FragmentMainSettingBindingImpl;
import com.fenronor.rbcamera.databinding.FragmentMainToolsBindingImpl;
import com.fenronor.rbcamera.databinding.FragmentMainWatermarkBindingImpl;
import com.fenronor.rbcamera.databinding.FragmentPhotoBindingImpl;
import com.fenronor.rbcamera.databinding.FragmentPuzzleBindingImpl;
import com.fenronor.rbcamera.databinding.FragmentScanCountBindingImpl;
import com.fenronor.rbcamera.databinding.FragmentVideoBindingImpl;
import com.fenronor.rbcamera.databinding.PopupAddressChangeBindingImpl;
import com.fenronor.rbcamera.databinding.PopupDefinitionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 22 without gaps. None is 0, because the lookup below returns 0 for an
   * unknown layout and getDataBinder treats any value not above 0 as not handled.
   */
  private static final int LAYOUT_ACTIVITYAGREEMENTDETAILS = 1;

  private static final int LAYOUT_ACTIVITYCAMERA = 2;

  private static final int LAYOUT_ADAPTERAGREEMENT = 3;

  private static final int LAYOUT_ADAPTERCITY = 4;

  private static final int LAYOUT_ADAPTERDEFINITION = 5;

  private static final int LAYOUT_ADAPTERHOTTOOLS = 6;

  private static final int LAYOUT_ADAPTERPROVINCE = 7;

  private static final int LAYOUT_ADAPTERSCANCOUNT = 8;

  private static final int LAYOUT_ADAPTERVIPTEQUAN = 9;

  private static final int LAYOUT_ADAPTERWATERMARK = 10;

  private static final int LAYOUT_CUSTOMCAMERAHEAD = 11;

  private static final int LAYOUT_DIALOGVIDEOMERGELOADING = 12;

  private static final int LAYOUT_FRAGMENTMAINAGREMENT = 13;

  private static final int LAYOUT_FRAGMENTMAINSETTING = 14;

  private static final int LAYOUT_FRAGMENTMAINTOOLS = 15;

  private static final int LAYOUT_FRAGMENTMAINWATERMARK = 16;

  private static final int LAYOUT_FRAGMENTPHOTO = 17;

  private static final int LAYOUT_FRAGMENTPUZZLE = 18;

  private static final int LAYOUT_FRAGMENTSCANCOUNT = 19;

  private static final int LAYOUT_FRAGMENTVIDEO = 20;

  private static final int LAYOUT_POPUPADDRESSCHANGE = 21;

  private static final int LAYOUT_POPUPDEFINITION = 22;

  /**
   * Keys are R.layout resource ids and values are the local ids above; the initial capacity of 22
   * equals the number of entries. A new layout needs an entry here, a constant above, a switch
   * case in getDataBinder and a tag entry in InnerLayoutIdLookup, or getDataBinder will return
   * null for it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Each put pairs one layout resource with its local id; SparseIntArray keeps one value per
    // key, so a repeated resource id would replace the earlier pairing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement_details, LAYOUT_ACTIVITYAGREEMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_agreement, LAYOUT_ADAPTERAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_city, LAYOUT_ADAPTERCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_definition, LAYOUT_ADAPTERDEFINITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_hot_tools, LAYOUT_ADAPTERHOTTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_province, LAYOUT_ADAPTERPROVINCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_scan_count, LAYOUT_ADAPTERSCANCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_vip_tequan, LAYOUT_ADAPTERVIPTEQUAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_watermark, LAYOUT_ADAPTERWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_camera_head, LAYOUT_CUSTOMCAMERAHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_merge_loading, LAYOUT_DIALOGVIDEOMERGELOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_agrement, LAYOUT_FRAGMENTMAINAGREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_setting, LAYOUT_FRAGMENTMAINSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_tools, LAYOUT_FRAGMENTMAINTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_watermark, LAYOUT_FRAGMENTMAINWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_photo, LAYOUT_FRAGMENTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_puzzle, LAYOUT_FRAGMENTPUZZLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_count, LAYOUT_FRAGMENTSCANCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_address_change, LAYOUT_POPUPADDRESSCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_definition, LAYOUT_POPUPDEFINITION);
  }

  /**
   * For a layout in the table, the root view must carry a tag, and the binding is returned only if
   * the tag is the exact string expected for that layout; a missing tag throws RuntimeException
   * and a different tag throws IllegalArgumentException. Example: R.layout.fragment_video maps to
   * 20, the tag must equal "layout/fragment_video_0", and a FragmentVideoBindingImpl is then built
   * on that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key gives 0, so an unknown layoutId skips the tag check and ends at the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a missing tag fails with the same RuntimeException
      // for every known layout, before any per-layout comparison.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws IllegalArgumentException naming the
      // layout and the tag received, so no case falls through; the cases cover all 22 local ids.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAGREEMENTDETAILS: {
          // The comparison calls equals on the literal, so a tag that is not a String just fails
          // the match and appears in the exception message through its string form.
          if("layout/activity_agreement_details_0".equals(tag)) {
            return new ActivityAgreementDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_agreement_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERA: {
          if("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERAGREEMENT: {
          if("layout/adapter_agreement_0".equals(tag)) {
            return new AdapterAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCITY: {
          if("layout/adapter_city_0".equals(tag)) {
            return new AdapterCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDEFINITION: {
          if("layout/adapter_definition_0".equals(tag)) {
            return new AdapterDefinitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_definition is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHOTTOOLS: {
          if("layout/adapter_hot_tools_0".equals(tag)) {
            return new AdapterHotToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_hot_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPROVINCE: {
          if("layout/adapter_province_0".equals(tag)) {
            return new AdapterProvinceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_province is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSCANCOUNT: {
          if("layout/adapter_scan_count_0".equals(tag)) {
            return new AdapterScanCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_scan_count is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVIPTEQUAN: {
          if("layout/adapter_vip_tequan_0".equals(tag)) {
            return new AdapterVipTequanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_vip_tequan is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERWATERMARK: {
          if("layout/adapter_watermark_0".equals(tag)) {
            return new AdapterWatermarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_watermark is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCAMERAHEAD: {
          if("layout/custom_camera_head_0".equals(tag)) {
            return new CustomCameraHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_camera_head is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEOMERGELOADING: {
          if("layout/dialog_video_merge_loading_0".equals(tag)) {
            return new DialogVideoMergeLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_merge_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINAGREMENT: {
          if("layout/fragment_main_agrement_0".equals(tag)) {
            return new FragmentMainAgrementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_agrement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINSETTING: {
          if("layout/fragment_main_setting_0".equals(tag)) {
            return new FragmentMainSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINTOOLS: {
          if("layout/fragment_main_tools_0".equals(tag)) {
            return new FragmentMainToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINWATERMARK: {
          if("layout/fragment_main_watermark_0".equals(tag)) {
            return new FragmentMainWatermarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_watermark is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHOTO: {
          if("layout/fragment_photo_0".equals(tag)) {
            return new FragmentPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUZZLE: {
          if("layout/fragment_puzzle_0".equals(tag)) {
            return new FragmentPuzzleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_puzzle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANCOUNT: {
          if("layout/fragment_scan_count_0".equals(tag)) {
            return new FragmentScanCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_count is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPADDRESSCHANGE: {
          if("layout/popup_address_change_0".equals(tag)) {
            return new PopupAddressChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_address_change is invalid. Received: " + tag);
        }
        case  LAYOUT_POPUPDEFINITION: {
          if("layout/popup_definition_0".equals(tag)) {
            return new PopupDefinitionBindingImpl(component, view);
          }
          // This is the last case; a new layout's case goes alongside these, with a tag string
          // that matches the one registered for it in InnerLayoutIdLookup.
          throw new IllegalArgumentException("The tag for popup_definition is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id was not found in the table.
    return null;
  }

  /**
   * This overload handles several root views. It returns null for a null or empty array and for
   * unknown layouts; for a known layout it throws if the first view has no tag and otherwise still
   * returns null, as no branch here constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its R.layout id, the reverse of the check in getDataBinder. Null and
   * unknown tags give 0; for example "layout/adapter_city_0" gives R.layout.adapter_city, while
   * "layout/adapter_city_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The holder class is loaded on its first use here, so its map is filled on the first lookup
    // and not when this mapper loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing, which would otherwise throw NullPointerException for an
    // unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the field name for a numeric id from BR; for example 7 gives "onClick". Ids outside 0
   * to 9 give null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a fresh list with three new mapper instances; the capacity of 3 matches the
    // adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.common.base.DataBinderMapperImpl());
    result.add(new com.jk.fufeicommon.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table in its own class, so it is built only when convertBrIdToString
   * first runs. Its ids mirror the constants in BR one for one, and a field added to BR without a
   * put here would convert to null.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      // Id 0 is paired with "_all", as BR._all is; the other entries follow BR's order.
      sKeys.put(0, "_all");
      sKeys.put(1, "bean");
      sKeys.put(2, "bool");
      sKeys.put(3, "date");
      sKeys.put(4, "itemInfo");
      sKeys.put(5, "message");
      sKeys.put(6, "name");
      sKeys.put(7, "onClick");
      sKeys.put(8, "status");
      sKeys.put(9, "title");
    }
  }

  /**
   * Holds the tag-to-layout table for getLayoutId in a separate class, so it loads lazily. Each
   * key has the form "layout/<name>_0" and must match the string getDataBinder compares for the
   * same layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      sKeys.put("layout/activity_agreement_details_0", com.fenronor.rbcamera.R.layout.activity_agreement_details);
      sKeys.put("layout/activity_camera_0", com.fenronor.rbcamera.R.layout.activity_camera);
      sKeys.put("layout/adapter_agreement_0", com.fenronor.rbcamera.R.layout.adapter_agreement);
      sKeys.put("layout/adapter_city_0", com.fenronor.rbcamera.R.layout.adapter_city);
      sKeys.put("layout/adapter_definition_0", com.fenronor.rbcamera.R.layout.adapter_definition);
      sKeys.put("layout/adapter_hot_tools_0", com.fenronor.rbcamera.R.layout.adapter_hot_tools);
      sKeys.put("layout/adapter_province_0", com.fenronor.rbcamera.R.layout.adapter_province);
      sKeys.put("layout/adapter_scan_count_0", com.fenronor.rbcamera.R.layout.adapter_scan_count);
      sKeys.put("layout/adapter_vip_tequan_0", com.fenronor.rbcamera.R.layout.adapter_vip_tequan);
      sKeys.put("layout/adapter_watermark_0", com.fenronor.rbcamera.R.layout.adapter_watermark);
      sKeys.put("layout/custom_camera_head_0", com.fenronor.rbcamera.R.layout.custom_camera_head);
      sKeys.put("layout/dialog_video_merge_loading_0", com.fenronor.rbcamera.R.layout.dialog_video_merge_loading);
      sKeys.put("layout/fragment_main_agrement_0", com.fenronor.rbcamera.R.layout.fragment_main_agrement);
      sKeys.put("layout/fragment_main_setting_0", com.fenronor.rbcamera.R.layout.fragment_main_setting);
      sKeys.put("layout/fragment_main_tools_0", com.fenronor.rbcamera.R.layout.fragment_main_tools);
      sKeys.put("layout/fragment_main_watermark_0", com.fenronor.rbcamera.R.layout.fragment_main_watermark);
      sKeys.put("layout/fragment_photo_0", com.fenronor.rbcamera.R.layout.fragment_photo);
      sKeys.put("layout/fragment_puzzle_0", com.fenronor.rbcamera.R.layout.fragment_puzzle);
      sKeys.put("layout/fragment_scan_count_0", com.fenronor.rbcamera.R.layout.fragment_scan_count);
      sKeys.put("layout/fragment_video_0", com.fenronor.rbcamera.R.layout.fragment_video);
      sKeys.put("layout/popup_address_change_0", com.fenronor.rbcamera.R.layout.popup_address_change);
      sKeys.put("layout/popup_definition_0", com.fenronor.rbcamera.R.layout.popup_definition);
    }
  }
}
