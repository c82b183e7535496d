/*
 * Declares the views and bindable variables of one provider row, and the static ways to get a
 * binding for it. A caller either inflates a fresh adapter_provider layout or binds a root that is
 * already inflated; both paths pass R.layout.adapter_provider to ViewDataBinding, which picks the
 * concrete subclass from that id. Values enter only through the abstract setters, and the getters
 * return the protected fields the subclass writes. A getter therefore reports the last value set
 * even before the next rebind has reached the views.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.core.model.Provider;
import com.github.kr328.clash.design.R;

/**
 * Base binding for adapter_provider: one provider row with its name, kind, time since its last
 * update and the update button, which gives way to a progress bar while updating.
 */
public abstract class AdapterProviderBinding extends ViewDataBinding {
  /**
   * Shows the time since the last update. The subclass writes it only when updatedAt changes or on
   * a full invalidate.
   */
  @NonNull
  public final TextView elapsedView;

  /**
   * Update button. Its click listener comes from the update variable, and it becomes INVISIBLE,
   * keeping its space, while updating is true.
   */
  @NonNull
  public final ImageView updateView;

  /**
   * Written by setProvider; the row's name and its type line are both derived from it.
   */
  @Bindable
  protected Provider mProvider;

  /**
   * Milliseconds, subtracted from System.currentTimeMillis() to get the elapsed interval.
   */
  @Bindable
  protected long mUpdatedAt;

  /**
   * True swaps the update button for the progress bar.
   */
  @Bindable
  protected boolean mUpdating;

  /**
   * Listener applied to updateView; null leaves the button without one.
   */
  @Bindable
  protected View.OnClickListener mUpdate;

  /**
   * _localFieldCount is the number of observed fields handed to ViewDataBinding.
   */
  protected AdapterProviderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView elapsedView, ImageView updateView) {
    // The base class uses the field count to size its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.elapsedView = elapsedView;
    this.updateView = updateView;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind, so no view changes
   * during the call itself.
   */
  public abstract void setProvider(@Nullable Provider provider);

  @Nullable
  public Provider getProvider() {
    return mProvider;
  }

  public abstract void setUpdatedAt(long updatedAt);

  public long getUpdatedAt() {
    return mUpdatedAt;
  }

  public abstract void setUpdating(boolean updating);

  public boolean getUpdating() {
    return mUpdating;
  }

  public abstract void setUpdate(@Nullable View.OnClickListener update);

  @Nullable
  public View.OnClickListener getUpdate() {
    return mUpdate;
  }

  @NonNull
  public static AdapterProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingComponent set as default through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static AdapterProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class; root and attachToRoot behave as in
    // LayoutInflater.inflate, with root supplying layout params even when not attached.
    return ViewDataBinding.<AdapterProviderBinding>inflateInternal(inflater, R.layout.adapter_provider, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static AdapterProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container and stays
    // unattached.
    return ViewDataBinding.<AdapterProviderBinding>inflateInternal(inflater, R.layout.adapter_provider, null, false, component);
  }

  /**
   * The view must be the root of an inflated adapter_provider layout, because the cast relies on that
   * layout id.
   */
  public static AdapterProviderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static AdapterProviderBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the abstract type; which subclass is built depends only on the layout id passed
    // here.
    return (AdapterProviderBinding)bind(component, view, R.layout.adapter_provider);
  }
}
