/*
 * Abstract binding for the component_large_action_label layout that exposes an icon view, a text
 * view and a subtext view as public fields. Static factories either inflate the layout through
 * ViewDataBinding.inflateInternal or wrap an already inflated view through bind. The overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * component overloads. A subclass constructor passes in the located views, and these final fields
 * keep them for as long as the binding lives.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;

public abstract class ComponentLargeActionLabelBinding extends ViewDataBinding {

    /**
     * The view arguments match the fields below in order, and _localFieldCount is forwarded so the
     * subclass can track that many observable fields.
     */
    protected ComponentLargeActionLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View iconView
        , TextView subtextView
        , TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.subtextView = subtextView;
        this.textView = textView;
    }

    @NonNull
    public final View iconView;
    @NonNull
    public final TextView subtextView;
    @NonNull
    public final TextView textView;

    @NonNull
    public static ComponentLargeActionLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflated root is added to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentLargeActionLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ComponentLargeActionLabelBinding>inflateInternal(inflater, R.layout.component_large_action_label, root, attachToRoot, component);
    }
    @NonNull
    public static ComponentLargeActionLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with a null parent and no attach, so adding the returned root to a view
        // hierarchy is left to the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentLargeActionLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ComponentLargeActionLabelBinding>inflateInternal(inflater, R.layout.component_large_action_label, null, false, component);
    }
    @NonNull
    public static ComponentLargeActionLabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentLargeActionLabelBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of a component_large_action_label layout; the cast depends
        // on the binding found for that layout id having this type.
        return (ComponentLargeActionLabelBinding)bind(component, view, R.layout.component_large_action_label);
    }
}
