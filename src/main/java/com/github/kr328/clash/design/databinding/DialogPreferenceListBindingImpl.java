/*
 * Binds the preference list dialog layout so the padding of its root CoordinatorLayout follows the
 * insets of an observable Surface. setSurface starts observing the surface as local field 0 and
 * marks it dirty. Later property changes arrive at onFieldChange, which sets a dirty bit and asks
 * for a rebind. executeBindings then snapshots and clears the bits under the object lock, reads
 * surface.insets, and copies its four sides onto the root padding.
 */
package com.github.kr328.clash.design.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;

public class DialogPreferenceListBindingImpl extends DialogPreferenceListBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so the six ids take slots 1 to 6 and the array needs 7 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.new_view, 2);
        sViewsWithIds.put(R.id.main_list, 3);
        sViewsWithIds.put(R.id.reset_view, 4);
        sViewsWithIds.put(R.id.cancel_view, 5);
        sViewsWithIds.put(R.id.ok_view, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public DialogPreferenceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogPreferenceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields and matches the single Surface slot used in
        // setSurface. Each cast must agree with the slot numbers in the static table; for example,
        // slot 5 is cancel_view as a Button.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so padding is applied even if no surface is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits rather than ORing them in. Bit 0x4 alone is enough, because
                // executeBindings tests 0x7 and treats any bit as a reason to redo all padding.
                mDirtyFlags = 0x4L;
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
        // Only the surface variable belongs to this layout. Any other id leaves variableSet false,
        // which tells the caller the value was not applied.
        if (BR.surface == variableId) {
            setSurface((com.github.kr328.clash.design.ui.Surface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSurface(@Nullable com.github.kr328.clash.design.ui.Surface Surface) {
        // Moves the observation in slot 0 onto the new surface, so later insets changes on it
        // reach onFieldChange.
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
                return onChangeSurface((com.github.kr328.clash.design.ui.Surface) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSurface(com.github.kr328.clash.design.ui.Surface Surface, int fieldId) {
        // A change of the whole object sets bit 0x1, and an insets change sets 0x2. Any other
        // property returns false and causes no rebind, because the padding depends only on insets.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.insets) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits inside one lock means a change that arrives while
            // views are updating sets fresh bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxSurfaceInsetsStart = 0;
        int androidxDatabindingViewDataBindingSafeUnboxSurfaceInsetsTop = 0;
        com.github.kr328.clash.design.ui.Insets surfaceInsets = null;
        com.github.kr328.clash.design.ui.Surface surface = mSurface;
        int androidxDatabindingViewDataBindingSafeUnboxSurfaceInsetsBottom = 0;
        int androidxDatabindingViewDataBindingSafeUnboxSurfaceInsetsEnd = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                    // With a null surface or null insets, all four sides stay 0 and the root loses
                    // its padding. For example, insets of start 16, top 24, end 0 and bottom 48
                    // give padding of 16, 24, 0 and 48.
                    if (surface != null) {
                        // read surface.insets
                        surfaceInsets = surface.getInsets();
                    }


                    if (surfaceInsets != null) {
                        // read surface.insets.start
                        androidxDatabindingViewDataBindingSafeUnboxSurfaceInsetsStart = surfaceInsets.getStart();
                        // read surface.insets.top
                        androidxDatabindingViewDataBindingSafeUnboxSurfaceInsetsTop = surfaceInsets.getTop();
                        // read surface.insets.bottom
                        androidxDatabindingViewDataBindingSafeUnboxSurfaceInsetsBottom = surfaceInsets.getBottom();
                        // read surface.insets.end
                        androidxDatabindingViewDataBindingSafeUnboxSurfaceInsetsEnd = surfaceInsets.getEnd();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxSurfaceInsetsStart);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxSurfaceInsetsTop);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxSurfaceInsetsEnd);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxSurfaceInsetsBottom);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): surface
        flag 1 (0x2L): surface.insets
        flag 2 (0x4L): null
    flag mapping end*/
}
