/*
 * Declares the activity_profile binding. It holds ten typed views found by id, plus five bindable
 * values the layout reads: the design object and four account values. Getters return the stored
 * protected fields, and the subclass's setters are expected to store a value and request a rebind.
 * The inflate and bind entry points inflate R.layout.activity_profile or wrap an existing view,
 * with the non-deprecated forms supplying DataBindingUtil.getDefaultComponent(). The view fields
 * are final and are assigned once in the constructor, in the same name order as its parameters.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.ProfileDesign;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.view.ActivityBarLayout;

/**
 * Binding for activity_profile: the account fields, the four action rows and the version lines,
 * plus the design object and the account_* values. Every setter is abstract, so whether a change
 * repaints is up to the implementing class.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  /**
   * A view type from the design module rather than a platform widget. The subclass applies the top
   * inset to it as padding.
   */
  @NonNull
  public final ActivityBarLayout activityBarLayout;

  @NonNull
  public final TextView avatarView;

  @NonNull
  public final TextView checkUpdateView;

  @NonNull
  public final TextView editNicknameView;

  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final TextView planView;

  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final TextView telegramView;

  @NonNull
  public final TextView versionCheckStatus;

  @NonNull
  public final TextView versionView;

  /**
   * The design object the layout reads. In the subclass, its surface insets become view padding,
   * and a null value yields zero padding.
   */
  @Bindable
  protected ProfileDesign mSelf;

  /**
   * The account values are display strings, except the progress, which is the used share of the
   * traffic in percent (0 to 100).
   */
  @Bindable
  protected String mAccountEmail;

  @Bindable
  protected String mAccountBlance;

  @Bindable
  protected String mAccountYongjin;

  /**
   * A primitive, so it reads 0 rather than null before any setter runs.
   */
  @Bindable
  protected int mAccountProgressValue;

  /**
   * _localFieldCount is the number of observed fields handed to ViewDataBinding. The views arrive
   * in the same order as the fields, sorted by name.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityBarLayout activityBarLayout, TextView avatarView, TextView checkUpdateView,
      TextView editNicknameView, TextView nicknameView, TextView planView, ScrollView scrollRoot,
      TextView telegramView, TextView versionCheckStatus, TextView versionView) {
    // The superclass runs first, then each view field is assigned in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBarLayout = activityBarLayout;
    this.avatarView = avatarView;
    this.checkUpdateView = checkUpdateView;
    this.editNicknameView = editNicknameView;
    this.nicknameView = nicknameView;
    this.planView = planView;
    this.scrollRoot = scrollRoot;
    this.telegramView = telegramView;
    this.versionCheckStatus = versionCheckStatus;
    this.versionView = versionView;
  }

  /**
   * Declared abstract here; the getter below only returns mSelf.
   */
  public abstract void setSelf(@Nullable ProfileDesign self);

  @Nullable
  public ProfileDesign getSelf() {
    return mSelf;
  }

  public abstract void setAccountEmail(@Nullable String accountEmail);

  @Nullable
  public String getAccountEmail() {
    return mAccountEmail;
  }

  public abstract void setAccountBlance(@Nullable String accountBlance);

  @Nullable
  public String getAccountBlance() {
    return mAccountBlance;
  }

  public abstract void setAccountYongjin(@Nullable String accountYongjin);

  @Nullable
  public String getAccountYongjin() {
    return mAccountYongjin;
  }

  /**
   * Takes a primitive int, so the value can never be null.
   */
  public abstract void setAccountProgressValue(int accountProgressValue);

  public int getAccountProgressValue() {
    return mAccountProgressValue;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The parent and attach flag behave as they do in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_profile and returns the binding typed as this class.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must place getRoot() itself.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view from activity_profile. The cast assumes the view came from that layout.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
