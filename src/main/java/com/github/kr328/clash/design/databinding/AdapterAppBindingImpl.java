/*
 * Implements the app row binding: setApp and setSelected store their value, set a bit in
 * mDirtyFlags and request a rebind, and executeBindings then updates only the views tied to the
 * bits it finds. The app's icon, label and package name fill the icon view and two text views, and
 * the selected flag drives the checkbox. No observable object is watched, so only the setters and
 * invalidateAll cause rebinds.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.BR;

public class AdapterAppBindingImpl extends AdapterAppBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so every slot comes from binding tags, and slots 0 through 4
        // cover the root, the icon, the two text views and the checkbox.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public AdapterAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local field slots means nothing is observed for changes, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[4]
            );
        this.iconView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.switchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and it is in both masks of executeBindings, so the
                // next pass refreshes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.app == variableId) {
            setApp((com.github.kr328.clash.design.model.AppInfo) variable);
        }
        else if (BR.selected == variableId) {
            // Unboxes the value, so a null variable throws NullPointerException and a non-Boolean
            // throws ClassCastException.
            setSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApp(@Nullable com.github.kr328.clash.design.model.AppInfo App) {
        this.mApp = App;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.app);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.github.kr328.clash.design.model.AppInfo app = mApp;
        android.graphics.drawable.Drawable appIcon = null;
        java.lang.String appLabel = null;
        boolean selected = mSelected;
        java.lang.String appPackageName = null;

        // Mask 0x5 is app (0x1) plus full rebind (0x4). For example, setSelected(true) sets only
        // 0x2; 0x2 & 0x5 = 0 leaves the icon and texts untouched, while 0x2 & 0x6 updates the
        // checkbox.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null app the icon, label and package name stay null, so the row's
                // background and both texts are cleared.
                if (app != null) {
                    // read app.icon
                    appIcon = app.getIcon();
                    // read app.label
                    appLabel = app.getLabel();
                    // read app.packageName
                    appPackageName = app.getPackageName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.iconView, appIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, appLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, appPackageName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Data flows one way here: the checkbox follows mSelected, but a tap on the box does
            // not write back into mSelected.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, selected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): app
        flag 1 (0x2L): selected
    flag mapping end*/
}
