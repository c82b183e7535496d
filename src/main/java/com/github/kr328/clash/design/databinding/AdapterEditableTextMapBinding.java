/*
 * Binds the adapter_editable_text_map layout and exposes its delete icon and its key and value
 * text views as final fields. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * that one layout id. The bind overloads wrap a view that was already inflated from it. Variants
 * without a component argument fall back to DataBindingUtil.getDefaultComponent(). Being abstract,
 * the class is only reached through these static factories.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;

public abstract class AdapterEditableTextMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final TextView keyView;

  @NonNull
  public final TextView valueView;

  /**
   * The three view references are fixed at construction. ViewDataBinding uses the local field
   * count to size its table of observed objects.
   */
  protected AdapterEditableTextMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteView, TextView keyView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteView = deleteView;
    this.keyView = keyView;
    this.valueView = valueView;
  }

  @NonNull
  public static AdapterEditableTextMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers the actual inflation to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AdapterEditableTextMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. attachToRoot decides whether the new tree is added to root immediately or
    // left for the caller to attach.
    return ViewDataBinding.<AdapterEditableTextMapBinding>inflateInternal(inflater, R.layout.adapter_editable_text_map, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterEditableTextMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AdapterEditableTextMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root is not yet part of any
    // hierarchy.
    return ViewDataBinding.<AdapterEditableTextMapBinding>inflateInternal(inflater, R.layout.adapter_editable_text_map, null, false, component);
  }

  public static AdapterEditableTextMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdapterEditableTextMapBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only a view inflated from adapter_editable_text_map yields this type, because bind resolves
    // the binding by that layout id.
    return (AdapterEditableTextMapBinding)bind(component, view, R.layout.adapter_editable_text_map);
  }
}
