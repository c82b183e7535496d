/*
 * Declares typed handles for the views of the activity_login layout, plus the static ways to get a
 * binding for it. The inflate overloads inflate R.layout.activity_login through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view tree that was already inflated.
 * The two non-deprecated forms fill in DataBindingUtil.getDefaultComponent() and then call the
 * Object-typed variants, which do the work. There are no bindable values or setters, so code that
 * uses the binding reads and writes the sixteen views directly.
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
 * Holds the views of activity_login that LoginActivity reads. A subclass passes the view
 * references in after mapping the layout, and each field is set once.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

  @NonNull
  public final android.widget.CheckBox loginAgreementCheckBox;

  @NonNull
  public final android.widget.ImageView loginBackground;

  @NonNull
  public final android.widget.EditText loginEmailEditText;

  @NonNull
  public final android.widget.TextView loginFooterText;

  @NonNull
  public final android.widget.TextView loginForgotPassword;

  /**
   * Typed as LinearLayout, so callers get only ViewGroup methods through this field.
   */
  @NonNull
  public final android.widget.LinearLayout loginKefuFab;

  @NonNull
  public final android.widget.FrameLayout loginKefuUnreadBadge;

  @NonNull
  public final android.widget.TextView loginKefuUnreadCount;

  @NonNull
  public final android.widget.Button loginLoginButton;

  @NonNull
  public final android.widget.ImageView loginLogoImage;

  @NonNull
  public final android.widget.EditText loginPasswordEditText;

  @NonNull
  public final android.widget.LinearLayout loginProbeStatusContainer;

  @NonNull
  public final android.widget.ImageView loginProbeStatusIcon;

  @NonNull
  public final android.widget.TextView loginProbeStatusText;

  @NonNull
  public final android.widget.TextView loginRegister;

  /**
   * This is the one field without the login prefix. In the layout it still sits fifth, right after
   * the password field, and its slot in the subclass reflects that.
   */
  @NonNull
  public final android.widget.ImageView togglePasswordVisibility;

  /**
   * _localFieldCount is the number of observed fields handed to ViewDataBinding. View arguments
   * follow the field order.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox loginAgreementCheckBox,
      android.widget.ImageView loginBackground,
      android.widget.EditText loginEmailEditText,
      android.widget.TextView loginFooterText,
      android.widget.TextView loginForgotPassword,
      android.widget.LinearLayout loginKefuFab,
      android.widget.FrameLayout loginKefuUnreadBadge,
      android.widget.TextView loginKefuUnreadCount,
      android.widget.Button loginLoginButton,
      android.widget.ImageView loginLogoImage,
      android.widget.EditText loginPasswordEditText,
      android.widget.LinearLayout loginProbeStatusContainer,
      android.widget.ImageView loginProbeStatusIcon,
      android.widget.TextView loginProbeStatusText,
      android.widget.TextView loginRegister,
      android.widget.ImageView togglePasswordVisibility) {
    // Java requires the superclass call first. It records the component, root and local field
    // count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.loginAgreementCheckBox = loginAgreementCheckBox;
    this.loginBackground = loginBackground;
    this.loginEmailEditText = loginEmailEditText;
    this.loginFooterText = loginFooterText;
    this.loginForgotPassword = loginForgotPassword;
    this.loginKefuFab = loginKefuFab;
    this.loginKefuUnreadBadge = loginKefuUnreadBadge;
    this.loginKefuUnreadCount = loginKefuUnreadCount;
    this.loginLoginButton = loginLoginButton;
    this.loginLogoImage = loginLogoImage;
    this.loginPasswordEditText = loginPasswordEditText;
    this.loginProbeStatusContainer = loginProbeStatusContainer;
    this.loginProbeStatusIcon = loginProbeStatusIcon;
    this.loginProbeStatusText = loginProbeStatusText;
    this.loginRegister = loginRegister;
    this.togglePasswordVisibility = togglePasswordVisibility;
  }

  /**
   * Supplies the default component so callers need not pass one. As with LayoutInflater,
   * attachToRoot true adds the tree to root, while false uses root only for layout parameters.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes the generic result of inflateInternal come back as
    // ActivityLoginBinding without a cast at the call site.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes take effect only once the view is
   * placed in a container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false for attach means the caller must add getRoot() to a
    // hierarchy itself, for example through setContentView.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_login instead of inflating a new one.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to build. The cast holds only for a view that came
    // from activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
