/*
 * Declares the binding for the search dialog layout. It exposes the close button, the keyword edit
 * text and the result list as public fields, plus a bindable Surface whose insets the concrete
 * class applies to the root padding. The static inflate and bind methods create or attach a
 * binding for R.layout.dialog_search, and the shorter overloads supply DataBindingUtil's default
 * component.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.ui.Surface;
import com.github.kr328.clash.design.view.AppRecyclerView;

public abstract class DialogSearchBinding extends ViewDataBinding {
  public final ImageView closeView;

  public final AppCompatEditText keywordView;

  public final AppRecyclerView mainList;

  @Bindable
  protected Surface mSurface;

  /**
   * The concrete class finds the three views by their ids and passes them in, and they are stored
   * here once as final fields.
   */
  protected DialogSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeView, AppCompatEditText keywordView, AppRecyclerView mainList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
    this.keywordView = keywordView;
    this.mainList = mainList;
  }

  /**
   * The concrete setter also starts observing the surface, so later insets changes re-pad the
   * root.
   */
  public abstract void setSurface(@Nullable Surface surface);

  @Nullable
  public Surface getSurface() {
    return mSurface;
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSearchBinding>inflateInternal(inflater, R.layout.dialog_search, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is not attached anywhere, and it gets no layout parameters
    // from a parent.
    return ViewDataBinding.<DialogSearchBinding>inflateInternal(inflater, R.layout.dialog_search, null, false, component);
  }

  @NonNull
  public static DialogSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSearchBinding)bind(component, view, R.layout.dialog_search);
  }
}
