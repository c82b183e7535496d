/*
 * Gives typed access to the views of the activity_base_list layout and to two bindable variables,
 * a BaseListActivity and a Surface, on top of ViewDataBinding. The static inflate and bind methods
 * all end in ViewDataBinding calls that tie a view tree to R.layout.activity_base_list and cast
 * the result to this type. The overloads without a component pass DataBindingUtil's default
 * component. Setters are abstract so the concrete subclass can mark what needs rebinding, while
 * the getters here return the stored fields.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.kr328.clash.design.BaseListActivity;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.ui.Surface;
import com.github.kr328.clash.design.view.ActivityBarLayout;

public abstract class ActivityBaseListBinding extends ViewDataBinding {
  @NonNull
  public final ActivityBarLayout activityBarLayout;

  @NonNull
  public final RecyclerView baseRecyclerView;

  @NonNull
  public final SwipeRefreshLayout baseSwipeRefreshLayout;

  @NonNull
  public final CoordinatorLayout mainview;

  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final TextView rightButtonText;

  @NonNull
  public final FrameLayout urlTestLayout;

  /**
   * Written by the subclass setter and read back through getSelf; ActivityBaseListBindingImpl also
   * reads it as the source of the padding insets.
   */
  @Bindable
  protected BaseListActivity mSelf;

  @Bindable
  protected Surface mSurface;

  /**
   * _localFieldCount is the number of observable slots the subclass watches, and
   * ActivityBaseListBindingImpl passes 2; the view arguments come from the bindings array the
   * subclass builds from the inflated tree.
   */
  protected ActivityBaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityBarLayout activityBarLayout, RecyclerView baseRecyclerView,
      SwipeRefreshLayout baseSwipeRefreshLayout, CoordinatorLayout mainview, ImageView rightButton,
      TextView rightButtonText, FrameLayout urlTestLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityBarLayout = activityBarLayout;
    this.baseRecyclerView = baseRecyclerView;
    this.baseSwipeRefreshLayout = baseSwipeRefreshLayout;
    this.mainview = mainview;
    this.rightButton = rightButton;
    this.rightButtonText = rightButtonText;
    this.urlTestLayout = urlTestLayout;
  }

  public abstract void setSelf(@Nullable BaseListActivity self);

  @Nullable
  public BaseListActivity getSelf() {
    return mSelf;
  }

  public abstract void setSurface(@Nullable Surface surface);

  @Nullable
  public Surface getSurface() {
    return mSurface;
  }

  @NonNull
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the tree comes back detached, so the caller has to
    // add it to a parent.
    return (ActivityBaseListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_base_list, null, false, component);
  }

  @NonNull
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityBaseListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_base_list, root, attachToRoot, component);
  }

  public static ActivityBaseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an activity_base_list tree; the cast assumes the library returns
    // this binding type for that layout id.
    return (ActivityBaseListBinding)bind(component, view, R.layout.activity_base_list);
  }
}
