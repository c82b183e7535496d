/*
 * Defines the typed surface of the adapter_file row binding. Four views are fixed in the
 * constructor, and four bindable values (the file, the current time and two click listeners) have
 * getters here while their setters are left abstract. The static inflate and bind methods either
 * build an adapter_file tree or wrap an existing one, returning an instance typed as this class.
 * Callers reach the views through the public fields and feed data through the setters.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.model.File;
import com.github.kr328.clash.design.ui.ObservableCurrentTime;

/**
 * Holds the named views of adapter_file and its four variables: the file, the current time that
 * drives the elapsed text, and the open and more click listeners.
 */
public abstract class AdapterFileBinding extends ViewDataBinding {
  /**
   * Public and final: set once by the constructor and never reassigned, so a caller may keep the
   * reference for the binding's lifetime.
   */
  @NonNull
  public final TextView elapsedView;

  @NonNull
  public final View iconView;

  @NonNull
  public final FrameLayout menuView;

  @NonNull
  public final RelativeLayout rootView;

  @Bindable
  protected ObservableCurrentTime mCurrentTime;

  @Bindable
  protected File mFile;

  @Bindable
  protected View.OnClickListener mMore;

  @Bindable
  protected View.OnClickListener mOpen;

  /**
   * _localFieldCount is how many observable objects the subclass tracks. The views must arrive in
   * the same order as the fields.
   */
  protected AdapterFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView elapsedView, View iconView, FrameLayout menuView, RelativeLayout rootView) {
    // ViewDataBinding takes the component, root and count first; the views are then stored exactly
    // as passed, with no checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.elapsedView = elapsedView;
    this.iconView = iconView;
    this.menuView = menuView;
    this.rootView = rootView;
  }

  /**
   * Abstract, so the concrete subclass decides how a new value is stored and whether a rebind
   * follows.
   */
  public abstract void setCurrentTime(@Nullable ObservableCurrentTime currentTime);

  @Nullable
  public ObservableCurrentTime getCurrentTime() {
    // Returns the field as stored, which is null until a setter assigns it.
    return mCurrentTime;
  }

  public abstract void setFile(@Nullable File file);

  @Nullable
  public File getFile() {
    // Returns the stored file, null before setFile has run.
    return mFile;
  }

  public abstract void setMore(@Nullable View.OnClickListener more);

  @Nullable
  public View.OnClickListener getMore() {
    // Returns the stored listener; null until setMore is called.
    return mMore;
  }

  public abstract void setOpen(@Nullable View.OnClickListener open);

  @Nullable
  public View.OnClickListener getOpen() {
    // Returns the stored listener, or null if setOpen has not run.
    return mOpen;
  }

  @NonNull
  public static AdapterFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the deprecated overload below with DataBindingUtil's default component,
    // which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static AdapterFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the new row is also
    // added to it.
    return ViewDataBinding.<AdapterFileBinding>inflateInternal(inflater, R.layout.adapter_file, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static AdapterFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached row whose root has no parent layout params.
    return ViewDataBinding.<AdapterFileBinding>inflateInternal(inflater, R.layout.adapter_file, null, false, component);
  }

  /**
   * The view must be the root of an adapter_file layout.
   */
  public static AdapterFileBinding bind(@NonNull View view) {
    // Uses the default component; a binding already recorded on view is reused instead of a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static AdapterFileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of an adapter_file tree, since bind resolves
    // the binding class by that layout id.
    return (AdapterFileBinding)bind(component, view, R.layout.adapter_file);
  }
}
