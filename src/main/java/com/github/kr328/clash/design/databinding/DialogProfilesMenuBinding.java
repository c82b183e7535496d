/*
 * Declares the binding for the profile menu dialog layout, with three bindable variables: the
 * ProfilesDesign master, the Dialog itself and the Profile shown. The getters are plain, and the
 * setters are left to the concrete class. The static inflate and bind methods create or attach a
 * binding for R.layout.dialog_profiles_menu, and the shorter overloads pass DataBindingUtil's
 * default component.
 */
package com.github.kr328.clash.design.databinding;

import android.app.Dialog;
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
import com.github.kr328.clash.service.model.Profile;

public abstract class DialogProfilesMenuBinding extends ViewDataBinding {
  @Bindable
  protected ProfilesDesign mMaster;

  @Bindable
  protected Dialog mSelf;

  @Bindable
  protected Profile mProfile;

  /**
   * _localFieldCount is the number of observed fields the concrete class tracks.
   */
  protected DialogProfilesMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value, marks it dirty and asks for a rebind. The matching getter
   * returns the stored field, which is null until a value is set.
   */
  public abstract void setMaster(@Nullable ProfilesDesign master);

  @Nullable
  public ProfilesDesign getMaster() {
    return mMaster;
  }

  public abstract void setSelf(@Nullable Dialog self);

  @Nullable
  public Dialog getSelf() {
    return mSelf;
  }

  public abstract void setProfile(@Nullable Profile profile);

  @Nullable
  public Profile getProfile() {
    return mProfile;
  }

  @NonNull
  public static DialogProfilesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProfilesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<DialogProfilesMenuBinding>inflateInternal(inflater, R.layout.dialog_profiles_menu, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProfilesMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProfilesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogProfilesMenuBinding>inflateInternal(inflater, R.layout.dialog_profiles_menu, null, false, component);
  }

  @NonNull
  public static DialogProfilesMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProfilesMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be the root of a dialog_profiles_menu layout, and the cast returns the
    // binding created for that view.
    return (DialogProfilesMenuBinding)bind(component, view, R.layout.dialog_profiles_menu);
  }
}
