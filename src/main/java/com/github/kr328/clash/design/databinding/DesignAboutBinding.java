/*
 * Abstract binding for the design_about layout that holds one bindable string, the version name,
 * and no view fields. setVersionName is left abstract so a subclass can store the value and
 * schedule a rebind, while getVersionName reads the stored field back. Static factories inflate
 * the layout through ViewDataBinding.inflateInternal or attach to an existing view through bind.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;

public abstract class DesignAboutBinding extends ViewDataBinding {

    @Bindable
    protected String mVersionName;

    protected DesignAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * An implementation should store the value in mVersionName and request a rebind, or the
     * displayed text will not change.
     */
    public abstract void setVersionName(@Nullable String VersionName);
    @Nullable
    public String getVersionName() {
        // Returns the last value set, not what the view currently shows, which may lag until the
        // pending rebind runs.
        return mVersionName;
    }

    @NonNull
    public static DesignAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DesignAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DesignAboutBinding>inflateInternal(inflater, R.layout.design_about, root, attachToRoot, component);
    }
    @NonNull
    public static DesignAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DesignAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DesignAboutBinding>inflateInternal(inflater, R.layout.design_about, null, false, component);
    }
    @NonNull
    public static DesignAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DesignAboutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an inflated design_about layout for the cast to hold.
        return (DesignAboutBinding)bind(component, view, R.layout.design_about);
    }
}
