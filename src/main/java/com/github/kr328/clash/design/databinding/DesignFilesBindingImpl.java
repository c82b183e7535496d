/*
 * Implements the binding for design_files, which links an included recycler list binding to the
 * parent screen. Construction maps three slots and passes the activity bar and the included
 * binding to the base class. It then registers the included binding as a child and calls
 * invalidateAll. From then on, full invalidates, pending-binding checks, the lifecycle owner and
 * each rebind pass are all forwarded to mainList, while this binding's own flags only record that
 * something changed. Reads and writes of mDirtyFlags happen while holding the binding's monitor.
 */
package com.github.kr328.clash.design.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;

/**
 * Binding for design_files. It has no expressions of its own; it only links the included list,
 * whose changes reach it as flag 0x1.
 */
public class DesignFilesBindingImpl extends DesignFilesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 2 of the three bindings holds the included recycler list, which becomes mainList.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The first argument, 0, is the index of the view that holds the include, which is the
        // root; the included binding goes into slot 2 of the mapped array.
        sIncludes.setIncludes(0, new String[]{"common_recycler_list"}, new int[]{2}, new int[]{R.layout.common_recycler_list});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public DesignFilesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is the activity bar found through its tag, and 2 is the
        // included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DesignFilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: 0 watches mainList.
        super(bindingComponent, root, 1
            , (com.github.kr328.clash.design.view.ActivityBarLayout) bindings[1]
            , (com.github.kr328.clash.design.databinding.CommonRecyclerListBinding) bindings[2]
            );
        this.activityBarLayout.setTag(null);
        // setContainedBinding makes mainList a child of this binding, so a change in it reaches
        // onFieldChange here as local field 0.
        setContainedBinding(this.mainList);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full invalidate sets only 0x2; 0x1 is set only when the included list
                // reports a change.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it is invalidated as well, so that a full
        // refresh also covers it.
        mainList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included list counts as pending here too, since executeBindings is
        // the one that runs it.
        return mainList.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        this.mainList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change (BR._all) from slot 0 sets 0x1; other field ids are ignored
        // and return false.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing is bound here; the included list binds its own insets.
        executeBindingsOn(mainList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainList
        flag 1 (0x2L): null
    flag mapping end*/
}
