/*
 * Holds the message and time text views of the activity_item_message_right layout as public final
 * fields that the constructor sets once. Its members mirror the left-hand message binding and
 * differ only in the layout id passed to inflateInternal and bind. The overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityItemMessageRightBinding extends ViewDataBinding {

  public final android.widget.TextView messageTextView;
  public final android.widget.TextView timeTextView;

  /**
   * The two TextView arguments share a type, so their order is not checked by the compiler;
   * messageTextView comes first.
   */
  protected ActivityItemMessageRightBinding(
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
  public static ActivityItemMessageRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static ActivityItemMessageRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; otherwise root, if not null, only
    // provides layout parameters.
    return ViewDataBinding.<ActivityItemMessageRightBinding>inflateInternal(inflater, R.layout.activity_item_message_right, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityItemMessageRightBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityItemMessageRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the view is detached and has no parent layout parameters.
    return ViewDataBinding.<ActivityItemMessageRightBinding>inflateInternal(inflater, R.layout.activity_item_message_right, null, false, component);
  }

  public static ActivityItemMessageRightBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityItemMessageRightBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view through the activity_item_message_right layout id and casts it
    // to this type.
    return (ActivityItemMessageRightBinding)bind(component, view, R.layout.activity_item_message_right);
  }
}
