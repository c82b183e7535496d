/*
 * Bundles the icon, title and summary views of the preference_clickable layout, so callers can
 * fill one clickable preference row without looking views up. Its static inflate and bind
 * overloads route through DataBindingUtil.getDefaultComponent() into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for R.layout.preference_clickable.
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

public abstract class PreferenceClickableBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers get no image-specific methods from it without a cast.
   */
  @NonNull
  public final View iconView;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final TextView titleView;

  /**
   * Fields are assigned in parameter order, so a subclass must pass the three views in icon,
   * summary, title order.
   */
  protected PreferenceClickableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View iconView, TextView summaryView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.summaryView = summaryView;
    this.titleView = titleView;
  }

  @NonNull
  public static PreferenceClickableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceClickableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreferenceClickableBinding>inflateInternal(inflater, R.layout.preference_clickable, root, attachToRoot, component);
  }

  @NonNull
  public static PreferenceClickableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated like the other component overloads, and the null parent leaves the layout
   * unattached.
   */
  @Deprecated
  @NonNull
  public static PreferenceClickableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PreferenceClickableBinding>inflateInternal(inflater, R.layout.preference_clickable, null, false, component);
  }

  /**
   * Wraps a row view already inflated from preference_clickable rather than creating a new one.
   */
  public static PreferenceClickableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PreferenceClickableBinding bind(@NonNull View view, @Nullable Object component) {
    return (PreferenceClickableBinding)bind(component, view, R.layout.preference_clickable);
  }
}
