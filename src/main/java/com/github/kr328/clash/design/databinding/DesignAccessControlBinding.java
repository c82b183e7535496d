/*
 * Provides the ways to get a binding for the design_access_control layout. The inflate overloads
 * build a new view tree from the layout resource, and the bind overloads wrap a tree that is
 * already inflated. The short overloads fetch the default DataBindingComponent from
 * DataBindingUtil and hand it to the deprecated Object-taking overloads. Only those deprecated
 * overloads call into ViewDataBinding with the layout id, so the object returned is whatever
 * binding subclass the runtime maps to that id. This abstract type adds no fields of its own.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;

/**
 * Base binding for design_access_control. It declares no views or variables beyond the root.
 */
public abstract class DesignAccessControlBinding extends ViewDataBinding {

  /**
   * _localFieldCount is the number of observed fields handed to ViewDataBinding.
   */
  protected DesignAccessControlBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Passing the count up lets the base class size its table of observed-field listeners; the
    // subclass for this layout passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot follows LayoutInflater: when true the new view is added to root, and a non-null
   * root also supplies the layout params.
   */
  @NonNull
  public static DesignAccessControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingComponent set as default through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static DesignAccessControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the resource and returns the binding created for the layout id,
    // typed as this class through the type argument.
    return ViewDataBinding.<DesignAccessControlBinding>inflateInternal(inflater, R.layout.design_access_control, root, attachToRoot, component);
  }

  @NonNull
  public static DesignAccessControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent view; see the overload below for what that means for the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DesignAccessControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container and stays
    // unattached.
    return ViewDataBinding.<DesignAccessControlBinding>inflateInternal(inflater, R.layout.design_access_control, null, false, component);
  }

  /**
   * The view must be the root of an inflated design_access_control layout, because the cast relies on that
   * layout id.
   */
  public static DesignAccessControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DesignAccessControlBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing component first makes the call resolve to the static ViewDataBinding.bind(Object,
    // View, int) rather than to this class's own overloads.
    return (DesignAccessControlBinding)bind(component, view, R.layout.design_access_control);
  }
}
