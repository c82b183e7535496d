/*
 * Abstract binding for the meta feature settings layout. It exposes the bar, the clear image, the
 * content frame and the scroll view as final fields, and it holds the bound
 * MetaFeatureSettingsDesign. Each inflate and bind method resolves to the layout
 * design_settings_meta_feature. The overloads without a component pass DataBindingUtil's default
 * component. DesignSettingsMetaFeatureBindingImpl supplies setSelf and the logic that turns the
 * design's state into view properties.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.MetaFeatureSettingsDesign;
import com.github.kr328.clash.design.R;

public abstract class DesignSettingsMetaFeatureBinding extends ViewDataBinding {
    @NonNull
    public final com.github.kr328.clash.design.view.ActivityBarLayout activityBarLayout;
    @NonNull
    public final android.widget.ImageView clearView;
    @NonNull
    public final android.widget.FrameLayout content;
    @NonNull
    public final com.github.kr328.clash.design.view.ObservableScrollView scrollRoot;
    /**
     * Written by the subclass's setSelf and returned by getSelf; it stays null until a design is
     * set.
     */
    @Bindable
    protected MetaFeatureSettingsDesign mSelf;

    /**
     * _localFieldCount is the number of observable objects the subclass tracks. The view arguments
     * come from the subclass's mapped array and are stored unchanged.
     */
    protected DesignSettingsMetaFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
     * The implementation stores the design, marks it dirty and requests a rebind. Passing null
     * unbinds the design.
     */
    public abstract void setSelf(@Nullable MetaFeatureSettingsDesign Self);
    @Nullable
    public MetaFeatureSettingsDesign getSelf() { return mSelf; }

    /**
     * When attachToRoot is true, the inflated view is added to root; root may be null if nothing
     * should be attached.
     */
    @NonNull
    public static DesignSettingsMetaFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DesignSettingsMetaFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DesignSettingsMetaFeatureBinding>inflateInternal(inflater, R.layout.design_settings_meta_feature, root, attachToRoot, component);
    }

    @NonNull
    public static DesignSettingsMetaFeatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DesignSettingsMetaFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the returned
        // root view itself.
        return androidx.databinding.ViewDataBinding.<DesignSettingsMetaFeatureBinding>inflateInternal(inflater, R.layout.design_settings_meta_feature, null, false, component);
    }

    @NonNull
    public static DesignSettingsMetaFeatureBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DesignSettingsMetaFeatureBinding bind(@NonNull View view, @Nullable Object component) {
        return (DesignSettingsMetaFeatureBinding)bind(component, view, R.layout.design_settings_meta_feature);
    }
}
