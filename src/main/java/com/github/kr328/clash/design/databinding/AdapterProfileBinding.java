/*
 * Defines the typed surface of a profile row binding. The constructor fixes four views, and four
 * bindable values (the profile, the current time and the clicked and menu listeners) get plain
 * getters here, with their setters left to the concrete subclass. The static inflate and bind
 * methods either build an adapter_profile tree or wrap one already inflated, and always return the
 * result typed as this class.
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
import com.github.kr328.clash.design.ui.ObservableCurrentTime;
import com.github.kr328.clash.service.model.Profile;

/**
 * Holds the views of adapter_profile: one profile row with its active radio, texts, usage bar
 * and menu button. The subclass binds profile, currentTime, clicked and menu.
 */
public abstract class AdapterProfileBinding extends ViewDataBinding {

  /**
   * The view fields are public and final, set once by the constructor and never reassigned.
   */
  @NonNull
  public final android.widget.TextView elapsedView;
  /**
   * Here the icon view is a RadioButton, not a plain View as in the file row.
   */
  @NonNull
  public final android.widget.RadioButton iconView;
  @NonNull
  public final android.widget.FrameLayout menuView;
  @NonNull
  public final android.widget.RelativeLayout rootView;

  @Bindable
  protected View.OnClickListener mClicked;

  @Bindable
  protected ObservableCurrentTime mCurrentTime;

  @Bindable
  protected View.OnClickListener mMenu;

  @Bindable
  protected Profile mProfile;

  /**
   * _localFieldCount is the number of observed fields handed to ViewDataBinding. View arguments
   * follow the field order.
   */
  protected AdapterProfileBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      android.widget.TextView elapsedView,
      android.widget.RadioButton iconView,
      android.widget.FrameLayout menuView,
      android.widget.RelativeLayout rootView) {
    // ViewDataBinding keeps the component, root and count; the views are then stored exactly as
    // received.
    super(_bindingComponent, _root, _localFieldCount);
    this.elapsedView = elapsedView;
    this.iconView = iconView;
    this.menuView = menuView;
    this.rootView = rootView;
  }

  /**
   * Abstract, so the concrete subclass chooses how the listener is stored and whether a rebind
   * follows.
   */
  public abstract void setClicked(@Nullable View.OnClickListener Clicked);

  @Nullable
  public View.OnClickListener getClicked() {
    // Returns the stored listener, null until setClicked runs.
    return mClicked;
  }

  public abstract void setCurrentTime(@Nullable ObservableCurrentTime CurrentTime);

  @Nullable
  public ObservableCurrentTime getCurrentTime() {
    // Returns the stored time source, null before setCurrentTime is called.
    return mCurrentTime;
  }

  public abstract void setMenu(@Nullable View.OnClickListener Menu);

  @Nullable
  public View.OnClickListener getMenu() {
    // Returns the stored listener; null until setMenu is called.
    return mMenu;
  }

  public abstract void setProfile(@Nullable Profile Profile);

  @Nullable
  public Profile getProfile() {
    // Returns the stored profile, or null if setProfile has not run.
    return mProfile;
  }

  @NonNull
  public static AdapterProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static AdapterProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout params; with true, the
    // inflated row is also added to it.
    return ViewDataBinding.<AdapterProfileBinding>inflateInternal(inflater, R.layout.adapter_profile, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the deprecated overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static AdapterProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container and stays
    // unattached.
    return ViewDataBinding.<AdapterProfileBinding>inflateInternal(inflater, R.layout.adapter_profile, null, false, component);
  }

  /**
   * The view must be the root of an inflated adapter_profile layout, because the cast relies on that
   * layout id.
   */
  public static AdapterProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static AdapterProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns a binding already recorded on the root if there is one, and otherwise creates
    // one for adapter_profile.
    return (AdapterProfileBinding)bind(component, view, R.layout.adapter_profile);
  }
}
