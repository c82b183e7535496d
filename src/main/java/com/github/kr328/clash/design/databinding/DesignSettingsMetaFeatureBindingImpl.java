/*
 * Binds the meta feature settings layout to a MetaFeatureSettingsDesign: the design's surface
 * insets become paddings, and a click on the clear view calls requestClear on the design. The
 * constructor maps six view slots, clears their tags, creates one click listener and calls
 * invalidateAll. setSelf and onChangeSelfSurface set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits, re-registers the observed surface and recomputes the
 * paddings. It installs the click listener only when flag 3 is pending. The Surface is never
 * passed in directly; each binding pass reads it from the design.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;

public class DesignSettingsMetaFeatureBindingImpl extends DesignSettingsMetaFeatureBinding implements com.github.kr328.clash.design.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the scroll view lacks an expression. Slots 0 to 4 are root, content, bar, clear
        // container and clear image, which the constructor casts by index.
        sViewsWithIds.put(R.id.scroll_root, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mRootLayout;
    @NonNull
    private final android.widget.RelativeLayout clearViewContainer;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mClearViewOnClickListener;

    public DesignSettingsMetaFeatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DesignSettingsMetaFeatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 holds self.surface, which is registered during
        // executeBindings rather than in setSelf.
        super(bindingComponent, root, 1
            , (com.github.kr328.clash.design.view.ActivityBarLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (com.github.kr328.clash.design.view.ObservableScrollView) bindings[5]
            );
        this.activityBarLayout.setTag(null);
        this.clearView.setTag(null);
        this.content.setTag(null);
        this.mRootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.clearViewContainer = (android.widget.RelativeLayout) bindings[3];
        this.clearViewContainer.setTag(null);
        setRootTag(root);
        // listeners
        mClearViewOnClickListener = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 1);
        // Must run after the listener is created, because the first pass installs
        // mClearViewOnClickListener on the clear view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 is the only bit that sets the click listener. It lies inside the 0xf
                // mask, so the paddings are recomputed too.
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.self == variableId) {
            setSelf((com.github.kr328.clash.design.MetaFeatureSettingsDesign) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelf(@Nullable com.github.kr328.clash.design.MetaFeatureSettingsDesign Self) {
        // Registers no observer here: the new design's Surface is only known after executeBindings
        // reads it from self.
        this.mSelf = Self;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelfSurface((com.github.kr328.clash.design.ui.Surface) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelfSurface(com.github.kr328.clash.design.ui.Surface SelfSurface, int fieldId) {
        // A whole-object change sets flag 0 and an insets change sets flag 2; both return true to
        // request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.insets) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        int selfSurfaceInsetsEnd = 0;
        com.github.kr328.clash.design.ui.Insets selfSurfaceInsets = null;
        com.github.kr328.clash.design.MetaFeatureSettingsDesign self = mSelf;
        int selfSurfaceInsetsBottom = 0;
        com.github.kr328.clash.design.ui.Surface selfSurface = null;
        float selfSurfaceInsetsTopContentAndroidDimenToolbarHeight = 0;
        int selfSurfaceInsetsStart = 0;
        int selfSurfaceInsetsTop = 0;


        // Any flag in 0xf recomputes all paddings. A null self, surface or insets leaves every
        // inset at 0, so content gets only the toolbar height. A top inset of 30 with a toolbar
        // height of 56 gives 86.0.
        if ((dirtyFlags & 0xfL) != 0) {

                    // Registration is refreshed on every pass, so after setSelf changes the
                    // design, field 0 tracks the new design's surface and not the old one.
                    if (self != null) {
                        // read self.surface
                        selfSurface = self.getSurface();
                    }
                    // observe self.surface
                    updateRegistration(0, selfSurface);


                    if (selfSurface != null) {
                        // read self.surface.insets
                        selfSurfaceInsets = selfSurface.getInsets();
                    }


                    if (selfSurfaceInsets != null) {
                        // read self.surface.insets.end
                        selfSurfaceInsetsEnd = selfSurfaceInsets.getEnd();
                        // read self.surface.insets.bottom
                        selfSurfaceInsetsBottom = selfSurfaceInsets.getBottom();
                        // read self.surface.insets.start
                        selfSurfaceInsetsStart = selfSurfaceInsets.getStart();
                        // read self.surface.insets.top
                        selfSurfaceInsetsTop = selfSurfaceInsets.getTop();
                    }


                    // self.surface.insets.top + toolbar height
                    selfSurfaceInsetsTopContentAndroidDimenToolbarHeight = ((float)(selfSurfaceInsetsTop)) + (content.getResources().getDimension(R.dimen.toolbar_height));
        }
        if ((dirtyFlags & 0xfL) != 0) {

            ViewBindingAdapter.setPaddingTop(this.activityBarLayout, selfSurfaceInsetsTop);
            ViewBindingAdapter.setPaddingTop(this.content, selfSurfaceInsetsTopContentAndroidDimenToolbarHeight);
            ViewBindingAdapter.setPaddingBottom(this.content, selfSurfaceInsetsBottom);
            ViewBindingAdapter.setPaddingStart(this.mRootLayout, selfSurfaceInsetsStart);
            ViewBindingAdapter.setPaddingEnd(this.mRootLayout, selfSurfaceInsetsEnd);
        }
        // Only flag 3 reaches this branch, so updates that touch only the paddings leave the
        // existing listener in place.
        if ((dirtyFlags & 0x8L) != 0) {

            this.clearView.setOnClickListener(mClearViewOnClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // self != null
        boolean selfJavaLangObjectNull = false;
        // self
        com.github.kr328.clash.design.MetaFeatureSettingsDesign self = mSelf;



        // mSelf is read once into a local, so the null check and the call use the same design. A
        // click with no design bound does nothing. sourceId is not checked because only one
        // listener exists.
        selfJavaLangObjectNull = (self) != (null);
        if (selfJavaLangObjectNull) {




            self.requestClear();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): self.surface
        flag 1 (0x2L): self
        flag 2 (0x4L): self.surface.insets
        flag 3 (0x8L): null
    flag mapping end*/
}
