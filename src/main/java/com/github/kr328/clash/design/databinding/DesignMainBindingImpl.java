/*
 * Binds the main screen's layout to a set of values and to a MainDesign object called self. Each
 * setter that affects a view stores its value, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the object lock and updates only the
 * views whose inputs changed, using higher bits to record which side of each conditional it took.
 * The Surface returned by self is watched as local field 0, so its changes come back through
 * onFieldChange as bits of their own. Six click listeners carry ids 1 to 6, and each one ends in
 * _internalCallbackOnClick, which turns the click into a call on the current MainDesign.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;

/**
 * Implements the callback Listener interface so that the numbered click listeners created in the
 * constructor can call back into _internalCallbackOnClick with their id.
 */
public class DesignMainBindingImpl extends DesignMainBinding implements com.github.kr328.clash.design.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view that has an id but no binding expression to its slot in the bindings array.
     * Slots 0 to 20 hold the bound views, and this table fills slots 21 to 38, which is why
     * mapBindings is asked for 39 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardViewad_banner, 21);
        sViewsWithIds.put(R.id.ad_banner, 22);
        sViewsWithIds.put(R.id.tab_layout, 23);
        sViewsWithIds.put(R.id.connection_button_text, 24);
        sViewsWithIds.put(R.id.linearLayout_mode, 25);
        sViewsWithIds.put(R.id.tab_container, 26);
        sViewsWithIds.put(R.id.tab_items_container, 27);
        sViewsWithIds.put(R.id.tab_arrow, 28);
        sViewsWithIds.put(R.id.tab_description_container, 29);
        sViewsWithIds.put(R.id.tab_description_text, 30);
        sViewsWithIds.put(R.id.mode_selection, 31);
        sViewsWithIds.put(R.id.modeSelectionbutton1, 32);
        sViewsWithIds.put(R.id.modeSelectionbutton2, 33);
        sViewsWithIds.put(R.id.modeSelectionbutton3, 34);
        sViewsWithIds.put(R.id.account_avatar, 35);
        sViewsWithIds.put(R.id.main_kefu_fab, 36);
        sViewsWithIds.put(R.id.main_kefu_unread_badge, 37);
        sViewsWithIds.put(R.id.main_kefu_unread_count, 38);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Bound views that the parent class does not expose. mboundView0 is the root, which gets start
     * and end padding from the insets, and mboundView1 gets the top and bottom padding.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Shows the mode string.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Clickable row wired to listener id 6, which sends OpenSettingsDIY.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    /**
     * mboundView16 to mboundView20 show the account plan name, plan time, expiry hint with its
     * color, plan usage info and traffic hint.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    /**
     * Clickable image wired to listener id 2, which sends OpenSettingsKEFU.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Shows the shield drawable chosen by clashRunning.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * The field names do not match the callback ids: mCallback4 is id 1, mCallback5 is 2,
     * mCallback8 is 3, mCallback9 is 4, mCallback6 is 5 and mCallback7 is 6. The switch in
     * _internalCallbackOnClick uses the ids, not the field names.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks the inflated view tree under root and fills a 39-slot array with every
     * bound or id-tagged view, which the private constructor then unpacks.
     */
    public DesignMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Views are handed to the parent constructor in the order it declares its fields, each taken
     * from its mapped slot. The 1 is the number of observable local fields: only the Surface
     * registered in executeBindings.
     */
    private DesignMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[35]
            , (androidx.viewpager2.widget.ViewPager2) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.button.MaterialButtonToggleGroup) bindings[31]
            , (com.google.android.material.button.MaterialButton) bindings[32]
            , (com.google.android.material.button.MaterialButton) bindings[33]
            , (com.google.android.material.button.MaterialButton) bindings[34]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[28]
            , (android.widget.HorizontalScrollView) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[27]
            , (com.google.android.material.tabs.TabLayout) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that marked bound views during mapping, after each view has been
        // captured in a field.
        this.connectionButton.setTag(null);
        this.connectionStatus.setTag(null);
        this.countryFlagIcon.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.menuButton.setTag(null);
        this.serverSelection.setTag(null);
        this.statusText.setTag(null);
        this.trafficRealtime.setTag(null);
        this.trafficStats.setTag(null);
        this.trafficSummary.setTag(null);
        this.trafficTotal.setTag(null);
        // Stores this binding on the root view so that the binding can be looked up again from
        // that view.
        setRootTag(root);
        // listeners
        mCallback8 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 5);
        mCallback7 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 6);
        // Must run after the callbacks exist, because the first pass attaches them, and listeners
        // are only attached when the full-invalidate bit is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with the single bit 0x200000, which includes the all-ones
                // value the field starts with. Every mask tested in executeBindings contains this
                // bit, so the next pass recomputes and rewrites every view and reattaches the
                // click listeners.
                mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit, whether from a setter or from a Surface change, means a pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter and returns false for an id this layout does
        // not declare.
        boolean variableSet = true;
        if (BR.selectnodeName == variableId) {
            setSelectnodeName((String) variable);
        }
        else if (BR.clashRunning == variableId) {
            // A null passed for this or for any other boolean or int variable throws
            // NullPointerException when it is unboxed. A value of the wrong type throws
            // ClassCastException.
            setClashRunning((boolean) variable);
        }
        else if (BR.account_plantime == variableId) {
            setAccountPlantime((String) variable);
        }
        else if (BR.downloadseed == variableId) {
            setDownloadseed((String) variable);
        }
        else if (BR.uploadedseed == variableId) {
            setUploadedseed((String) variable);
        }
        else if (BR.selectmodeName == variableId) {
            setSelectmodeName((String) variable);
        }
        else if (BR.hasProviders == variableId) {
            setHasProviders((boolean) variable);
        }
        else if (BR.account_traffichint_color == variableId) {
            setAccountTraffichintColor((int) variable);
        }
        else if (BR.self == variableId) {
            setSelf((com.github.kr328.clash.design.MainDesign) variable);
        }
        else if (BR.profileName == variableId) {
            setProfileName((String) variable);
        }
        else if (BR.account_traffichint == variableId) {
            setAccountTraffichint((String) variable);
        }
        else if (BR.colorClashStopped == variableId) {
            setColorClashStopped((int) variable);
        }
        else if (BR.mode == variableId) {
            setMode((String) variable);
        }
        else if (BR.account_expiryhint == variableId) {
            setAccountExpiryhint((String) variable);
        }
        else if (BR.colorClashStarted == variableId) {
            setColorClashStarted((int) variable);
        }
        else if (BR.forwarded == variableId) {
            setForwarded((String) variable);
        }
        else if (BR.account_planname == variableId) {
            setAccountPlanname((String) variable);
        }
        else if (BR.account_expiryhint_color == variableId) {
            setAccountExpiryhintColor((int) variable);
        }
        else if (BR.account_planuseinfo == variableId) {
            setAccountPlanuseinfo((String) variable);
        }
        else {
            // No setter matched, so nothing is stored and no rebind is requested.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the bit is set, so the pass that sees bit 0x2 also reads the new
     * name. That name drives both the flag icon and statusText.
     */
    public void setSelectnodeName(@Nullable String SelectnodeName) {
        this.mSelectnodeName = SelectnodeName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selectnodeName);
        super.requestRebind();
    }
    /**
     * Bit 0x4 feeds most of executeBindings: the status text, the shield icon, the summary
     * visibility, the server alpha and both traffic texts.
     */
    public void setClashRunning(boolean ClashRunning) {
        this.mClashRunning = ClashRunning;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clashRunning);
        super.requestRebind();
    }
    public void setAccountPlantime(@Nullable String AccountPlantime) {
        this.mAccountPlantime = AccountPlantime;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.account_plantime);
        super.requestRebind();
    }
    /**
     * Bit 0x10. The download figure only reaches the screen while clashRunning is true; otherwise
     * the realtime text is no_traffic.
     */
    public void setDownloadseed(@Nullable String Downloadseed) {
        this.mDownloadseed = Downloadseed;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.downloadseed);
        super.requestRebind();
    }
    /**
     * Bit 0x20, which is paired with downloadseed in the session traffic format string.
     */
    public void setUploadedseed(@Nullable String Uploadedseed) {
        this.mUploadedseed = Uploadedseed;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.uploadedseed);
        super.requestRebind();
    }
    /**
     * Only stores the value. It sets no bit and requests no rebind, and executeBindings never
     * reads it, so no view changes. The same holds for hasProviders, the traffic hint color,
     * profileName and both clash colors.
     */
    public void setSelectmodeName(@Nullable String SelectmodeName) {
        this.mSelectmodeName = SelectmodeName;
    }
    /**
     * Store only, with no rebind.
     */
    public void setHasProviders(boolean HasProviders) {
        this.mHasProviders = HasProviders;
    }
    /**
     * Store only. The traffic hint text is bound, but its color is not.
     */
    public void setAccountTraffichintColor(int AccountTraffichintColor) {
        this.mAccountTraffichintColor = AccountTraffichintColor;
    }
    /**
     * Bit 0x200 makes the next pass read self.surface again and move the observer registration to
     * the new Surface. Clicks read mSelf at click time, so they pick up the new object without a
     * rebind.
     */
    public void setSelf(@Nullable com.github.kr328.clash.design.MainDesign Self) {
        this.mSelf = Self;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }
    /**
     * Store only, with no rebind.
     */
    public void setProfileName(@Nullable String ProfileName) {
        this.mProfileName = ProfileName;
    }
    /**
     * Bit 0x800 recomputes both the hint text and its visibility.
     */
    public void setAccountTraffichint(@Nullable String AccountTraffichint) {
        this.mAccountTraffichint = AccountTraffichint;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.account_traffichint);
        super.requestRebind();
    }
    /**
     * Store only, with no rebind.
     */
    public void setColorClashStopped(int ColorClashStopped) {
        this.mColorClashStopped = ColorClashStopped;
    }
    /**
     * Bit 0x2000 only rewrites mboundView11.
     */
    public void setMode(@Nullable String Mode) {
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.mode);
        super.requestRebind();
    }
    /**
     * Bit 0x4000. A null hint is shown as an empty string.
     */
    public void setAccountExpiryhint(@Nullable String AccountExpiryhint) {
        this.mAccountExpiryhint = AccountExpiryhint;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.account_expiryhint);
        super.requestRebind();
    }
    /**
     * Store only, with no rebind.
     */
    public void setColorClashStarted(int ColorClashStarted) {
        this.mColorClashStarted = ColorClashStarted;
    }
    /**
     * Bit 0x10000. The forwarded total is only formatted while clashRunning is true.
     */
    public void setForwarded(@Nullable String Forwarded) {
        this.mForwarded = Forwarded;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.forwarded);
        super.requestRebind();
    }
    /**
     * Bit 0x20000. A null name falls back to the subscription_plan string.
     */
    public void setAccountPlanname(@Nullable String AccountPlanname) {
        this.mAccountPlanname = AccountPlanname;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.account_planname);
        super.requestRebind();
    }
    /**
     * Bit 0x40000. A value of 0 falls back to the gray_light color resource.
     */
    public void setAccountExpiryhintColor(int AccountExpiryhintColor) {
        this.mAccountExpiryhintColor = AccountExpiryhintColor;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.account_expiryhint_color);
        super.requestRebind();
    }
    /**
     * Bit 0x80000. A null value falls back to the plan_useinfo string.
     */
    public void setAccountPlanuseinfo(@Nullable String AccountPlanuseinfo) {
        this.mAccountPlanuseinfo = AccountPlanuseinfo;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.account_planuseinfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the Surface registered by updateRegistration(0, ...) in
        // executeBindings. A true result tells the base class that a bit was set and a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeSelfSurface((com.github.kr328.clash.design.ui.Surface) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelfSurface(com.github.kr328.clash.design.ui.Surface SelfSurface, int fieldId) {
        // A change to the whole object (BR._all) sets bit 0x1, and a change to insets sets bit
        // 0x100000. Both are inside the 0x300201 mask that rereads the insets. Any other property
        // of the Surface is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.insets) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the bits and clears them in one locked step. A setter that runs during this pass
        // then sets bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields once, so every expression in this pass uses the same values even if
        // setters run at the same time.
        java.lang.String selectnodeName = mSelectnodeName;
        boolean clashRunning = mClashRunning;
        java.lang.String accountPlantime = mAccountPlantime;
        java.lang.String downloadseed = mDownloadseed;
        java.lang.String uploadedseed = mUploadedseed;
        com.github.kr328.clash.design.MainDesign self = mSelf;
        java.lang.String accountTraffichint = mAccountTraffichint;
        java.lang.String mode = mMode;
        java.lang.String accountExpiryhint = mAccountExpiryhint;
        java.lang.String forwarded = mForwarded;
        java.lang.String accountPlanname = mAccountPlanname;
        int accountExpiryhintColor = mAccountExpiryhintColor;
        java.lang.String accountPlanuseinfo = mAccountPlanuseinfo;

        // These defaults stand for anything whose block is skipped. The same masks guard the view
        // writes below, so a skipped default never reaches a view.
        java.lang.String androidContentContextGetStringRStringRunning = null;
        android.graphics.drawable.Drawable clashRunningDrawable = null;
        float clashRunningF = 0;
        int clashRunningVisibility = 0;
        java.lang.String sessionTrafficText = null;
        java.lang.String realtimeTrafficText = null;
        java.lang.String totalTrafficFormatText = null;
        java.lang.String totalTrafficText = null;
        boolean accountPlantimeJavaLangObjectNull = false;
        java.lang.String androidContentContextGetStringRStringPlanTime = null;
        com.github.kr328.clash.design.ui.Surface selfSurface = null;
        com.github.kr328.clash.design.ui.Insets selfSurfaceInsets = null;
        int selfSurfaceInsetsBottom = 0;
        int selfSurfaceInsetsEnd = 0;
        int selfSurfaceInsetsStart = 0;
        int selfSurfaceInsetsTop = 0;
        boolean accountTraffichintJavaLangObjectNull = false;
        java.lang.String accountTraffichintText = null;
        int accountTraffichintLength = 0;
        boolean accountTraffichintLength0 = false;
        int accountTraffichintVisibility = 0;
        boolean accountExpiryhintJavaLangObjectNull = false;
        java.lang.String accountExpiryhintText = null;
        boolean accountPlannameJavaLangObjectNull = false;
        boolean accountExpiryhintColorInt0 = false;
        int accountExpiryhintTextColor = 0;
        boolean accountPlanuseinfoJavaLangObjectNull = false;
        java.lang.String accountPlanuseinfoText = null;

        // Bit mask covering full invalidate, forwarded, uploadedseed, downloadseed and
        // clashRunning: every input of the running-state outputs.
        if ((dirtyFlags & 0x210034L) != 0) {
                if ((dirtyFlags & 0x200004L) != 0) {
                    // These bits only record which side of clashRunning this pass takes, so later
                    // blocks can skip the branch that goes unused.
                    if (clashRunning) {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x20000000000L;
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x10000000000L;
                            dirtyFlags |= 0x40000000000L;
                    }
                }
                // Example: with clashRunning true and only uploadedseed changed (0x20), bit
                // 0x20000000 is set and the session format string is built further down. If
                // clashRunning is false, 0x10000000 is set instead, that string is never built and
                // no_traffic is used.
                if ((dirtyFlags & 0x200034L) != 0) {
                    if (clashRunning) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // Same choice for the total: 0x800000000000 means format forwarded, and
                // 0x400000000000 means show no_traffic.
                if ((dirtyFlags & 0x210004L) != 0) {
                    if (clashRunning) {
                            dirtyFlags |= 0x800000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000L;
                    }
                }
            // Both outcomes are computed from the one flag. When stopped, the server row drops to
            // 0.9 alpha and the summary becomes INVISIBLE, which keeps its space in the layout.
            if ((dirtyFlags & 0x200004L) != 0) {

                    // read clashRunning ? R.drawable.shield_lock_svgrepo_com : R.drawable.no_security_svgrepo_com
                    clashRunningDrawable = clashRunning ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.shield_lock_svgrepo_com) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.no_security_svgrepo_com);
                    // read clashRunning ? 1 : 0.9f
                    clashRunningF = (clashRunning ? 1.0f : 0.9f);
                    // read clashRunning ? R.string.running : R.string.stopped
                    androidContentContextGetStringRStringRunning = connectionStatus.getResources().getString(clashRunning ? R.string.running : R.string.stopped);
                    // read clashRunning ? View.VISIBLE : View.INVISIBLE
                    clashRunningVisibility = clashRunning ? View.VISIBLE : View.INVISIBLE;
            }
        }
        // Only the null check happens here. The fallback string is chosen further down, where the
        // plan_time resource replaces a null value.
        if ((dirtyFlags & 0x200008L) != 0) {

                // read accountPlantime == null
                accountPlantimeJavaLangObjectNull = (accountPlantime) == (null);
            if ((dirtyFlags & 0x200008L) != 0) {
                if (accountPlantimeJavaLangObjectNull) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
        }
        // Mask covering full invalidate, a new insets value, a new self, or a whole-Surface
        // change.
        if ((dirtyFlags & 0x300201L) != 0) {

                // read self.surface
                if (self != null) {
                    selfSurface = self.getSurface();
                }
            // Registers the current Surface as local field 0 so its changes arrive through
            // onFieldChange. When self or its surface is null, null is passed in.
            updateRegistration(0, selfSurface);

                // read self.surface.insets
                if (selfSurface != null) {
                    selfSurfaceInsets = selfSurface.getInsets();
                }
                // If self, its surface or the insets is null, all four paddings stay 0.
                if (selfSurfaceInsets != null) {
                    selfSurfaceInsetsBottom = selfSurfaceInsets.getBottom();
                    selfSurfaceInsetsEnd = selfSurfaceInsets.getEnd();
                    selfSurfaceInsetsStart = selfSurfaceInsets.getStart();
                    selfSurfaceInsetsTop = selfSurfaceInsets.getTop();
                }
        }
        // A null hint sets 0x400000 and 0x4000000000. A non-null hint sets 0x800000 and
        // 0x8000000000, and the length is only read in the non-null case.
        if ((dirtyFlags & 0x200800L) != 0) {

                // read accountTraffichint == null
                accountTraffichintJavaLangObjectNull = (accountTraffichint) == (null);
            if ((dirtyFlags & 0x200800L) != 0) {
                if (accountTraffichintJavaLangObjectNull) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x8000000000L;
                }
            }
        }
        if ((dirtyFlags & 0x204000L) != 0) {

                // read accountExpiryhint == null
                accountExpiryhintJavaLangObjectNull = (accountExpiryhint) == (null);
            if ((dirtyFlags & 0x204000L) != 0) {
                if (accountExpiryhintJavaLangObjectNull) {
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000L;
                }
            }
        }
        // As with the other nullable strings, the null result is kept so the fallback can be
        // chosen below.
        if ((dirtyFlags & 0x220000L) != 0) {

                // read accountPlanname == null
                accountPlannameJavaLangObjectNull = (accountPlanname) == (null);
            if ((dirtyFlags & 0x220000L) != 0) {
                if (accountPlannameJavaLangObjectNull) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
        }
        // Treats 0 as unset, so an int color equal to 0 can never be applied and gray_light is
        // used instead.
        if ((dirtyFlags & 0x240000L) != 0) {

                // read accountExpiryhintColor != 0
                accountExpiryhintColorInt0 = (accountExpiryhintColor) != (0);
            if ((dirtyFlags & 0x240000L) != 0) {
                if (accountExpiryhintColorInt0) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
        }
        if ((dirtyFlags & 0x280000L) != 0) {

                // read accountPlanuseinfo == null
                accountPlanuseinfoJavaLangObjectNull = (accountPlanuseinfo) == (null);
            if ((dirtyFlags & 0x280000L) != 0) {
                if (accountPlanuseinfoJavaLangObjectNull) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
        }

        if ((dirtyFlags & 0x200800L) != 0) {

                // read accountTraffichint == null ? "" : accountTraffichint
                accountTraffichintText = (accountTraffichintJavaLangObjectNull) ? "" : accountTraffichint;
        }
        if ((dirtyFlags & 0x220000L) != 0) {

                // read accountPlanname == null ? @string/subscription_plan : accountPlanname
                accountPlanname = (accountPlannameJavaLangObjectNull) ? (mboundView16.getResources().getString(R.string.subscription_plan)) : accountPlanname;
        }
        if ((dirtyFlags & 0x280000L) != 0) {

                // read accountPlanuseinfo == null ? @string/plan_useinfo : accountPlanuseinfo
                accountPlanuseinfoText = (accountPlanuseinfoJavaLangObjectNull) ? (mboundView19.getResources().getString(R.string.plan_useinfo)) : accountPlanuseinfo;
        }
        // Runs only on the clashRunning-true branch bit, so the resource is formatted only when
        // its text will be shown. The upload figure is the first argument and the download figure
        // the second.
        if ((dirtyFlags & 0x20000000L) != 0) {

                // read @string/format_session_traffic(uploadedseed, downloadseed)
                sessionTrafficText = trafficRealtime.getResources().getString(R.string.format_session_traffic, uploadedseed, downloadseed);
        }
        if ((dirtyFlags & 0x200008L) != 0) {

                // read accountPlantime == null ? @string/plan_time : accountPlantime
                androidContentContextGetStringRStringPlanTime = (accountPlantimeJavaLangObjectNull) ? (mboundView17.getResources().getString(R.string.plan_time)) : accountPlantime;
        }
        if ((dirtyFlags & 0x240000L) != 0) {

                // read accountExpiryhintColor != 0 ? accountExpiryhintColor : @color/gray_light
                accountExpiryhintTextColor = (accountExpiryhintColorInt0) ? accountExpiryhintColor : getColorFromResource(mboundView18, R.color.gray_light);
        }
        // Guarded by the non-null branch bit, so length() is never called on null.
        if ((dirtyFlags & 0x8000000000L) != 0) {

                // read accountTraffichint.length()
                if (accountTraffichint != null) {
                    accountTraffichintLength = accountTraffichint.length();
                }
                // read accountTraffichint.length() > 0
                accountTraffichintLength0 = (accountTraffichintLength) > (0);
        }
        if ((dirtyFlags & 0x204000L) != 0) {

                // read accountExpiryhint == null ? "" : accountExpiryhint
                accountExpiryhintText = (accountExpiryhintJavaLangObjectNull) ? "" : accountExpiryhint;
        }
        // Runs only on the clashRunning-true total-traffic branch bit.
        if ((dirtyFlags & 0x800000000000L) != 0) {

                // read @string/format_total_traffic(forwarded)
                totalTrafficFormatText = trafficTotal.getResources().getString(R.string.format_total_traffic, forwarded);
        }
        if ((dirtyFlags & 0x200034L) != 0) {

                // read clashRunning ? @string/format_session_traffic : @string/no_traffic
                realtimeTrafficText = clashRunning ? sessionTrafficText : (trafficRealtime.getResources().getString(R.string.no_traffic));
        }
        if ((dirtyFlags & 0x200800L) != 0) {

                // read accountTraffichint != null && accountTraffichint.length() > 0
                boolean accountTraffichintShown = accountTraffichintJavaLangObjectNull ? false : accountTraffichintLength0;
            if ((dirtyFlags & 0x200800L) != 0) {
                if (accountTraffichintShown) {
                        dirtyFlags |= 0x200000000000L;
                } else {
                        dirtyFlags |= 0x100000000000L;
                }
            }

                // read accountTraffichintShown ? View.VISIBLE : View.GONE
                accountTraffichintVisibility = accountTraffichintShown ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x210004L) != 0) {

                // read clashRunning ? @string/format_total_traffic : @string/no_traffic
                totalTrafficText = clashRunning ? totalTrafficFormatText : (trafficTotal.getResources().getString(R.string.no_traffic));
        }

        // Only the full-invalidate bit attaches the click listeners. The constructor sets that
        // bit, so they are attached in the first pass and left in place afterwards.
        if ((dirtyFlags & 0x200000L) != 0) {
            this.connectionButton.setOnClickListener(mCallback8);
            this.mboundView15.setOnClickListener(mCallback7);
            this.mboundView3.setOnClickListener(mCallback5);
            this.menuButton.setOnClickListener(mCallback4);
            this.serverSelection.setOnClickListener(mCallback6);
            this.trafficStats.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x200004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.connectionStatus, androidContentContextGetStringRStringRunning);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, clashRunningDrawable);
            this.trafficSummary.setVisibility(clashRunningVisibility);
            // setAlpha on View needs API level 11, so the alpha is only applied on builds at that
            // level or above.
            if(getBuildSdkInt() >= 11) {

                    this.serverSelection.setAlpha(clashRunningF);
            }
        }
        if ((dirtyFlags & 0x200002L) != 0) {
            // The same node name picks the flag icon through the app's adapter and is also shown
            // as the status text.
            com.github.kr328.clash.design.util.CountryIconBindingAdapter.setCountryIcon(this.countryFlagIcon, selectnodeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, selectnodeName);
        }
        if ((dirtyFlags & 0x300201L) != 0) {
            // Start and end insets pad the root layout, while top and bottom insets pad
            // mboundView1.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, selfSurfaceInsetsStart);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView0, selfSurfaceInsetsEnd);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView1, selfSurfaceInsetsTop);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView1, selfSurfaceInsetsBottom);
        }
        if ((dirtyFlags & 0x202000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, mode);
        }
        if ((dirtyFlags & 0x220000L) != 0) {
            // Receives either the planname value or the subscription_plan fallback, because the
            // local was overwritten above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, accountPlanname);
        }
        if ((dirtyFlags & 0x200008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, androidContentContextGetStringRStringPlanTime);
        }
        if ((dirtyFlags & 0x204000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, accountExpiryhintText);
        }
        if ((dirtyFlags & 0x240000L) != 0) {
            // Text and color of mboundView18 are set under separate masks, so changing the color
            // alone does not rewrite the text.
            this.mboundView18.setTextColor(accountExpiryhintTextColor);
        }
        if ((dirtyFlags & 0x280000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, accountPlanuseinfoText);
        }
        if ((dirtyFlags & 0x200800L) != 0) {
            // Text and visibility are always written together, so an empty or null hint hides the
            // view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, accountTraffichintText);
            this.mboundView20.setVisibility(accountTraffichintVisibility);
        }
        if ((dirtyFlags & 0x200034L) != 0) {
            // Rewritten whenever clashRunning or either traffic figure changes, choosing either
            // the formatted session text or no_traffic.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trafficRealtime, realtimeTrafficText);
        }
        if ((dirtyFlags & 0x210004L) != 0) {
            // Rewritten whenever clashRunning or forwarded changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trafficTotal, totalTrafficText);
        }
    }

    /**
     * Receives the id stored in the listener that fired. It reads mSelf at the moment of the
     * click, and when self is null the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.github.kr328.clash.design.MainDesign self = mSelf;
        // self != null
        boolean selfJavaLangObjectNull = (self) != (null);

        // Ids map to views as follows: 1 menuButton, 2 mboundView3, 3 connectionButton, 4
        // trafficStats, 5 serverSelection, 6 mboundView15. Any other id falls through without
        // effect.
        switch(sourceId) {
            case 6: {
                if (selfJavaLangObjectNull) {
                    // Ids 6 and 1 send the same OpenSettingsDIY request, so the row and the menu
                    // button both open it.
                    self.request(com.github.kr328.clash.design.MainDesign.Request.OpenSettingsDIY);
                }
                break;
            }
            case 4: {
                if (selfJavaLangObjectNull) {
                    // The trafficStats area opens the mode sheet.
                    self.request(com.github.kr328.clash.design.MainDesign.Request.OpenModeSheet);
                }
                break;
            }
            case 2: {
                if (selfJavaLangObjectNull) {
                    self.request(com.github.kr328.clash.design.MainDesign.Request.OpenSettingsKEFU);
                }
                break;
            }
            case 5: {
                if (selfJavaLangObjectNull) {
                    // The only click handled by a direct method call rather than a request.
                    self.onServerSelectionClick();
                }
                break;
            }
            case 3: {
                if (selfJavaLangObjectNull) {
                    // The connection button toggles the running state. The views here change only
                    // once clashRunning is set again.
                    self.request(com.github.kr328.clash.design.MainDesign.Request.ToggleStatus);
                }
                break;
            }
            case 1: {
                if (selfJavaLangObjectNull) {
                    self.request(com.github.kr328.clash.design.MainDesign.Request.OpenSettingsDIY);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
