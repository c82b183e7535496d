/*
 * Describes one proxy entry row: a flag image in a card, name, subtitle, latency text and the
 * nodeselectImage image, all under a ConstraintLayout root. The abstract class only stores the
 * nine views, and a subclass locates them and calls the protected constructor. Static inflate
 * overloads create a fresh row from R.layout.proxy_view_item through
 * ViewDataBinding.inflateInternal, while bind wraps a row that already exists. Each fills in
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;

public abstract class ProxyViewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView flagImageView;

  @NonNull
  public final CardView flagImageViewContainer;

  @NonNull
  public final ImageView nodeselectImage;

  @NonNull
  public final LinearLayout proxyInfoContainer;

  @NonNull
  public final TextView proxyLatency;

  @NonNull
  public final TextView proxyName;

  @NonNull
  public final TextView proxySubtitle;

  @NonNull
  public final CardView viewIteminfo;

  /**
   * This is the root of the layout, and ProxyViewItemBindingImpl takes it from slot 0 of its
   * mapped views.
   */
  @NonNull
  public final ConstraintLayout vpnnodemainid;

  /**
   * The nine views arrive in alphabetical field order, not layout order, so
   * ProxyViewItemBindingImpl passes its array slots out of sequence: 3, 2, 7, 4, 8, 5, 6, 1, 0.
   */
  protected ProxyViewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView flagImageView, CardView flagImageViewContainer, ImageView nodeselectImage,
      LinearLayout proxyInfoContainer, TextView proxyLatency, TextView proxyName,
      TextView proxySubtitle, CardView viewIteminfo, ConstraintLayout vpnnodemainid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flagImageView = flagImageView;
    this.flagImageViewContainer = flagImageViewContainer;
    this.nodeselectImage = nodeselectImage;
    this.proxyInfoContainer = proxyInfoContainer;
    this.proxyLatency = proxyLatency;
    this.proxyName = proxyName;
    this.proxySubtitle = proxySubtitle;
    this.viewIteminfo = viewIteminfo;
    this.vpnnodemainid = vpnnodemainid;
  }

  /**
   * Pass the parent with attachToRoot false to give the row the parent's layout params without
   * adding it to the parent.
   */
  @NonNull
  public static ProxyViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProxyViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProxyViewItemBinding>inflateInternal(inflater, R.layout.proxy_view_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProxyViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProxyViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProxyViewItemBinding>inflateInternal(inflater, R.layout.proxy_view_item, null, false, component);
  }

  public static ProxyViewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects view to be a row inflated from proxy_view_item, because the result is cast to this
   * class.
   */
  @Deprecated
  public static ProxyViewItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProxyViewItemBinding)bind(component, view, R.layout.proxy_view_item);
  }
}
