/*
 * Wraps the views of the override settings layout, design_settings_overide, together with one
 * bindable variable, self, an OverrideSettingsDesign. The static inflate and bind overloads pass
 * either the default component or a caller's component to ViewDataBinding, then cast the result to
 * this type. A concrete subclass implements setSelf.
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

import com.github.kr328.clash.design.OverrideSettingsDesign;
import com.github.kr328.clash.design.R;

/**
 * Typed handles to the views of design_settings_overide and to its self variable.
 */
public abstract class DesignSettingsOverideBinding extends ViewDataBinding {
    @NonNull
    public final com.github.kr328.clash.design.view.ActivityBarLayout activityBarLayout;
    @NonNull
    public final android.widget.ImageView clearView;
    @NonNull
    public final android.widget.FrameLayout content;
    @NonNull
    public final com.github.kr328.clash.design.view.ObservableScrollView scrollRoot;
    /**
     * getSelf returns null until the concrete setSelf stores a value.
     */
    @Bindable
    protected OverrideSettingsDesign mSelf;

    /**
     * View handles arrive in the order the fields are declared and are stored once.
     * _localFieldCount goes unchanged to the base class.
     */
    protected DesignSettingsOverideBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.github.kr328.clash.design.view.ActivityBarLayout activityBarLayout,
        android.widget.ImageView clearView,
        android.widget.FrameLayout content,
        com.github.kr328.clash.design.view.ObservableScrollView scrollRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityBarLayout = activityBarLayout;
        this.clearView = clearView;
        this.content = content;
        this.scrollRoot = scrollRoot;
    }

    /**
     * This is abstract, so any rebinding behaviour lives in the concrete class.
     */
    public abstract void setSelf(@Nullable OverrideSettingsDesign self);

    @Nullable
    public OverrideSettingsDesign getSelf() {
        return mSelf;
    }

    @NonNull
    public static DesignSettingsOverideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This delegates with the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DesignSettingsOverideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths with an explicit parent end here, using
        // R.layout.design_settings_overide.
        return ViewDataBinding.<DesignSettingsOverideBinding>inflateInternal(inflater, R.layout.design_settings_overide, root, attachToRoot, component);
    }

    @NonNull
    public static DesignSettingsOverideBinding inflate(@NonNull LayoutInflater inflater) {
        // This delegates to the parentless overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DesignSettingsOverideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false attachToRoot mean the root view comes back detached and without
        // parent layout params.
        return ViewDataBinding.<DesignSettingsOverideBinding>inflateInternal(inflater, R.layout.design_settings_overide, null, false, component);
    }

    @NonNull
    public static DesignSettingsOverideBinding bind(@NonNull View view) {
        // The view must be the root of this layout for the cast in the overload below to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DesignSettingsOverideBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding; the cast narrows it to this type.
        return (DesignSettingsOverideBinding)bind(component, view, R.layout.design_settings_overide);
    }
}
