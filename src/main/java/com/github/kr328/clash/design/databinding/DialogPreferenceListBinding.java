/*
 * Gives typed handles to the preference list dialog's views and holds one bindable variable,
 * surface. The static inflate and bind overloads resolve to R.layout.dialog_preference_list
 * through ViewDataBinding, using either the default component or a caller's component. setSurface
 * is left to a concrete subclass.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.ui.Surface;

/**
 * Binding for dialog_preference_list: a title with a "new" button, the list, and the reset,
 * cancel and ok buttons. The surface variable supplies the root's padding.
 */
public abstract class DialogPreferenceListBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelView;

  /**
   * This is a plain RecyclerView, unlike the nested list binding that the profiles screen holds.
   */
  @NonNull
  public final RecyclerView mainList;

  @NonNull
  public final ImageView newView;

  @NonNull
  public final Button okView;

  @NonNull
  public final Button resetView;

  @NonNull
  public final TextView titleView;

  /**
   * getSurface returns null until setSurface stores a value.
   */
  @Bindable
  protected Surface mSurface;

  /**
   * Views arrive in alphabetical field order, cancelView through titleView, and a subclass must
   * pass them in that same order.
   */
  protected DialogPreferenceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelView, RecyclerView mainList, ImageView newView, Button okView,
      Button resetView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = cancelView;
    this.mainList = mainList;
    this.newView = newView;
    this.okView = okView;
    this.resetView = resetView;
    this.titleView = titleView;
  }

  /**
   * This is abstract, so applying the surface to views is up to the concrete binding.
   */
  public abstract void setSurface(@Nullable Surface surface);

  @Nullable
  public Surface getSurface() {
    return mSurface;
  }

  @NonNull
  public static DialogPreferenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPreferenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<DialogPreferenceListBinding>inflateInternal(inflater, R.layout.dialog_preference_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPreferenceListBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPreferenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, with no parent layout params.
    return ViewDataBinding.<DialogPreferenceListBinding>inflateInternal(inflater, R.layout.dialog_preference_list, null, false, component);
  }

  @NonNull
  public static DialogPreferenceListBinding bind(@NonNull View view) {
    // This delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPreferenceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root view of dialog_preference_list.
    return (DialogPreferenceListBinding)bind(component, view, R.layout.dialog_preference_list);
  }
}
