/*
 * Binds design_new_profile to a NewProfileDesign: the surface's insets become padding on the
 * activity bar and root, and the whole Insets object is handed to the included list binding. Two
 * observable slots are used, 0 for the surface and 1 for the list binding, and each accepted
 * change sets a bit in mDirtyFlags under the lock. executeBindings clears the bits, reapplies
 * insets when any bit other than the list's is set, and then runs the list's own pending bindings.
 * Invalidation and the lifecycle owner are forwarded to the list.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;

public class DesignNewProfileBindingImpl extends DesignNewProfileBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the three binding slots; setIncludes(0, ...) records that the root at index 0
        // holds the common_recycler_list include, whose binding goes into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"common_recycler_list"},
            new int[] {2},
            new int[] {R.layout.common_recycler_list});
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public DesignNewProfileBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings fills slots 0 to 2, creating the included list's binding and placing it in
        // slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DesignNewProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the surface and 1 for mainList.
        super(bindingComponent, root, 2
            , (com.github.kr328.clash.design.view.ActivityBarLayout) bindings[1]
            , (com.github.kr328.clash.design.databinding.CommonRecyclerListBinding) bindings[2]
            );
        this.activityBarLayout.setTag(null);
        // Makes this binding the list's container, so a rebind requested by the list is routed
        // through this binding.
        setContainedBinding(this.mainList);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside the 0x1d mask, so the next pass reapplies insets; the list is
                // invalidated too, so executeBindingsOn refreshes its views as well.
                mDirtyFlags = 0x10L;
        }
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
        // Pending work in the list counts as pending here, because this binding's pass drives the
        // list's pass.
        if (mainList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.self == variableId) {
            setSelf((com.github.kr328.clash.design.NewProfileDesign) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelf(@androidx.annotation.Nullable com.github.kr328.clash.design.NewProfileDesign Self) {
        this.mSelf = Self;
        synchronized(this) {
            // Bit 0x4 is inside 0x1d, so a new self causes its surface and insets to be re-read on
            // the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The list binding gets the same lifecycle owner, so it observes with the same owner as
        // this binding.
        this.mainList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelfSurface((com.github.kr328.clash.design.ui.Surface) object, fieldId);
            case 1 :
                return onChangeMainList((com.github.kr328.clash.design.databinding.CommonRecyclerListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelfSurface(com.github.kr328.clash.design.ui.Surface SelfSurface, int fieldId) {
        // BR._all sets 0x1 and BR.insets sets 0x8, both inside 0x1d; any other surface property
        // returns false and requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.insets) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainList(com.github.kr328.clash.design.databinding.CommonRecyclerListBinding MainList, int fieldId) {
        // Only a whole-list change counts, setting 0x2, which lies outside 0x1d; on its own it
        // does not reapply insets.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selfSurfaceInsetsEnd = 0;
        com.github.kr328.clash.design.ui.Surface selfSurface = null;
        int selfSurfaceInsetsStart = 0;
        int selfSurfaceInsetsTop = 0;
        com.github.kr328.clash.design.NewProfileDesign self = mSelf;
        com.github.kr328.clash.design.ui.Insets selfSurfaceInsets = null;

        // 0x1d is 0x10 + 0x8 + 0x4 + 0x1, every bit except the list's 0x2; for example, dirty bits
        // of 0x2 give 0x2 & 0x1d = 0, which skips this block.
        if ((dirtyFlags & 0x1dL) != 0) {



                if (self != null) {
                    // read self.surface
                    selfSurface = self.getSurface();
                }
                // Registering the current surface (null clears the slot) moves observation to it,
                // so a replaced surface stops reporting changes.
                updateRegistration(0, selfSurface);


                if (selfSurface != null) {
                    // read self.surface.insets
                    selfSurfaceInsets = selfSurface.getInsets();
                }


                if (selfSurfaceInsets != null) {
                    // read self.surface.insets.end
                    selfSurfaceInsetsEnd = selfSurfaceInsets.getEnd();
                    // read self.surface.insets.start
                    selfSurfaceInsetsStart = selfSurfaceInsets.getStart();
                    // read self.surface.insets.top
                    selfSurfaceInsetsTop = selfSurfaceInsets.getTop();
                }
        }
        if ((0x1dL & dirtyFlags) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.activityBarLayout, selfSurfaceInsetsTop);
            // The Insets object is passed as is, and is null when self, its surface or its insets
            // are missing; no bottom value is read in this class.
            this.mainList.setInsets(selfSurfaceInsets);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, selfSurfaceInsetsStart);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView0, selfSurfaceInsetsEnd);
        }
        // Runs after the insets have been handed to the list, so the list's pass sees them; it is
        // called on every pass, even when only the list's bit was set.
        executeBindingsOn(mainList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): self.surface
        flag 1 (0x2L): mainList
        flag 2 (0x4L): self
        flag 3 (0x8L): self.surface.insets
        flag 4 (0x10L): null
    flag mapping end*/
}
