/*
 * Holds typed references to the activity bar and scroll root of the design_settings layout and to
 * the SettingsDesign it binds. It creates instances by inflating that layout or by binding a view
 * already inflated from it. Overloads without a component argument forward to their counterparts
 * with the default binding component. The concrete subclass implements setSelf and finds the
 * views.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.SettingsDesign;
import com.github.kr328.clash.design.view.ActivityBarLayout;
import com.github.kr328.clash.design.view.ObservableScrollView;

public abstract class DesignSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ActivityBarLayout activityBarLayout;

  @NonNull
  public final ObservableScrollView scrollRoot;

  /**
   * Written only through the subclass's setSelf; getSelf returns the last value set, or null
   * before any.
   */
  @Bindable
  protected SettingsDesign mSelf;

  /**
   * The views arrive already found in the inflated tree and are stored once in the final fields.
   */
  protected DesignSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityBarLayout activityBarLayout, ObservableScrollView scrollRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBarLayout = activityBarLayout;
    this.scrollRoot = scrollRoot;
  }

  public abstract void setSelf(@Nullable SettingsDesign self);

  @Nullable
  public SettingsDesign getSelf() {
    return mSelf;
  }

  @NonNull
  public static DesignSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DesignSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is false it only supplies layout parameters for the
    // inflated root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.design_settings, root, attachToRoot, component);
  }

  @NonNull
  public static DesignSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DesignSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the root view comes back detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.design_settings, null, false, component);
  }

  public static DesignSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DesignSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is by the design_settings layout id, so the view must come from that layout.
    return (DesignSettingsBinding)bind(component, view, R.layout.design_settings);
  }
}
