/*
 * Holds the icon, title, summary and SwitchMaterial toggle of the preference_switch layout, giving
 * one row its four typed views. Static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind overloads wrap an existing one through
 * ViewDataBinding.bind. When no component is given, DataBindingUtil.getDefaultComponent() is
 * filled in.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class PreferenceSwitchBinding extends ViewDataBinding {
  @NonNull
  public final View iconView;

  @NonNull
  public final TextView summaryView;

  /**
   * The toggle's checked state lives on this widget, and the binding itself stores no value for
   * it.
   */
  @NonNull
  public final SwitchMaterial switchView;

  @NonNull
  public final TextView titleView;

  /**
   * Two TextView parameters sit around switchView, so swapping summary and title in a subclass
   * call still compiles but fills the wrong fields.
   */
  protected PreferenceSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View iconView, TextView summaryView, SwitchMaterial switchView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.summaryView = summaryView;
    this.switchView = switchView;
    this.titleView = titleView;
  }

  /**
   * Forwards with the default component, and the other overloads without a component in this class
   * follow the same pattern.
   */
  @NonNull
  public static PreferenceSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreferenceSwitchBinding>inflateInternal(inflater, R.layout.preference_switch, root, attachToRoot, component);
  }

  @NonNull
  public static PreferenceSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PreferenceSwitchBinding>inflateInternal(inflater, R.layout.preference_switch, null, false, component);
  }

  public static PreferenceSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreferenceSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    return (PreferenceSwitchBinding)bind(component, view, R.layout.preference_switch);
  }
}
