/*
 * Holds the two text views of the activity_item_message_left layout, a message and a time, as
 * public final fields that the constructor sets once. The inflate overloads build the layout
 * through inflateInternal, and the bind overloads attach a binding to a view that is already
 * inflated. The short forms pass DataBindingUtil.getDefaultComponent() as the component.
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

public abstract class ActivityItemMessageLeftBinding extends ViewDataBinding {

  public final android.widget.TextView messageTextView;
  public final android.widget.TextView timeTextView;

  /**
   * Both views are TextViews, so a subclass that swaps the two arguments still compiles but binds
   * each field to the wrong view.
   */
  protected ActivityItemMessageLeftBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      android.widget.TextView messageTextView,
      android.widget.TextView timeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
        this.messageTextView = messageTextView;
        this.timeTextView = timeTextView;
  }

  @NonNull
  public static ActivityItemMessageLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityItemMessageLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. False only borrows root's layout
    // parameters, and a null root gives none.
    return ViewDataBinding.<ActivityItemMessageLeftBinding>inflateInternal(inflater, R.layout.activity_item_message_left, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityItemMessageLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityItemMessageLeftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied.
    return ViewDataBinding.<ActivityItemMessageLeftBinding>inflateInternal(inflater, R.layout.activity_item_message_left, null, false, component);
  }

  public static ActivityItemMessageLeftBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityItemMessageLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view from the activity_item_message_left layout id and casts it to
    // this type.
    return (ActivityItemMessageLeftBinding)bind(component, view, R.layout.activity_item_message_left);
  }
}
