/*
 * Holds typed references to the views of the design_proxy layout and to the ProxyDesign it binds.
 * It creates instances either by inflating that layout or by binding a view already inflated from
 * it. Each inflate or bind overload without a component argument forwards to its counterpart with
 * the default binding component, so every path ends in inflateInternal or the base bind with
 * R.layout.design_proxy. The concrete subclass supplies setSelf and finds the views; this class
 * only stores what that subclass passes in.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.kr328.clash.design.ProxyDesign;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.view.ActivityBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class DesignProxyBinding extends ViewDataBinding {
  @NonNull
  public final ActivityBarLayout activityBarLayout;

  @NonNull
  public final SwipeRefreshLayout baseSwipeRefreshLayout;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView menuView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FloatingActionButton urlTestFloatView;

  @NonNull
  public final FrameLayout urlTestLayout;

  @NonNull
  public final ProgressBar urlTestProgressView;

  @NonNull
  public final ImageView urlTestView;

  /**
   * Written only by the subclass's setSelf and read by getSelf and the binding pass; null until a
   * design is set.
   */
  @Bindable
  protected ProxyDesign mSelf;

  /**
   * The views arrive already found in the inflated tree and are stored once in the final fields.
   * _localFieldCount tells the base class how many observed fields the subclass may register.
   */
  protected DesignProxyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityBarLayout activityBarLayout, SwipeRefreshLayout baseSwipeRefreshLayout,
      TextView emptyView, ImageView menuView, RecyclerView recyclerView,
      FloatingActionButton urlTestFloatView, FrameLayout urlTestLayout,
      ProgressBar urlTestProgressView, ImageView urlTestView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBarLayout = activityBarLayout;
    this.baseSwipeRefreshLayout = baseSwipeRefreshLayout;
    this.emptyView = emptyView;
    this.menuView = menuView;
    this.recyclerView = recyclerView;
    this.urlTestFloatView = urlTestFloatView;
    this.urlTestLayout = urlTestLayout;
    this.urlTestProgressView = urlTestProgressView;
    this.urlTestView = urlTestView;
  }

  public abstract void setSelf(@Nullable ProxyDesign self);

  @Nullable
  public ProxyDesign getSelf() {
    return mSelf;
  }

  @NonNull
  public static DesignProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; when attachToRoot is false it only supplies layout parameters for the
    // inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DesignProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.design_proxy, root, attachToRoot, component);
  }

  @NonNull
  public static DesignProxyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DesignProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root view is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.design_proxy, null, false, component);
  }

  public static DesignProxyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DesignProxyBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is made by the design_proxy layout id, so the view must have been inflated from
    // that layout.
    return (DesignProxyBinding)bind(component, view, R.layout.design_proxy);
  }
}
