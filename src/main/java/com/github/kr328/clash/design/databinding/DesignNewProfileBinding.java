/*
 * Declares the binding for the design_new_profile layout: an activity bar view, a nested
 * CommonRecyclerListBinding for the included list, and a settable NewProfileDesign. Static inflate
 * and bind helpers resolve to the concrete subclass. That subclass implements setSelf and all
 * rebinding, while getSelf only reads back mSelf.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;

public abstract class DesignNewProfileBinding extends ViewDataBinding {
    @NonNull
    public final com.github.kr328.clash.design.view.ActivityBarLayout activityBarLayout;
    /**
     * mainList is a binding, not a view, so the list's views and variables are reached through it.
     */
    @NonNull
    public final com.github.kr328.clash.design.databinding.CommonRecyclerListBinding mainList;
    // variables
    @Bindable
    protected com.github.kr328.clash.design.NewProfileDesign mSelf;

    protected DesignNewProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.kr328.clash.design.view.ActivityBarLayout activityBarLayout
        , com.github.kr328.clash.design.databinding.CommonRecyclerListBinding mainList
    ) {
        // The subclass passes in the list binding already built during mapping, so it is ready
        // when stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityBarLayout = activityBarLayout;
        this.mainList = mainList;
    }

    public abstract void setSelf(@Nullable com.github.kr328.clash.design.NewProfileDesign Self);
    @Nullable
    public com.github.kr328.clash.design.NewProfileDesign getSelf() {
        return mSelf;
    }
    @NonNull
    public static DesignNewProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DesignNewProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflating design_new_profile also builds the included list's binding as part of the same
        // pass.
        return androidx.databinding.ViewDataBinding.<DesignNewProfileBinding>inflateInternal(inflater, R.layout.design_new_profile, root, attachToRoot, component);
    }
    @NonNull
    public static DesignNewProfileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DesignNewProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DesignNewProfileBinding>inflateInternal(inflater, R.layout.design_new_profile, null, false, component);
    }
    public static DesignNewProfileBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DesignNewProfileBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast is needed because the base bind returns a general ViewDataBinding.
        return (DesignNewProfileBinding)bind(component, view, R.layout.design_new_profile);
    }
}
