/*
 * Concrete binding for proxy_view_item that maps the nine views by position and hands them to
 * ProxyViewItemBinding. sViewsWithIds gives each view id its slot, mapBindings fills a
 * nine-element array from the root, and the private constructor casts each slot into the matching
 * field. No variables or expressions are bound, so the dirty-flag cycle only records that a rebind
 * was requested, and executeBindings just clears it.
 */
package com.github.kr328.clash.design.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.github.kr328.clash.design.R;

public class ProxyViewItemBindingImpl extends ProxyViewItemBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 8; slot 0 has no entry and holds the root, vpnnodemainid, as the
     * constructor's cast shows.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_iteminfo, 1);
        sViewsWithIds.put(R.id.flagImageViewContainer, 2);
        sViewsWithIds.put(R.id.flagImageView, 3);
        sViewsWithIds.put(R.id.proxy_info_container, 4);
        sViewsWithIds.put(R.id.proxy_name, 5);
        sViewsWithIds.put(R.id.proxy_subtitle, 6);
        sViewsWithIds.put(R.id.nodeselectImage, 7);
        sViewsWithIds.put(R.id.proxy_latency, 8);
    }

    /**
     * Starts with every bit set, so a pending rebind is reported even before invalidateAll narrows
     * the value to bit 0x1.
     */
    private long mDirtyFlags = -1;

    public ProxyViewItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ProxyViewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.vpnnodemainid.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * Reports every variableId as accepted without storing anything, since the class keeps no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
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
    }
}
