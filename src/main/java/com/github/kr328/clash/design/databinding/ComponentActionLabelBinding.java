/*
 * Abstract binding for the component_action_label layout that exposes its icon view and two text
 * views as public fields and offers static factories. Each factory either inflates the layout
 * through ViewDataBinding.inflateInternal or attaches to an already inflated view through bind.
 * The overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads. A subclass constructor receives the views it located and fills the final
 * fields, so each field is set once per binding.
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

public abstract class ComponentActionLabelBinding extends ViewDataBinding {

    /**
     * _localFieldCount is forwarded to ViewDataBinding and fixes how many observable fields the
     * subclass can track.
     */
    protected ComponentActionLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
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
    public static ComponentActionLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Whether the inflated root is added to root depends on attachToRoot, as with
        // LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentActionLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ComponentActionLabelBinding>inflateInternal(inflater, R.layout.component_action_label, root, attachToRoot, component);
    }
    /**
     * This inflates with no parent and without attaching, so the caller must add the returned
     * binding's root view to a hierarchy.
     */
    @NonNull
    public static ComponentActionLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentActionLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ComponentActionLabelBinding>inflateInternal(inflater, R.layout.component_action_label, null, false, component);
    }
    @NonNull
    public static ComponentActionLabelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ComponentActionLabelBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an inflated component_action_label layout; the
        // cast relies on the lookup for that layout id returning this binding type.
        return (ComponentActionLabelBinding)bind(component, view, R.layout.component_action_label);
    }
}
