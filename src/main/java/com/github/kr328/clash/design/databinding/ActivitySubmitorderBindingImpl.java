/*
 * Implements the submit-order binding: each tracked setter stores a value, sets its bit in
 * mDirtyFlags and requests a rebind, and executeBindings later copies only the dirty values into
 * the views. The design object's surface is observed through local field slot 0, so a change to
 * its insets re-pads the app bar and the root. A click on the confirm-payment button comes back
 * through _internalCallbackOnClick and becomes a request to the design object. The setters,
 * onChangeSelfSurface and executeBindings all share mDirtyFlags under a lock on this, so updates
 * from any thread are merged into the next binding pass.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;

public class ActivitySubmitorderBindingImpl extends ActivitySubmitorderBinding implements com.github.kr328.clash.design.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions get slots 11 through 17, after the bound
        // views in slots 0 through 10. mapBindings fills the bindings array at these indices, and
        // the constructor reads fields such as btnMyOrders from those slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_root, 11);
        sViewsWithIds.put(R.id.tvTitle, 12);
        sViewsWithIds.put(R.id.order_details_title, 13);
        sViewsWithIds.put(R.id.order_details_status, 14);
        sViewsWithIds.put(R.id.container, 15);
        sViewsWithIds.put(R.id.order_total_title, 16);
        sViewsWithIds.put(R.id.btnMyOrders, 17);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The root coordinator layout and the text view in slot 6 receive bound values but have no id,
     * so they are kept private instead of exposed as public fields.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback55;

    public ActivitySubmitorderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, slots 0 through 17, one for every tagged or
        // id-bearing view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySubmitorderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single local field slot used to observe self.surface. Each cast index
        // must match the slot that view got from the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (com.github.kr328.clash.design.view.ActivityBarLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags that mapBindings used to locate the bound views, so those tags do not
        // stay on the views.
        this.activityBarLayout.setTag(null);
        this.confirmPaymentButton.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.orderNumber.setTag(null);
        this.orderTime.setTag(null);
        this.orderTotal1.setTag(null);
        this.orderTotal2.setTag(null);
        this.productName.setTag(null);
        this.productQuantity.setTag(null);
        this.productType.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view returns it.
        setRootTag(root);
        // listeners
        mCallback55 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with the full-rebind bit only and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is part of every mask in executeBindings, so this bit alone makes the
                // next pass refresh every view and attach the click listener.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed, and this binding has no nested bindings
            // to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a variable id to its typed setter. A value of the wrong type throws
        // ClassCastException, and an unknown id returns false so the caller can tell the layout
        // lacks that variable.
        boolean variableSet = true;
        if (BR.configorder_plantransfer == variableId) {
            setConfigorderPlantransfer((java.lang.String) variable);
        }
        else if (BR.configorder_plantype == variableId) {
            setConfigorderPlantype((java.lang.String) variable);
        }
        else if (BR.configorder_plan_fee_amount == variableId) {
            setConfigorderPlanFeeAmount((java.lang.String) variable);
        }
        else if (BR.configorder_tradeno == variableId) {
            setConfigorderTradeno((java.lang.String) variable);
        }
        else if (BR.configorder_planname == variableId) {
            setConfigorderPlanname((java.lang.String) variable);
        }
        else if (BR.self == variableId) {
            setSelf((com.github.kr328.clash.design.SubmitOrderViewDesign) variable);
        }
        else if (BR.configorder_planname2 == variableId) {
            setConfigorderPlanname2((java.lang.String) variable);
        }
        else if (BR.configorder_timer == variableId) {
            setConfigorderTimer((java.lang.String) variable);
        }
        else if (BR.configorder_planamount == variableId) {
            setConfigorderPlanamount((java.lang.String) variable);
        }
        else if (BR.configorder_plantype2 == variableId) {
            setConfigorderPlantype2((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfigorderPlantransfer(@Nullable java.lang.String ConfigorderPlantransfer) {
        // Tracked setters keep one order: store the field, mark its bit under the lock, notify
        // property observers, then request a rebind, so the pass that runs sees both the new value
        // and its bit.
        this.mConfigorderPlantransfer = ConfigorderPlantransfer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.configorder_plantransfer);
        super.requestRebind();
    }
    @Override
    public void setConfigorderPlantype(@Nullable java.lang.String ConfigorderPlantype) {
        this.mConfigorderPlantype = ConfigorderPlantype;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.configorder_plantype);
        super.requestRebind();
    }
    @Override
    public void setConfigorderPlanFeeAmount(@Nullable java.lang.String ConfigorderPlanFeeAmount) {
        this.mConfigorderPlanFeeAmount = ConfigorderPlanFeeAmount;
    }
    @Override
    public void setConfigorderTradeno(@Nullable java.lang.String ConfigorderTradeno) {
        this.mConfigorderTradeno = ConfigorderTradeno;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.configorder_tradeno);
        super.requestRebind();
    }
    @Override
    public void setConfigorderPlanname(@Nullable java.lang.String ConfigorderPlanname) {
        this.mConfigorderPlanname = ConfigorderPlanname;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.configorder_planname);
        super.requestRebind();
    }
    @Override
    public void setSelf(@Nullable com.github.kr328.clash.design.SubmitOrderViewDesign Self) {
        this.mSelf = Self;
        synchronized(this) {
            // 0x40 lies in mask 0x1841, so a new self makes the next pass re-read the surface and
            // its insets.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }
    @Override
    public void setConfigorderPlanname2(@Nullable java.lang.String ConfigorderPlanname2) {
        this.mConfigorderPlanname2 = ConfigorderPlanname2;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.configorder_planname2);
        super.requestRebind();
    }
    @Override
    public void setConfigorderTimer(@Nullable java.lang.String ConfigorderTimer) {
        this.mConfigorderTimer = ConfigorderTimer;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.configorder_timer);
        super.requestRebind();
    }
    @Override
    public void setConfigorderPlanamount(@Nullable java.lang.String ConfigorderPlanamount) {
        this.mConfigorderPlanamount = ConfigorderPlanamount;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.configorder_planamount);
        super.requestRebind();
    }
    @Override
    public void setConfigorderPlantype2(@Nullable java.lang.String ConfigorderPlantype2) {
        this.mConfigorderPlantype2 = ConfigorderPlantype2;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, and executeBindings registers self.surface in it.
        switch (localFieldId) {
            case 0 :
                return onChangeSelfSurface((com.github.kr328.clash.design.ui.Surface) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelfSurface(com.github.kr328.clash.design.ui.Surface SelfSurface, int fieldId) {
        // BR._all means the whole surface changed, so bit 0x1 is set, and returning true asks the
        // base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.insets) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a setter that runs during the pass
            // sets a fresh bit for the following pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once so every view in this pass gets the same value even
        // if a setter runs meanwhile.
        java.lang.String configorderPlantransfer = mConfigorderPlantransfer;
        com.github.kr328.clash.design.ui.Insets selfSurfaceInsets = null;
        com.github.kr328.clash.design.ui.Surface selfSurface = null;
        java.lang.String configorderPlantype = mConfigorderPlantype;
        int selfSurfaceInsetsStart = 0;
        int selfSurfaceInsetsTop = 0;
        java.lang.String configorderTradeno = mConfigorderTradeno;
        int selfSurfaceInsetsEnd = 0;
        java.lang.String configorderPlanname = mConfigorderPlanname;
        com.github.kr328.clash.design.SubmitOrderViewDesign self = mSelf;
        java.lang.String configorderPlanname2 = mConfigorderPlanname2;
        java.lang.String configorderTimer = mConfigorderTimer;
        java.lang.String configorderPlanamount = mConfigorderPlanamount;

        // 0x1841 combines surface (0x1), self (0x40), insets (0x800) and full rebind (0x1000). For
        // example, setSelf sets 0x40, and 0x40 & 0x1841 = 0x40, so this branch re-reads the
        // surface.
        if ((dirtyFlags & 0x1841L) != 0) {



                if (self != null) {
                    // read self.surface
                    selfSurface = self.getSurface();
                }
            // Runs even when selfSurface is null, which unregisters any previously observed
            // surface; otherwise the current surface is observed in slot 0.
            updateRegistration(0, selfSurface);


                if (selfSurface != null) {
                    // read self.surface.insets
                    selfSurfaceInsets = selfSurface.getInsets();
                }


                // With no self, surface or insets, the three paddings stay 0, so the views below
                // lose any earlier inset padding.
                if (selfSurfaceInsets != null) {
                    // read self.surface.insets.start
                    selfSurfaceInsetsStart = selfSurfaceInsets.getStart();
                    // read self.surface.insets.top
                    selfSurfaceInsetsTop = selfSurfaceInsets.getTop();
                    // read self.surface.insets.end
                    selfSurfaceInsetsEnd = selfSurfaceInsets.getEnd();
                }
        }
        if ((dirtyFlags & 0x1841L) != 0) {
            // The top inset pads only the app bar, while the start and end insets pad the root
            // layout.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.activityBarLayout, selfSurfaceInsetsTop);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, selfSurfaceInsetsStart);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView0, selfSurfaceInsetsEnd);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Only the full-rebind bit attaches the listener, so it is set on the first pass and
            // after invalidateAll.
            this.confirmPaymentButton.setOnClickListener(mCallback55);
        }
        // Each text view changes only when its own bit or the full-rebind bit is set. For example,
        // setConfigorderTimer sets 0x100, so only orderTime passes mask 0x1100.
        if ((dirtyFlags & 0x1080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, configorderPlanname2);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumber, configorderTradeno);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTime, configorderTimer);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            // Both total views show the same planamount value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTotal1, configorderPlanamount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTotal2, configorderPlanamount);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, configorderPlanname);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productQuantity, configorderPlantransfer);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productType, configorderPlantype);
        }
    }
    /**
     * Every click from mCallback55 lands here, and sourceId is not checked because this binding
     * creates only one click callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // self != null
        boolean selfJavaLangObjectNull = false;
        // self
        com.github.kr328.clash.design.SubmitOrderViewDesign self = mSelf;



        // mSelf is read once into a local so a concurrent setSelf cannot change it between the
        // null check and the call, and with no self the click does nothing.
        selfJavaLangObjectNull = (self) != (null);
        if (selfJavaLangObjectNull) {

            // Sends SubmitPay to the design object, which handles the request from there.
            self.request(com.github.kr328.clash.design.SubmitOrderViewDesign.Request.SubmitPay);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): self.surface
        flag 1 (0x2L): configorderPlantransfer
        flag 2 (0x4L): configorderPlantype
        flag 3 (0x8L): configorderPlanFeeAmount
        flag 4 (0x10L): configorderTradeno
        flag 5 (0x20L): configorderPlanname
        flag 6 (0x40L): self
        flag 7 (0x80L): configorderPlanname2
        flag 8 (0x100L): configorderTimer
        flag 9 (0x200L): configorderPlanamount
        flag 10 (0x400L): configorderPlantype2
        flag 11 (0x800L): self.surface.insets
        flag 12 (0x1000L): null
    flag mapping end*/
}
