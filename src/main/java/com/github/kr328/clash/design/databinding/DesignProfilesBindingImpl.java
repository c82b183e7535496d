/*
 * Binds the profiles screen layout to a ProfilesDesign held in mSelf, keeping the paddings of the
 * screen's views in step with that object's surface insets and wiring two click handlers back to
 * it. Setters and change callbacks only set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock and applies just the affected
 * updates. The included list binding is kept in step throughout: it is invalidated, queried, given
 * a lifecycle owner and rebound alongside this one.
 */
package com.github.kr328.clash.design.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.generated.callback.OnClickListener;

public class DesignProfilesBindingImpl extends DesignProfilesBinding implements OnClickListener.Listener {

    /**
     * Seven binding slots in all; the included common_recycler_list layout sits in slot 5,
     * attached under the root view in slot 0.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only update_layout is found by id, landing in slot 6; the other views are located by their
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 surface replaced as a whole, 0x2 list binding changed, 0x4 self set, 0x8 surface
     * insets changed, 0x10 full invalidation. Starting at -1 marks everything dirty before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"common_recycler_list"}, new int[]{5}, new int[]{R.layout.common_recycler_list});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.update_layout, 6);
    }

    public DesignProfilesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-element array whose indexes match the slots declared above,
        // and the private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DesignProfilesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: id 0 is the surface and id 1 is the
        // included list binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2,
                (com.github.kr328.clash.design.view.ActivityBarLayout) bindings[1],
                (android.widget.ImageView) bindings[4],
                (com.github.kr328.clash.design.databinding.CommonRecyclerListBinding) bindings[5],
                (android.widget.FrameLayout) bindings[6],
                (android.widget.ImageView) bindings[3]);
        this.activityBarLayout.setTag(null);
        this.addView.setTag(null);
        setContainedBinding(this.mainList);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.updateView.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 2);
        this.mCallback1 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 1);
        // Sets the 0x10 bit so the first executeBindings both applies the insets and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so any pending bits are replaced by the single
                // full-invalidation bit, which the 0x1d and 0x10 masks both cover.
                mDirtyFlags = 0x10L;
        }
        mainList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the self variable is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.self == variableId) {
            setSelf((com.github.kr328.clash.design.ProfilesDesign) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelf(@Nullable com.github.kr328.clash.design.ProfilesDesign Self) {
        this.mSelf = Self;
        synchronized(this) {
            // Bit 0x4 falls inside the 0x1d mask, so the next executeBindings re-reads surface and
            // insets from the new object.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included list gets the same owner so its own lifecycle-aware bindings run together
        // with this one.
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
        // A change to the whole surface sets 0x1 and a change to its insets sets 0x8; returning
        // true reports that a rebind is needed, while any other property is ignored.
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
            // Copying and clearing under the lock means bits set by another thread during this
            // pass are left for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selfSurfaceInsetsEnd = 0;
        com.github.kr328.clash.design.ui.Insets selfSurfaceInsets = null;
        com.github.kr328.clash.design.ui.Surface selfSurface = null;
        com.github.kr328.clash.design.ProfilesDesign self = mSelf;
        int selfSurfaceInsetsTop = 0;
        int selfSurfaceInsetsStart = 0;

        // 0x1d is 0x1, 0x4, 0x8 and 0x10 together; bit 0x2 is left out because list changes are
        // handled by executeBindingsOn below.
        if ((dirtyFlags & 0x1dL) != 0) {



                if (self != null) {
                    // read self.surface
                    selfSurface = self.getSurface();
                }
                // Re-registers local field 0 on the current surface, even when it is null, so
                // later surface changes come back through onChangeSelfSurface.
                updateRegistration(0, selfSurface);


                if (selfSurface != null) {
                    // read self.surface.insets
                    selfSurfaceInsets = selfSurface.getInsets();
                }


                // With no insets all three paddings stay 0 and the list receives null insets; for
                // example, insets with top 24 give the activity bar a top padding of 24.
                if (selfSurfaceInsets != null) {
                    // read self.surface.insets.end
                    selfSurfaceInsetsEnd = selfSurfaceInsets.getEnd();
                    // read self.surface.insets.start
                    selfSurfaceInsetsStart = selfSurfaceInsets.getStart();
                    // read self.surface.insets.top
                    selfSurfaceInsetsTop = selfSurfaceInsets.getTop();
                }
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.activityBarLayout, selfSurfaceInsetsTop);
            this.mainList.setInsets(selfSurfaceInsets);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, selfSurfaceInsetsStart);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView0, selfSurfaceInsetsEnd);
        }
        // Listeners are set only on full invalidation, since they never change after construction.
        if ((dirtyFlags & 0x10L) != 0) {

            this.addView.setOnClickListener(mCallback2);
            this.updateView.setOnClickListener(mCallback1);
        }
        // Runs the included list's pending bindings after this binding has handed it the insets.
        executeBindingsOn(mainList);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // self
        com.github.kr328.clash.design.ProfilesDesign self = mSelf;
        // mSelf is read once into a local so the null check and the call use the same object even
        // if setSelf runs on another thread.
        boolean selfNotNull = false;
        // self != null
        selfNotNull = (self) != (null);



        switch(sourceId) {
            // Callback 1 is attached to updateView and asks for every profile to be updated; a
            // click before self is set does nothing.
            case 1: {
                if (selfNotNull) {
                    self.requestUpdateAll();
                }
                break;
            }
            // Callback 2 is attached to addView and asks for a new profile to be created.
            case 2: {
                if (selfNotNull) {
                    self.requestCreate();
                }
                break;
            }
        }
    }
}
