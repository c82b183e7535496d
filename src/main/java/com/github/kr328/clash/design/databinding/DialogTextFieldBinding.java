/*
 * Declares the binding for the text field dialog layout, which exposes a TextInputEditText and a
 * TextInputLayout as public fields and has no bindable variables. The static inflate overloads
 * build R.layout.dialog_text_field through ViewDataBinding.inflateInternal, and bind wraps a view
 * already inflated from that layout. The overloads without a component use DataBindingUtil's
 * default one.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogTextFieldBinding extends ViewDataBinding {
  public final TextInputEditText textField;

  public final TextInputLayout textLayout;

  protected DialogTextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText textField, TextInputLayout textLayout) {
    // Both views are passed in by the subclass and stored once; they are final and cannot be
    // replaced later.
    super(_bindingComponent, _root, _localFieldCount);
    this.textField = textField;
    this.textLayout = textLayout;
  }

  @NonNull
  public static DialogTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not pass one. attachToRoot chooses
    // whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTextFieldBinding>inflateInternal(inflater, R.layout.dialog_text_field, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogTextFieldBinding>inflateInternal(inflater, R.layout.dialog_text_field, null, false, component);
  }

  @NonNull
  public static DialogTextFieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTextFieldBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTextFieldBinding)bind(component, view, R.layout.dialog_text_field);
  }
}
