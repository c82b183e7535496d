/*
 * Binds the providers screen. It pads the activity bar and coordinator layout from the insets of a
 * ProvidersDesign's surface, passes the same insets to the included recycler-list binding, and
 * sends taps on the update button to the design. Changes to the design, its surface or the list
 * set bits in mDirtyFlags. executeBindings takes those bits, applies the inset paddings when
 * needed, and then always runs the list's own pending bindings. Full refreshes, pending checks and
 * the lifecycle owner are passed on to the list, so both bindings stay in step.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;

public class DesignProvidersBindingImpl extends DesignProvidersBinding implements com.github.kr328.clash.design.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root layout (index 0) includes common_recycler_list, whose binding is stored at slot
        // 4 of the five-slot array and passed in as mainList.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new java.lang.String[] {"common_recycler_list"},
            new int[] {4},
            new int[] { R.layout.common_recycler_list});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final android.widget.RelativeLayout contentLayout;
    // listeners
    private final android.view.View.OnClickListener mUpdateListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    public DesignProvidersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DesignProvidersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields: slot 0 for self.surface and slot 1 for the included
        // list binding.
        super(bindingComponent, root, 2
            , (com.github.kr328.clash.design.view.ActivityBarLayout) bindings[1]
            , (com.github.kr328.clash.design.databinding.CommonRecyclerListBinding) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.activityBarLayout.setTag(null);
        // Links the included list to this binding as its parent.
        setContainedBinding(this.mainList);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.updateView.setTag(null);
        setRootTag(root);
        // listeners
        mUpdateListener = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in both masks of executeBindings, so a full refresh rewrites the
                // paddings, the list insets and the listener. The list is invalidated as well
                // because it keeps its own flags.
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
        // The included list keeps its own flags, so pending work there also counts as pending
        // here.
        if (mainList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only self is declared for this layout; any other id returns false.
        if (BR.self == variableId) {
            setSelf((com.github.kr328.clash.design.ProvidersDesign) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelf(@Nullable com.github.kr328.clash.design.ProvidersDesign Self) {
        this.mSelf = Self;
        synchronized(this) {
            // Bit 0x4 marks a new design, which forces a fresh read of its surface and insets.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mainList.setLifecycleOwner(lifecycleOwner);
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
        // A whole-surface change sets 0x1 and an insets change sets 0x8; both are inside the 0x1d
        // mask.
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
        // Bit 0x2 is outside the 0x1d mask, so a list change only triggers a rebind pass. In that
        // pass only executeBindingsOn at the end does work for the list.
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
        com.github.kr328.clash.design.ui.Insets selfSurfaceInsets = null;
        com.github.kr328.clash.design.ui.Surface selfSurface = null;
        com.github.kr328.clash.design.ProvidersDesign self = mSelf;
        int selfSurfaceInsetsStart = 0;
        int selfSurfaceInsetsTop = 0;

        // Mask 0x1d combines a surface change (0x1), a new design (0x4), an insets change (0x8)
        // and a full refresh (0x10), and leaves out the list bit 0x2.
        if ((dirtyFlags & 0x1dL) != 0) {


                // A null self or surface gives null insets. The paddings then fall back to 0 and
                // the list receives null.
                // read self.surface
                selfSurface = self != null ? self.getSurface() : null;
                // read self.surface.insets
                selfSurfaceInsets = selfSurface != null ? selfSurface.getInsets() : null;

                // Registering slot 0 on each pass keeps the observer on the surface currently in
                // use.
                updateRegistration(0, selfSurface);

            if((dirtyFlags & 0x1dL) != 0) {

                    if (selfSurfaceInsets != null) {
                        // read self.surface.insets.top
                        selfSurfaceInsetsTop = selfSurfaceInsets.getTop();
                        // read self.surface.insets.start
                        selfSurfaceInsetsStart = selfSurfaceInsets.getStart();
                        // read self.surface.insets.end
                        selfSurfaceInsetsEnd = selfSurfaceInsets.getEnd();
                    }
            }
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.activityBarLayout, selfSurfaceInsetsTop);
            // The list receives the whole Insets object, while this layout itself applies only the
            // top, start and end values.
            this.mainList.setInsets(selfSurfaceInsets);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.coordinatorLayout, selfSurfaceInsetsStart);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.coordinatorLayout, selfSurfaceInsetsEnd);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.updateView.setOnClickListener(mUpdateListener);
        }
        // This call sits outside every flag check, so the list's pending bindings run on each pass
        // of this binding.
        executeBindingsOn(mainList);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // self != null
        boolean selfJavaLangObjectNull = false;
        // self
        com.github.kr328.clash.design.ProvidersDesign self = mSelf;


        // There is only one listener, so sourceId is not checked. If no design is attached, the
        // tap is ignored.
        selfJavaLangObjectNull = (self) != (null);
        if (selfJavaLangObjectNull) {



            self.requestUpdateAll();
        }
    }
}
