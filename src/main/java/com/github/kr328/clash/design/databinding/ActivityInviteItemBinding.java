/*
 * Holds the views of the activity_invite_item layout, a copy button, a name text view and a frame
 * layout, as public final fields that the constructor sets once. The static inflate overloads
 * build the layout through inflateInternal, and the bind overloads attach a binding to a view that
 * is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityInviteItemBinding extends ViewDataBinding {

  public final android.widget.Button copyInvitecodeButton;
  public final android.widget.TextView nameTextView;
  public final android.widget.FrameLayout planitemFrameLayout;

  /**
   * A subclass must pass the three views in this order, together with its count of observed
   * fields.
   */
  protected ActivityInviteItemBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      android.widget.Button copyInvitecodeButton,
      android.widget.TextView nameTextView,
      android.widget.FrameLayout planitemFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
        this.copyInvitecodeButton = copyInvitecodeButton;
        this.nameTextView = nameTextView;
        this.planitemFrameLayout = planitemFrameLayout;
  }

  @NonNull
  public static ActivityInviteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityInviteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. With false, root only supplies layout
    // parameters, and a null root supplies none.
    return ViewDataBinding.<ActivityInviteItemBinding>inflateInternal(inflater, R.layout.activity_invite_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInviteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityInviteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view is not attached and gets no layout parameters from a parent.
    return ViewDataBinding.<ActivityInviteItemBinding>inflateInternal(inflater, R.layout.activity_invite_item, null, false, component);
  }

  public static ActivityInviteItemBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityInviteItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view using the activity_invite_item layout id, then
    // casts it to this type.
    return (ActivityInviteItemBinding)bind(component, view, R.layout.activity_invite_item);
  }
}
