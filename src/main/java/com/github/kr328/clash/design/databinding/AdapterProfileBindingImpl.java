/*
 * Binds one profile row: a Profile, a current-time observable and two click listeners feed the
 * row's text, radio, progress and click views. Each setter stores its variable, sets one dirty bit
 * and asks for a rebind. executeBindings then takes and clears those bits under the lock, derives
 * texts and visibilities, and writes only to the views whose inputs changed. The current time is
 * the one observed input: registration slot 0 routes its change events through onFieldChange, so a
 * new time value refreshes only the elapsed text.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.ui.ObservableCurrentTime;
import com.github.kr328.clash.design.util.I18nKt;
import com.github.kr328.clash.design.util.IntervalKt;
import com.github.kr328.clash.service.model.Profile;

public class AdapterProfileBindingImpl extends AdapterProfileBinding {

    /**
     * Both are null because the layout has no included layouts and no views looked up only by id,
     * so mapBindings finds every view by its binding tag.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ProgressBar mboundView7;

    /**
     * Ten views are mapped, so bindings[0] to bindings[9] are all filled before the private
     * constructor casts them.
     */
    public AdapterProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AdapterProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves a single observable slot, which setCurrentTime claims as
        // slot 0; bindings 8, 1, 9 and 0 go to the base binding and the rest are kept here.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clearing each binding tag after mapping leaves the tag free, and the root gets the
        // binding's own tag through setRootTag.
        this.elapsedView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.menuView.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // Starts the first full bind, so every view is filled even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit, and every view group in executeBindings tests for
                // it, so all views are rewritten on the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts: a changed variable, a changed time value or the full-rebind bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.menu == variableId) {
            setMenu((android.view.View.OnClickListener) variable);
        }
        else if (BR.profile == variableId) {
            setProfile((com.github.kr328.clash.service.model.Profile) variable);
        }
        else if (BR.currentTime == variableId) {
            setCurrentTime((com.github.kr328.clash.design.ui.ObservableCurrentTime) variable);
        }
        else if (BR.clicked == variableId) {
            setClicked((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenu(@Nullable android.view.View.OnClickListener Menu) {
        this.mMenu = Menu;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.menu);
        super.requestRebind();
    }
    public void setProfile(@Nullable com.github.kr328.clash.service.model.Profile Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }
    public void setCurrentTime(@Nullable com.github.kr328.clash.design.ui.ObservableCurrentTime CurrentTime) {
        // Moves the change listener from the previous observable to this one in slot 0 before
        // storing it, so events from a replaced time object stop reaching this row; null just
        // unregisters.
        updateRegistration(0, CurrentTime);
        this.mCurrentTime = CurrentTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.currentTime);
        super.requestRebind();
    }
    public void setClicked(@Nullable android.view.View.OnClickListener Clicked) {
        this.mClicked = Clicked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clicked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other id is ignored and returns false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentTime((com.github.kr328.clash.design.ui.ObservableCurrentTime) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrentTime(com.github.kr328.clash.design.ui.ObservableCurrentTime CurrentTime, int fieldId) {
        // A change of every field is treated like a new currentTime object (bit 0x1), while a
        // change of value alone sets 0x10; both feed only the elapsed text group.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == BR.value) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and cleared together under the lock, so a setter that runs during the
            // bind marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener menu = mMenu;
        Profile profile = mProfile;
        ObservableCurrentTime currentTime = mCurrentTime;
        android.view.View.OnClickListener clicked = mClicked;
        long profileUpdatedAt = 0;
        long currentTimeValue = 0;
        String elapsedText = null;
        boolean profileActive = false;
        long profileExpire = 0;
        String profileName = null;
        long profileDownload = 0;
        boolean profilePending = false;
        long profileTotal = 0;
        long profileUpload = 0;
        Profile.Type profileType = null;
        boolean hasExpire = false;
        boolean hasDownload = false;
        boolean hasTotal = false;
        int expireVisibility = 0;
        int downloadVisibility = 0;
        int totalVisibility = 0;
        String expireDate = null;
        long totalPerMille = 0;
        String typeText = null;
        String unsavedTypeText = null;
        String totalBytes = null;
        String usedBytes = null;
        int usedProgress = 0;
        String expireLabel = null;
        String usedLabel = null;
        int progress = 0;
        String typeLabel = null;
        String totalLabel = null;

        // 0x35 is any of currentTime, its value, profile or a full rebind; a null profile or time
        // leaves its number at 0, so with no profile the elapsed interval is the whole time value.
        if ((dirtyFlags & 0x35L) != 0) {
            // read profile.getUpdatedAt()
            if (profile != null) {
                profileUpdatedAt = profile.getUpdatedAt();
            }
            // read currentTime.getValue()
            if (currentTime != null) {
                currentTimeValue = currentTime.getValue();
            }

            elapsedText = IntervalKt.elapsedIntervalString(currentTimeValue - profileUpdatedAt, getRoot().getContext());

            // 0x24 is a profile change or a full rebind; every value read from the profile and
            // every visibility below depends on it.
            if ((dirtyFlags & 0x24L) != 0) {
                if (profile != null) {
                    profileActive = profile.getActive();
                    profileExpire = profile.getExpire();
                    profileName = profile.getName();
                    profileDownload = profile.getDownload();
                    profilePending = profile.getPending();
                    profileTotal = profile.getTotal();
                }
                // Bits from 0x40 up are local to this pass: they record which branch a later label
                // will take, so only the needed strings are built.
                if ((dirtyFlags & 0x24L) != 0) {
                    if (profilePending) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                // Counts of 0 or 1 read as absent: a download of 1 gives noDownload true, hiding
                // the text, and a total must reach 2 to show the bar; an expire below 0 is neither
                // none nor set, so its view stays visible with empty text.
                boolean noExpire = profileExpire == 0;
                hasExpire = profileExpire > 0;
                hasDownload = profileDownload > 1;
                boolean noDownload = profileDownload < 2;
                hasTotal = profileTotal > 1;
                boolean noTotal = profileTotal < 2;

                if ((dirtyFlags & 0x24L) != 0) {
                    if (noExpire) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x24L) != 0) {
                    if (hasExpire) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x24L) != 0) {
                    if (hasDownload) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x24L) != 0) {
                    if (noDownload) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x24L) != 0) {
                    if (hasTotal) {
                            dirtyFlags |= 0x20000L | 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L | 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x24L) != 0) {
                    if (noTotal) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // The total text below shares downloadVisibility, so it is shown or hidden with
                // the used text, while the progress bar follows the total.
                expireVisibility = noExpire ? android.view.View.GONE : android.view.View.VISIBLE;
                downloadVisibility = noDownload ? android.view.View.GONE : android.view.View.VISIBLE;
                totalVisibility = noTotal ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // 0x200 is set only when the expire is positive, so no date is formatted for a zero or
        // negative expire.
        if ((dirtyFlags & 0x200L) != 0) {
            // read I18nKt.toDateStr(profile.expire)
            expireDate = I18nKt.toDateStr(profileExpire);
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            // Used to get progress in per mille. For example, a total of 5000 gives 5, so 2500
            // used gives 500; a total under 1000 gives 0, and the share is then taken from the
            // total itself.
            totalPerMille = profileTotal / 1000;
        }
        // Exactly one of 0x80000 and 0x40000 is set whenever the profile group ran, so the type
        // text is always rebuilt with the profile; a null profile passes a null type.
        if ((dirtyFlags & 0xc0000L) != 0) {
            if (profile != null) {
                profileType = profile.getType();
            }
            // read I18nKt.toString(profile.type, getRoot().getContext())
            typeText = I18nKt.toString(profileType, getRoot().getContext());

            if ((dirtyFlags & 0x80000L) != 0) {
                // The unsaved wording is built only for a pending profile, with the plain type
                // text placed into the format string.
                unsavedTypeText = mboundView3.getResources().getString(R.string.format_type_unsaved, typeText);
            }
        }
        if ((dirtyFlags & 0x200000L) != 0) {
            // read I18nKt.toBytesString(profile.total)
            totalBytes = I18nKt.toBytesString(profileTotal);
        }
        // Upload is read only when the used text (0x8000) or the progress (0x20000) will be shown.
        if ((dirtyFlags & 0x28000L) != 0) {
            // read profile.getUpload()
            if (profile != null) {
                profileUpload = profile.getUpload();
            }
            long used = profileDownload + profileUpload;

            if ((dirtyFlags & 0x8000L) != 0) {
                // A download of 1500 and an upload of 500 give 2000 bytes, followed by a slash so
                // the total text reads as its denominator.
                usedBytes = I18nKt.toBytesString(used) + "/";
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                // read I18nKt.toProgress((profile.download + profile.upload) / (profile.total / 1000)), or
                // (profile.download + profile.upload) * 1000 / profile.total when profile.total is under 1000
                usedProgress = I18nKt.toProgress(totalPerMille > 0 ? used / totalPerMille : used * 1000 / profileTotal);
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Hidden or absent values become empty strings, so a recycled row never keeps the text
            // of an earlier profile.
            expireLabel = hasExpire ? expireDate : "";
            usedLabel = hasDownload ? usedBytes : "";
            progress = hasTotal ? usedProgress : 0;
            typeLabel = profilePending ? unsavedTypeText : typeText;
            totalLabel = hasTotal ? totalBytes : "";
        }
        if ((dirtyFlags & 0x35L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.elapsedView, elapsedText);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.iconView, profileActive);
            TextViewBindingAdapter.setText(this.mboundView2, profileName);
            TextViewBindingAdapter.setText(this.mboundView3, typeLabel);
            this.mboundView4.setVisibility(downloadVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, usedLabel);
            this.mboundView5.setVisibility(downloadVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, totalLabel);
            this.mboundView6.setVisibility(expireVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, expireLabel);
            this.mboundView7.setVisibility(totalVisibility);
            this.mboundView7.setProgress(progress);
        }
        // 0x22 is a menu change or a full rebind; a null listener removes the click handler.
        if ((dirtyFlags & 0x22L) != 0) {
            this.menuView.setOnClickListener(menu);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.rootView.setOnClickListener(clicked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentTime
        flag 1 (0x2L): menu
        flag 2 (0x4L): profile
        flag 3 (0x8L): clicked
        flag 4 (0x10L): currentTime.value
        flag 5 (0x20L): null
    flag mapping end*/
}
