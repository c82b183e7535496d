/*
 * Binds the logs screen layout to a LogsDesign held in self. It applies the design surface's
 * insets as padding, sets a fixed start padding on a header text, and turns clicks on two views
 * into requests offered on the design's request channel. setSelf and onFieldChange (for the
 * observed surface) set bits in mDirtyFlags under the instance lock. The scheduled executeBindings
 * then takes and clears those bits and updates the views they cover. The two listener objects
 * built in the constructor call back into _internalCallbackOnClick with a source id of 1 or 2.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;

/**
 * Implementing the callback listener interface lets the OnClickListener instances created in the
 * constructor route every click back here, tagged with their source id.
 */
public class DesignLogsBindingImpl extends DesignLogsBinding implements com.github.kr328.clash.design.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null: the layout includes no other layouts, and mapBindings finds each bound
     * view through its binding tag rather than through a separate id table.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView2;
    /**
     * mboundView4 is the view whose clicks go to mCallback42, source id 2.
     */
    @androidx.annotation.NonNull
    private final com.github.kr328.clash.design.view.ActionLabel mboundView4;
    /**
     * mboundView5 only receives a start padding computed from dimension resources, and only on
     * passes where the 0x8 bit is set.
     */
    @androidx.annotation.NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback41;
    /**
     * mCallback41 (id 1) goes on deleteView and mCallback42 (id 2) on mboundView4; both are
     * created once and reused on every pass that sets listeners.
     */
    private final android.view.View.OnClickListener mCallback42;

    /**
     * mapBindings walks the inflated tree and fills a seven-slot array by binding index; the
     * private constructor then casts those slots into typed fields.
     */
    public DesignLogsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DesignLogsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, index 0, which executeBindings fills with the
        // surface; slots 1, 3 and 6 become the base class's public views.
        super(bindingComponent, root, 1
            , (com.github.kr328.clash.design.view.ActivityBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Each view's binding tag is cleared once the view has been captured, and setRootTag
        // records this binding on the root so a later bind call on that view can find it.
        this.activityBarLayout.setTag(null);
        this.deleteView.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.github.kr328.clash.design.view.ActionLabel) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 1);
        // The integer given to each listener is the source id that _internalCallbackOnClick
        // switches on.
        mCallback42 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 2);
        // Leaves only the 0x8 bit set, so the first executeBindings attaches the listeners, sets
        // the header padding and, because the 0xf mask includes 0x8, also applies the insets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, discarding the initial all-ones value; 0x8 alone is
                // enough because every block in executeBindings tests a mask that contains it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from the moment a change sets a bit until executeBindings clears all bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Only BR.self is accepted; for any other id nothing is stored, and false tells the caller
        // this layout has no such variable, while a wrong object type fails at the cast.
        boolean variableSet = true;
        if (BR.self == variableId) {
            setSelf((com.github.kr328.clash.design.LogsDesign) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelf(@androidx.annotation.Nullable com.github.kr328.clash.design.LogsDesign Self) {
        // The field is written outside the lock, then bit 0x2 makes the next pass re-read self,
        // its surface and the insets, and notifyPropertyChanged informs listeners on this binding.
        this.mSelf = Self;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot, holding the Surface registered in executeBindings;
        // returning false for anything else means no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeSelfSurface((com.github.kr328.clash.design.ui.Surface) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelfSurface(com.github.kr328.clash.design.ui.Surface SelfSurface, int fieldId) {
        // BR._all sets 0x1 and BR.insets sets 0x4, both inside the 0xf mask, and returning true
        // makes the base class request a rebind; changes to any other surface property return
        // false and are ignored.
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
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These stay 0 when self, its surface or its insets are null, so missing data gives zero
        // padding rather than an exception.
        int selfSurfaceInsetsEnd = 0;
        int selfSurfaceInsetsBottom = 0;
        int selfSurfaceInsetsStart = 0;
        com.github.kr328.clash.design.ui.Surface selfSurface = null;
        com.github.kr328.clash.design.LogsDesign self = mSelf;
        int selfSurfaceInsetsTop = 0;
        com.github.kr328.clash.design.ui.Insets selfSurfaceInsets = null;

        // 0xf covers all four bits, so any change re-reads the whole self.surface.insets chain.
        if ((dirtyFlags & 0xfL) != 0) {



                if (self != null) {
                    // read self.surface
                    selfSurface = self.getSurface();
                }
                // Registering the current surface (null clears the slot) moves observation to it,
                // so a surface replaced on self stops reporting and the new one reports through
                // onChangeSelfSurface.
                updateRegistration(0, selfSurface);


                if (selfSurface != null) {
                    // read self.surface.insets
                    selfSurfaceInsets = selfSurface.getInsets();
                }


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
        }
        if ((0xfL & dirtyFlags) != 0) {

            // The top inset pads the activity bar, start and end pad the root coordinator, and
            // bottom pads the list; with a top of 24 and a bottom of 48, the bar gets 24 above and
            // the list 48 below.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.activityBarLayout, selfSurfaceInsetsTop);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, selfSurfaceInsetsStart);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView0, selfSurfaceInsetsEnd);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.recyclerList, selfSurfaceInsetsBottom);
        }
        // Only invalidateAll sets 0x8, so listeners and header padding are set on the first pass
        // and after a later invalidateAll, not on self or surface changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.deleteView.setOnClickListener(mCallback41);
            this.mboundView4.setOnClickListener(mCallback42);
            {
                // header component size plus a margin on each side
                final float itemHeaderComponentSize = this.mboundView5.getResources().getDimension(R.dimen.item_header_component_size);
                final float itemHeaderMargin = this.mboundView5.getResources().getDimension(R.dimen.item_header_margin);
                // For example, a component size of 40 and a margin of 16 give 40 + 16 * 2 = 72 as
                // the header's start padding.
                final float headerPaddingStart = itemHeaderComponentSize + itemHeaderMargin * 2.0F;
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView5, headerPaddingStart);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mSelf is read at click time, so a click before setSelf, or while the design has no
        // request channel, does nothing.
        switch(sourceId) {
            case 1: {
                com.github.kr328.clash.design.LogsDesign self = mSelf;
                // self != null
                boolean selfJavaLangObjectNull = false;
                selfJavaLangObjectNull = (self) != (null);
                if (selfJavaLangObjectNull) {


                    // self.getRequests()
                    kotlinx.coroutines.channels.Channel<com.github.kr328.clash.design.LogsDesign.Request> selfRequests = self.getRequests();
                    // self.getRequests() != null
                    boolean selfRequestsJavaLangObjectNull = false;
                    selfRequestsJavaLangObjectNull = (selfRequests) != (null);
                    if (selfRequestsJavaLangObjectNull) {




                        // offer does not suspend the click handler, and its return value is not
                        // used.
                        selfRequests.offer(com.github.kr328.clash.design.LogsDesign.Request.DeleteAll.INSTANCE);
                    }
                }
                break;
            }
            case 2: {
                com.github.kr328.clash.design.LogsDesign self = mSelf;
                // self != null
                boolean selfJavaLangObjectNull = false;
                selfJavaLangObjectNull = (self) != (null);
                if (selfJavaLangObjectNull) {


                    // self.getRequests()
                    kotlinx.coroutines.channels.Channel<com.github.kr328.clash.design.LogsDesign.Request> selfRequests = self.getRequests();
                    // self.getRequests() != null
                    boolean selfRequestsJavaLangObjectNull = false;
                    selfRequestsJavaLangObjectNull = (selfRequests) != (null);
                    if (selfRequestsJavaLangObjectNull) {




                        // Same path as case 1, but the request offered is StartLogcat.
                        selfRequests.offer(com.github.kr328.clash.design.LogsDesign.Request.StartLogcat.INSTANCE);
                    }
                }
                break;
            }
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
