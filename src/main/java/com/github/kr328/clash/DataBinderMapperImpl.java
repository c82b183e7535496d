/*
 * Implements an androidx data binding mapper whose own layout tables are empty, so both
 * getDataBinder overloads return null and getLayoutId returns 0 for every tag. Its one filled
 * table, InnerBrLookup, lets convertBrIdToString turn property ids 0 to 62 back into names.
 * collectDependencies returns five more mappers for the caller to consult: the library's base
 * adapters and those of the common, core, design and service packages.
 */
package com.github.kr328.clash;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to an internal id. It is created empty, and SparseIntArray.get
   * returns 0 for a missing key, so every lookup here yields 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // With no entry, localizedLayoutId is 0 and the tag check below is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout with a positive internal id needs a tag on its view; a null tag throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This test has to come before views[0] is read, so a null or empty array returns null instead
    // of throwing NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without reading the map.
    if (tag == null) {
      return 0;
    }
    // The map is empty, so any non-null tag also gets null here and the method returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry: 47 gives "profile", while 63 or -1
    // give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below; each call builds new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.kr328.clash.common.DataBinderMapperImpl());
    result.add(new com.github.kr328.clash.core.DataBinderMapperImpl());
    result.add(new com.github.kr328.clash.design.DataBinderMapperImpl());
    result.add(new com.github.kr328.clash.service.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the table in a nested class means Java runs the static block below only on the first
   * read of sKeys, not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized 63 for ids 0 through 62; each key equals the BR constant whose name is stored with it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(63);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "account_ProgressValue");
      sKeys.put(2, "account_blance");
      sKeys.put(3, "account_email");
      sKeys.put(4, "account_expiryhint");
      sKeys.put(5, "account_expiryhint_color");
      sKeys.put(6, "account_planname");
      sKeys.put(7, "account_plantime");
      sKeys.put(8, "account_planuseinfo");
      sKeys.put(9, "account_traffichint");
      sKeys.put(10, "account_traffichint_color");
      sKeys.put(11, "account_yongjin");
      sKeys.put(12, "app");
      sKeys.put(13, "appInfo");
      sKeys.put(14, "clashRunning");
      sKeys.put(15, "clicked");
      sKeys.put(16, "colorClashStarted");
      sKeys.put(17, "colorClashStopped");
      sKeys.put(18, "configorder_plan_fee_amount");
      sKeys.put(19, "configorder_planamount");
      sKeys.put(20, "configorder_planname");
      sKeys.put(21, "configorder_planname2");
      sKeys.put(22, "configorder_plantransfer");
      sKeys.put(23, "configorder_plantype");
      sKeys.put(24, "configorder_plantype2");
      sKeys.put(25, "configorder_timer");
      sKeys.put(26, "configorder_tradeno");
      sKeys.put(27, "configurationEditable");
      sKeys.put(28, "currentInBase");
      sKeys.put(29, "currentInBaseDir");
      sKeys.put(30, "currentTime");
      sKeys.put(31, "downloadseed");
      sKeys.put(32, "file");
      sKeys.put(33, "forwarded");
      sKeys.put(34, "hasProviders");
      sKeys.put(35, "insets");
      sKeys.put(36, "invite_bili");
      sKeys.put(37, "invite_querenzhong");
      sKeys.put(38, "invite_zhucenum");
      sKeys.put(39, "invite_zhucenumleiji");
      sKeys.put(40, "master");
      sKeys.put(41, "menu");
      sKeys.put(42, "message");
      sKeys.put(43, "mode");
      sKeys.put(44, "more");
      sKeys.put(45, "open");
      sKeys.put(46, "processing");
      sKeys.put(47, "profile");
      sKeys.put(48, "profileName");
      sKeys.put(49, "provider");
      sKeys.put(50, "selected");
      sKeys.put(51, "selectmodeName");
      sKeys.put(52, "selectnodeName");
      sKeys.put(53, "self");
      sKeys.put(54, "state");
      sKeys.put(55, "streaming");
      sKeys.put(56, "surface");
      sKeys.put(57, "update");
      sKeys.put(58, "updatedAt");
      sKeys.put(59, "updating");
      sKeys.put(60, "uploadedseed");
      sKeys.put(61, "value");
      sKeys.put(62, "versionName");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Created empty and never filled, so getLayoutId finds no tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
