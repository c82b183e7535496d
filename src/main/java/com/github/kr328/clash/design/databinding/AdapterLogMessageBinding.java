/*
 * Declares the binding for the adapter_log_message layout. It keeps the LogMessage being shown in
 * mMessage and leaves setMessage to a subclass. The inflate overloads route to
 * ViewDataBinding.inflateInternal with that layout id. The bind overloads attach to a view already
 * inflated from it, using DataBindingUtil's default component when none is given.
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

import com.github.kr328.clash.core.model.LogMessage;
import com.github.kr328.clash.design.R;

public abstract class AdapterLogMessageBinding extends ViewDataBinding {
  @Bindable
  protected LogMessage mMessage;

  protected AdapterLogMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * In AdapterLogMessageBindingImpl, this stores the message and schedules a rebind. The texts
   * change when pending bindings run, not during this call.
   */
  public abstract void setMessage(@Nullable LogMessage Message);

  @Nullable
  public LogMessage getMessage() {
    return mMessage;
  }

  @NonNull
  public static AdapterLogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AdapterLogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. attachToRoot decides whether the new view is added to root right away.
    return ViewDataBinding.<AdapterLogMessageBinding>inflateInternal(inflater, R.layout.adapter_log_message, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterLogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AdapterLogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must place the returned root view itself.
    return ViewDataBinding.<AdapterLogMessageBinding>inflateInternal(inflater, R.layout.adapter_log_message, null, false, component);
  }

  public static AdapterLogMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdapterLogMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind matching the adapter_log_message layout id, so other views cannot
    // yield this type.
    return (AdapterLogMessageBinding)bind(component, view, R.layout.adapter_log_message);
  }
}
