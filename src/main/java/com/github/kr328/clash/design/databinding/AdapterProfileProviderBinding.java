/*
 * Declares the binding for the profile provider row layout: it holds the provider variable and
 * offers static factories that inflate or attach that layout. Each factory without a component
 * argument passes the default binding component to its component-taking overload.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.model.ProfileProvider;

public abstract class AdapterProfileProviderBinding extends ViewDataBinding {
    @Bindable
    protected ProfileProvider mProvider;

    /**
     * The local field count is the number of observable slots the subclass may register.
     */
    protected AdapterProfileProviderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * The concrete binding stores the value, marks it dirty and schedules a rebind.
     */
    public abstract void setProvider(@Nullable ProfileProvider Provider);
    @Nullable
    public ProfileProvider getProvider() {
        return mProvider;
    }
    @NonNull
    public static AdapterProfileProviderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates the adapter_profile_provider layout and returns its binding; with
     * attachToRoot false the root only supplies layout parameters.
     */
    @NonNull
    @Deprecated
    public static AdapterProfileProviderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<AdapterProfileProviderBinding>inflateInternal(inflater, R.layout.adapter_profile_provider, root, attachToRoot, component);
    }
    @NonNull
    public static AdapterProfileProviderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterProfileProviderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated view is detached and has no parent layout
        // parameters.
        return androidx.databinding.ViewDataBinding.<AdapterProfileProviderBinding>inflateInternal(inflater, R.layout.adapter_profile_provider, null, false, component);
    }
    public static AdapterProfileProviderBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterProfileProviderBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an already inflated view of this layout; the cast assumes the view came from
        // adapter_profile_provider.
        return (AdapterProfileProviderBinding)bind(component, view, R.layout.adapter_profile_provider);
    }
}
