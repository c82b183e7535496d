/*
 * Connects the web-view screen's layout to an H5WebViewDesign and a Surface: the surface's insets
 * become padding on the activity bar and the root, and a tap on the test image asks the design to
 * reload. setSurface registers the Surface in observer slot 0, so both a new Surface and a later
 * insets change set dirty bits that executeBindings consumes. The design is never read during
 * binding; _internalCallbackOnClick fetches mSelf when the tap happens.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.H5WebViewDesign;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.ui.Surface;

public class ActivityH5webviewBindingImpl extends ActivityH5webviewBinding implements com.github.kr328.clash.design.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three id-bearing views have no binding expressions; they take slots 4 to 6 of the
        // seven-slot bindings array.
        sViewsWithIds.put(R.id.progress_bar, 4);
        sViewsWithIds.put(R.id.webview, 5);
        sViewsWithIds.put(R.id.url_test_layout, 6);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityH5webviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, (ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds)));
    }
    private ActivityH5webviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observable local field: the Surface passed to setSurface.
        super(bindingComponent, root, 1
            , (com.github.kr328.clash.design.view.ActivityBarLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.webkit.WebView) bindings[5]
            );
        this.activityBarLayout.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.urlTestView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks in executeBindings, so the next pass rewrites the
                // padding and the click listener.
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
        // Unknown ids return false; a value of the wrong type fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.self == variableId) {
            setSelf((H5WebViewDesign) variable);
        }
        else if (BR.surface == variableId) {
            setSurface((Surface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 lies outside both masks in executeBindings, so a new design causes a pass that
     * updates no view; the tap handler reads the current mSelf anyway.
     */
    public void setSelf(@Nullable H5WebViewDesign Self) {
        this.mSelf = Self;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }
    public void setSurface(@Nullable Surface Surface) {
        // Registration happens before the field is stored, so the observer moves from the old
        // Surface to the new one, or is dropped for null. Bit 0x1 then reruns the padding block.
        updateRegistration(0, Surface);
        this.mSurface = Surface;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.surface);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSurface((Surface) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSurface(Surface Surface, int fieldId) {
        // _all sets the same bit as replacing the Surface (0x1), and an insets change sets 0x4.
        // Both fall within mask 0xd, which is 0x8 | 0x4 | 0x1. Any other property returns false
        // and causes no rebind.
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
            // The bits are taken and cleared under the lock, so changes that arrive during this
            // pass schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.github.kr328.clash.design.H5WebViewDesign self = mSelf;
        // With a null Surface or null insets the three values stay 0, which clears the padding.
        com.github.kr328.clash.design.ui.Insets surfaceInsets = null;
        com.github.kr328.clash.design.ui.Surface surface = mSurface;
        int surfaceInsetsStart = 0;
        int surfaceInsetsTop = 0;
        int surfaceInsetsEnd = 0;

        // Example: setSurface alone leaves 0x1, and 0x1 & 0xd is nonzero, so the insets are
        // re-read. setSelf alone leaves 0x2, and 0x2 & 0xd is 0, so nothing is re-read.
        if ((dirtyFlags & 0xdL) != 0) {



                if (surface != null) {
                    // read surface.insets
                    surfaceInsets = surface.getInsets();
                }


                if (surfaceInsets != null) {
                    // read surface.insets.start
                    surfaceInsetsStart = surfaceInsets.getStart();
                    // read surface.insets.top
                    surfaceInsetsTop = surfaceInsets.getTop();
                    // read surface.insets.end
                    surfaceInsetsEnd = surfaceInsets.getEnd();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The top inset pads the activity bar, and the start and end insets pad the root.
            ViewBindingAdapter.setPaddingTop(this.activityBarLayout, surfaceInsetsTop);
            ViewBindingAdapter.setPaddingStart(this.mboundView0, surfaceInsetsStart);
            ViewBindingAdapter.setPaddingEnd(this.mboundView0, surfaceInsetsEnd);
        }
        // Attached only on full invalidation, because the callback object never changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.urlTestView.setOnClickListener(mCallback39);
        }
    }
    /**
     * There is only one callback, so sourceId is not checked; a null design makes the tap do
     * nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // self != null
        boolean selfJavaLangObjectNull = false;
        // self
        com.github.kr328.clash.design.H5WebViewDesign self = mSelf;



        selfJavaLangObjectNull = (self) != (null);
        if (selfJavaLangObjectNull) {




            self.requestReload();
        }
    }
}
