/*
 * Binds the adapter_editable_text_list layout and exposes its delete icon and text view as final
 * fields. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id. Each
 * bind overload attaches a binding to a view already inflated from that layout. Overloads that
 * take no component pass DataBindingUtil.getDefaultComponent() on. The class is abstract, so
 * callers get instances only through these static factories.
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

public abstract class AdapterEditableTextListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final TextView textView;

  /**
   * Both view fields are assigned once here. The local field count tells ViewDataBinding how many
   * observable slots to reserve for change tracking.
   */
  protected AdapterEditableTextListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deleteView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteView = deleteView;
    this.textView = textView;
  }

  @NonNull
  public static AdapterEditableTextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so the caller need not pass one; the four-argument overload
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AdapterEditableTextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root at once. With false, root only
    // supplies layout parameters and the caller must add the returned root view itself.
    return ViewDataBinding.<AdapterEditableTextListBinding>inflateInternal(inflater, R.layout.adapter_editable_text_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterEditableTextListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static AdapterEditableTextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout parameters are not resolved against one and
    // nothing is attached.
    return ViewDataBinding.<AdapterEditableTextListBinding>inflateInternal(inflater, R.layout.adapter_editable_text_list, null, false, component);
  }

  public static AdapterEditableTextListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static AdapterEditableTextListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from adapter_editable_text_list, since bind finds
    // the binding class by that layout id.
    return (AdapterEditableTextListBinding)bind(component, view, R.layout.adapter_editable_text_list);
  }
}
