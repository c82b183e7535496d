/*
 * Exposes the image view of the image_slider_item layout as a typed field, with static factories
 * that either inflate that layout or attach to a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.image_slider_item, and both bind
 * overloads end in ViewDataBinding.bind. The overloads without a component argument fill it in
 * with DataBindingUtil.getDefaultComponent().
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;

public abstract class ImageSliderItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView sliderImage;

  /**
   * Receives the view already located by a subclass and keeps it, while the local field count goes
   * to ViewDataBinding unchanged.
   */
  protected ImageSliderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView sliderImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sliderImage = sliderImage;
  }

  @NonNull
  public static ImageSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageSliderItemBinding>inflateInternal(inflater, R.layout.image_slider_item, root, attachToRoot, component);
  }

  /**
   * Passes no parent and false, so the layout is inflated detached and without layout params from
   * any parent.
   */
  @NonNull
  public static ImageSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImageSliderItemBinding>inflateInternal(inflater, R.layout.image_slider_item, null, false, component);
  }

  public static ImageSliderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageSliderItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ImageSliderItemBinding)bind(component, view, R.layout.image_slider_item);
  }
}
