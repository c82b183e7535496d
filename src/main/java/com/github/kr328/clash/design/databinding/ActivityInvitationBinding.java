/*
 * Declares the invitation screen's view references and five bindable values, four strings and an
 * InvitationDesign, for the layout activity_invitation. The getters only return the protected
 * fields; writing those fields is left to a subclass's implementation of the abstract setters.
 * Static inflate and bind methods create a binding or attach one to an existing view. Overloads
 * without a component forward to the ones that pass DataBindingUtil's default component.
 */
package com.github.kr328.clash.design.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.kr328.clash.design.InvitationDesign;
import com.github.kr328.clash.design.view.ActivityBarLayout;

public abstract class ActivityInvitationBinding extends ViewDataBinding {
    /**
     * Each view field is final and marked non-null, and is assigned once in the constructor from
     * views the subclass has already located.
     */
    @NonNull
    public final Button CreatenewInvitecodeButton;
    @NonNull
    public final ActivityBarLayout activityBarLayout;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView description;
    @NonNull
    public final LottieAnimationView giftIcon;
    @NonNull
    public final TextView orderTotalTitle;
    @NonNull
    public final TextView recommendCount;
    @NonNull
    public final TextView recommendCount2;
    @NonNull
    public final ScrollView scrollRoot;
    @NonNull
    public final Button shareLinkButton;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView successCountLabel;
    @NonNull
    public final TextView successCountLabel2;
    @NonNull
    public final TextView timeCount;
    @NonNull
    public final TextView timeCount2;
    @NonNull
    public final TextView timeGainedLabel;
    @NonNull
    public final TextView timeGainedLabel2;
    @NonNull
    public final TextView tvTitle;
    /**
     * Bindable string variables of the layout; each starts as null, the Java default for object
     * fields.
     */
    @Bindable
    protected String mInviteBili;
    @Bindable
    protected String mInviteQuerenzhong;
    @Bindable
    protected String mInviteZhucenum;
    @Bindable
    protected String mInviteZhucenumleiji;
    /**
     * The design object that the layout's expressions can reach through getSelf.
     */
    @Bindable
    protected InvitationDesign mSelf;

    /**
     * Takes eighteen view references after the base-class arguments, in the order listed. Most of
     * them share the TextView type, so a subclass that swaps two arguments still compiles but
     * wires the wrong views.
     */
    protected ActivityInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount, Button CreatenewInvitecodeButton, com.github.kr328.clash.design.view.ActivityBarLayout activityBarLayout, LinearLayout container, TextView description, LottieAnimationView giftIcon, TextView orderTotalTitle, TextView recommendCount, TextView recommendCount2, ScrollView scrollRoot, Button shareLinkButton, TextView subtitle, TextView successCountLabel, TextView successCountLabel2, TextView timeCount, TextView timeCount2, TextView timeGainedLabel, TextView timeGainedLabel2, TextView tvTitle) {
        // _localFieldCount sets how many observable fields the base class can track for this
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.CreatenewInvitecodeButton = CreatenewInvitecodeButton;
        this.activityBarLayout = activityBarLayout;
        this.container = container;
        this.description = description;
        this.giftIcon = giftIcon;
        this.orderTotalTitle = orderTotalTitle;
        this.recommendCount = recommendCount;
        this.recommendCount2 = recommendCount2;
        this.scrollRoot = scrollRoot;
        this.shareLinkButton = shareLinkButton;
        this.subtitle = subtitle;
        this.successCountLabel = successCountLabel;
        this.successCountLabel2 = successCountLabel2;
        this.timeCount = timeCount;
        this.timeCount2 = timeCount2;
        this.timeGainedLabel = timeGainedLabel;
        this.timeGainedLabel2 = timeGainedLabel2;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract: how a new value is stored and when the views refresh is up to the implementing
     * subclass.
     */
    public abstract void setInviteBili(@Nullable String InviteBiliJavaLangString);

    public abstract void setInviteQuerenzhong(@Nullable String InviteQuerenzhongJavaLangString);

    public abstract void setInviteZhucenum(@Nullable String InviteZhucenumJavaLangString);

    public abstract void setInviteZhucenumleiji(@Nullable String InviteZhucenumleijiJavaLangString);

    public abstract void setSelf(@Nullable InvitationDesign SelfJavaLangObject);

    /**
     * Returns the protected field directly, so the result is null until something assigns the
     * field.
     */
    @Nullable
    public String getInviteZhucenum() {
        return mInviteZhucenum;
    }

    @Nullable
    public String getInviteBili() {
        return mInviteBili;
    }

    @Nullable
    public String getInviteQuerenzhong() {
        return mInviteQuerenzhong;
    }

    @Nullable
    public String getInviteZhucenumleiji() {
        return mInviteZhucenumleiji;
    }

    @Nullable
    public InvitationDesign getSelf() {
        return mSelf;
    }

    @NonNull
    public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_invitation and returns its binding typed as this
        // class.
        return ViewDataBinding.<ActivityInvitationBinding>inflateInternal(inflater, com.github.kr328.clash.design.R.layout.activity_invitation, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityInvitationBinding>inflateInternal(inflater, com.github.kr328.clash.design.R.layout.activity_invitation, null, false, component);
    }
    /**
     * Attaches to a view already inflated from activity_invitation, using the default component.
     */
    public static ActivityInvitationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityInvitationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_invitation.
        return (ActivityInvitationBinding)bind(component, view, com.github.kr328.clash.design.R.layout.activity_invitation);
    }
}
