/*
 * Declares the fetch status dialog's single bindable variable, state, a FetchStatus, and the
 * static factories for dialog_fetch_status. The factories pass either the default component or a
 * caller's component to ViewDataBinding and cast the result. A concrete subclass implements
 * setState.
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

import com.github.kr328.clash.core.model.FetchStatus;
import com.github.kr328.clash.design.R;

/**
 * Base binding for dialog_fetch_status (the profile fetch status dialog). Its one variable, state,
 * is the fetch step the dialog shows.
 */
public abstract class DialogFetchStatusBinding extends ViewDataBinding {
  /**
   * getState returns null until setState stores a value.
   */
  @Bindable
  protected FetchStatus mState;

  /**
   * There are no view fields, so only the base constructor runs.
   */
  protected DialogFetchStatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * This is abstract; the concrete class turns the value into the dialog's text.
   */
  public abstract void setState(@Nullable FetchStatus state);

  @Nullable
  public FetchStatus getState() {
    return mState;
  }

  @NonNull
  public static DialogFetchStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFetchStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view is attached only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<DialogFetchStatusBinding>inflateInternal(inflater, R.layout.dialog_fetch_status, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFetchStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFetchStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root comes back detached, with no parent layout params.
    return ViewDataBinding.<DialogFetchStatusBinding>inflateInternal(inflater, R.layout.dialog_fetch_status, null, false, component);
  }

  @NonNull
  public static DialogFetchStatusBinding bind(@NonNull View view) {
    // This delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFetchStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root view of dialog_fetch_status.
    return (DialogFetchStatusBinding)bind(component, view, R.layout.dialog_fetch_status);
  }
}
