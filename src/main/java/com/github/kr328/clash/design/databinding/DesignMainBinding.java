/*
 * Declares the typed view references and observable variables for the design_main layout, with
 * static helpers that inflate or bind that layout. Callers get an instance from inflate or bind,
 * reach views through the public final fields, and push data in through the abstract setters. The
 * setters are implemented in a subclass, while the getters here only read the protected fields
 * back. Until a setter runs, each variable holds its Java default: null, false or 0.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;

/**
 * Abstract, so dirty tracking, setter bodies and view updates live in a subclass; this type only
 * fixes the members that code using design_main sees.
 */
public abstract class DesignMainBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView accountAvatar;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 adBanner;
    @NonNull
    public final androidx.cardview.widget.CardView cardViewadBanner;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView connectionButton;
    @NonNull
    public final android.widget.TextView connectionButtonText;
    @NonNull
    public final android.widget.TextView connectionStatus;
    @NonNull
    public final android.widget.ImageView countryFlagIcon;
    @NonNull
    public final android.widget.LinearLayout linearLayoutMode;
    @NonNull
    public final android.widget.LinearLayout mainKefuFab;
    @NonNull
    public final android.widget.FrameLayout mainKefuUnreadBadge;
    @NonNull
    public final android.widget.TextView mainKefuUnreadCount;
    @NonNull
    public final android.widget.ImageView menuButton;
    /**
     * The toggle group and its three buttons are held as separate fields, so code can act on the
     * group or on one button directly.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButtonToggleGroup modeSelection;
    @NonNull
    public final com.google.android.material.button.MaterialButton modeSelectionbutton1;
    @NonNull
    public final com.google.android.material.button.MaterialButton modeSelectionbutton2;
    @NonNull
    public final com.google.android.material.button.MaterialButton modeSelectionbutton3;
    @NonNull
    public final android.widget.LinearLayout serverSelection;
    @NonNull
    public final android.widget.TextView statusText;
    /**
     * tabArrow is typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View tabArrow;
    @NonNull
    public final android.widget.HorizontalScrollView tabContainer;
    @NonNull
    public final android.widget.LinearLayout tabDescriptionContainer;
    @NonNull
    public final android.widget.TextView tabDescriptionText;
    @NonNull
    public final android.widget.LinearLayout tabItemsContainer;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView trafficRealtime;
    @NonNull
    public final android.widget.LinearLayout trafficStats;
    @NonNull
    public final android.widget.LinearLayout trafficSummary;
    @NonNull
    public final android.widget.TextView trafficTotal;
    // variables
    @Bindable
    protected com.github.kr328.clash.design.MainDesign mSelf;
    /**
     * Variables are protected and non-final: subclass setters write them, and each getter below
     * returns whatever was last written.
     */
    @Bindable
    protected boolean mClashRunning;
    @Bindable
    protected String mForwarded;
    @Bindable
    protected String mUploadedseed;
    @Bindable
    protected String mDownloadseed;
    @Bindable
    protected String mMode;
    @Bindable
    protected String mProfileName;
    /**
     * Both ints are supplied by the caller; nothing in this type chooses between them.
     */
    @Bindable
    protected int mColorClashStarted;
    @Bindable
    protected int mColorClashStopped;
    @Bindable
    protected boolean mHasProviders;
    @Bindable
    protected String mSelectnodeName;
    @Bindable
    protected String mSelectmodeName;
    @Bindable
    protected String mAccountPlanname;
    @Bindable
    protected String mAccountPlantime;
    @Bindable
    protected String mAccountPlanuseinfo;
    @Bindable
    protected String mAccountExpiryhint;
    /**
     * Each hint string has its own int companion set by a separate call, so changing a hint's text
     * leaves its int value as it was.
     */
    @Bindable
    protected int mAccountExpiryhintColor;
    @Bindable
    protected String mAccountTraffichint;
    @Bindable
    protected int mAccountTraffichintColor;

    /**
     * _localFieldCount is passed to ViewDataBinding and sizes the table of observable slots the
     * subclass may register; the view arguments arrive already cast by the subclass and are stored
     * under the matching names.
     */
    protected DesignMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView accountAvatar
        , androidx.viewpager2.widget.ViewPager2 adBanner
        , androidx.cardview.widget.CardView cardViewadBanner
        , com.airbnb.lottie.LottieAnimationView connectionButton
        , android.widget.TextView connectionButtonText
        , android.widget.TextView connectionStatus
        , android.widget.ImageView countryFlagIcon
        , android.widget.LinearLayout linearLayoutMode
        , android.widget.LinearLayout mainKefuFab
        , android.widget.FrameLayout mainKefuUnreadBadge
        , android.widget.TextView mainKefuUnreadCount
        , android.widget.ImageView menuButton
        , com.google.android.material.button.MaterialButtonToggleGroup modeSelection
        , com.google.android.material.button.MaterialButton modeSelectionbutton1
        , com.google.android.material.button.MaterialButton modeSelectionbutton2
        , com.google.android.material.button.MaterialButton modeSelectionbutton3
        , android.widget.LinearLayout serverSelection
        , android.widget.TextView statusText
        , android.view.View tabArrow
        , android.widget.HorizontalScrollView tabContainer
        , android.widget.LinearLayout tabDescriptionContainer
        , android.widget.TextView tabDescriptionText
        , android.widget.LinearLayout tabItemsContainer
        , com.google.android.material.tabs.TabLayout tabLayout
        , android.widget.TextView trafficRealtime
        , android.widget.LinearLayout trafficStats
        , android.widget.LinearLayout trafficSummary
        , android.widget.TextView trafficTotal
    ) {
        // The base constructor runs first, storing the component and root and creating the
        // observable slots, before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountAvatar = accountAvatar;
        this.adBanner = adBanner;
        this.cardViewadBanner = cardViewadBanner;
        this.connectionButton = connectionButton;
        this.connectionButtonText = connectionButtonText;
        this.connectionStatus = connectionStatus;
        this.countryFlagIcon = countryFlagIcon;
        this.linearLayoutMode = linearLayoutMode;
        this.mainKefuFab = mainKefuFab;
        this.mainKefuUnreadBadge = mainKefuUnreadBadge;
        this.mainKefuUnreadCount = mainKefuUnreadCount;
        this.menuButton = menuButton;
        this.modeSelection = modeSelection;
        this.modeSelectionbutton1 = modeSelectionbutton1;
        this.modeSelectionbutton2 = modeSelectionbutton2;
        this.modeSelectionbutton3 = modeSelectionbutton3;
        this.serverSelection = serverSelection;
        this.statusText = statusText;
        this.tabArrow = tabArrow;
        this.tabContainer = tabContainer;
        this.tabDescriptionContainer = tabDescriptionContainer;
        this.tabDescriptionText = tabDescriptionText;
        this.tabItemsContainer = tabItemsContainer;
        this.tabLayout = tabLayout;
        this.trafficRealtime = trafficRealtime;
        this.trafficStats = trafficStats;
        this.trafficSummary = trafficSummary;
        this.trafficTotal = trafficTotal;
    }

    /**
     * Setters are abstract, so the subclass decides how a stored value leads to rebinding; the
     * paired getters read the field directly and have no side effects.
     */
    public abstract void setSelf(@Nullable com.github.kr328.clash.design.MainDesign Self);
    @Nullable
    public com.github.kr328.clash.design.MainDesign getSelf() {
        return mSelf;
    }
    /**
     * A primitive variable reads false or 0 until set, so its getter cannot tell an unset value
     * from an explicit false or 0.
     */
    public abstract void setClashRunning(boolean ClashRunning);
    public boolean getClashRunning() {
        return mClashRunning;
    }
    /**
     * String variables are nullable, both before their setter runs and whenever null is passed in.
     */
    public abstract void setForwarded(@Nullable String Forwarded);
    @Nullable
    public String getForwarded() {
        return mForwarded;
    }
    public abstract void setUploadedseed(@Nullable String Uploadedseed);
    @Nullable
    public String getUploadedseed() {
        return mUploadedseed;
    }
    public abstract void setDownloadseed(@Nullable String Downloadseed);
    @Nullable
    public String getDownloadseed() {
        return mDownloadseed;
    }
    public abstract void setMode(@Nullable String Mode);
    @Nullable
    public String getMode() {
        return mMode;
    }
    public abstract void setProfileName(@Nullable String ProfileName);
    @Nullable
    public String getProfileName() {
        return mProfileName;
    }
    public abstract void setColorClashStarted(int ColorClashStarted);
    public int getColorClashStarted() {
        return mColorClashStarted;
    }
    public abstract void setColorClashStopped(int ColorClashStopped);
    public int getColorClashStopped() {
        return mColorClashStopped;
    }
    public abstract void setHasProviders(boolean HasProviders);
    public boolean getHasProviders() {
        return mHasProviders;
    }
    public abstract void setSelectnodeName(@Nullable String Selectnodename);
    @Nullable
    public String getSelectnodeName() {
        return mSelectnodeName;
    }
    public abstract void setSelectmodeName(@Nullable String Selectmodename);
    @Nullable
    public String getSelectmodeName() {
        return mSelectmodeName;
    }
    public abstract void setAccountPlanname(@Nullable String AccountPlanname);
    @Nullable
    public String getAccountPlanname() {
        return mAccountPlanname;
    }
    public abstract void setAccountPlantime(@Nullable String AccountPlantime);
    @Nullable
    public String getAccountPlantime() {
        return mAccountPlantime;
    }
    public abstract void setAccountPlanuseinfo(@Nullable String AccountPlanuseinfo);
    @Nullable
    public String getAccountPlanuseinfo() {
        return mAccountPlanuseinfo;
    }
    public abstract void setAccountExpiryhint(@Nullable String AccountExpiryhint);
    @Nullable
    public String getAccountExpiryhint() {
        return mAccountExpiryhint;
    }
    public abstract void setAccountExpiryhintColor(int AccountExpiryhintColor);
    public int getAccountExpiryhintColor() {
        return mAccountExpiryhintColor;
    }
    public abstract void setAccountTraffichint(@Nullable String AccountTraffichint);
    @Nullable
    public String getAccountTraffichint() {
        return mAccountTraffichint;
    }
    public abstract void setAccountTraffichintColor(int AccountTraffichintColor);
    public int getAccountTraffichintColor() {
        return mAccountTraffichintColor;
    }
    /**
     * Uses the default component from DataBindingUtil; when attachToRoot is true the inflated tree
     * is added to root, and root may be null only with attachToRoot false.
     */
    @NonNull
    public static DesignMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DesignMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.design_main and returns the binding created for it,
        // typed by the explicit DesignMainBinding type argument.
        return androidx.databinding.ViewDataBinding.<DesignMainBinding>inflateInternal(inflater, R.layout.design_main, root, attachToRoot, component);
    }
    @NonNull
    public static DesignMainBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the returned root view is detached and gets no layout
        // params from a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DesignMainBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, matching the two-argument overload that delegates here.
        return androidx.databinding.ViewDataBinding.<DesignMainBinding>inflateInternal(inflater, R.layout.design_main, null, false, component);
    }
    public static DesignMainBinding bind(@NonNull android.view.View view) {
        // Expects a view already inflated from design_main and returns the binding for it, using
        // the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DesignMainBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The base static bind returns a general ViewDataBinding for the view and layout id, hence
        // the cast.
        return (DesignMainBinding)bind(component, view, R.layout.design_main);
    }
}
