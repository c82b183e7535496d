/*
 * Gives the card's views to callers as fields. mapBindings walks the inflated card into 32 slots,
 * the root at 0 and the 31 id views after it, and the constructor casts each slot to its view
 * type. The card has no variables, so binding writes nothing, and the dirty flag only marks
 * whether a pass is owed. Callers such as the order list set texts and listeners on the views
 * themselves.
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
 * One plan or order card. All 31 views are found by id; the slots follow their order in the
 * layout, and the super call passes them in the base class's field order.
 */
public class ActivityItemSubscriptionBindingImpl extends ActivityItemSubscriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-only views take the slots after the root, in document order, below the count 32
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here decide which array entry each cast below reads, so renumbering an id
        // means changing its cast too.
        sViewsWithIds.put(R.id.subscription_name, 1);
        sViewsWithIds.put(R.id.subscription_description, 2);
        sViewsWithIds.put(R.id.subscription_content, 3);
        sViewsWithIds.put(R.id.groups_scrollview, 4);
        sViewsWithIds.put(R.id.grouponemohtthtest, 5);
        sViewsWithIds.put(R.id.price_layout1, 6);
        sViewsWithIds.put(R.id.onemohtthtest, 7);
        sViewsWithIds.put(R.id.onemonthprice, 8);
        sViewsWithIds.put(R.id.onemonthpriceday, 9);
        sViewsWithIds.put(R.id.groupquitytthtest, 10);
        sViewsWithIds.put(R.id.price_layout2, 11);
        sViewsWithIds.put(R.id.onequietythtest, 12);
        sViewsWithIds.put(R.id.onequietyprice, 13);
        sViewsWithIds.put(R.id.onequietypriceday, 14);
        sViewsWithIds.put(R.id.grouphelfyear, 15);
        sViewsWithIds.put(R.id.price_layout3, 16);
        sViewsWithIds.put(R.id.helfyearthtest, 17);
        sViewsWithIds.put(R.id.helfyearprice, 18);
        sViewsWithIds.put(R.id.helfyearpriceday, 19);
        sViewsWithIds.put(R.id.grouponeyear, 20);
        sViewsWithIds.put(R.id.price_layout4, 21);
        sViewsWithIds.put(R.id.oneyearthtest, 22);
        sViewsWithIds.put(R.id.oneyearprice, 23);
        sViewsWithIds.put(R.id.oneyearpriceday, 24);
        // btn_buy_now at 25 is read back as the base class's first view, a Button.
        sViewsWithIds.put(R.id.btn_buy_now, 25);
        sViewsWithIds.put(R.id.subscription_status, 26);
        sViewsWithIds.put(R.id.subscription_time, 27);
        sViewsWithIds.put(R.id.subscription_amount, 28);
        // layout_pending_actions at 29 is the LinearLayout the order list shows only for status 0.
        sViewsWithIds.put(R.id.layout_pending_actions, 29);
        sViewsWithIds.put(R.id.btn_cancel_order, 30);
        sViewsWithIds.put(R.id.btn_continue_pay, 31);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts at -1 (all bits set), so the binding counts as pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityItemSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 must cover the root plus the highest registered slot, 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private ActivityItemSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // After the count of 0 observed fields, arguments go in the base class's field order, not
        // slot order: the buttons come first as slots 25, 30 and 31, then the frames as 15, 5, 20
        // and 10. A view added to the card changes both this order and the slot map.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[25]
            , (androidx.appcompat.widget.AppCompatButton) bindings[30]
            , (androidx.appcompat.widget.AppCompatButton) bindings[31]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            );
        // The root LinearLayout has no base field, so it is kept here from slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so the first pass runs even though it binds nothing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since the card has nothing to bind separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run once, and again after each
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
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so this only clears the pending flags.
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flag under the lock means an invalidateAll made during this pass is
            // kept and triggers another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
