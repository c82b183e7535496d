/*
 * Declares the typed handle to the submit-order screen's layout, R.layout.activity_submitorder.
 * Public final fields give direct access to the views that carry ids, and protected fields hold
 * the values the layout binds to. The static inflate and bind methods create an instance or attach
 * one to an existing view. Setters are abstract, so the implementing subclass decides how each new
 * value is stored and pushed into the views, while the getters here only return the last stored
 * value. Callers first obtain an instance through inflate or bind, then pass the
 * SubmitOrderViewDesign and the order strings in through the setters.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.SubmitOrderViewDesign;
import com.github.kr328.clash.design.view.ActivityBarLayout;

/**
 * Abstract with a protected constructor, so instances come only from the static factories below or
 * from a subclass.
 */
public abstract class ActivitySubmitorderBinding extends ViewDataBinding {
  /**
   * Each view reference is assigned once in the constructor and never reassigned, and it points at
   * a view inside the inflated layout.
   */
  @NonNull
  public final ActivityBarLayout activityBarLayout;

  @NonNull
  public final LinearLayout btnMyOrders;

  @NonNull
  public final Button confirmPaymentButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView orderDetailsStatus;

  @NonNull
  public final TextView orderDetailsTitle;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderTime;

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
  public final TextView tvTitle;

  /**
   * Bound values are null until their setter runs, and they are protected so the implementing
   * subclass can assign them directly.
   */
  @Bindable
  protected String mConfigorderPlanFeeAmount;

  @Bindable
  protected String mConfigorderPlanamount;

  @Bindable
  protected String mConfigorderPlanname;

  @Bindable
  protected String mConfigorderPlanname2;

  @Bindable
  protected String mConfigorderPlantransfer;

  @Bindable
  protected String mConfigorderPlantype;

  @Bindable
  protected String mConfigorderPlantype2;

  @Bindable
  protected String mConfigorderTimer;

  @Bindable
  protected String mConfigorderTradeno;

  /**
   * The screen's design object: the implementing subclass reads its surface insets for padding and
   * sends it click requests.
   */
  @Bindable
  protected SubmitOrderViewDesign mSelf;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register
   * for change tracking, and the views arrive already resolved from the layout in the order of
   * this parameter list.
   */
  protected ActivitySubmitorderBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, ActivityBarLayout activityBarLayout, LinearLayout btnMyOrders,
      Button confirmPaymentButton, LinearLayout container, TextView orderDetailsStatus,
      TextView orderDetailsTitle, TextView orderNumber, TextView orderTime, TextView orderTotal1,
      TextView orderTotal2, TextView orderTotalTitle, TextView productName, TextView productQuantity,
      TextView productType, ScrollView scrollRoot, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBarLayout = activityBarLayout;
    this.btnMyOrders = btnMyOrders;
    this.confirmPaymentButton = confirmPaymentButton;
    this.container = container;
    this.orderDetailsStatus = orderDetailsStatus;
    this.orderDetailsTitle = orderDetailsTitle;
    this.orderNumber = orderNumber;
    this.orderTime = orderTime;
    this.orderTotal1 = orderTotal1;
    this.orderTotal2 = orderTotal2;
    this.orderTotalTitle = orderTotalTitle;
    this.productName = productName;
    this.productQuantity = productQuantity;
    this.productType = productType;
    this.scrollRoot = scrollRoot;
    this.tvTitle = tvTitle;
  }

  public abstract void setConfigorderPlanFeeAmount(@Nullable String ConfigorderPlanFeeAmount);

  /**
   * Returns whatever was last passed to setSelf, or null before the first call.
   */
  @Nullable
  public SubmitOrderViewDesign getSelf() {
    return mSelf;
  }

  public abstract void setConfigorderPlanamount(@Nullable String ConfigorderPlanamount);

  public abstract void setConfigorderPlanname(@Nullable String ConfigorderPlanname);

  public abstract void setConfigorderPlanname2(@Nullable String ConfigorderPlanname2);

  public abstract void setConfigorderPlantransfer(@Nullable String ConfigorderPlantransfer);

  public abstract void setConfigorderPlantype(@Nullable String ConfigorderPlantype);

  public abstract void setConfigorderPlantype2(@Nullable String ConfigorderPlantype2);

  public abstract void setConfigorderTimer(@Nullable String ConfigorderTimer);

  public abstract void setConfigorderTradeno(@Nullable String ConfigorderTradeno);

  public abstract void setSelf(@Nullable SubmitOrderViewDesign Self);

  /**
   * Each getter returns the stored field unchanged, which is null until its setter has been
   * called, and none of them reads back from the views.
   */
  @Nullable
  public String getConfigorderPlanname() {
    return mConfigorderPlanname;
  }

  @Nullable
  public String getConfigorderPlanname2() {
    return mConfigorderPlanname2;
  }

  @Nullable
  public String getConfigorderPlantype() {
    return mConfigorderPlantype;
  }

  @Nullable
  public String getConfigorderPlantype2() {
    return mConfigorderPlantype2;
  }

  @Nullable
  public String getConfigorderPlantransfer() {
    return mConfigorderPlantransfer;
  }

  @Nullable
  public String getConfigorderPlanamount() {
    return mConfigorderPlanamount;
  }

  @Nullable
  public String getConfigorderPlanFeeAmount() {
    return mConfigorderPlanFeeAmount;
  }

  @Nullable
  public String getConfigorderTimer() {
    return mConfigorderTimer;
  }

  @Nullable
  public String getConfigorderTradeno() {
    return mConfigorderTradeno;
  }

  /**
   * Inflates with no parent through the default binding component, so the root has no parent
   * layout params.
   */
  @NonNull
  public static ActivitySubmitorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubmitorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false gives a detached root that the caller must add to a
    // view hierarchy itself.
    return ViewDataBinding.<ActivitySubmitorderBinding>inflateInternal(inflater, R.layout.activity_submitorder, null, false, component);
  }

  /**
   * The parent supplies the root's layout params, and the root is also added to the parent only
   * when attachToParent is true.
   */
  @NonNull
  public static ActivitySubmitorderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubmitorderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubmitorderBinding>inflateInternal(inflater, R.layout.activity_submitorder, parent, attachToParent, component);
  }

  /**
   * Wraps a view that was already inflated from activity_submitorder instead of inflating a new
   * one.
   */
  @NonNull
  public static ActivitySubmitorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubmitorderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by the activity_submitorder layout id, so the cast holds
    // only when the view came from that layout.
    return (ActivitySubmitorderBinding)bind(component, view, R.layout.activity_submitorder);
  }
}
