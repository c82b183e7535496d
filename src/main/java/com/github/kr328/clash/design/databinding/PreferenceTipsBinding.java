/*
 * Wraps the preference_tips layout, whose one text view is exposed as tips, and supplies the usual
 * factories. The inflate overloads without a component use DataBindingUtil.getDefaultComponent()
 * and reach ViewDataBinding.inflateInternal with R.layout.preference_tips. The bind overloads
 * reach ViewDataBinding.bind with the same layout id.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;

public abstract class PreferenceTipsBinding extends ViewDataBinding {
  /**
   * Marked NonNull, so a subclass must find this view in the layout and pass it to the
   * constructor.
   */
  @NonNull
  public final TextView tips;

  protected PreferenceTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tips = tips;
  }

  @NonNull
  public static PreferenceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreferenceTipsBinding>inflateInternal(inflater, R.layout.preference_tips, root, attachToRoot, component);
  }

  @NonNull
  public static PreferenceTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, which leaves the caller to add the root view to a
   * container.
   */
  @Deprecated
  @NonNull
  public static PreferenceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PreferenceTipsBinding>inflateInternal(inflater, R.layout.preference_tips, null, false, component);
  }

  public static PreferenceTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed here is preference_tips, so view should come from that layout for the
   * cast to this class to fit.
   */
  @Deprecated
  public static PreferenceTipsBinding bind(@NonNull View view, @Nullable Object component) {
    return (PreferenceTipsBinding)bind(component, view, R.layout.preference_tips);
  }
}
