/*
 * Turns the four row variables into view state. Each setter stores its value, ORs one dirty bit
 * under the object lock, notifies property observers and asks the base class to schedule a rebind.
 * executeBindings later takes and clears the bits, then updates only the views whose inputs
 * changed. The 0x10 bit from invalidateAll makes every block run, which is how the first pass
 * after construction fills all views. The views are looked up once in the constructor from the
 * tagged layout and kept in final fields.
 */
package com.github.kr328.clash.design.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.kr328.clash.core.model.Provider;
import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.util.IntervalKt;

/**
 * Dirty bits: 0x1 provider, 0x2 updatedAt, 0x4 updating, 0x8 update, 0x10 full invalidate.
 */
public class AdapterProviderBindingImpl extends AdapterProviderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no lookups by id; all six views are reached through their
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView5;

    public AdapterProviderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has 6 tagged views, indexed 0 to 5 in the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterProviderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since no variable is an observable object; this matches
        // onFieldChange never reporting a change. Slot 3 becomes elapsedView and slot 4 becomes
        // updateView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the binding markers that mapBindings matched, so the views keep no leftover tag.
        this.elapsedView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.updateView.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Must run after every view field is assigned, because the pass it schedules writes to all
        // of them. It also replaces the all-ones initial flags with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any single-variable bits are dropped, because 0x10
                // already selects every block.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings zeroes the flags; there are no child bindings to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the value
        // went unused.
        boolean variableSet = true;
        if (BR.provider == variableId) {
            setProvider((com.github.kr328.clash.core.model.Provider) variable);
        }
        else if (BR.updatedAt == variableId) {
            // Unboxing throws NullPointerException for a null value and ClassCastException for
            // anything other than Long; the same holds for the Boolean below.
            setUpdatedAt(((java.lang.Long) variable).longValue());
        }
        else if (BR.updating == variableId) {
            setUpdating(((java.lang.Boolean) variable).booleanValue());
        }
        else if (BR.update == variableId) {
            setUpdate((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProvider(@Nullable com.github.kr328.clash.core.model.Provider Provider) {
        this.mProvider = Provider;
        synchronized(this) {
            // Done under the lock so it cannot interleave with executeBindings reading and zeroing
            // the flags. A set that arrives during a pass stays marked for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the provider property; it is separate from the dirty bits that drive
        // the views.
        notifyPropertyChanged(BR.provider);
        // Schedules a pass without running it, so several setters called in a row end in one
        // executeBindings that sees all their bits.
        super.requestRebind();
    }
    public void setUpdatedAt(long UpdatedAt) {
        this.mUpdatedAt = UpdatedAt;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.updatedAt);
        super.requestRebind();
    }
    public void setUpdating(boolean Updating) {
        this.mUpdating = Updating;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.updating);
        super.requestRebind();
    }
    public void setUpdate(@Nullable android.view.View.OnClickListener Update) {
        this.mUpdate = Update;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.update);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to answer.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together, so the rest of the method works on a fixed set of
        // bits while setters may mark new ones.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once, so all blocks use the same values even if a setter runs
        // meanwhile.
        Provider provider = mProvider;
        long updatedAt = mUpdatedAt;
        boolean updating = mUpdating;
        android.view.View.OnClickListener update = mUpdate;
        java.lang.String providerName = null;
        Provider.Type providerType = null;
        java.lang.String providerVehicleType = null;
        boolean providerTypeProxy = false;
        java.lang.String providerTypeText = null;
        java.lang.String elapsedString = null;
        int updatingViewINVISIBLEViewVISIBLE = 0;
        int updatingViewVISIBLEViewGONE = 0;

        // 0x11 means provider changed or a full invalidate. A null provider leaves name, type and
        // vehicle type null.
        if ((dirtyFlags & 0x11L) != 0) {
            // Example: a Proxy provider with vehicle type "HTTP" gets the first label followed by
            // " · HTTP". A null provider gets the second label followed by " · null", since Java
            // string concatenation writes null as "null".
            if (provider != null) {
                // read provider.name
                providerName = provider.getName();
                // read provider.type
                providerType = provider.getType();
                // read provider.vehicleType
                providerVehicleType = provider.getVehicleType();
            }
            // provider.type == Provider.Type.Proxy
            providerTypeProxy = (providerType) == (Provider.Type.Proxy);
            // (provider.type == Provider.Type.Proxy ? "代理" : "规则") + " · " + provider.vehicleType
            providerTypeText = ((providerTypeProxy) ? ("代理") : ("规则")) + (" · ") + (providerVehicleType);
        }
        // 0x12 means updatedAt changed or a full invalidate, so the text does not advance with the
        // clock on its own. Example: an updatedAt 60000 ms before now passes 60000 and the root's
        // context to elapsedIntervalString.
        if ((dirtyFlags & 0x12L) != 0) {
            // IntervalKt.elapsedIntervalString(System.currentTimeMillis() - updatedAt, context)
            elapsedString = IntervalKt.elapsedIntervalString(java.lang.System.currentTimeMillis() - updatedAt, getRoot().getContext());
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // updating true makes the button INVISIBLE, keeping its layout space, and the progress
            // bar VISIBLE. false makes the button VISIBLE and the progress bar GONE, so the bar
            // takes no space.
            updatingViewINVISIBLEViewVISIBLE = ((updating) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            updatingViewVISIBLEViewGONE = ((updating) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // Views are written only after every value is computed. mboundView1 takes the name,
            // and mboundView2 the type and vehicle line.
            TextViewBindingAdapter.setText(this.mboundView1, providerName);
            TextViewBindingAdapter.setText(this.mboundView2, providerTypeText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.elapsedView, elapsedString);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.updateView.setVisibility(updatingViewINVISIBLEViewVISIBLE);
            this.mboundView5.setVisibility(updatingViewVISIBLEViewGONE);
        }
        // 0x18 means update changed or a full invalidate; the listener is not reapplied on other
        // changes.
        if ((dirtyFlags & 0x18L) != 0) {
            this.updateView.setOnClickListener(update);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): provider
        flag 1 (0x2L): updatedAt
        flag 2 (0x4L): updating
        flag 3 (0x8L): update
        flag 4 (0x10L): null
    flag mapping end*/
}
