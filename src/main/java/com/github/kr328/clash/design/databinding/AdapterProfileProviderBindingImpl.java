/*
 * Fills one provider row from a ProfileProvider: its icon becomes the background of an inner view,
 * and its name and summary go to two text views. setProvider marks the variable dirty and asks for
 * a rebind, and executeBindings later takes the dirty bits under the lock and rewrites all three
 * views together. The provider is not observed, so a change inside it shows only after setProvider
 * or invalidateAll runs again.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.model.ProfileProvider;

public class AdapterProfileProviderBindingImpl extends AdapterProfileProviderBinding {

    /**
     * No included layouts and no id-only views, so every view is found by its binding tag.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public AdapterProfileProviderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped, matching bindings[0] to bindings[3] used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterProfileProviderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing here registers an observable, so no change listener is ever
        // attached.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Requests the first full bind so the row is filled even before a provider is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; executeBindings tests it together with the provider
                // bit.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false, telling the caller this layout does not use that variable.
        if (BR.provider == variableId) {
            setProvider((ProfileProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProvider(@Nullable ProfileProvider Provider) {
        this.mProvider = Provider;
        // Setting the bit under the lock pairs with executeBindings reading and clearing it under
        // the same lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.provider);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable slot exists to report changes.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing in the same locked step lets a setProvider during the bind schedule another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String summary = null;
        java.lang.String title = null;
        com.github.kr328.clash.design.model.ProfileProvider provider = mProvider;
        android.graphics.drawable.Drawable typeIcon = null;

        // 0x3 is a provider change or a full rebind; a null provider yields null icon, name and
        // summary, which clears the row's views.
        if ((dirtyFlags & 0x3L) != 0) {



                // read provider.getName()
                title = (provider) != null ? provider.getName() : null;
                // read provider.getIcon()
                typeIcon = (provider) != null ? provider.getIcon() : null;
                // read provider.getSummary()
                summary = (provider) != null ? provider.getSummary() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All three views are written in one step, so the icon, name and summary always come
            // from the same provider.
            ViewBindingAdapter.setBackground(this.mboundView1, typeIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, summary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): provider
        flag 1 (0x2L): null
    flag mapping end*/
}
