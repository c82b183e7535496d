/*
 * Gives typed access to the two text views of the activity_payment_item layout and provides the
 * usual ways to obtain that binding. The inflate overloads inflate R.layout.activity_payment_item,
 * and the bind overloads wrap a view that already exists. The non-deprecated forms supply
 * DataBindingUtil.getDefaultComponent() before delegating. Both fields are final and set once by
 * the subclass constructor, and nothing in the binding writes their text.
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
 * One purchase period: its name and price.
 */
public abstract class ActivityPaymentItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView periodName;

  @NonNull
  public final android.widget.TextView periodPrice;

  /**
   * _localFieldCount is the number of observed fields handed to ViewDataBinding.
   */
  protected ActivityPaymentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView periodName,
      android.widget.TextView periodPrice) {
    // The superclass is set up first. The two views are then stored in the order the subclass
    // passes them: name, then price.
    super(_bindingComponent, _root, _localFieldCount);
    this.periodName = periodName;
    this.periodPrice = periodPrice;
  }

  /**
   * With a parent and attachToRoot false, the row gets layout parameters from the parent but is
   * not added to it.
   */
  @NonNull
  public static ActivityPaymentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityPaymentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed here as this class.
    return ViewDataBinding.<ActivityPaymentItemBinding>inflateInternal(inflater, R.layout.activity_payment_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component, then inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityPaymentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root's layout_* attributes are not applied until the view is placed in a
    // container.
    return ViewDataBinding.<ActivityPaymentItemBinding>inflateInternal(inflater, R.layout.activity_payment_item, null, false, component);
  }

  public static ActivityPaymentItemBinding bind(@NonNull View view) {
    // Fills in the default component and wraps an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityPaymentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from activity_payment_item. The cast assumes the view came
    // from that layout.
    return (ActivityPaymentItemBinding)bind(component, view, R.layout.activity_payment_item);
  }
}
