/*
 * Binds the search dialog layout so the root LinearLayout is padded by the insets of an observable
 * Surface. Setting the surface observes it as local field 0. A later whole-object or insets change
 * sets a dirty bit and triggers a rebind, and executeBindings copies the four inset sides onto the
 * root padding. The close, keyword and list views are found through the id table and passed up as
 * fields.
 */
package com.github.kr328.clash.design.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;

public class DialogSearchBindingImpl extends DialogSearchBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 of the bindings array is the root, so the three ids take slots 1 to 3 and
        // mapBindings is asked for 4 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_view, 1);
        sViewsWithIds.put(R.id.keyword_view, 2);
        sViewsWithIds.put(R.id.main_list, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers above: 1 is the ImageView, 2 the AppCompatEditText and
        // 3 the AppRecyclerView.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (com.github.kr328.clash.design.view.AppRecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass applies padding even before a surface is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Switches the observation in slot 0 to the new surface. Without this, later insets
        // changes on that surface would never reach onFieldChange.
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
                // Slot 0 is the only observed field, so any other id is ignored.
                return onChangeSurface((com.github.kr328.clash.design.ui.Surface) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSurface(com.github.kr328.clash.design.ui.Surface Surface, int fieldId) {
        // Only whole-object and insets changes mark the binding dirty. The return value tells the
        // caller whether a rebind is needed.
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
            dirtyFlags = mDirtyFlags;
            // Clearing the bits in the same lock that reads them lets a change during binding
            // schedule a new pass rather than be dropped.
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxSurfaceInsetsStart = 0;
        int androidxDatabindingViewDataBindingSafeUnboxSurfaceInsetsBottom = 0;
        com.github.kr328.clash.design.ui.Insets surfaceInsets = null;
        com.github.kr328.clash.design.ui.Surface surface = mSurface;
        int androidxDatabindingViewDataBindingSafeUnboxSurfaceInsetsTop = 0;
        int androidxDatabindingViewDataBindingSafeUnboxSurfaceInsetsEnd = 0;

        // Any of the three bits redoes all four sides. A null surface or null insets resets the
        // padding to 0; for example, a surface whose insets become null leaves the root unpadded.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (surface != null) {
                        // read surface.insets
                        surfaceInsets = surface.getInsets();
                    }


                    if (surfaceInsets != null) {
                        // read surface.insets.start
                        androidxDatabindingViewDataBindingSafeUnboxSurfaceInsetsStart = surfaceInsets.getStart();
                        // read surface.insets.bottom
                        androidxDatabindingViewDataBindingSafeUnboxSurfaceInsetsBottom = surfaceInsets.getBottom();
                        // read surface.insets.top
                        androidxDatabindingViewDataBindingSafeUnboxSurfaceInsetsTop = surfaceInsets.getTop();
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
