/*
 * Binds the override settings layout to an OverrideSettingsDesign. Insets from the design's
 * surface become paddings on the bar, content and root, and tapping the clear view calls
 * requestClear on the design. The constructor maps six view slots, clears their tags, builds a
 * single click listener and calls invalidateAll to schedule the first pass. setSelf and
 * onChangeSelfSurface record changes in mDirtyFlags and request a rebind. executeBindings consumes
 * them, re-registers the observed surface, recomputes the paddings and attaches the listener when
 * flag 3 is set. The surface reaches the binding only through the design, never through a setter
 * of its own.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;

public class DesignSettingsOverideBindingImpl extends DesignSettingsOverideBinding implements com.github.kr328.clash.design.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The scroll view is the only view with an id but no expression. Root, content, bar, clear
        // container and clear image take slots 0 to 4.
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

    public DesignSettingsOverideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DesignSettingsOverideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed field, slot 0, which holds the surface read from self during
        // each pass.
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
        // Must follow the listener's creation, because the pass it schedules is what sets that
        // listener on the clear view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only invalidateAll sets flag 3. That flag triggers both the listener setup and,
                // through the 0xf mask, a full padding update.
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
            setSelf((com.github.kr328.clash.design.OverrideSettingsDesign) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelf(@Nullable com.github.kr328.clash.design.OverrideSettingsDesign Self) {
        // Stores the design without registering anything; its Surface is registered in
        // executeBindings once it has been read from self.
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
        // A whole-object change sets flag 0 and an insets change sets flag 2; each returns true so
        // that a rebind is scheduled, while other ids return false.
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
        com.github.kr328.clash.design.OverrideSettingsDesign self = mSelf;
        int selfSurfaceInsetsBottom = 0;
        com.github.kr328.clash.design.ui.Surface selfSurface = null;
        float selfSurfaceInsetsTopContentAndroidDimenToolbarHeight = 0;
        int selfSurfaceInsetsStart = 0;
        int selfSurfaceInsetsTop = 0;


        // Every flag in 0xf leads to a full recompute. A null at any level leaves the insets at 0.
        // For example, a top inset of 20 plus a toolbar height of 56 gives content a top padding
        // of 76.0.
        if ((dirtyFlags & 0xfL) != 0) {

                    // Observation is re-pointed on each pass, so after the design is replaced,
                    // field 0 follows the new design's surface.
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
        // Reached only on flag 3, so inset changes alone do not reattach the click listener.
        if ((dirtyFlags & 0x8L) != 0) {

            this.clearView.setOnClickListener(mClearViewOnClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // self
        com.github.kr328.clash.design.OverrideSettingsDesign self = mSelf;
        // self != null
        boolean selfJavaLangObjectNull = false;



        // The design is copied to a local once, so the check and the call see the same object. A
        // tap with no design bound is ignored, and sourceId goes unchecked because this is the
        // only listener.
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
