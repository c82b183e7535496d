/*
 * Gives typed access to the three text views of the activity_plan_item layout and provides ways to
 * inflate or attach it. Inflation goes through ViewDataBinding.inflateInternal with
 * R.layout.activity_plan_item, and attaching an existing view goes through bind with the same id.
 * The non-deprecated overloads add DataBindingUtil.getDefaultComponent(). The fields are final,
 * set once by the subclass, and ordered by name, so content comes before name and price.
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
 * The plan row: name, content and starting price.
 */
public abstract class ActivityPlanItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView planContent;

  @NonNull
  public final android.widget.TextView planName;

  @NonNull
  public final android.widget.TextView planPrice;

  /**
   * _localFieldCount is the number of observed fields handed to ViewDataBinding.
   */
  protected ActivityPlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView planContent,
      android.widget.TextView planName,
      android.widget.TextView planPrice) {
    // Parameters arrive in name order (content, name, price), not in layout order. A subclass must
    // pass them that way or the fields will hold the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.planContent = planContent;
    this.planName = planName;
    this.planPrice = planPrice;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters; with true the inflated row
   * is added to it.
   */
  @NonNull
  public static ActivityPlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityPlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed as this class.
    return ViewDataBinding.<ActivityPlanItemBinding>inflateInternal(inflater, R.layout.activity_plan_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityPlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() itself.
    return ViewDataBinding.<ActivityPlanItemBinding>inflateInternal(inflater, R.layout.activity_plan_item, null, false, component);
  }

  public static ActivityPlanItemBinding bind(@NonNull View view) {
    // Fills in the default component and wraps an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityPlanItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_plan_item. A view from another layout would not
    // yield this type.
    return (ActivityPlanItemBinding)bind(component, view, R.layout.activity_plan_item);
  }
}
