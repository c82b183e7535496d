/*
 * Holds the views of the activity_item_subscription layout as 31 public final fields: three
 * buttons, four FrameLayouts, six LinearLayouts and eighteen TextViews. The constructor stores
 * each view once and nothing reassigns them. The static inflate overloads build the layout through
 * inflateInternal, and the bind overloads attach a binding to an existing view. The short forms of
 * both pass DataBindingUtil.getDefaultComponent().
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;

public abstract class ActivityItemSubscriptionBinding extends ViewDataBinding {

  public final android.widget.Button btnBuyNow;
  /**
   * btnCancelOrder and btnContinuePay are typed as AppCompatButton, unlike btnBuyNow, which is a
   * plain Button. Callers get the AppCompat type without a cast.
   */
  public final AppCompatButton btnCancelOrder;
  public final AppCompatButton btnContinuePay;
  /**
   * The four FrameLayout fields from here to groupquitytthtest are distinct views; none of them is
   * a container for the others as far as this class shows.
   */
  public final android.widget.FrameLayout grouphelfyear;
  public final android.widget.FrameLayout grouponemohtthtest;
  public final android.widget.FrameLayout grouponeyear;
  public final android.widget.FrameLayout groupquitytthtest;
  /**
   * Despite its name, this field is a LinearLayout, not a scroll view.
   */
  public final android.widget.LinearLayout groupsScrollview;
  /**
   * The twelve TextView fields up to oneyearthtest are listed alphabetically, as are all fields in
   * this class, so their order here says nothing about their position in the layout.
   */
  public final android.widget.TextView helfyearprice;
  public final android.widget.TextView helfyearpriceday;
  public final android.widget.TextView helfyearthtest;
  public final android.widget.LinearLayout layoutPendingActions;
  public final android.widget.TextView onemohtthtest;
  public final android.widget.TextView onemonthprice;
  public final android.widget.TextView onemonthpriceday;
  public final android.widget.TextView onequietyprice;
  public final android.widget.TextView onequietypriceday;
  public final android.widget.TextView onequietythtest;
  public final android.widget.TextView oneyearprice;
  public final android.widget.TextView oneyearpriceday;
  public final android.widget.TextView oneyearthtest;
  /**
   * priceLayout1 to priceLayout4 are four separate fields; the digits are part of the names, not
   * indices into any array.
   */
  public final android.widget.LinearLayout priceLayout1;
  public final android.widget.LinearLayout priceLayout2;
  public final android.widget.LinearLayout priceLayout3;
  public final android.widget.LinearLayout priceLayout4;
  /**
   * The six subscription text views, again in alphabetical order.
   */
  public final android.widget.TextView subscriptionAmount;
  public final android.widget.TextView subscriptionContent;
  public final android.widget.TextView subscriptionDescription;
  public final android.widget.TextView subscriptionName;
  public final android.widget.TextView subscriptionStatus;
  public final android.widget.TextView subscriptionTime;

  /**
   * Parameters follow the same alphabetical order as the fields. Many share a type, for example
   * eighteen TextViews, so a subclass that swaps two same-typed arguments compiles but binds the
   * wrong view to a field.
   */
  protected ActivityItemSubscriptionBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      android.widget.Button btnBuyNow,
      AppCompatButton btnCancelOrder,
      AppCompatButton btnContinuePay,
      android.widget.FrameLayout grouphelfyear,
      android.widget.FrameLayout grouponemohtthtest,
      android.widget.FrameLayout grouponeyear,
      android.widget.FrameLayout groupquitytthtest,
      android.widget.LinearLayout groupsScrollview,
      android.widget.TextView helfyearprice,
      android.widget.TextView helfyearpriceday,
      android.widget.TextView helfyearthtest,
      android.widget.LinearLayout layoutPendingActions,
      android.widget.TextView onemohtthtest,
      android.widget.TextView onemonthprice,
      android.widget.TextView onemonthpriceday,
      android.widget.TextView onequietyprice,
      android.widget.TextView onequietypriceday,
      android.widget.TextView onequietythtest,
      android.widget.TextView oneyearprice,
      android.widget.TextView oneyearpriceday,
      android.widget.TextView oneyearthtest,
      android.widget.LinearLayout priceLayout1,
      android.widget.LinearLayout priceLayout2,
      android.widget.LinearLayout priceLayout3,
      android.widget.LinearLayout priceLayout4,
      android.widget.TextView subscriptionAmount,
      android.widget.TextView subscriptionContent,
      android.widget.TextView subscriptionDescription,
      android.widget.TextView subscriptionName,
      android.widget.TextView subscriptionStatus,
      android.widget.TextView subscriptionTime) {
    super(_bindingComponent, _root, _localFieldCount);
        this.btnBuyNow = btnBuyNow;
        this.btnCancelOrder = btnCancelOrder;
        this.btnContinuePay = btnContinuePay;
        this.grouphelfyear = grouphelfyear;
        this.grouponemohtthtest = grouponemohtthtest;
        this.grouponeyear = grouponeyear;
        this.groupquitytthtest = groupquitytthtest;
        this.groupsScrollview = groupsScrollview;
        this.helfyearprice = helfyearprice;
        this.helfyearpriceday = helfyearpriceday;
        this.helfyearthtest = helfyearthtest;
        this.layoutPendingActions = layoutPendingActions;
        this.onemohtthtest = onemohtthtest;
        this.onemonthprice = onemonthprice;
        this.onemonthpriceday = onemonthpriceday;
        this.onequietyprice = onequietyprice;
        this.onequietypriceday = onequietypriceday;
        this.onequietythtest = onequietythtest;
        this.oneyearprice = oneyearprice;
        this.oneyearpriceday = oneyearpriceday;
        this.oneyearthtest = oneyearthtest;
        this.priceLayout1 = priceLayout1;
        this.priceLayout2 = priceLayout2;
        this.priceLayout3 = priceLayout3;
        this.priceLayout4 = priceLayout4;
        this.subscriptionAmount = subscriptionAmount;
        this.subscriptionContent = subscriptionContent;
        this.subscriptionDescription = subscriptionDescription;
        this.subscriptionName = subscriptionName;
        this.subscriptionStatus = subscriptionStatus;
        this.subscriptionTime = subscriptionTime;
  }

  @NonNull
  public static ActivityItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
  public static ActivityItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. False only uses root for layout
    // parameters, and a null root supplies none.
    return ViewDataBinding.<ActivityItemSubscriptionBinding>inflateInternal(inflater, R.layout.activity_item_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ActivityItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied to
    // the item.
    return ViewDataBinding.<ActivityItemSubscriptionBinding>inflateInternal(inflater, R.layout.activity_item_subscription, null, false, component);
  }

  public static ActivityItemSubscriptionBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityItemSubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view from the activity_item_subscription layout id and casts it to
    // this type.
    return (ActivityItemSubscriptionBinding)bind(component, view, R.layout.activity_item_subscription);
  }
}
