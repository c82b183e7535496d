/*
 * Abstract base binding for the design_drivderline layout, with static factories that inflate that
 * layout or attach to an existing view. Each overload without a component argument forwards to its
 * deprecated twin with DataBindingUtil's default component, which calls ViewDataBinding's
 * inflateInternal or bind with R.layout.design_drivderline.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;

public abstract class DesignDrivderlineBinding extends ViewDataBinding {
  protected DesignDrivderlineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count passes straight through to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DesignDrivderlineBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DesignDrivderlineBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<DesignDrivderlineBinding>inflateInternal(inflater, R.layout.design_drivderline, root, attachToRoot, component);
  }

  @NonNull
  public static DesignDrivderlineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DesignDrivderlineBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with false inflates the view detached, without layout params from any parent.
    return ViewDataBinding.<DesignDrivderlineBinding>inflateInternal(inflater, R.layout.design_drivderline, null, false, component);
  }

  @NonNull
  public static DesignDrivderlineBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DesignDrivderlineBinding bind(View view, Object component) {
    return (DesignDrivderlineBinding)bind(component, view, R.layout.design_drivderline);
  }
}
