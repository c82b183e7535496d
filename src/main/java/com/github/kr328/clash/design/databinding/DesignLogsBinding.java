/*
 * Declares the binding for the design_logs screen. It holds final references to the activity bar,
 * the image view used to delete logs and the list of log files, plus a bindable LogsDesign named
 * self that layout expressions can read. The protected constructor receives those views from a
 * subclass that maps them out of the inflated tree. setSelf is abstract, so the subclass decides
 * how a new value is stored and rebound. Callers obtain an instance through inflate, which builds
 * from R.layout.design_logs, or through bind, which wraps an existing tree.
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

import com.github.kr328.clash.design.LogsDesign;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.view.ActivityBarLayout;

/**
 * Holds the views of design_logs: the activity bar with its delete button and the list of log
 * files.
 */
public abstract class DesignLogsBinding extends ViewDataBinding {

  /**
   * Each view field is assigned once, in the constructor, and is never null.
   */
  @NonNull
  public final ActivityBarLayout activityBarLayout;
  @NonNull
  public final android.widget.ImageView deleteView;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerList;

  @Bindable
  protected LogsDesign mSelf;

  /**
   * _localFieldCount is the number of observed fields handed to ViewDataBinding. View arguments
   * follow the field order.
   */
  protected DesignLogsBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ActivityBarLayout activityBarLayout,
      android.widget.ImageView deleteView,
      androidx.recyclerview.widget.RecyclerView recyclerList) {
    // The base constructor runs before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBarLayout = activityBarLayout;
    this.deleteView = deleteView;
    this.recyclerList = recyclerList;
  }

  /**
   * getSelf reads mSelf directly, so an implementation must store the argument there for the
   * getter to return it.
   */
  public abstract void setSelf(@Nullable LogsDesign Self);

  @Nullable
  public LogsDesign getSelf() {
    // Null unless a subclass has stored a value.
    return mSelf;
  }

  /**
   * attachToRoot follows LayoutInflater: when it is true the view is added to root, and a non-null
   * root supplies layout params.
   */
  @NonNull
  public static DesignLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static DesignLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding class to build, and the type argument casts the result to
    // this type.
    return ViewDataBinding.<DesignLogsBinding>inflateInternal(inflater, R.layout.design_logs, root, attachToRoot, component);
  }

  @NonNull
  public static DesignLogsBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static DesignLogsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container and stays
    // unattached.
    return ViewDataBinding.<DesignLogsBinding>inflateInternal(inflater, R.layout.design_logs, null, false, component);
  }

  /**
   * The view must be the root of an inflated design_logs layout, because the cast relies on that
   * layout id.
   */
  public static DesignLogsBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DesignLogsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing component first makes the call resolve to the static ViewDataBinding.bind(Object,
    // View, int) rather than to this class's overloads.
    return (DesignLogsBinding)bind(component, view, R.layout.design_logs);
  }
}
