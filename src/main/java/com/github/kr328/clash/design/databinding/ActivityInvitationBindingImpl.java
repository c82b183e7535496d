/*
 * Binds the invitation screen layout. Four strings are written into text views, and the insets of
 * self's surface become padding on the bar layout and the root. Each setter stores its value, ORs
 * one bit into mDirtyFlags and asks for a rebind. executeBindings then takes and clears the flags
 * under the object lock and updates only the views whose mask shares a bit with them. The surface
 * is observed in local slot 0, so its property changes reach onFieldChange and set bit 0x1 or
 * 0x40. invalidateAll sets bit 0x80, which every mask contains, so every view is refreshed.
 */
package com.github.kr328.clash.design.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;

public class ActivityInvitationBindingImpl extends ActivityInvitationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed slots 6 to 18 of the bindings array. Slots 0 to 5 are not in this
        // table; they hold the root and the five views that receive bound values, which the
        // constructor reads at those indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_root, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.order_total_title, 8);
        sViewsWithIds.put(R.id.gift_icon, 9);
        sViewsWithIds.put(R.id.subtitle, 10);
        sViewsWithIds.put(R.id.description, 11);
        sViewsWithIds.put(R.id.share_link_button, 12);
        sViewsWithIds.put(R.id.success_count_label, 13);
        sViewsWithIds.put(R.id.time_gained_label, 14);
        sViewsWithIds.put(R.id.success_count_label2, 15);
        sViewsWithIds.put(R.id.time_gained_label2, 16);
        sViewsWithIds.put(R.id.CreatenewInvitecodeButton, 17);
        sViewsWithIds.put(R.id.container, 18);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityInvitationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the length of the bindings array, one slot for each index from 0 to 18 that the
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityInvitationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, used only for the surface in slot 0. The
        // array entries must follow the order in which the base constructor declares its view
        // parameters.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[17]
            , (com.github.kr328.clash.design.view.ActivityBarLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag of each view that gets a bound value, and of the root CoordinatorLayout,
        // so none keeps the tag it was inflated with.
        this.activityBarLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recommendCount.setTag(null);
        this.recommendCount2.setTag(null);
        this.timeCount.setTag(null);
        this.timeCount2.setTag(null);
        // Attaches this binding to the root view, so a later lookup through the root returns this
        // instance.
        setRootTag(root);
        // Without this first invalidation the views would show layout defaults until some setter
        // ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing. Bit 0x80 is part of every mask in
                // executeBindings, so this bit alone forces all views to refresh.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is, between a setter or field change and the next
        // executeBindings pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id. An id that matches none of the five variables changes nothing
        // and returns false. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.invite_zhucenumleiji == variableId) {
            setInviteZhucenumleiji((java.lang.String) variable);
        }
        else if (BR.invite_zhucenum == variableId) {
            setInviteZhucenum((java.lang.String) variable);
        }
        else if (BR.self == variableId) {
            setSelf((com.github.kr328.clash.design.InvitationDesign) variable);
        }
        else if (BR.invite_querenzhong == variableId) {
            setInviteQuerenzhong((java.lang.String) variable);
        }
        else if (BR.invite_bili == variableId) {
            setInviteBili((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInviteZhucenumleiji(@Nullable java.lang.String InviteZhucenumleiji) {
        // The field is written before the bit is set, so a pass that sees bit 0x2 also reads the
        // new string. The other four setters follow the same order, each with its own bit.
        this.mInviteZhucenumleiji = InviteZhucenumleiji;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.invite_zhucenumleiji);
        super.requestRebind();
    }
    @Override
    public void setInviteZhucenum(@Nullable java.lang.String InviteZhucenum) {
        this.mInviteZhucenum = InviteZhucenum;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.invite_zhucenum);
        super.requestRebind();
    }
    @Override
    public void setSelf(@Nullable com.github.kr328.clash.design.InvitationDesign Self) {
        this.mSelf = Self;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }
    @Override
    public void setInviteQuerenzhong(@Nullable java.lang.String InviteQuerenzhong) {
        this.mInviteQuerenzhong = InviteQuerenzhong;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.invite_querenzhong);
        super.requestRebind();
    }
    @Override
    public void setInviteBili(@Nullable java.lang.String InviteBili) {
        this.mInviteBili = InviteBili;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.invite_bili);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; executeBindings registers the current surface there.
        // Any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeSelfSurface((com.github.kr328.clash.design.ui.Surface) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelfSurface(com.github.kr328.clash.design.ui.Surface SelfSurface, int fieldId) {
        // BR._all means the whole surface changed and sets 0x1, while BR.insets sets 0x40. Both
        // bits are in mask 0xc9, so the padding is recomputed. Any other property returns false
        // and causes no rebind.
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
        // Flags are copied and cleared in one locked step. A setter that runs during this pass
        // sets a fresh bit and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.github.kr328.clash.design.InvitationDesign self = null;
        java.lang.String inviteZhucenumleiji = null;
        java.lang.String inviteZhucenum = null;
        java.lang.String inviteQuerenzhong = null;
        java.lang.String inviteBili = null;
        com.github.kr328.clash.design.ui.Surface selfSurface = null;
        int selfSurfaceInsetsStart = 0;
        int selfSurfaceInsetsTop = 0;
        int selfSurfaceInsetsEnd = 0;
        com.github.kr328.clash.design.ui.Insets selfSurfaceInsets = null;

        inviteZhucenumleiji = mInviteZhucenumleiji;
        inviteZhucenum = mInviteZhucenum;
        self = mSelf;
        inviteQuerenzhong = mInviteQuerenzhong;
        inviteBili = mInviteBili;

        // Mask 0xc9 combines self (0x8), self.surface (0x1), self.surface.insets (0x40) and full
        // invalidation (0x80). If self, its surface or the insets are null, the three inset values
        // stay 0 and the paddings below are reset to 0.
        if ((dirtyFlags & 0xc9L) != 0) {


                if (self != null) {
                    // read self.surface
                    selfSurface = self.getSurface();
                }
            // Moves the slot 0 observer to the current surface; with a null surface the slot
            // observes nothing.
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
        if ((dirtyFlags & 0xc9L) != 0) {

            // The top inset pads the bar layout, while the start and end insets pad the root. The
            // root gets no top padding here.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.activityBarLayout, selfSurfaceInsetsTop);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, selfSurfaceInsetsStart);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView0, selfSurfaceInsetsEnd);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recommendCount, inviteZhucenum);
        }
        // Example: setInviteBili alone sets 0x20. Since 0x20 & 0xa0 is nonzero, only
        // recommendCount2 gets new text. With 0x84, 0x82, 0x90 and 0xc9 each giving 0, those views
        // and the padding are skipped.
        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recommendCount2, inviteBili);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // timeCount shows invite_zhucenumleiji (bit 0x2), while recommendCount above shows
            // invite_zhucenum (bit 0x4).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeCount, inviteZhucenumleiji);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // timeCount2 shows invite_querenzhong (bit 0x10).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeCount2, inviteQuerenzhong);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): self.surface
        flag 1 (0x2L): invite_zhucenumleiji
        flag 2 (0x4L): invite_zhucenum
        flag 3 (0x8L): self
        flag 4 (0x10L): invite_querenzhong
        flag 5 (0x20L): invite_bili
        flag 6 (0x40L): self.surface.insets
        flag 7 (0x80L): null
    flag mapping end*/
}
