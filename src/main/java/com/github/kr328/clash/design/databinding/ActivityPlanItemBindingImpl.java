/*
 * Builds the activity_plan_item binding by mapping the inflated tree into a 4-slot array. Slot 0
 * is the LinearLayout root, and name, content and price follow in slots 1 to 3 as listed in the id
 * table. The parent takes its views in name order, so the constructor reorders the slots before
 * passing them up. Nothing is bound or observed, so the flag methods only track whether the
 * scheduled pass has run.
 */
package com.github.kr328.clash.design.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;

/**
 * The plan row: name, content and starting price. The text views are found by id.
 */
public class ActivityPlanItemBindingImpl extends ActivityPlanItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-only views take the slots after the root, in document order, below the count
        // 4 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.plan_name, 1);
        sViewsWithIds.put(R.id.plan_content, 2);
        sViewsWithIds.put(R.id.plan_price, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts at -1 (all bits set), so the binding counts as pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityPlanItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 4 slots: the root plus three id entries. It is built before the private
        // constructor can use it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityPlanItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders layout slots into name order: content is slot 2, name slot 1, price slot 3. All
        // three are TextViews, so swapping slots 1 and 2 would still run without error but show
        // the name and content in each other's places.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that the mapping step left on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts pending. The pass it schedules only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit used here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction until executeBindings runs, and again after any
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field was registered, so nothing can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so this only clears the pending flags.
        long dirtyFlags = 0;
        // The lock makes reading and clearing the flags one step with respect to invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
