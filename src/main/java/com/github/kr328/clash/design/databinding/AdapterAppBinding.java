/*
 * Declares the typed handle to one row of R.layout.adapter_app. It exposes the icon and checkbox
 * views, holds the AppInfo and selected flag the row binds to, and offers inflate and bind
 * factories. Setters are abstract, so an implementing subclass pushes the values into the views,
 * while the getters here return the last stored values.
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
import com.github.kr328.clash.design.model.AppInfo;
import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class AdapterAppBinding extends ViewDataBinding {
  /**
   * A plain View, so the implementing subclass shows the app icon as its background.
   */
  @NonNull
  public final View iconView;

  @NonNull
  public final MaterialCheckBox switchView;

  @Bindable
  protected AppInfo mApp;

  /**
   * A primitive, so it reads false before setSelected is first called, while mApp reads null.
   */
  @Bindable
  protected boolean mSelected;

  protected AdapterAppBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, View iconView, MaterialCheckBox switchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.switchView = switchView;
  }

  public abstract void setApp(@Nullable AppInfo App);

  @Nullable
  public AppInfo getApp() {
    return mApp;
  }

  public abstract void setSelected(boolean Selected);

  public boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static AdapterAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false gives a detached root that the caller adds to a
    // hierarchy itself.
    return ViewDataBinding.<AdapterAppBinding>inflateInternal(inflater, R.layout.adapter_app, null, false, component);
  }

  @NonNull
  public static AdapterAppBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterAppBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent supplies the root's layout params, and the root is added to the parent only when
    // attachToParent is true.
    return ViewDataBinding.<AdapterAppBinding>inflateInternal(inflater, R.layout.adapter_app, parent, attachToParent, component);
  }

  @NonNull
  public static AdapterAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from adapter_app.
    return (AdapterAppBinding)bind(component, view, R.layout.adapter_app);
  }
}
