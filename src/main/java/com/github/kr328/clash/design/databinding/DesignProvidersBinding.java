/*
 * Declares the binding type for the providers screen. It holds the activity bar, the included
 * recycler-list binding and the update button, and it stores the bindable ProvidersDesign. Its
 * static inflate and bind helpers pass the design_providers layout to ViewDataBinding, either with
 * the default component or with a given one. Setting the design is left to the implementing
 * subclass.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.ProvidersDesign;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.view.ActivityBarLayout;

public abstract class DesignProvidersBinding extends ViewDataBinding {
  @NonNull
  public final ActivityBarLayout activityBarLayout;

  @NonNull
  public final CommonRecyclerListBinding mainList;

  @NonNull
  public final ImageView updateView;

  @Bindable
  protected ProvidersDesign mSelf;

  /**
   * _localFieldCount goes to the base class, which sizes its table of observed fields from it. The
   * view arguments come from the subclass's mapped bindings array.
   */
  protected DesignProvidersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityBarLayout activityBarLayout, CommonRecyclerListBinding mainList,
      ImageView updateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBarLayout = activityBarLayout;
    this.mainList = mainList;
    this.updateView = updateView;
  }

  public abstract void setSelf(@Nullable ProvidersDesign self);

  @Nullable
  public ProvidersDesign getSelf() {
    return mSelf;
  }

  @NonNull
  public static DesignProvidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true, the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DesignProvidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DesignProvidersBinding>inflateInternal(inflater, R.layout.design_providers, root, attachToRoot, component);
  }

  @NonNull
  public static DesignProvidersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DesignProvidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DesignProvidersBinding>inflateInternal(inflater, R.layout.design_providers, null, false, component);
  }

  @NonNull
  public static DesignProvidersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DesignProvidersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from design_providers.
    return (DesignProvidersBinding)bind(component, view, R.layout.design_providers);
  }
}
