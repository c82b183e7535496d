/*
 * Maps the activity_profile tree into 15 slots, passes the views found by id to the parent, and
 * keeps five tagged views of its own to write the bound values into. Each setter stores its value,
 * sets one dirty bit, notifies listeners and schedules a rebind. Changes on the observed
 * self.surface set bits through onFieldChange instead. executeBindings takes and clears the bits
 * under the lock, then updates only the views whose bits are set: padding from the insets, the
 * three text values, and the progress bar.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.ProfileDesign;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.ui.Surface;

/**
 * Binds the activity_profile layout and pushes the account values and surface insets into its
 * views. Dirty bits: 0x1 self.surface, 0x2 account_email, 0x4 account_blance, 0x8 account_yongjin,
 * 0x10 account_ProgressValue, 0x20 self, 0x40 self.surface.insets, 0x80 full rebind.
 */
public class ActivityProfileBindingImpl extends ActivityProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id slots start at 6, after the five tagged views in slots 1 to 5, so both kinds share
        // one array without overlap.
        sViewsWithIds.put(R.id.scroll_root, 6);
        sViewsWithIds.put(R.id.nickname_view, 7);
        sViewsWithIds.put(R.id.plan_view, 8);
        sViewsWithIds.put(R.id.edit_nickname_view, 9);
        sViewsWithIds.put(R.id.avatar_view, 10);
        sViewsWithIds.put(R.id.telegram_view, 11);
        sViewsWithIds.put(R.id.check_update_view, 12);
        sViewsWithIds.put(R.id.version_check_status, 13);
        sViewsWithIds.put(R.id.version_view, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Tagged views without ids: slot 2 shows accountEmail, slot 3 the progress, slot 4
     * accountBlance, and slot 5 accountYongjin.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with the full-rebind
     * bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 15 slots (0 to 14). Slots 6 to 14 come from the id table above; 1 to 5
        // are views the layout tags for binding.
        this(bindingComponent, root, (ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds)));
    }
    /**
     * Slot 1 is both a parent field and a bound view: it arrives as activityBarLayout and later
     * receives the top padding.
     */
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only self.surface is observed, in slot 0.
        super(bindingComponent, root, 1
            , (com.github.kr328.clash.design.view.ActivityBarLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags that mapBindings used to find these views.
        this.activityBarLayout.setTag(null);
        // Slot 0 is the root LinearLayout, which gets start and end padding from the insets.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view, so later lookups find it.
        setRootTag(root);
        // Replaces the initial -1 with the full-rebind bit and schedules the first pass, so every
        // view is written once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough here, because every mask in executeBindings includes it.
                // For example, 0x80 & 0x82 is nonzero, so the email text is written.
                mDirtyFlags = 0x80L;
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

    /**
     * Dispatches a BR id to its setter and returns false for ids this layout does not declare. The
     * account_ProgressValue branch unboxes its argument, so it needs a non-null Integer. The
     * String and ProfileDesign branches cast their arguments and accept null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.account_email == variableId) {
            setAccountEmail((String) variable);
        }
        else if (BR.account_blance == variableId) {
            setAccountBlance((String) variable);
        }
        else if (BR.account_yongjin == variableId) {
            setAccountYongjin((String) variable);
        }
        else if (BR.account_ProgressValue == variableId) {
            setAccountProgressValue(((Integer) variable).intValue());
        }
        else if (BR.self == variableId) {
            setSelf((ProfileDesign) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The order is: store the value, mark bit 0x2 under the lock, notify listeners, then schedule
     * the pass that reads the new value.
     */
    public void setAccountEmail(@Nullable String AccountEmail) {
        this.mAccountEmail = AccountEmail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.account_email);
        // Bits from several setters accumulate until executeBindings clears them. For example,
        // setting the email and then the progress leaves 0x2 | 0x10 = 0x12.
        super.requestRebind();
    }
    public void setAccountBlance(@Nullable String AccountBlance) {
        this.mAccountBlance = AccountBlance;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.account_blance);
        super.requestRebind();
    }
    public void setAccountYongjin(@Nullable String AccountYongjin) {
        this.mAccountYongjin = AccountYongjin;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.account_yongjin);
        super.requestRebind();
    }
    public void setAccountProgressValue(int AccountProgressValue) {
        this.mAccountProgressValue = AccountProgressValue;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.account_ProgressValue);
        super.requestRebind();
    }
    /**
     * A new self sets 0x20. That makes executeBindings read the surface again and move the
     * observation in slot 0 to it.
     */
    public void setSelf(@Nullable ProfileDesign Self) {
        this.mSelf = Self;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }

    /**
     * Slot 0 is the only registered field: the self.surface object that executeBindings registers.
     * A true return asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelfSurface((Surface) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all means the whole surface changed, so it sets 0x1, and an insets change sets 0x40. Any
     * other property id returns false and causes no rebind.
     */
    private boolean onChangeSelfSurface(Surface SelfSurface, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.insets) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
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
        // Values are read after the flags are cleared. A setter that runs in between sets its bit
        // again, so its value is shown on the next pass at the latest.
        java.lang.String accountEmail = mAccountEmail;
        java.lang.String accountBlance = mAccountBlance;
        java.lang.String accountYongjin = mAccountYongjin;
        int accountProgressValue = mAccountProgressValue;
        com.github.kr328.clash.design.ProfileDesign self = mSelf;
        // These defaults of null and 0 mean that a missing self, surface or insets gives zero
        // padding rather than throwing.
        com.github.kr328.clash.design.ui.Insets selfSurfaceInsets = null;
        com.github.kr328.clash.design.ui.Surface selfSurface = null;
        int selfSurfaceInsetsStart = 0;
        int selfSurfaceInsetsTop = 0;
        int selfSurfaceInsetsEnd = 0;

        // 0xe1 is 0x80 | 0x40 | 0x20 | 0x1: a full rebind, an insets change, a new self, or any
        // change on the surface.
        if ((dirtyFlags & 0xe1L) != 0) {



                if (self != null) {
                    // read self.surface
                    selfSurface = self.getSurface();
                }
            // Runs even when selfSurface is null, so registration always tracks the current
            // surface. A new surface takes slot 0 from the old one, and only the current surface
            // can reach onFieldChange.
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
        // Uses the same mask as the read block above, so the values just read are always applied
        // together.
        if ((dirtyFlags & 0xe1L) != 0) {

            // The top inset goes to the bar, and the start and end insets go to the root. The
            // bottom inset is not read.
            ViewBindingAdapter.setPaddingTop(this.activityBarLayout, selfSurfaceInsetsTop);
            ViewBindingAdapter.setPaddingStart(this.mboundView0, selfSurfaceInsetsStart);
            ViewBindingAdapter.setPaddingEnd(this.mboundView0, selfSurfaceInsetsEnd);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // Rewritten only for bit 0x2 or a full rebind.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, accountEmail);
        }
        // For example, setAccountBlance sets 0x4, and 0x84 & 0x4 is nonzero, so only mboundView4
        // is rewritten and the other text views keep their text.
        if ((dirtyFlags & 0x84L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, accountBlance);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, accountYongjin);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // ProgressBar.setProgress clamps to the bar's range, so a value outside it is pinned
            // to the nearest end instead of throwing.
            this.mboundView3.setProgress(accountProgressValue);
        }
    }
}
