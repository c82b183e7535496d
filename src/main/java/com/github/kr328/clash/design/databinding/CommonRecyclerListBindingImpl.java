/*
 * Applies window insets as padding on a single AppRecyclerView, which is the layout's root.
 * setInsets stores the value, sets dirty bit 0x1 and asks for a rebind, while invalidateAll sets
 * bit 0x2 instead. When the data binding framework later runs executeBindings, it takes and clears
 * the dirty bits under this object's lock. If either bit was set, the top padding becomes the top
 * inset plus the toolbar height dimension and the bottom padding becomes the bottom inset.
 */
package com.github.kr328.clash.design.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.ui.Insets;
import com.github.kr328.clash.design.view.AppRecyclerView;

public class CommonRecyclerListBindingImpl extends CommonRecyclerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CommonRecyclerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills one view slot, which the private constructor reads
        // as the recycler at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CommonRecyclerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are registered, so changes inside an existing Insets object
        // never trigger a rebind; only another setInsets call does, which is why onFieldChange can
        // always return false.
        super(bindingComponent, root, 0
            , (AppRecyclerView) bindings[0]
            );
        this.recyclerList.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass applies padding even if setInsets is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other variable id returns false so the caller knows this layout has no such
        // variable.
        if (BR.insets == variableId) {
            setInsets((Insets) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInsets(@Nullable Insets Insets) {
        this.mInsets = Insets;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.insets);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setInsets call that arrives during
        // this pass sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int insetsBottom = 0;
        float insetsTopRecyclerListAndroidResourcesDimenToolbar_height = 0;
        int insetsTop = 0;
        Insets insets = mInsets;

        if ((dirtyFlags & 0x3L) != 0) {
                // With null insets both values stay 0, so the top padding is only the toolbar
                // height and the bottom padding is 0. For example, a top inset of 24 and a toolbar
                // height resolving to 168 px give a top padding of 192 px.
                if (insets != null) {
                    // read insets.bottom
                    insetsBottom = insets.getBottom();
                    // read insets.top
                    insetsTop = insets.getTop();
                }
                // top padding leaves room for the toolbar below the top inset
                insetsTopRecyclerListAndroidResourcesDimenToolbar_height = insetsTop + recyclerList.getResources().getDimension(R.dimen.toolbar_height);
        }
        // This repeats the mask above: either dirty bit leads to the same two padding writes.
        if ((0x3L & dirtyFlags) != 0) {
            ViewBindingAdapter.setPaddingTop(this.recyclerList, insetsTopRecyclerListAndroidResourcesDimenToolbar_height);
            ViewBindingAdapter.setPaddingBottom(this.recyclerList, insetsBottom);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): insets
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
