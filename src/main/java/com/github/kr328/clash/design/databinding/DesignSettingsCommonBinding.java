/*
 * Holds typed references to the views of the design_settings_common layout (a content frame, two
 * EditTexts, a Button and a scroll root) together with a bound Surface. It creates instances by
 * inflating that layout or by binding a view already inflated from it. Unlike the other two
 * bindings, its variable is a Surface itself rather than a design object. Overloads without a
 * component argument forward to their counterparts with the default binding component, and the
 * concrete subclass implements setSurface.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.ui.Surface;
import com.github.kr328.clash.design.view.ActivityBarLayout;
import com.github.kr328.clash.design.view.ObservableScrollView;

public abstract class DesignSettingsCommonBinding extends ViewDataBinding {
  @NonNull
  public final ActivityBarLayout activityBarLayout;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final EditText gondanSubContent;

  @NonNull
  public final EditText gondanSubText;

  @NonNull
  public final Button gongdanButton;

  @NonNull
  public final ObservableScrollView scrollRoot;

  /**
   * Written only through the subclass's setSurface; getSurface returns the last value set, or null
   * before any.
   */
  @Bindable
  protected Surface mSurface;

  /**
   * The views arrive already found in the inflated tree and are stored once in the final fields.
   * _localFieldCount gives the number of observed fields the subclass may register.
   */
  protected DesignSettingsCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityBarLayout activityBarLayout, FrameLayout content, EditText gondanSubContent,
      EditText gondanSubText, Button gongdanButton, ObservableScrollView scrollRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBarLayout = activityBarLayout;
    this.content = content;
    this.gondanSubContent = gondanSubContent;
    this.gondanSubText = gondanSubText;
    this.gongdanButton = gongdanButton;
    this.scrollRoot = scrollRoot;
  }

  public abstract void setSurface(@Nullable Surface surface);

  @Nullable
  public Surface getSurface() {
    return mSurface;
  }

  @NonNull
  public static DesignSettingsCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DesignSettingsCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is false it only supplies layout parameters for the
    // inflated root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.design_settings_common, root, attachToRoot, component);
  }

  @NonNull
  public static DesignSettingsCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DesignSettingsCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the inflated root view is returned
    // detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.design_settings_common, null, false, component);
  }

  public static DesignSettingsCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DesignSettingsCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is by the design_settings_common layout id, so the view must come from that
    // layout.
    return (DesignSettingsCommonBinding)bind(component, view, R.layout.design_settings_common);
  }
}
