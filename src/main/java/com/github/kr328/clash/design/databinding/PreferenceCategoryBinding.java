/*
 * Gives typed access to the single text view of the preference_category layout, together with the
 * static ways to obtain it. The three-argument inflate and the one-argument bind forward to their
 * deprecated overloads with DataBindingUtil.getDefaultComponent(). Those overloads then call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.preference_category.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;

/**
 * Abstract, so instances come from a subclass that maps the layout's views and passes textView to
 * the constructor.
 */
public abstract class PreferenceCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  protected PreferenceCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  /**
   * Lets the parent supply layout params, and when attachToRoot is true the inflated layout is
   * also added to root.
   */
  @NonNull
  public static PreferenceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreferenceCategoryBinding>inflateInternal(inflater, R.layout.preference_category, root, attachToRoot, component);
  }

  @NonNull
  public static PreferenceCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PreferenceCategoryBinding>inflateInternal(inflater, R.layout.preference_category, null, false, component);
  }

  public static PreferenceCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Relies on view being the root of the preference_category layout, because the result of
   * ViewDataBinding.bind is cast to this class.
   */
  @Deprecated
  public static PreferenceCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (PreferenceCategoryBinding)bind(component, view, R.layout.preference_category);
  }
}
