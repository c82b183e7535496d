/*
 * Binds a plan-order screen's layout to plan strings and a ConfigOrderDesign: plan text goes into
 * TextViews, window insets become padding, and a tap on the confirm button is sent back to the
 * design. A setter stores its value, ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes a snapshot of those bits, clears them and updates only the views
 * whose mask matches. The design's Surface is watched through observer slot 0, so a change to its
 * insets comes in through onFieldChange rather than a variable setter. The button's listener
 * routes through _internalCallbackOnClick, which reads mSelf at the moment of the tap.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.ConfigOrderDesign;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.ui.Surface;

/**
 * Implements the callback Listener interface so that the OnClickListener built with source id 1
 * forwards taps to _internalCallbackOnClick.
 */
public class ActivityConfigorderBindingImpl extends ActivityConfigorderBinding implements com.github.kr328.clash.design.generated.callback.OnClickListener.Listener {

    /**
     * Null because no included layouts need resolving, so mapBindings has no nested bindings to
     * build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and stored at fixed
        // slots 9 to 17 of the bindings array; mapBindings fills slots 0 to 8 with the bound
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_root, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
        sViewsWithIds.put(R.id.order_info_title, 11);
        sViewsWithIds.put(R.id.container, 12);
        sViewsWithIds.put(R.id.spinnerContainer, 13);
        sViewsWithIds.put(R.id.tvSelectedPeriod, 14);
        sViewsWithIds.put(R.id.arrowIcon, 15);
        sViewsWithIds.put(R.id.order_total_title, 16);
        sViewsWithIds.put(R.id.btnMyOrders, 17);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The root CoordinatorLayout and the TextView at slot 4 have bindings but no id, so they are
     * kept privately instead of as fields of the base class.
     */
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback54;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x200, the bit
     * that forces every binding block on the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityConfigorderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 18 slots, enough for every index used by sViewsWithIds and by the
        // private constructor's casts (0 through 17).
        this(bindingComponent, root, (ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds)));
    }
    private ActivityConfigorderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; slot 0 holds the Surface read from self
        // in executeBindings. The cast order must match the base class constructor's parameter
        // order exactly, because many arguments share the TextView type.
        super(bindingComponent, root, 1
            , (com.github.kr328.clash.design.view.ActivityBarLayout) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags used to find the bound views once they have been captured.
        this.activityBarLayout.setTag(null);
        this.confirmPaymentButton.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.orderTotal1.setTag(null);
        this.orderTotal2.setTag(null);
        this.productName.setTag(null);
        this.productQuantity.setTag(null);
        this.productType.setTag(null);
        // Marks the root so that a later lookup on the same view finds this binding instead of
        // creating a new one.
        setRootTag(root);
        // listeners
        mCallback54 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, so the views show the variables' values and get the click
        // listener without waiting for a setter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x200, so the next pass rewrites
                // the padding, all texts and the click listener.
                mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bits set by onChangeSelfSurface, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an unknown id so the caller can tell that the variable does not belong
        // to this layout; a value of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.configorder_plantransfer == variableId) {
            setConfigorderPlantransfer((String) variable);
        }
        else if (BR.configorder_plantype == variableId) {
            setConfigorderPlantype((String) variable);
        }
        else if (BR.configorder_planname == variableId) {
            setConfigorderPlanname((String) variable);
        }
        else if (BR.self == variableId) {
            setSelf((ConfigOrderDesign) variable);
        }
        else if (BR.configorder_planname2 == variableId) {
            setConfigorderPlanname2((String) variable);
        }
        else if (BR.configorder_planamount == variableId) {
            setConfigorderPlanamount((String) variable);
        }
        else if (BR.configorder_plantype2 == variableId) {
            setConfigorderPlantype2((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, sets its own dirty bit, notifies property observers and requests a rebind;
     * bit 0x2 is tested with mask 0x202 and refreshes productQuantity only.
     */
    public void setConfigorderPlantransfer(@Nullable String ConfigorderPlantransfer) {
        this.mConfigorderPlantransfer = ConfigorderPlantransfer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.configorder_plantransfer);
        super.requestRebind();
    }
    /**
     * Bit 0x4 (mask 0x204) refreshes productType.
     */
    public void setConfigorderPlantype(@Nullable String ConfigorderPlantype) {
        this.mConfigorderPlantype = ConfigorderPlantype;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.configorder_plantype);
        super.requestRebind();
    }
    /**
     * Bit 0x8 (mask 0x208) refreshes productName.
     */
    public void setConfigorderPlanname(@Nullable String ConfigorderPlanname) {
        this.mConfigorderPlanname = ConfigorderPlanname;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.configorder_planname);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is part of mask 0x311, so replacing the design re-reads its surface and insets and
     * moves the slot 0 observer to the new Surface. Taps read mSelf directly and need no bit.
     */
    public void setSelf(@Nullable ConfigOrderDesign Self) {
        this.mSelf = Self;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }
    /**
     * Bit 0x20 (mask 0x220) refreshes mboundView4 only.
     */
    public void setConfigorderPlanname2(@Nullable String ConfigorderPlanname2) {
        this.mConfigorderPlanname2 = ConfigorderPlanname2;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.configorder_planname2);
        super.requestRebind();
    }
    /**
     * Bit 0x40 (mask 0x240) writes the same string into both orderTotal1 and orderTotal2.
     */
    public void setConfigorderPlanamount(@Nullable String ConfigorderPlanamount) {
        this.mConfigorderPlanamount = ConfigorderPlanamount;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.configorder_planamount);
        super.requestRebind();
    }
    public void setConfigorderPlantype2(@Nullable String ConfigorderPlantype2) {
        this.mConfigorderPlantype2 = ConfigorderPlantype2;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, registered in executeBindings for self.surface; any
        // other slot returns false, so no rebind is triggered.
        switch (localFieldId) {
            case 0 :
                return onChangeSelfSurface((Surface) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelfSurface(Surface SelfSurface, int fieldId) {
        // _all means any property may have changed and sets 0x1, while an insets change alone sets
        // 0x100. Both bits lie inside mask 0x311, so either one reruns the padding block. Any
        // other property returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.insets) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs while views
            // are being updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String configorderPlantransfer = mConfigorderPlantransfer;
        java.lang.String configorderPlantype = mConfigorderPlantype;
        java.lang.String configorderPlanname = mConfigorderPlanname;
        com.github.kr328.clash.design.ConfigOrderDesign self = mSelf;
        java.lang.String configorderPlanname2 = mConfigorderPlanname2;
        java.lang.String configorderPlanamount = mConfigorderPlanamount;
        // The insets values default to zero, so a null self, surface or insets gives zero padding
        // rather than skipping the update.
        com.github.kr328.clash.design.ui.Insets selfSurfaceInsets = null;
        com.github.kr328.clash.design.ui.Surface selfSurface = null;
        int selfSurfaceInsetsStart = 0;
        int selfSurfaceInsetsTop = 0;
        int selfSurfaceInsetsEnd = 0;

        // Mask 0x311 combines full invalidation (0x200), insets (0x100), self (0x10) and the whole
        // surface (0x1). For example, setConfigorderPlanamount alone leaves 0x40, and 0x40 & 0x311
        // is 0, so no surface read happens.
        if ((dirtyFlags & 0x311L) != 0) {



                if (self != null) {
                    // read self.surface
                    selfSurface = self.getSurface();
                }
            // Runs even when selfSurface is null, which drops the listener on the previous
            // Surface; a non-null Surface is watched so that later insets changes reach
            // onChangeSelfSurface.
            updateRegistration(0, selfSurface);


                if (selfSurface != null) {
                    // read self.surface.insets
                    selfSurfaceInsets = selfSurface.getInsets();
                }


                if (selfSurfaceInsets != null) {
                    // read self.surface.insets.start
                    selfSurfaceInsetsStart = selfSurfaceInsets.getStart();
                    // read self.surface.insets.top
                    selfSurfaceInsetsTop = selfSurfaceInsets.getTop();
                    // read self.surface.insets.end
                    selfSurfaceInsetsEnd = selfSurfaceInsets.getEnd();
                }
        }
        if ((dirtyFlags & 0x311L) != 0) {

            // The top inset pads the activity bar, and the start and end insets pad the root.
            ViewBindingAdapter.setPaddingTop(this.activityBarLayout, selfSurfaceInsetsTop);
            ViewBindingAdapter.setPaddingStart(this.mboundView0, selfSurfaceInsetsStart);
            ViewBindingAdapter.setPaddingEnd(this.mboundView0, selfSurfaceInsetsEnd);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The listener is attached only on full invalidation because the callback object never
            // changes; it routes taps to _internalCallbackOnClick with source id 1.
            this.confirmPaymentButton.setOnClickListener(mCallback54);
        }
        // Each text block runs on its own variable bit or on 0x200. For example, mask 0x220 fires
        // when only setConfigorderPlanname2 ran (0x20) or on a full rebind.
        if ((dirtyFlags & 0x220L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, configorderPlanname2);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTotal1, configorderPlanamount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTotal2, configorderPlanamount);
        }
        if ((dirtyFlags & 0x208L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, configorderPlanname);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productQuantity, configorderPlantransfer);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productType, configorderPlantype);
        }
    }
    /**
     * sourceId is not checked because only one callback (id 1) is created. If mSelf is null at tap
     * time the tap does nothing; otherwise the design receives Request.SubmitOrder.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // self != null
        boolean selfJavaLangObjectNull = false;
        // self
        com.github.kr328.clash.design.ConfigOrderDesign self = mSelf;



        selfJavaLangObjectNull = (self) != (null);
        if (selfJavaLangObjectNull) {




            self.request(com.github.kr328.clash.design.ConfigOrderDesign.Request.SubmitOrder);
        }
    }
}
