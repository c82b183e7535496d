/*
 * Binds the profile-properties screen. It writes a Profile's name, source and refresh interval
 * into three text fields, shows either a progress bar or a commit button from a processing flag,
 * pads the layout from the insets of a PropertiesDesign's surface, and sends five kinds of click
 * back to that design. Setters and surface-change callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. The constructor calls invalidateAll, so the first pass writes every view and
 * attaches the click listeners.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;

/**
 * Implements the click-listener interface so each of its five listeners, built with source ids 1
 * to 5, calls back into _internalCallbackOnClick.
 */
public class DesignPropertiesBindingImpl extends DesignPropertiesBinding implements com.github.kr328.clash.design.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression go to fixed slots 10, 11 and 12 of the
        // bindings array. Those slots supply the scroll root, tips text and action layout passed
        // to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_root, 10);
        sViewsWithIds.put(R.id.tips, 11);
        sViewsWithIds.put(R.id.action_layout, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final com.github.kr328.clash.design.view.ActionTextField nameField;
    @NonNull
    private final com.github.kr328.clash.design.view.ActionTextField sourceField;
    @NonNull
    private final com.github.kr328.clash.design.view.ActionTextField intervalField;
    @NonNull
    private final com.github.kr328.clash.design.view.ActionLabel browseLabel;
    @NonNull
    private final android.widget.RelativeLayout processingLayout;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    private final android.widget.ImageView commitView;
    // listeners
    private final android.view.View.OnClickListener mRequestCommitListener;
    /**
     * Each listener is built once in the constructor and reused on every pass, and each forwards
     * to _internalCallbackOnClick with its own source id.
     */
    private final android.view.View.OnClickListener mInputIntervalListener;
    private final android.view.View.OnClickListener mInputNameListener;
    private final android.view.View.OnClickListener mBrowseFilesListener;
    private final android.view.View.OnClickListener mInputUrlListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree into a 13-slot array. Slot 0 is the coordinator layout,
     * slots 1 to 9 are the bound views and slots 10 to 12 are the id-only views listed in
     * sViewsWithIds.
     */
    public DesignPropertiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DesignPropertiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 holds self.surface, registered by
        // updateRegistration in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[12]
            , (com.github.kr328.clash.design.view.ActivityBarLayout) bindings[6]
            , (com.github.kr328.clash.design.view.ObservableScrollView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // The layout tags that located each view in the bindings array are cleared once the view
        // is stored.
        this.activityBarLayout.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.nameField = (com.github.kr328.clash.design.view.ActionTextField) bindings[2];
        this.nameField.setTag(null);
        this.sourceField = (com.github.kr328.clash.design.view.ActionTextField) bindings[3];
        this.sourceField.setTag(null);
        this.intervalField = (com.github.kr328.clash.design.view.ActionTextField) bindings[4];
        this.intervalField.setTag(null);
        this.browseLabel = (com.github.kr328.clash.design.view.ActionLabel) bindings[5];
        this.browseLabel.setTag(null);
        this.processingLayout = (android.widget.RelativeLayout) bindings[7];
        this.processingLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        this.commitView = (android.widget.ImageView) bindings[9];
        this.commitView.setTag(null);
        setRootTag(root);
        // listeners
        mRequestCommitListener = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 5);
        mInputIntervalListener = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 3);
        mInputNameListener = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 1);
        mBrowseFilesListener = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 4);
        mInputUrlListener = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 2);
        // invalidateAll sets bit 0x20, which every mask in executeBindings includes, so the first
        // pass writes all views and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing loses nothing: 0x20 alone satisfies every check in
                // executeBindings, so any pending bits are covered.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, a surface change or invalidateAll, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller can tell the value was
        // ignored. A processing value must be a non-null Boolean because setProcessing takes a
        // primitive and the cast value is unboxed.
        boolean variableSet = true;
        if (BR.profile == variableId) {
            setProfile((com.github.kr328.clash.service.model.Profile) variable);
        }
        else if (BR.self == variableId) {
            setSelf((com.github.kr328.clash.design.PropertiesDesign) variable);
        }
        else if (BR.processing == variableId) {
            setProcessing((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 marks the profile and selects the block that sets the field texts and enabled
     * states.
     */
    public void setProfile(@Nullable com.github.kr328.clash.service.model.Profile Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }
    /**
     * Bit 0x4 marks a new design. It forces a fresh read of self.surface and its insets and moves
     * the surface registration.
     */
    public void setSelf(@Nullable com.github.kr328.clash.design.PropertiesDesign Self) {
        this.mSelf = Self;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }
    /**
     * Bit 0x8 marks processing, which drives the visibility of the progress bar and the commit
     * button.
     */
    public void setProcessing(boolean Processing) {
        this.mProcessing = Processing;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.processing);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the Surface registered in executeBindings; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeSelfSurface((com.github.kr328.clash.design.ui.Surface) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelfSurface(com.github.kr328.clash.design.ui.Surface SelfSurface, int fieldId) {
        // A whole-object change sets 0x1 and an insets change sets 0x10. Both are in the 0x35
        // mask, so either one re-reads the insets and reapplies every padding. Any other surface
        // property returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.insets) {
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
            // Copying and clearing the flags under the lock means a setter running during this
            // pass sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileSource = null;
        java.lang.String intervalFieldAndroidStringFormatMinutesLong = null;
        com.github.kr328.clash.design.ui.Surface selfSurface = null;
        boolean profileTypeNotFile = false;
        float contentLayoutAndroidDimenToolbarHeightSelfSurfaceInsetsTop = 0f;
        int selfSurfaceInsetsBottom = 0;
        int processingCommitViewAndroidVisibilityGONECommitViewAndroidVisibilityVISIBLE = 0;
        int selfSurfaceInsetsStart = 0;
        java.lang.String profileName = null;
        com.github.kr328.clash.design.ui.Insets selfSurfaceInsets = null;
        boolean intervalLong00 = false;
        int selfSurfaceInsetsEnd = 0;
        int processingProgressBarAndroidVisibilityVISIBLEProgressBarAndroidVisibilityGONE = 0;
        com.github.kr328.clash.design.PropertiesDesign self = mSelf;
        long profileInterval = 0;
        int selfSurfaceInsetsTop = 0;
        java.lang.String intervalFieldAndroidStringDisabledIntervalFieldAndroidStringFormatMinutesLongDivide60000 = null;
        boolean processing = mProcessing;
        com.github.kr328.clash.service.model.Profile.Type profileType = null;
        com.github.kr328.clash.service.model.Profile profile = mProfile;

        // Mask 0x22 is profile (0x2) or full refresh (0x20). A null profile leaves name and source
        // null, interval 0 and type null. The interval then shows the disabled text, and both
        // editable fields stay enabled because null differs from File.
        if ((dirtyFlags & 0x22L) != 0) {


                if (profile != null) {
                    // read profile.interval
                    profileInterval = profile.getInterval();
                    // read profile.source
                    profileSource = profile.getSource();
                    // read profile.type
                    profileType = profile.getType();
                    // read profile.name
                    profileName = profile.getName();
                }


                // read profile.interval == 0
                intervalLong00 = (profileInterval) == (0L);
                // read profile.type != Type.File
                profileTypeNotFile = (profileType) != (com.github.kr328.clash.service.model.Profile.Type.File);
            // The interval case is recorded as a bit: 0x800 for zero and 0x400 otherwise. Only
            // 0x400 leads to the minutes formatting below.
            if((dirtyFlags & 0x22L) != 0) {
                if(intervalLong00) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Mask 0x28 is processing (0x8) or full refresh. When processing is true the progress bar
        // is shown and the commit button hidden; when false it is the reverse, so exactly one of
        // the two is visible.
        if ((dirtyFlags & 0x28L) != 0) {
            if((dirtyFlags & 0x28L) != 0) {
                if(processing) {
                        dirtyFlags |= 0x80L | 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L | 0x100L;
                }
            }


                // read processing ? View.VISIBLE : View.GONE
                processingProgressBarAndroidVisibilityVISIBLEProgressBarAndroidVisibilityGONE = processing ? View.VISIBLE : View.GONE;
                // read processing ? View.GONE : View.VISIBLE
                processingCommitViewAndroidVisibilityGONECommitViewAndroidVisibilityVISIBLE = processing ? View.GONE : View.VISIBLE;
        }
        // Mask 0x35 covers a whole-surface change (0x1), a new design (0x4), an insets change
        // (0x10) or a full refresh (0x20).
        if ((dirtyFlags & 0x35L) != 0) {

            if (self != null) {
                // read self.surface
                selfSurface = self.getSurface();
            }

                // Registering slot 0 on every pass moves the change observer to the surface
                // currently read from self, so onFieldChange follows the surface actually shown.
                updateRegistration(0, selfSurface);

            if (selfSurface != null) {
                // read self.surface.insets
                selfSurfaceInsets = selfSurface.getInsets();
            }

                    // With null insets all four values stay 0. The paddings then drop to 0, except
                    // the content top, which still gets the toolbar height.
                    if (selfSurfaceInsets != null) {
                        // read self.surface.insets.start
                        selfSurfaceInsetsStart = selfSurfaceInsets.getStart();
                        // read self.surface.insets.top
                        selfSurfaceInsetsTop = selfSurfaceInsets.getTop();
                        // read self.surface.insets.end
                        selfSurfaceInsetsEnd = selfSurfaceInsets.getEnd();
                        // read self.surface.insets.bottom
                        selfSurfaceInsetsBottom = selfSurfaceInsets.getBottom();
                    }


                    // read self.surface.insets.top + @dimen/toolbar_height
                    contentLayoutAndroidDimenToolbarHeightSelfSurfaceInsetsTop = ((float) selfSurfaceInsetsTop) + this.contentLayout.getResources().getDimension(R.dimen.toolbar_height);
        }

        // The interval is in milliseconds and becomes whole minutes by integer division. For
        // example, 3,600,000 gives 60, while 90,000 gives 1 because the remainder is dropped.
        if ((dirtyFlags & 0x400L) != 0) {
                // read @string/format_minutes(profile.interval / 1000 / 60)
                intervalFieldAndroidStringFormatMinutesLong = intervalField.getResources().getString(R.string.format_minutes, java.lang.Long.valueOf(profileInterval / 1000L / 60L));
        }

        // An interval of zero shows the disabled string instead of a minute count.
        if ((dirtyFlags & 0x22L) != 0) {
                // read profile.interval == 0 ? @string/disabled : @string/format_minutes(profile.interval / 1000 / 60)
                intervalFieldAndroidStringDisabledIntervalFieldAndroidStringFormatMinutesLongDivide60000 = intervalLong00 ? intervalField.getResources().getString(R.string.disabled) : intervalFieldAndroidStringFormatMinutesLong;
        }

        // Content top padding is the top inset plus the toolbar height in pixels; for example, a
        // 24 px inset and a 112 px toolbar give 136 px. The activity bar takes the top inset, the
        // coordinator the start and end insets, and the content the bottom inset.
        if ((dirtyFlags & 0x35L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.activityBarLayout, selfSurfaceInsetsTop);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.coordinatorLayout, selfSurfaceInsetsStart);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.coordinatorLayout, selfSurfaceInsetsEnd);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.contentLayout, contentLayoutAndroidDimenToolbarHeightSelfSurfaceInsetsTop);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.contentLayout, selfSurfaceInsetsBottom);
        }
        // Listeners are attached only on a full refresh, because they are final fields that never
        // change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.nameField.setOnClickListener(mInputNameListener);
            this.sourceField.setOnClickListener(mInputUrlListener);
            this.intervalField.setOnClickListener(mInputIntervalListener);
            this.browseLabel.setOnClickListener(mBrowseFilesListener);
            this.commitView.setOnClickListener(mRequestCommitListener);
        }
        // The source and interval fields are editable only when the profile type is not File.
        if ((dirtyFlags & 0x22L) != 0) {

            this.nameField.setText(profileName);
            this.sourceField.setEnabled(profileTypeNotFile);
            this.sourceField.setText(profileSource);
            this.intervalField.setEnabled(profileTypeNotFile);
            this.intervalField.setText(intervalFieldAndroidStringDisabledIntervalFieldAndroidStringFormatMinutesLongDivide60000);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.progressBar.setVisibility(processingProgressBarAndroidVisibilityVISIBLEProgressBarAndroidVisibilityGONE);
            this.commitView.setVisibility(processingCommitViewAndroidVisibilityGONECommitViewAndroidVisibilityVISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // self != null
        boolean selfJavaLangObjectNull = false;
        // self
        com.github.kr328.clash.design.PropertiesDesign self = mSelf;


        // mSelf is read once into a local. If no design is attached, every click is dropped.
        selfJavaLangObjectNull = (self) != (null);
        if (selfJavaLangObjectNull) {



            // Source ids match those given to the listeners in the constructor: 1 name, 2 URL, 3
            // interval, 4 browse files and 5 commit. An unknown id does nothing.
            switch(sourceId) {
                case 1: {
                    self.inputName();
                    break;
                }
                case 5: {
                    self.requestCommit();
                    break;
                }
                case 3: {
                    self.inputInterval();
                    break;
                }
                case 2: {
                    self.inputUrl();
                    break;
                }
                case 4: {
                    self.requestBrowseFiles();
                    break;
                }
            }
        }
    }
}
