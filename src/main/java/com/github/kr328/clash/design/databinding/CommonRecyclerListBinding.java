/*
 * Exposes the list view of the common recycler list layout and its insets variable, plus static
 * factories that inflate the layout or bind to an existing root. Values enter through the abstract
 * setInsets, which a subclass implements; getInsets returns whatever was last stored in mInsets.
 * Every factory resolves the concrete class from R.layout.common_recycler_list. The overloads
 * without a component pass the default DataBindingComponent along.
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
import com.github.kr328.clash.design.ui.Insets;
import com.github.kr328.clash.design.view.AppRecyclerView;

/**
 * Holds the list of common_recycler_list, a layout that other screens include. The insets
 * variable pads the list below the toolbar and above the bottom inset.
 */
public abstract class CommonRecyclerListBinding extends ViewDataBinding {

  /**
   * Final and assigned once in the constructor, so it stays the same view for the life of the
   * binding.
   */
  @NonNull
  public final AppRecyclerView recyclerList;

  /**
   * Bindable, so observers of this binding can be told when it changes; null is allowed.
   */
  @Bindable
  protected Insets mInsets;

  /**
   * _localFieldCount is the number of observed fields handed to ViewDataBinding. View arguments
   * follow the field order.
   */
  protected CommonRecyclerListBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      AppRecyclerView recyclerList) {
    // The count passes straight through to the base class, which sizes its observed-field table
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
  }

  /**
   * How the insets reach the views is left to the subclass.
   */
  public abstract void setInsets(@Nullable Insets Insets);

  @Nullable
  public Insets getInsets() {
    return mInsets;
  }

  @NonNull
  public static CommonRecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static CommonRecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot behave as in LayoutInflater.inflate; with attachToRoot false, root
    // only supplies layout params.
    return ViewDataBinding.<CommonRecyclerListBinding>inflateInternal(inflater, R.layout.common_recycler_list, root, attachToRoot, component);
  }

  @NonNull
  public static CommonRecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same result as inflating with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static CommonRecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container and stays
    // unattached.
    return ViewDataBinding.<CommonRecyclerListBinding>inflateInternal(inflater, R.layout.common_recycler_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated common_recycler_list layout, because the cast relies on that
   * layout id.
   */
  public static CommonRecyclerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static CommonRecyclerListBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the abstract type; the layout id alone decides which subclass is created.
    return (CommonRecyclerListBinding)bind(component, view, R.layout.common_recycler_list);
  }
}
