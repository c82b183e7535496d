/*
 * Maps Android layout resource ids from this module to data-binding objects, and also maps view
 * tag strings back to layout ids and small integer ids to property names. getDataBinder first
 * turns a layout id into a dense local id from 1 to 59 through a static sparse table. That local
 * id picks one of two helper switches, in blocks of 50, and each case checks that the root view's
 * tag equals the expected "layout/<name>_0" string before it builds the matching binding class. An
 * unknown layout id falls through to null, while a known layout with a missing or wrong tag
 * throws. Two nested holder classes supply the reverse tag lookup and the id-to-name table, and
 * collectDependencies returns four further mappers.
 */
package com.github.kr328.clash.design;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.databinding.ActivityBaseListBindingImpl;
import com.github.kr328.clash.design.databinding.ActivityConfigorderBindingImpl;
import com.github.kr328.clash.design.databinding.ActivityH5webviewBindingImpl;
import com.github.kr328.clash.design.databinding.ActivityInvitationBindingImpl;
import com.github.kr328.clash.design.databinding.ActivityInviteItemBindingImpl;
import com.github.kr328.clash.design.databinding.ActivityItemMessageLeftBindingImpl;
import com.github.kr328.clash.design.databinding.ActivityItemMessageRightBindingImpl;
import com.github.kr328.clash.design.databinding.ActivityItemSubscriptionBindingImpl;
import com.github.kr328.clash.design.databinding.ActivityLoginBindingImpl;
import com.github.kr328.clash.design.databinding.ActivityPaymentItemBindingImpl;
import com.github.kr328.clash.design.databinding.ActivityPlanItemBindingImpl;
import com.github.kr328.clash.design.databinding.ActivityProfileBindingImpl;
import com.github.kr328.clash.design.databinding.ActivityRegisterBindingImpl;
import com.github.kr328.clash.design.databinding.ActivitySplashBindingImpl;
import com.github.kr328.clash.design.databinding.ActivitySubmitorderBindingImpl;
import com.github.kr328.clash.design.databinding.AdapterAppBindingImpl;
import com.github.kr328.clash.design.databinding.AdapterEditableTextListBindingImpl;
import com.github.kr328.clash.design.databinding.AdapterEditableTextMapBindingImpl;
import com.github.kr328.clash.design.databinding.AdapterFileBindingImpl;
import com.github.kr328.clash.design.databinding.AdapterLogMessageBindingImpl;
import com.github.kr328.clash.design.databinding.AdapterProfileBindingImpl;
import com.github.kr328.clash.design.databinding.AdapterProfileProviderBindingImpl;
import com.github.kr328.clash.design.databinding.AdapterProviderBindingImpl;
import com.github.kr328.clash.design.databinding.AdapterSideloadProviderBindingImpl;
import com.github.kr328.clash.design.databinding.CommonRecyclerListBindingImpl;
import com.github.kr328.clash.design.databinding.ComponentActionLabelBindingImpl;
import com.github.kr328.clash.design.databinding.ComponentActionTextFieldBindingImpl;
import com.github.kr328.clash.design.databinding.ComponentLargeActionLabelBindingImpl;
import com.github.kr328.clash.design.databinding.CustomDialogBindingImpl;
import com.github.kr328.clash.design.databinding.DesignAboutBindingImpl;
import com.github.kr328.clash.design.databinding.DesignAccessControlBindingImpl;
import com.github.kr328.clash.design.databinding.DesignAppCrashedBindingImpl;
import com.github.kr328.clash.design.databinding.DesignDrivderlineBindingImpl;
import com.github.kr328.clash.design.databinding.DesignFilesBindingImpl;
import com.github.kr328.clash.design.databinding.DesignLogcatBindingImpl;
import com.github.kr328.clash.design.databinding.DesignLogsBindingImpl;
import com.github.kr328.clash.design.databinding.DesignMainBindingImpl;
import com.github.kr328.clash.design.databinding.DesignNewProfileBindingImpl;
import com.github.kr328.clash.design.databinding.DesignProfilesBindingImpl;
import com.github.kr328.clash.design.databinding.DesignPropertiesBindingImpl;
import com.github.kr328.clash.design.databinding.DesignProvidersBindingImpl;
import com.github.kr328.clash.design.databinding.DesignProxyBindingImpl;
import com.github.kr328.clash.design.databinding.DesignSettingsBindingImpl;
import com.github.kr328.clash.design.databinding.DesignSettingsCommonBindingImpl;
import com.github.kr328.clash.design.databinding.DesignSettingsMetaFeatureBindingImpl;
import com.github.kr328.clash.design.databinding.DesignSettingsOverideBindingImpl;
import com.github.kr328.clash.design.databinding.DialogEditableMapTextFieldBindingImpl;
import com.github.kr328.clash.design.databinding.DialogFetchStatusBindingImpl;
import com.github.kr328.clash.design.databinding.DialogFilesMenuBindingImpl;
import com.github.kr328.clash.design.databinding.DialogPreferenceListBindingImpl;
import com.github.kr328.clash.design.databinding.DialogProfilesMenuBindingImpl;
import com.github.kr328.clash.design.databinding.DialogSearchBindingImpl;
import com.github.kr328.clash.design.databinding.DialogTextFieldBindingImpl;
import com.github.kr328.clash.design.databinding.ImageSliderItemBindingImpl;
import com.github.kr328.clash.design.databinding.PreferenceCategoryBindingImpl;
import com.github.kr328.clash.design.databinding.PreferenceClickableBindingImpl;
import com.github.kr328.clash.design.databinding.PreferenceSwitchBindingImpl;
import com.github.kr328.clash.design.databinding.PreferenceTipsBindingImpl;
import com.github.kr328.clash.design.databinding.ProxyViewItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup table here is static and filled once when its class is initialized, so instances
 * hold no state of their own and any number of them behave alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 59 in the sorted order of layout names. Zero is left free
   * because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as an
   * unknown layout. A new layout needs four things: a constant here, a put in the static block, a
   * case in the helper chosen by (id - 1) / 50, and an entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYBASELIST = 1;

  private static final int LAYOUT_ACTIVITYCONFIGORDER = 2;

  private static final int LAYOUT_ACTIVITYH5WEBVIEW = 3;

  private static final int LAYOUT_ACTIVITYINVITATION = 4;

  private static final int LAYOUT_ACTIVITYINVITEITEM = 5;

  private static final int LAYOUT_ACTIVITYITEMMESSAGELEFT = 6;

  private static final int LAYOUT_ACTIVITYITEMMESSAGERIGHT = 7;

  private static final int LAYOUT_ACTIVITYITEMSUBSCRIPTION = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYPAYMENTITEM = 10;

  private static final int LAYOUT_ACTIVITYPLANITEM = 11;

  private static final int LAYOUT_ACTIVITYPROFILE = 12;

  private static final int LAYOUT_ACTIVITYREGISTER = 13;

  private static final int LAYOUT_ACTIVITYSPLASH = 14;

  private static final int LAYOUT_ACTIVITYSUBMITORDER = 15;

  private static final int LAYOUT_ADAPTERAPP = 16;

  private static final int LAYOUT_ADAPTEREDITABLETEXTLIST = 17;

  private static final int LAYOUT_ADAPTEREDITABLETEXTMAP = 18;

  private static final int LAYOUT_ADAPTERFILE = 19;

  private static final int LAYOUT_ADAPTERLOGMESSAGE = 20;

  private static final int LAYOUT_ADAPTERPROFILE = 21;

  private static final int LAYOUT_ADAPTERPROFILEPROVIDER = 22;

  private static final int LAYOUT_ADAPTERPROVIDER = 23;

  private static final int LAYOUT_ADAPTERSIDELOADPROVIDER = 24;

  private static final int LAYOUT_COMMONRECYCLERLIST = 25;

  private static final int LAYOUT_COMPONENTACTIONLABEL = 26;

  private static final int LAYOUT_COMPONENTACTIONTEXTFIELD = 27;

  private static final int LAYOUT_COMPONENTLARGEACTIONLABEL = 28;

  private static final int LAYOUT_CUSTOMDIALOG = 29;

  private static final int LAYOUT_DESIGNABOUT = 30;

  private static final int LAYOUT_DESIGNACCESSCONTROL = 31;

  private static final int LAYOUT_DESIGNAPPCRASHED = 32;

  private static final int LAYOUT_DESIGNDRIVDERLINE = 33;

  private static final int LAYOUT_DESIGNFILES = 34;

  private static final int LAYOUT_DESIGNLOGCAT = 35;

  private static final int LAYOUT_DESIGNLOGS = 36;

  private static final int LAYOUT_DESIGNMAIN = 37;

  private static final int LAYOUT_DESIGNNEWPROFILE = 38;

  private static final int LAYOUT_DESIGNPROFILES = 39;

  private static final int LAYOUT_DESIGNPROPERTIES = 40;

  private static final int LAYOUT_DESIGNPROVIDERS = 41;

  private static final int LAYOUT_DESIGNPROXY = 42;

  private static final int LAYOUT_DESIGNSETTINGS = 43;

  private static final int LAYOUT_DESIGNSETTINGSCOMMON = 44;

  private static final int LAYOUT_DESIGNSETTINGSMETAFEATURE = 45;

  private static final int LAYOUT_DESIGNSETTINGSOVERIDE = 46;

  private static final int LAYOUT_DIALOGEDITABLEMAPTEXTFIELD = 47;

  private static final int LAYOUT_DIALOGFETCHSTATUS = 48;

  private static final int LAYOUT_DIALOGFILESMENU = 49;

  /**
   * Local id 50 is the last id of the first block, since (50 - 1) / 50 = 0, so
   * internalGetViewDataBinding0 serves it.
   */
  private static final int LAYOUT_DIALOGPREFERENCELIST = 50;

  /**
   * Local id 51 starts the second block: (51 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which handles ids 51 through 59.
   */
  private static final int LAYOUT_DIALOGPROFILESMENU = 51;

  private static final int LAYOUT_DIALOGSEARCH = 52;

  private static final int LAYOUT_DIALOGTEXTFIELD = 53;

  private static final int LAYOUT_IMAGESLIDERITEM = 54;

  private static final int LAYOUT_PREFERENCECATEGORY = 55;

  private static final int LAYOUT_PREFERENCECLICKABLE = 56;

  private static final int LAYOUT_PREFERENCESWITCH = 57;

  private static final int LAYOUT_PREFERENCETIPS = 58;

  /**
   * This is the highest local id, and both lookup tables below are sized for exactly this many
   * layouts.
   */
  private static final int LAYOUT_PROXYVIEWITEM = 59;

  /**
   * Keys are resource ids from R.layout and values are the local constants above. The initial
   * capacity of 59 matches the number of puts that follow, one per layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(59);

  static {
    // Each put pairs one R.layout id with its local constant. If a layout is left out here,
    // getDataBinder returns null for it even when a helper has a case for it, because the lookup
    // yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_list, LAYOUT_ACTIVITYBASELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_configorder, LAYOUT_ACTIVITYCONFIGORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_h5webview, LAYOUT_ACTIVITYH5WEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invitation, LAYOUT_ACTIVITYINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_item, LAYOUT_ACTIVITYINVITEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item_message_left, LAYOUT_ACTIVITYITEMMESSAGELEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item_message_right, LAYOUT_ACTIVITYITEMMESSAGERIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item_subscription, LAYOUT_ACTIVITYITEMSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_item, LAYOUT_ACTIVITYPAYMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_plan_item, LAYOUT_ACTIVITYPLANITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_submitorder, LAYOUT_ACTIVITYSUBMITORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_app, LAYOUT_ADAPTERAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_editable_text_list, LAYOUT_ADAPTEREDITABLETEXTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_editable_text_map, LAYOUT_ADAPTEREDITABLETEXTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_file, LAYOUT_ADAPTERFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_log_message, LAYOUT_ADAPTERLOGMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_profile, LAYOUT_ADAPTERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_profile_provider, LAYOUT_ADAPTERPROFILEPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_provider, LAYOUT_ADAPTERPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_sideload_provider, LAYOUT_ADAPTERSIDELOADPROVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_recycler_list, LAYOUT_COMMONRECYCLERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_action_label, LAYOUT_COMPONENTACTIONLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_action_text_field, LAYOUT_COMPONENTACTIONTEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.component_large_action_label, LAYOUT_COMPONENTLARGEACTIONLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog, LAYOUT_CUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.design_about, LAYOUT_DESIGNABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.design_access_control, LAYOUT_DESIGNACCESSCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.design_app_crashed, LAYOUT_DESIGNAPPCRASHED);
    // The layout name is used exactly as spelled, and this put, the constant, the tag literal in
    // the helper and the reverse map entry must all agree on it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.design_drivderline, LAYOUT_DESIGNDRIVDERLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.design_files, LAYOUT_DESIGNFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.design_logcat, LAYOUT_DESIGNLOGCAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.design_logs, LAYOUT_DESIGNLOGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.design_main, LAYOUT_DESIGNMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.design_new_profile, LAYOUT_DESIGNNEWPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.design_profiles, LAYOUT_DESIGNPROFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.design_properties, LAYOUT_DESIGNPROPERTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.design_providers, LAYOUT_DESIGNPROVIDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.design_proxy, LAYOUT_DESIGNPROXY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.design_settings, LAYOUT_DESIGNSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.design_settings_common, LAYOUT_DESIGNSETTINGSCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.design_settings_meta_feature, LAYOUT_DESIGNSETTINGSMETAFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.design_settings_overide, LAYOUT_DESIGNSETTINGSOVERIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_editable_map_text_field, LAYOUT_DIALOGEDITABLEMAPTEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fetch_status, LAYOUT_DIALOGFETCHSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_files_menu, LAYOUT_DIALOGFILESMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_preference_list, LAYOUT_DIALOGPREFERENCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_profiles_menu, LAYOUT_DIALOGPROFILESMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_search, LAYOUT_DIALOGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_text_field, LAYOUT_DIALOGTEXTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_slider_item, LAYOUT_IMAGESLIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preference_category, LAYOUT_PREFERENCECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preference_clickable, LAYOUT_PREFERENCECLICKABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preference_switch, LAYOUT_PREFERENCESWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preference_tips, LAYOUT_PREFERENCETIPS);
    // This is the final put, local id 59; the table now holds 59 pairs and no local id is reused.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.proxy_view_item, LAYOUT_PROXYVIEWITEM);
  }

  /**
   * Builds the binding for local ids 1 to 50. Each case compares its expected tag string with the
   * view's tag. On a mismatch it throws an IllegalArgumentException that names the layout and
   * echoes the received tag, rather than wrapping the view tree in the wrong binding class. A
   * local id outside this block matches no case and yields null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
        // Example: a view inflated from activity_base_list whose tag is
        // "layout/activity_base_list_0" gets an ActivityBaseListBindingImpl built from the
        // component and that root view. Any other tag, such as one from a different layout, throws
        // instead.
        case LAYOUT_ACTIVITYBASELIST: {
          // The literal is the receiver of equals, so a null tag cannot cause a
          // NullPointerException here. getDataBinder already rejects null, but a null tag reaching
          // this helper would simply fail the check and throw IllegalArgumentException.
          if ("layout/activity_base_list_0".equals(tag)) {
            return new ActivityBaseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIGORDER: {
          if ("layout/activity_configorder_0".equals(tag)) {
            return new ActivityConfigorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_configorder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYH5WEBVIEW: {
          if ("layout/activity_h5webview_0".equals(tag)) {
            return new ActivityH5webviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_h5webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITATION: {
          if ("layout/activity_invitation_0".equals(tag)) {
            return new ActivityInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invitation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEITEM: {
          if ("layout/activity_invite_item_0".equals(tag)) {
            return new ActivityInviteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITEMMESSAGELEFT: {
          if ("layout/activity_item_message_left_0".equals(tag)) {
            return new ActivityItemMessageLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_item_message_left is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITEMMESSAGERIGHT: {
          if ("layout/activity_item_message_right_0".equals(tag)) {
            return new ActivityItemMessageRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_item_message_right is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITEMSUBSCRIPTION: {
          if ("layout/activity_item_subscription_0".equals(tag)) {
            return new ActivityItemSubscriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_item_subscription is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTITEM: {
          if ("layout/activity_payment_item_0".equals(tag)) {
            return new ActivityPaymentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLANITEM: {
          if ("layout/activity_plan_item_0".equals(tag)) {
            return new ActivityPlanItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_plan_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMITORDER: {
          if ("layout/activity_submitorder_0".equals(tag)) {
            return new ActivitySubmitorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submitorder is invalid. Received: " + tag);
        }
        // The adapter_ layouts occupy local ids 16 to 24; their cases differ from the activity_
        // ones only in tag literal and binding class.
        case  LAYOUT_ADAPTERAPP: {
          if ("layout/adapter_app_0".equals(tag)) {
            return new AdapterAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEREDITABLETEXTLIST: {
          if ("layout/adapter_editable_text_list_0".equals(tag)) {
            return new AdapterEditableTextListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_editable_text_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEREDITABLETEXTMAP: {
          if ("layout/adapter_editable_text_map_0".equals(tag)) {
            return new AdapterEditableTextMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_editable_text_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERFILE: {
          if ("layout/adapter_file_0".equals(tag)) {
            return new AdapterFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLOGMESSAGE: {
          if ("layout/adapter_log_message_0".equals(tag)) {
            return new AdapterLogMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_log_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPROFILE: {
          if ("layout/adapter_profile_0".equals(tag)) {
            return new AdapterProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPROFILEPROVIDER: {
          if ("layout/adapter_profile_provider_0".equals(tag)) {
            return new AdapterProfileProviderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_profile_provider is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPROVIDER: {
          if ("layout/adapter_provider_0".equals(tag)) {
            return new AdapterProviderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_provider is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSIDELOADPROVIDER: {
          if ("layout/adapter_sideload_provider_0".equals(tag)) {
            return new AdapterSideloadProviderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_sideload_provider is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONRECYCLERLIST: {
          if ("layout/common_recycler_list_0".equals(tag)) {
            return new CommonRecyclerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_recycler_list is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTACTIONLABEL: {
          if ("layout/component_action_label_0".equals(tag)) {
            return new ComponentActionLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_action_label is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTACTIONTEXTFIELD: {
          if ("layout/component_action_text_field_0".equals(tag)) {
            return new ComponentActionTextFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_action_text_field is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPONENTLARGEACTIONLABEL: {
          if ("layout/component_large_action_label_0".equals(tag)) {
            return new ComponentLargeActionLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_large_action_label is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDIALOG: {
          if ("layout/custom_dialog_0".equals(tag)) {
            return new CustomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog is invalid. Received: " + tag);
        }
        // The design_ layouts occupy local ids 30 to 46, all inside the first block, so all of
        // them are built by this helper.
        case  LAYOUT_DESIGNABOUT: {
          if ("layout/design_about_0".equals(tag)) {
            return new DesignAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for design_about is invalid. Received: " + tag);
        }
        case  LAYOUT_DESIGNACCESSCONTROL: {
          if ("layout/design_access_control_0".equals(tag)) {
            return new DesignAccessControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for design_access_control is invalid. Received: " + tag);
        }
        case  LAYOUT_DESIGNAPPCRASHED: {
          if ("layout/design_app_crashed_0".equals(tag)) {
            return new DesignAppCrashedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for design_app_crashed is invalid. Received: " + tag);
        }
        case  LAYOUT_DESIGNDRIVDERLINE: {
          if ("layout/design_drivderline_0".equals(tag)) {
            return new DesignDrivderlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for design_drivderline is invalid. Received: " + tag);
        }
        case  LAYOUT_DESIGNFILES: {
          if ("layout/design_files_0".equals(tag)) {
            return new DesignFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for design_files is invalid. Received: " + tag);
        }
        case  LAYOUT_DESIGNLOGCAT: {
          if ("layout/design_logcat_0".equals(tag)) {
            return new DesignLogcatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for design_logcat is invalid. Received: " + tag);
        }
        case  LAYOUT_DESIGNLOGS: {
          if ("layout/design_logs_0".equals(tag)) {
            return new DesignLogsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for design_logs is invalid. Received: " + tag);
        }
        case  LAYOUT_DESIGNMAIN: {
          if ("layout/design_main_0".equals(tag)) {
            return new DesignMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for design_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DESIGNNEWPROFILE: {
          if ("layout/design_new_profile_0".equals(tag)) {
            return new DesignNewProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for design_new_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_DESIGNPROFILES: {
          if ("layout/design_profiles_0".equals(tag)) {
            return new DesignProfilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for design_profiles is invalid. Received: " + tag);
        }
        case  LAYOUT_DESIGNPROPERTIES: {
          if ("layout/design_properties_0".equals(tag)) {
            return new DesignPropertiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for design_properties is invalid. Received: " + tag);
        }
        case  LAYOUT_DESIGNPROVIDERS: {
          if ("layout/design_providers_0".equals(tag)) {
            return new DesignProvidersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for design_providers is invalid. Received: " + tag);
        }
        case  LAYOUT_DESIGNPROXY: {
          if ("layout/design_proxy_0".equals(tag)) {
            return new DesignProxyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for design_proxy is invalid. Received: " + tag);
        }
        case  LAYOUT_DESIGNSETTINGS: {
          if ("layout/design_settings_0".equals(tag)) {
            return new DesignSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for design_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_DESIGNSETTINGSCOMMON: {
          if ("layout/design_settings_common_0".equals(tag)) {
            return new DesignSettingsCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for design_settings_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DESIGNSETTINGSMETAFEATURE: {
          if ("layout/design_settings_meta_feature_0".equals(tag)) {
            return new DesignSettingsMetaFeatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for design_settings_meta_feature is invalid. Received: " + tag);
        }
        // The name design_settings_overide is used as spelled. The tag literal here must match the
        // key in InnerLayoutIdLookup character for character, or getLayoutId and this check would
        // disagree about the same view.
        case  LAYOUT_DESIGNSETTINGSOVERIDE: {
          if ("layout/design_settings_overide_0".equals(tag)) {
            return new DesignSettingsOverideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for design_settings_overide is invalid. Received: " + tag);
        }
        // The dialog_ layouts start at local id 47. The first four (47 to 50) stay in this helper,
        // and the other three (51 to 53) sit in internalGetViewDataBinding1. Which helper handles
        // a dialog layout therefore depends on its id, not its prefix.
        case  LAYOUT_DIALOGEDITABLEMAPTEXTFIELD: {
          if ("layout/dialog_editable_map_text_field_0".equals(tag)) {
            return new DialogEditableMapTextFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_editable_map_text_field is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFETCHSTATUS: {
          if ("layout/dialog_fetch_status_0".equals(tag)) {
            return new DialogFetchStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fetch_status is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILESMENU: {
          if ("layout/dialog_files_menu_0".equals(tag)) {
            return new DialogFilesMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_files_menu is invalid. Received: " + tag);
        }
        // This is the last case of the first helper, local id 50; ids from 51 upward are
        // dispatched to internalGetViewDataBinding1 and never reach this switch.
        case  LAYOUT_DIALOGPREFERENCELIST: {
          if ("layout/dialog_preference_list_0".equals(tag)) {
            return new DialogPreferenceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_preference_list is invalid. Received: " + tag);
        }
    }
    // Reached only when the local id has no case in this helper, for example an id from the second
    // block passed here directly.
    return null;
  }

  /**
   * Builds the binding for local ids 51 to 59, using the same rule as the first helper: an exact
   * tag match builds the binding, any other tag throws, and an id without a case yields null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
        // A case must live in the helper that its block number selects. The dispatcher never tries
        // the other helper, so an id-51 case placed in the first helper would never be reached.
        case  LAYOUT_DIALOGPROFILESMENU: {
          if ("layout/dialog_profiles_menu_0".equals(tag)) {
            return new DialogProfilesMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_profiles_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEARCH: {
          if ("layout/dialog_search_0".equals(tag)) {
            return new DialogSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_search is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTEXTFIELD: {
          if ("layout/dialog_text_field_0".equals(tag)) {
            return new DialogTextFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_text_field is invalid. Received: " + tag);
        }
        // image_slider_item is local id 54; the preference_ layouts that follow take 55 to 58.
        case  LAYOUT_IMAGESLIDERITEM: {
          if ("layout/image_slider_item_0".equals(tag)) {
            return new ImageSliderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_slider_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PREFERENCECATEGORY: {
          if ("layout/preference_category_0".equals(tag)) {
            return new PreferenceCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preference_category is invalid. Received: " + tag);
        }
        case  LAYOUT_PREFERENCECLICKABLE: {
          if ("layout/preference_clickable_0".equals(tag)) {
            return new PreferenceClickableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preference_clickable is invalid. Received: " + tag);
        }
        case  LAYOUT_PREFERENCESWITCH: {
          if ("layout/preference_switch_0".equals(tag)) {
            return new PreferenceSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preference_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_PREFERENCETIPS: {
          if ("layout/preference_tips_0".equals(tag)) {
            return new PreferenceTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preference_tips is invalid. Received: " + tag);
        }
        // Local id 59 is the last one, and (59 - 1) / 50 = 1 sends it here.
        case  LAYOUT_PROXYVIEWITEM: {
          if ("layout/proxy_view_item_0".equals(tag)) {
            return new ProxyViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for proxy_view_item is invalid. Received: " + tag);
        }
    }
    // Null here means the local id belongs to the first block or has no case at all.
    return null;
  }

  /**
   * Resolves a layout resource id to its binding for a single root view. Example: for
   * R.layout.proxy_view_item the table gives 59, (59 - 1) / 50 = 1, and
   * internalGetViewDataBinding1 checks the tag "layout/proxy_view_item_0" before building a
   * ProxyViewItemBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a layout id that this module does not register, which keeps
    // such ids out of the branch below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts require a tag; for any other layout id the method returns null without
    // reading the view at all.
    if(localizedLayoutId > 0) {
      // The root view's tag carries the layout name that each helper compares against its own
      // literal.
      final Object tag = view.getTag();
      if(tag == null) {
        // Every known layout needs a tagged root view, and a missing tag is reported with a plain
        // RuntimeException before any helper runs.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split across helper methods in blocks of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Only indices 0 and 1 occur because local ids stop at 59. With 101 or more layouts, (101 -
      // 1) / 50 = 2 would need a third helper and case, and without one those ids would fall
      // through to null.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for layout ids that have no local id in this module.
    return null;
  }

  /**
   * This variant receives an array of views for one layout, and only the first view's tag is
   * checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array yields null before any lookup, so index 0 is in range below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The precondition is the same as in the single-view variant: a known layout with an
        // untagged first view throws.
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no cases, so a known layout with a tagged first view still falls through
      // to null; only the null-tag check can throw here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag check, turning a tag such as "layout/design_main_0" into R.layout.design_main
   * through InnerLayoutIdLookup. A null tag returns 0 without loading that class, and an unknown
   * tag also returns 0, the same value SparseIntArray gives for a missing key. Passing 0 on to
   * getDataBinder therefore ends in null rather than an exception.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys runs the holder class's static initializer, so the map is filled
    // only when a tag is first looked up. The Integer is null for an unknown tag and has to be
    // checked before unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a property id into its name through InnerBrLookup. Ids outside 0 to 62 give null,
   * because SparseArray.get returns null for a missing key, and the value is passed back as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the four other mappers this module's bindings rely on: the data binding library's base
   * adapters and the common, core and service modules in this package family. Each call builds
   * fresh instances, and the capacity of 4 matches the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.github.kr328.clash.common.DataBinderMapperImpl());
    result.add(new com.github.kr328.clash.core.DataBinderMapperImpl());
    result.add(new com.github.kr328.clash.service.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table in a nested class, so the table is built only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Holds 63 entries with ids 0 to 62 and no gaps; the initial capacity matches that count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(63);

    static {
      // Id 0 maps to "_all". The remaining names follow in plain string order, with uppercase
      // before lowercase, which is why account_ProgressValue precedes account_blance.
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

  /**
   * Mirrors the tag checks in the helpers. Each key is the exact tag string a helper compares
   * against, and each value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to a local id.
   * Because it is a nested class, the map is built only on the first getLayoutId call with a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 59 keys, one per layout. Each key must match its helper's literal exactly, or
     * getLayoutId returns 0 for a tag that the helper would accept.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);

    static {
      // Example round trip: "layout/activity_base_list_0" gives R.layout.activity_base_list. The
      // first table maps that to local id 1, (1 - 1) / 50 = 0, and internalGetViewDataBinding0
      // accepts the same string as the view tag.
      sKeys.put("layout/activity_base_list_0", R.layout.activity_base_list);
      sKeys.put("layout/activity_configorder_0", R.layout.activity_configorder);
      sKeys.put("layout/activity_h5webview_0", R.layout.activity_h5webview);
      sKeys.put("layout/activity_invitation_0", R.layout.activity_invitation);
      sKeys.put("layout/activity_invite_item_0", R.layout.activity_invite_item);
      sKeys.put("layout/activity_item_message_left_0", R.layout.activity_item_message_left);
      sKeys.put("layout/activity_item_message_right_0", R.layout.activity_item_message_right);
      sKeys.put("layout/activity_item_subscription_0", R.layout.activity_item_subscription);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_payment_item_0", R.layout.activity_payment_item);
      sKeys.put("layout/activity_plan_item_0", R.layout.activity_plan_item);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_submitorder_0", R.layout.activity_submitorder);
      sKeys.put("layout/adapter_app_0", R.layout.adapter_app);
      sKeys.put("layout/adapter_editable_text_list_0", R.layout.adapter_editable_text_list);
      sKeys.put("layout/adapter_editable_text_map_0", R.layout.adapter_editable_text_map);
      sKeys.put("layout/adapter_file_0", R.layout.adapter_file);
      sKeys.put("layout/adapter_log_message_0", R.layout.adapter_log_message);
      sKeys.put("layout/adapter_profile_0", R.layout.adapter_profile);
      sKeys.put("layout/adapter_profile_provider_0", R.layout.adapter_profile_provider);
      sKeys.put("layout/adapter_provider_0", R.layout.adapter_provider);
      sKeys.put("layout/adapter_sideload_provider_0", R.layout.adapter_sideload_provider);
      sKeys.put("layout/common_recycler_list_0", R.layout.common_recycler_list);
      sKeys.put("layout/component_action_label_0", R.layout.component_action_label);
      sKeys.put("layout/component_action_text_field_0", R.layout.component_action_text_field);
      sKeys.put("layout/component_large_action_label_0", R.layout.component_large_action_label);
      sKeys.put("layout/custom_dialog_0", R.layout.custom_dialog);
      sKeys.put("layout/design_about_0", R.layout.design_about);
      sKeys.put("layout/design_access_control_0", R.layout.design_access_control);
      sKeys.put("layout/design_app_crashed_0", R.layout.design_app_crashed);
      sKeys.put("layout/design_drivderline_0", R.layout.design_drivderline);
      sKeys.put("layout/design_files_0", R.layout.design_files);
      sKeys.put("layout/design_logcat_0", R.layout.design_logcat);
      sKeys.put("layout/design_logs_0", R.layout.design_logs);
      sKeys.put("layout/design_main_0", R.layout.design_main);
      sKeys.put("layout/design_new_profile_0", R.layout.design_new_profile);
      sKeys.put("layout/design_profiles_0", R.layout.design_profiles);
      sKeys.put("layout/design_properties_0", R.layout.design_properties);
      sKeys.put("layout/design_providers_0", R.layout.design_providers);
      sKeys.put("layout/design_proxy_0", R.layout.design_proxy);
      sKeys.put("layout/design_settings_0", R.layout.design_settings);
      sKeys.put("layout/design_settings_common_0", R.layout.design_settings_common);
      sKeys.put("layout/design_settings_meta_feature_0", R.layout.design_settings_meta_feature);
      sKeys.put("layout/design_settings_overide_0", R.layout.design_settings_overide);
      sKeys.put("layout/dialog_editable_map_text_field_0", R.layout.dialog_editable_map_text_field);
      sKeys.put("layout/dialog_fetch_status_0", R.layout.dialog_fetch_status);
      sKeys.put("layout/dialog_files_menu_0", R.layout.dialog_files_menu);
      sKeys.put("layout/dialog_preference_list_0", R.layout.dialog_preference_list);
      // This entry and those after it belong to layouts built by internalGetViewDataBinding1, but
      // this map is flat and does not depend on the block split.
      sKeys.put("layout/dialog_profiles_menu_0", R.layout.dialog_profiles_menu);
      sKeys.put("layout/dialog_search_0", R.layout.dialog_search);
      sKeys.put("layout/dialog_text_field_0", R.layout.dialog_text_field);
      sKeys.put("layout/image_slider_item_0", R.layout.image_slider_item);
      sKeys.put("layout/preference_category_0", R.layout.preference_category);
      sKeys.put("layout/preference_clickable_0", R.layout.preference_clickable);
      sKeys.put("layout/preference_switch_0", R.layout.preference_switch);
      sKeys.put("layout/preference_tips_0", R.layout.preference_tips);
      // The last entry pairs with local id 59, so this map and INTERNAL_LAYOUT_ID_LOOKUP cover the
      // same 59 layouts.
      sKeys.put("layout/proxy_view_item_0", R.layout.proxy_view_item);
    }
  }
}
