/*
 * Abstract binding for the custom_dialog layout that exposes a title, a message and a positive and
 * a negative AppCompatButton as public fields. Static factories either inflate the layout through
 * ViewDataBinding.inflateInternal or attach to an already inflated view through bind. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads that take one. A subclass constructor supplies the located views, and these
 * final fields hold them for the binding's lifetime, so callers set text and click listeners on
 * them directly.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;

public abstract class CustomDialogBinding extends ViewDataBinding {

    /**
     * The views arrive in the same order as the fields, and _localFieldCount is forwarded for the
     * subclass's observable fields.
     */
    protected CustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView dialogMessage
        , TextView dialogTitle
        , AppCompatButton negativeButton
        , AppCompatButton positiveButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dialogMessage = dialogMessage;
        this.dialogTitle = dialogTitle;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    @NonNull
    public final TextView dialogMessage;
    @NonNull
    public final TextView dialogTitle;
    @NonNull
    public final AppCompatButton negativeButton;
    @NonNull
    public final AppCompatButton positiveButton;

    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated dialog view is added to root or only uses it
        // for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CustomDialogBinding>inflateInternal(inflater, R.layout.custom_dialog, root, attachToRoot, component);
    }
    @NonNull
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent and no attach, so the caller must place the returned root,
        // for example as a dialog's content view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CustomDialogBinding>inflateInternal(inflater, R.layout.custom_dialog, null, false, component);
    }
    @NonNull
    public static CustomDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CustomDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The view should be the root of an inflated custom_dialog layout; the cast assumes the
        // binding found for that layout id has this type.
        return (CustomDialogBinding)bind(component, view, R.layout.custom_dialog);
    }
}
