/*
 * Exposes the views of the profile properties screen and three bindable variables: the Profile
 * being edited, the PropertiesDesign that owns the screen, and a processing flag. Every static
 * factory funnels into inflateInternal or bind with R.layout.design_properties, and a concrete
 * subclass implements the three abstract setters. The getters only read the protected fields, so
 * they report whatever the last setter stored: null for the two objects and false for processing
 * before any setter runs.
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

import com.github.kr328.clash.design.PropertiesDesign;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.view.ActivityBarLayout;
import com.github.kr328.clash.design.view.ObservableScrollView;
import com.github.kr328.clash.service.model.Profile;

/**
 * Holds the views of design_properties: the profile's fields in a scroll view, and the commit
 * action in the activity bar.
 */
public abstract class DesignPropertiesBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.FrameLayout actionLayout;
  @NonNull
  public final ActivityBarLayout activityBarLayout;
  /**
   * The field is typed as the project's ObservableScrollView, so its own methods are reachable
   * without a cast.
   */
  @NonNull
  public final ObservableScrollView scrollRoot;
  @NonNull
  public final android.widget.TextView tips;

  /**
   * This is nullable; getProfile returns null until setProfile has stored a profile.
   */
  @Bindable
  protected Profile mProfile;

  @Bindable
  protected PropertiesDesign mSelf;

  /**
   * This is a primitive, so unlike the other two variables it starts as false rather than null,
   * and getProcessing can never return null.
   */
  @Bindable
  protected boolean mProcessing;

  /**
   * _localFieldCount is the number of observed fields handed to ViewDataBinding. View arguments
   * follow the field order.
   */
  protected DesignPropertiesBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      android.widget.FrameLayout actionLayout,
      ActivityBarLayout activityBarLayout,
      ObservableScrollView scrollRoot,
      android.widget.TextView tips) {
    // The view arguments are stored in the order the fields are declared, after the base
    // constructor has run.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionLayout = actionLayout;
    this.activityBarLayout = activityBarLayout;
    this.scrollRoot = scrollRoot;
    this.tips = tips;
  }

  /**
   * This is abstract; the concrete binding decides which views react to a new profile.
   */
  public abstract void setProfile(@Nullable Profile Profile);

  @Nullable
  public Profile getProfile() {
    return mProfile;
  }

  public abstract void setSelf(@Nullable PropertiesDesign Self);

  @Nullable
  public PropertiesDesign getSelf() {
    return mSelf;
  }

  /**
   * It takes a primitive boolean, so the flag cannot be cleared to null; pass false to reset it.
   */
  public abstract void setProcessing(boolean Processing);

  public boolean getProcessing() {
    return mProcessing;
  }

  @NonNull
  public static DesignPropertiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static DesignPropertiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The single point where the layout id is chosen for inflation. The root is used as parent
    // only when it is non-null, and the view is attached only if attachToRoot is true.
    return ViewDataBinding.<DesignPropertiesBinding>inflateInternal(inflater, R.layout.design_properties, root, attachToRoot, component);
  }

  @NonNull
  public static DesignPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component may be null, which the deprecated overload accepts.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DesignPropertiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container and stays
    // unattached.
    return ViewDataBinding.<DesignPropertiesBinding>inflateInternal(inflater, R.layout.design_properties, null, false, component);
  }

  /**
   * The view must be the root of an inflated design_properties layout, because the cast relies on that
   * layout id.
   */
  public static DesignPropertiesBinding bind(@NonNull View view) {
    // This passes the default component on to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DesignPropertiesBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for R.layout.design_properties; the cast narrows
    // it to this type.
    return (DesignPropertiesBinding)bind(component, view, R.layout.design_properties);
  }
}
