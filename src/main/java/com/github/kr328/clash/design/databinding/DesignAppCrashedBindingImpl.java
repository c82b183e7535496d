/*
 * Binds the app-crashed screen's views to an AppCrashedDesign, padding the root, the activity bar
 * and the scroll container by the window insets that self.surface exposes. Setting self, or a
 * change on the observed surface, sets bits in mDirtyFlags under the object lock and requests a
 * rebind. executeBindings later takes and clears those bits, reads self.surface.insets along a
 * null-tolerant chain and pushes the paddings to the views. The surface is registered as
 * observable local field 0, so its change events come back through onFieldChange.
 */
package com.github.kr328.clash.design.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;

public class DesignAppCrashedBindingImpl extends DesignAppCrashedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The logs view id maps to slot 3 of the four-slot array that mapBindings fills; slots 0
        // to 2 hold the root, scroll container and activity bar that the private constructor
        // casts.
        sViewsWithIds.put(R.id.logs_view, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public DesignAppCrashedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DesignAppCrashedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single observable slot 0 used for
        // self.surface.
        super(bindingComponent, root, 1
            , (com.github.kr328.clash.design.view.ActivityBarLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.github.kr328.clash.design.view.ObservableScrollView) bindings[1]
            );
        // Tags are cleared once the views are collected, and setRootTag ties the root back to this
        // binding.
        this.activityBarLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scrollRoot.setTag(null);
        setRootTag(root);
        // Forces a first pass: with self still null, every inset padding becomes 0 and the scroll
        // top padding is just toolbar_height.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks a full invalidate and carries no data path of its own; any nonzero
                // bit inside mask 0xf makes executeBindings redo everything.
                mDirtyFlags = 0x8L;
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
        // Only the self variable is handled; any other id returns false so the caller knows it was
        // not applied.
        if (BR.self == variableId) {
            setSelf((com.github.kr328.clash.design.AppCrashedDesign) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelf(@Nullable com.github.kr328.clash.design.AppCrashedDesign Self) {
        this.mSelf = Self;
        synchronized(this) {
            // Marks self dirty and schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the surface registered by updateRegistration(0, ...) during binding.
        switch (localFieldId) {
            case 0 :
                return onChangeSelfSurface((com.github.kr328.clash.design.ui.Surface) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelfSurface(com.github.kr328.clash.design.ui.Surface SelfSurface, int fieldId) {
        // _all means any surface property may have changed; a change to insets alone sets bit 0x4.
        // Both end in a full rebind because one mask covers all bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.insets) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, so a change arriving mid-bind marks a
        // fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.github.kr328.clash.design.ui.Surface selfSurface = null;
        com.github.kr328.clash.design.ui.Insets selfSurfaceInsets = null;
        int selfSurfaceInsetsEnd = 0;
        int selfSurfaceInsetsBottom = 0;
        float scrollRootPadding = 0;
        int selfSurfaceInsetsTop = 0;
        int selfSurfaceInsetsStart = 0;
        com.github.kr328.clash.design.AppCrashedDesign self = mSelf;

        if ((dirtyFlags & 0xfL) != 0) {



                if (self != null) {
                    // read self.surface
                    selfSurface = self.getSurface();
                }
                // Re-registers every pass, so a replaced surface is observed and a null one drops
                // the old listener.
                updateRegistration(0, selfSurface);


                if (selfSurface != null) {
                    // read self.surface.insets
                    selfSurfaceInsets = selfSurface.getInsets();
                }


                // If self, surface or insets is null, all four insets stay 0.
                if (selfSurfaceInsets != null) {
                    // read self.surface.insets.end
                    selfSurfaceInsetsEnd = selfSurfaceInsets.getEnd();
                    // read self.surface.insets.bottom
                    selfSurfaceInsetsBottom = selfSurfaceInsets.getBottom();
                    // read self.surface.insets.start
                    selfSurfaceInsetsStart = selfSurfaceInsets.getStart();
                    // read self.surface.insets.top
                    selfSurfaceInsetsTop = selfSurfaceInsets.getTop();
                }


                // read scrollRoot.getResources().getDimension(R.dimen.toolbar_height) + self.surface.insets.top
                scrollRootPadding = ((float) (selfSurfaceInsetsTop)) + (scrollRoot.getResources().getDimension(R.dimen.toolbar_height));
        }
        // Scroll top padding is top inset plus toolbar height: a 24 px inset and a 56 px
        // toolbar_height give 80, while the activity bar is padded by the 24 alone.
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.activityBarLayout, selfSurfaceInsetsTop);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, selfSurfaceInsetsStart);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView0, selfSurfaceInsetsEnd);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.scrollRoot, scrollRootPadding);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.scrollRoot, selfSurfaceInsetsBottom);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): self.surface
        flag 1 (0x2L): self
        flag 2 (0x4L): self.surface.insets
        flag 3 (0x8L): null
    flag mapping end*/
}
