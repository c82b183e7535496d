/*
 * Declares the view fields and two bindable variables for the web-view screen's layout, and offers
 * static factories that inflate activity_h5webview or attach to a view already inflated from it.
 * The getters return mSelf and mSurface, which the abstract setSelf and setSurface are left to a
 * subclass to fill. Overloads without a component delegate to the ones that take DataBindingUtil's
 * default component.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.H5WebViewDesign;
import com.github.kr328.clash.design.ui.Surface;

public abstract class ActivityH5webviewBinding extends ViewDataBinding {
    @NonNull
    public final com.github.kr328.clash.design.view.ActivityBarLayout activityBarLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout urlTestLayout;
    @NonNull
    public final ImageView urlTestView;
    @NonNull
    public final WebView webview;
    /**
     * The design object used by tap handling.
     */
    @Bindable
    protected com.github.kr328.clash.design.H5WebViewDesign mSelf;
    /**
     * The Surface whose insets drive padding.
     */
    @Bindable
    protected com.github.kr328.clash.design.ui.Surface mSurface;

    /**
     * Receives views the subclass has already located, in a fixed order; _localFieldCount tells
     * the base class how many observable fields it may register.
     */
    protected ActivityH5webviewBinding(Object _bindingComponent, View _root, int _localFieldCount, com.github.kr328.clash.design.view.ActivityBarLayout activityBarLayout, ProgressBar progressBar, FrameLayout urlTestLayout, ImageView urlTestView, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityBarLayout = activityBarLayout;
        this.progressBar = progressBar;
        this.urlTestLayout = urlTestLayout;
        this.urlTestView = urlTestView;
        this.webview = webview;
    }

    public abstract void setSelf(@Nullable H5WebViewDesign SelfJavaLangObject);

    public abstract void setSurface(@Nullable Surface Surface);

    /**
     * Returns the last stored Surface, or null if none has been stored.
     */
    @Nullable
    public Surface getSurface() {
        return mSurface;
    }

    @Nullable
    public H5WebViewDesign getSelf() {
        return mSelf;
    }

    @NonNull
    public static ActivityH5webviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityH5webviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_h5webview and returns its binding typed as this class.
        return ViewDataBinding.<ActivityH5webviewBinding>inflateInternal(inflater, com.github.kr328.clash.design.R.layout.activity_h5webview, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityH5webviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityH5webviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityH5webviewBinding>inflateInternal(inflater, com.github.kr328.clash.design.R.layout.activity_h5webview, null, false, component);
    }
    /**
     * Binds a view already inflated from activity_h5webview, using the default component.
     */
    public static ActivityH5webviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityH5webviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from activity_h5webview.
        return (ActivityH5webviewBinding)bind(component, view, com.github.kr328.clash.design.R.layout.activity_h5webview);
    }
}
