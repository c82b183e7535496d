/*
 * Declares the binding for the design_logcat screen, which shows a list of log messages under a
 * title. It exposes the list view and a bindable boolean, streaming, that picks the title. The
 * protected constructor takes the list from a subclass, and setStreaming is abstract, so the
 * subclass stores the value and triggers the rebind. Instances come from inflate, which builds the
 * tree from R.layout.design_logcat, or from bind, which wraps an existing tree.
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
import com.github.kr328.clash.design.view.AppRecyclerView;

/**
 * Base binding for design_logcat: the list of log messages under a bar whose title tells a live
 * log (streaming) from a saved one.
 */
public abstract class DesignLogcatBinding extends ViewDataBinding {
  /**
   * The only public view; the title view is not exposed here.
   */
  @NonNull
  public final AppRecyclerView recyclerList;

  /**
   * A primitive, so it reads false unless a value has been set.
   */
  @Bindable
  protected boolean mStreaming;

  /**
   * _localFieldCount is the number of observed fields handed to ViewDataBinding.
   */
  protected DesignLogcatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppRecyclerView recyclerList) {
    // The base class is set up before the list field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
  }

  /**
   * getStreaming reads mStreaming directly, so an implementation must store the argument there.
   */
  public abstract void setStreaming(boolean streaming);

  public boolean getStreaming() {
    return mStreaming;
  }

  @NonNull
  public static DesignLogcatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static DesignLogcatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class to build, and the type argument casts the result to
    // this type.
    return ViewDataBinding.<DesignLogcatBinding>inflateInternal(inflater, R.layout.design_logcat, root, attachToRoot, component);
  }

  @NonNull
  public static DesignLogcatBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static DesignLogcatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container and stays
    // unattached.
    return ViewDataBinding.<DesignLogcatBinding>inflateInternal(inflater, R.layout.design_logcat, null, false, component);
  }

  /**
   * The view must be the root of an inflated design_logcat layout, because the cast relies on that
   * layout id.
   */
  public static DesignLogcatBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DesignLogcatBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing component first makes the call resolve to the static ViewDataBinding.bind(Object,
    // View, int) and not to this class's overloads.
    return (DesignLogcatBinding)bind(component, view, R.layout.design_logcat);
  }
}
