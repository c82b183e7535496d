/*
 * Answers the data-binding runtime for a module with no layouts of its own. Layout lookups go
 * through an empty table, so both getDataBinder overloads return null and getLayoutId returns 0.
 * What this mapper does supply is the name of each BR id, through InnerBrLookup, and the
 * base-adapters mapper as its one dependency, which the runtime then asks in turn. The core
 * module's mapper extends this class and so gives the same answers.
 */
package com.github.kr328.clash.common;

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
   * Empty with capacity 0 and never written, so get returns its default 0 for every layoutId and
   * the tag checks below never run.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Only a positive result would mean this module owns the layout; for such a layout a view
    // without a tag is an error rather than a null result.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null leaves the layout to the other mappers, such as the dependency from
    // collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // An empty array has no first view to read a tag from, so it yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the no-layout answer, used both for a null tag and for any tag not in the map.
    if (tag == null) {
      return 0;
    }
    // The null check comes before unboxing; with the map empty, every tag ends at 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id not in the table, so unknown ids come back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Initial capacity 63 matches the 63 entries put in the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(63);

    static {
      // Each BR constant maps to its own field name, for example BR.selectnodeName to
      // "selectnodeName"; the numeric ids come from BR and are not fixed here.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.account_ProgressValue, "account_ProgressValue");
      sKeys.put(BR.account_blance, "account_blance");
      sKeys.put(BR.account_email, "account_email");
      sKeys.put(BR.account_expiryhint, "account_expiryhint");
      sKeys.put(BR.account_expiryhint_color, "account_expiryhint_color");
      sKeys.put(BR.account_planname, "account_planname");
      sKeys.put(BR.account_plantime, "account_plantime");
      sKeys.put(BR.account_planuseinfo, "account_planuseinfo");
      sKeys.put(BR.account_traffichint, "account_traffichint");
      sKeys.put(BR.account_traffichint_color, "account_traffichint_color");
      sKeys.put(BR.account_yongjin, "account_yongjin");
      sKeys.put(BR.app, "app");
      sKeys.put(BR.appInfo, "appInfo");
      sKeys.put(BR.clashRunning, "clashRunning");
      sKeys.put(BR.clicked, "clicked");
      sKeys.put(BR.colorClashStarted, "colorClashStarted");
      sKeys.put(BR.colorClashStopped, "colorClashStopped");
      sKeys.put(BR.configorder_plan_fee_amount, "configorder_plan_fee_amount");
      sKeys.put(BR.configorder_planamount, "configorder_planamount");
      sKeys.put(BR.configorder_planname, "configorder_planname");
      sKeys.put(BR.configorder_planname2, "configorder_planname2");
      sKeys.put(BR.configorder_plantransfer, "configorder_plantransfer");
      sKeys.put(BR.configorder_plantype, "configorder_plantype");
      sKeys.put(BR.configorder_plantype2, "configorder_plantype2");
      sKeys.put(BR.configorder_timer, "configorder_timer");
      sKeys.put(BR.configorder_tradeno, "configorder_tradeno");
      sKeys.put(BR.configurationEditable, "configurationEditable");
      sKeys.put(BR.currentInBase, "currentInBase");
      sKeys.put(BR.currentInBaseDir, "currentInBaseDir");
      sKeys.put(BR.currentTime, "currentTime");
      sKeys.put(BR.downloadseed, "downloadseed");
      sKeys.put(BR.file, "file");
      sKeys.put(BR.forwarded, "forwarded");
      sKeys.put(BR.hasProviders, "hasProviders");
      sKeys.put(BR.insets, "insets");
      sKeys.put(BR.invite_bili, "invite_bili");
      sKeys.put(BR.invite_querenzhong, "invite_querenzhong");
      sKeys.put(BR.invite_zhucenum, "invite_zhucenum");
      sKeys.put(BR.invite_zhucenumleiji, "invite_zhucenumleiji");
      sKeys.put(BR.master, "master");
      sKeys.put(BR.menu, "menu");
      sKeys.put(BR.message, "message");
      sKeys.put(BR.mode, "mode");
      sKeys.put(BR.more, "more");
      sKeys.put(BR.open, "open");
      sKeys.put(BR.processing, "processing");
      sKeys.put(BR.profile, "profile");
      sKeys.put(BR.profileName, "profileName");
      sKeys.put(BR.provider, "provider");
      sKeys.put(BR.selected, "selected");
      sKeys.put(BR.selectmodeName, "selectmodeName");
      sKeys.put(BR.selectnodeName, "selectnodeName");
      sKeys.put(BR.self, "self");
      sKeys.put(BR.state, "state");
      sKeys.put(BR.streaming, "streaming");
      sKeys.put(BR.surface, "surface");
      sKeys.put(BR.update, "update");
      sKeys.put(BR.updatedAt, "updatedAt");
      sKeys.put(BR.updating, "updating");
      sKeys.put(BR.uploadedseed, "uploadedseed");
      sKeys.put(BR.value, "value");
      sKeys.put(BR.versionName, "versionName");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Empty, so getLayoutId finds no tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
