/*
 * Declares the binding for the design_app_crashed screen. It holds final references to the
 * activity bar, the text view that shows the log and the scroll view around it, plus a bindable
 * AppCrashedDesign named self that layout expressions can read. The protected constructor receives
 * those views from a subclass, which maps them out of the inflated tree. setSelf is abstract, so
 * the subclass decides how a new value is stored and rebound. Callers get an instance through
 * inflate, which builds the tree from R.layout.design_app_crashed, or through bind, which wraps a
 * tree already inflated.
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

import com.github.kr328.clash.design.AppCrashedDesign;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.view.ActivityBarLayout;
import com.github.kr328.clash.design.view.ObservableScrollView;

/**
 * Holds the views of design_app_crashed: the activity bar and the scrolling crash log.
 */
public abstract class DesignAppCrashedBinding extends ViewDataBinding {

  /**
   * Each view field is assigned once, in the constructor, and cannot change for the life of the
   * binding.
   */
  @NonNull
  public final ActivityBarLayout activityBarLayout;
  @NonNull
  public final android.widget.TextView logsView;
  @NonNull
  public final ObservableScrollView scrollRoot;

  @Bindable
  protected AppCrashedDesign mSelf;

  /**
   * _localFieldCount is the number of observed fields handed to ViewDataBinding. View arguments
   * follow the field order.
   */
  protected DesignAppCrashedBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ActivityBarLayout activityBarLayout,
      android.widget.TextView logsView,
      ObservableScrollView scrollRoot) {
    // The base constructor runs first, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBarLayout = activityBarLayout;
    this.logsView = logsView;
    this.scrollRoot = scrollRoot;
  }

  /**
   * getSelf reads mSelf directly, so an implementation must store the argument there for the
   * getter to return it.
   */
  public abstract void setSelf(@Nullable AppCrashedDesign Self);

  @Nullable
  public AppCrashedDesign getSelf() {
    // Null unless a subclass has stored a value.
    return mSelf;
  }

  @NonNull
  public static DesignAppCrashedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static DesignAppCrashedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class is created, and the type argument casts the result
    // to this type.
    return ViewDataBinding.<DesignAppCrashedBinding>inflateInternal(inflater, R.layout.design_app_crashed, root, attachToRoot, component);
  }

  @NonNull
  public static DesignAppCrashedBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static DesignAppCrashedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container and stays
    // unattached.
    return ViewDataBinding.<DesignAppCrashedBinding>inflateInternal(inflater, R.layout.design_app_crashed, null, false, component);
  }

  /**
   * The view must be the root of an inflated design_app_crashed layout, because the cast relies on that
   * layout id.
   */
  public static DesignAppCrashedBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DesignAppCrashedBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing component first makes the call resolve to the static ViewDataBinding.bind(Object,
    // View, int) and not to this class's overloads.
    return (DesignAppCrashedBinding)bind(component, view, R.layout.design_app_crashed);
  }
}
