/*
 * Abstract binding for the component_action_text_field layout that exposes a FrameLayout action
 * slot, an icon view and title and text views as public fields. Static factories either inflate
 * the layout through ViewDataBinding.inflateInternal or attach to an existing view through bind.
 * The overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads that take one. The subclass constructor supplies the located views, and
 * these final fields keep them for the life of the binding.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;

public abstract class ComponentActionTextFieldBinding extends ViewDataBinding {

    /**
     * The views arrive in the same order as the fields below, and _localFieldCount is forwarded
     * for the subclass's observable fields.
     */
    protected ComponentActionTextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout actionView
        , View iconView
        , TextView textView
        , TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.iconView = iconView;
        this.textView = textView;
        this.titleView = titleView;
    }

    /**
     * A FrameLayout container, so callers can place their own action view inside it.
     */
    @NonNull
    public final FrameLayout actionView;
    @NonNull
    public final View iconView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView titleView;

    @NonNull
    public static ComponentActionTextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes attachToRoot through, so the inflated root is added to root only when it is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentActionTextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ComponentActionTextFieldBinding>inflateInternal(inflater, R.layout.component_action_text_field, root, attachToRoot, component);
    }
    @NonNull
    public static ComponentActionTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with a null parent and no attach, so the caller must insert the returned
        // root view into a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentActionTextFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ComponentActionTextFieldBinding>inflateInternal(inflater, R.layout.component_action_text_field, null, false, component);
    }
    @NonNull
    public static ComponentActionTextFieldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentActionTextFieldBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an inflated component_action_text_field layout; the cast
        // assumes the binding looked up for that layout id has this type.
        return (ComponentActionTextFieldBinding)bind(component, view, R.layout.component_action_text_field);
    }
}
