/*
 * Gives typed access to the views of the activity_configorder layout, among them a confirm button,
 * order and product text views, a scroll root and a spinner container. It also carries seven
 * bindable values: a ConfigOrderDesign and six plan strings. Each value has an abstract setter,
 * which the concrete subclass implements, and a getter that returns the protected field that
 * setter writes. The static inflate and bind methods tie a view tree to
 * R.layout.activity_configorder through ViewDataBinding and cast the result to this type.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.ConfigOrderDesign;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.view.ActivityBarLayout;

public abstract class ActivityConfigorderBinding extends ViewDataBinding {
  @NonNull
  public final ActivityBarLayout activityBarLayout;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout btnMyOrders;

  @NonNull
  public final Button confirmPaymentButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView orderInfoTitle;

  @NonNull
  public final TextView orderTotal1;

  @NonNull
  public final TextView orderTotal2;

  @NonNull
  public final TextView orderTotalTitle;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productQuantity;

  @NonNull
  public final TextView productType;

  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final LinearLayout spinnerContainer;

  @NonNull
  public final TextView tvSelectedPeriod;

  @NonNull
  public final TextView tvTitle;

  /**
   * The design object given to the layout, returned as stored by getSelf.
   */
  @Bindable
  protected ConfigOrderDesign mSelf;

  /**
   * Each string pairs with the BR id of the same name under the configorder_ prefix, for example
   * configorder_planname (20) for this field and configorder_planname2 (21) for the next.
   */
  @Bindable
  protected String mConfigorderPlanname;

  @Bindable
  protected String mConfigorderPlanname2;

  @Bindable
  protected String mConfigorderPlantype;

  @Bindable
  protected String mConfigorderPlantype2;

  @Bindable
  protected String mConfigorderPlantransfer;

  @Bindable
  protected String mConfigorderPlanamount;

  /**
   * Stores the sixteen views found in the inflated tree; _localFieldCount tells ViewDataBinding
   * how many observable slots the subclass watches.
   */
  protected ActivityConfigorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityBarLayout activityBarLayout, ImageView arrowIcon, LinearLayout btnMyOrders,
      Button confirmPaymentButton, LinearLayout container, TextView orderInfoTitle,
      TextView orderTotal1, TextView orderTotal2, TextView orderTotalTitle, TextView productName,
      TextView productQuantity, TextView productType, ScrollView scrollRoot,
      LinearLayout spinnerContainer, TextView tvSelectedPeriod, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBarLayout = activityBarLayout;
    this.arrowIcon = arrowIcon;
    this.btnMyOrders = btnMyOrders;
    this.confirmPaymentButton = confirmPaymentButton;
    this.container = container;
    this.orderInfoTitle = orderInfoTitle;
    this.orderTotal1 = orderTotal1;
    this.orderTotal2 = orderTotal2;
    this.orderTotalTitle = orderTotalTitle;
    this.productName = productName;
    this.productQuantity = productQuantity;
    this.productType = productType;
    this.scrollRoot = scrollRoot;
    this.spinnerContainer = spinnerContainer;
    this.tvSelectedPeriod = tvSelectedPeriod;
    this.tvTitle = tvTitle;
  }

  public abstract void setSelf(@Nullable ConfigOrderDesign self);

  @Nullable
  public ConfigOrderDesign getSelf() {
    return mSelf;
  }

  /**
   * Abstract so the subclass can record the change and schedule a rebind, as
   * ActivityBaseListBindingImpl.setSelf does by setting a dirty bit and calling requestRebind.
   */
  public abstract void setConfigorderPlanname(@Nullable String configorderPlanname);

  @Nullable
  public String getConfigorderPlanname() {
    return mConfigorderPlanname;
  }

  public abstract void setConfigorderPlanname2(@Nullable String configorderPlanname2);

  @Nullable
  public String getConfigorderPlanname2() {
    return mConfigorderPlanname2;
  }

  public abstract void setConfigorderPlantype(@Nullable String configorderPlantype);

  @Nullable
  public String getConfigorderPlantype() {
    return mConfigorderPlantype;
  }

  public abstract void setConfigorderPlantype2(@Nullable String configorderPlantype2);

  @Nullable
  public String getConfigorderPlantype2() {
    return mConfigorderPlantype2;
  }

  public abstract void setConfigorderPlantransfer(@Nullable String configorderPlantransfer);

  @Nullable
  public String getConfigorderPlantransfer() {
    return mConfigorderPlantransfer;
  }

  public abstract void setConfigorderPlanamount(@Nullable String configorderPlanamount);

  @Nullable
  public String getConfigorderPlanamount() {
    return mConfigorderPlanamount;
  }

  @NonNull
  public static ActivityConfigorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component; the overload below that takes an explicit
    // component is deprecated.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfigorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and its layout
    // parameters are not resolved against a parent, so the caller must attach it.
    return (ActivityConfigorderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_configorder, null, false, component);
  }

  @NonNull
  public static ActivityConfigorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the new tree to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfigorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityConfigorderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_configorder, root, attachToRoot, component);
  }

  public static ActivityConfigorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfigorderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an activity_configorder tree; the library finds the binding by that
    // layout id, and the cast assumes the matching type.
    return (ActivityConfigorderBinding)bind(component, view, R.layout.activity_configorder);
  }
}
