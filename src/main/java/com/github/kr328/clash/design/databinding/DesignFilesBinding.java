/*
 * Declares the binding for the design_files screen. It exposes the activity bar and mainList,
 * which is the binding of an included recycler list layout rather than a plain view. There are no
 * bindable variables, so the class only passes its views up from a subclass and offers the inflate
 * and bind entry points. The short overloads fetch the default DataBindingComponent and call the
 * deprecated Object-taking overloads, which alone pass the layout id to ViewDataBinding.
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
import com.github.kr328.clash.design.view.ActivityBarLayout;

/**
 * Base binding for design_files: the activity bar and the included file list. It declares no
 * variables.
 */
public abstract class DesignFilesBinding extends ViewDataBinding {

  /**
   * Assigned once in the constructor; it is never null.
   */
  @NonNull
  public final ActivityBarLayout activityBarLayout;
  /**
   * This field holds a binding, not a view, so views of the included layout are reached through
   * it, such as its root through getRoot.
   */
  @NonNull
  public final CommonRecyclerListBinding mainList;

  /**
   * _localFieldCount is the number of observed fields handed to ViewDataBinding. View arguments
   * follow the field order.
   */
  protected DesignFilesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityBarLayout activityBarLayout, CommonRecyclerListBinding mainList) {
    // The base class is set up before the view fields are filled in.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBarLayout = activityBarLayout;
    this.mainList = mainList;
  }

  @NonNull
  public static DesignFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static DesignFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is built, and the type argument casts the result
    // to this type.
    return ViewDataBinding.<DesignFilesBinding>inflateInternal(inflater, R.layout.design_files, root, attachToRoot, component);
  }

  @NonNull
  public static DesignFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent view; see the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DesignFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container and stays
    // unattached.
    return ViewDataBinding.<DesignFilesBinding>inflateInternal(inflater, R.layout.design_files, null, false, component);
  }

  /**
   * The view must be the root of an inflated design_files layout, because the cast relies on that
   * layout id.
   */
  public static DesignFilesBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DesignFilesBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing component first makes the call resolve to the static ViewDataBinding.bind(Object,
    // View, int), not to this class's overloads.
    return (DesignFilesBinding)bind(component, view, R.layout.design_files);
  }
}
