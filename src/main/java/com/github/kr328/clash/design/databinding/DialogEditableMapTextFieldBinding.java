/*
 * Provides the static factories for the dialog_editable_map_text_field layout and serves as the
 * abstract type they return. All overloads pass either the default component or a caller's
 * component to ViewDataBinding, which inflates or binds this layout id.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;

/**
 * Base binding for dialog_editable_map_text_field (the dialog for editing one key/value entry). It declares no views or variables beyond the root.
 */
public abstract class DialogEditableMapTextFieldBinding extends ViewDataBinding {
  /**
   * The constructor forwards the component, root and observed-field count straight to
   * ViewDataBinding; there are no view fields to store.
   */
  protected DialogEditableMapTextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogEditableMapTextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditableMapTextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<DialogEditableMapTextFieldBinding>inflateInternal(inflater, R.layout.dialog_editable_map_text_field, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditableMapTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditableMapTextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the root gets no layout params from a container.
    return ViewDataBinding.<DialogEditableMapTextFieldBinding>inflateInternal(inflater, R.layout.dialog_editable_map_text_field, null, false, component);
  }

  @NonNull
  public static DialogEditableMapTextFieldBinding bind(@NonNull View view) {
    // The view passed in must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditableMapTextFieldBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from dialog_editable_map_text_field.
    return (DialogEditableMapTextFieldBinding)bind(component, view, R.layout.dialog_editable_map_text_field);
  }
}
