/*
 * Gives typed access to the views of the profiles screen and to its one bindable variable, self, a
 * ProfilesDesign. Every static inflate or bind overload ends in ViewDataBinding's inflateInternal
 * or bind with R.layout.design_profiles, passing either a caller's component or the default one. A
 * concrete subclass supplies setSelf. The view fields are final and set once in the constructor,
 * so they always point at the views of the layout this binding was made from.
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

import com.github.kr328.clash.design.ProfilesDesign;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.view.ActivityBarLayout;

/**
 * Holds the views of design_profiles: the activity bar with its update and add buttons, and the
 * included profile list.
 */
public abstract class DesignProfilesBinding extends ViewDataBinding {

  @NonNull
  public final ActivityBarLayout activityBarLayout;
  @NonNull
  public final android.widget.ImageView addView;
  /**
   * This is a binding object for the included list layout rather than a plain view, so the list's
   * own views are reached through its fields.
   */
  @NonNull
  public final CommonRecyclerListBinding mainList;
  @NonNull
  public final android.widget.FrameLayout updateLayout;
  @NonNull
  public final android.widget.ImageView updateView;

  /**
   * Nothing in this class writes this field, so getSelf returns null until the concrete setSelf
   * has stored a value.
   */
  @Bindable
  protected ProfilesDesign mSelf;

  /**
   * _localFieldCount is the number of observed fields handed to ViewDataBinding. View arguments
   * follow the field order.
   */
  protected DesignProfilesBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ActivityBarLayout activityBarLayout,
      android.widget.ImageView addView,
      CommonRecyclerListBinding mainList,
      android.widget.FrameLayout updateLayout,
      android.widget.ImageView updateView) {
    // The base class gets the component, root and observed-field count before any view handle is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBarLayout = activityBarLayout;
    this.addView = addView;
    this.mainList = mainList;
    this.updateLayout = updateLayout;
    this.updateView = updateView;
  }

  /**
   * This is abstract because storing the value and scheduling a rebind belong to the concrete
   * binding; callers should use it rather than writing mSelf directly.
   */
  public abstract void setSelf(@Nullable ProfilesDesign Self);

  @Nullable
  public ProfilesDesign getSelf() {
    return mSelf;
  }

  @NonNull
  public static DesignProfilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static DesignProfilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here. inflateInternal inflates R.layout.design_profiles, attaches
    // the result to root only when attachToRoot is true, and returns the binding for that layout.
    return ViewDataBinding.<DesignProfilesBinding>inflateInternal(inflater, R.layout.design_profiles, root, attachToRoot, component);
  }

  @NonNull
  public static DesignProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes the default component on; the overload below fixes root to null and attachToRoot
    // to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static DesignProfilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container and stays
    // unattached.
    return ViewDataBinding.<DesignProfilesBinding>inflateInternal(inflater, R.layout.design_profiles, null, false, component);
  }

  /**
   * The view must be the root of an inflated design_profiles layout, because the cast relies on that
   * layout id.
   */
  public static DesignProfilesBinding bind(@NonNull View view) {
    // This passes the default component on to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static DesignProfilesBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind does the lookup for this layout id; this method only narrows the result
    // to the concrete type.
    return (DesignProfilesBinding)bind(component, view, R.layout.design_profiles);
  }
}
