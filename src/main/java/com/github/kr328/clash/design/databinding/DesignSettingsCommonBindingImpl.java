/*
 * Binds a settings screen layout to a Surface so that its window insets become padding on the bar,
 * the content frame and the root view. The constructor maps the inflated views into a seven-slot
 * array and hands the typed views to the parent binding. It then clears their tags and calls
 * invalidateAll to schedule the first pass. setSurface and onChangeSurface record each change as a
 * bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * reads the insets and applies the paddings. Every access to the flags after construction holds
 * the object's lock, because setters and the binding pass share them.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;

public class DesignSettingsCommonBindingImpl extends DesignSettingsCommonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no expression get fixed slots after root 0, content 1 and bar
        // 2. The two text fields take slots 3 and 4, the button takes 5 and the scroll view takes
        // 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gondan_subText, 3);
        sViewsWithIds.put(R.id.gondan_subContent, 4);
        sViewsWithIds.put(R.id.gongdan_button, 5);
        sViewsWithIds.put(R.id.scroll_root, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public DesignSettingsCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array size and must equal the highest slot index plus one; with fewer
        // slots, the cast of bindings[6] would fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DesignSettingsCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Slot 0 is the Surface, which setSurface
        // registers.
        super(bindingComponent, root, 1
            , (com.github.kr328.clash.design.view.ActivityBarLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Button) bindings[5]
            , (com.github.kr328.clash.design.view.ObservableScrollView) bindings[6]
            );
        // Tags are cleared once the views are mapped. The root is then tagged through setRootTag
        // so that the binding can be reached from it.
        this.activityBarLayout.setTag(null);
        this.content.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so the paddings are applied even before any Surface is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits rather than OR-ing them, because flag 2 alone falls
                // inside the 0x7 mask and already forces every padding to be recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including the all-ones starting value of the field.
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
        // Only the surface variable is accepted; any other id returns false and changes nothing.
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
        // Registers the new Surface as observed field 0 before storing it, so later property
        // changes on it arrive through onFieldChange.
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
                // Field 0 is the only observed object, so any other id returns false and schedules
                // no rebind.
                return onChangeSurface((com.github.kr328.clash.design.ui.Surface) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSurface(com.github.kr328.clash.design.ui.Surface Surface, int fieldId) {
        // A whole-object change sets flag 0 and an insets change sets flag 1; both return true so
        // a rebind follows. Any other property id returns false.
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
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int surfaceInsetsStart = 0;
        float surfaceInsetsTopContentAndroidDimenToolbarHeight = 0;
        int surfaceInsetsTop = 0;
        int surfaceInsetsBottom = 0;
        com.github.kr328.clash.design.ui.Insets surfaceInsets = null;
        com.github.kr328.clash.design.ui.Surface surface = mSurface;
        int surfaceInsetsEnd = 0;

        // The mask 0x7 covers all three flags, so any change recomputes every value; there is no
        // per-flag partial update.
        if ((dirtyFlags & 0x7L) != 0) {



                if (surface != null) {
                    // read Surface.insets
                    surfaceInsets = surface.getInsets();
                }


                // With no Surface or no insets, every inset stays 0, and the content's top padding
                // is just the toolbar height. With a top inset of 24 and a toolbar height of 56,
                // content gets 80.0 and the bar gets 24.
                if (surfaceInsets != null) {
                    // read Surface.insets.start
                    surfaceInsetsStart = surfaceInsets.getStart();
                    // read Surface.insets.top
                    surfaceInsetsTop = surfaceInsets.getTop();
                    // read Surface.insets.bottom
                    surfaceInsetsBottom = surfaceInsets.getBottom();
                    // read Surface.insets.end
                    surfaceInsetsEnd = surfaceInsets.getEnd();
                }


                // Surface.insets.top + toolbar height
                surfaceInsetsTopContentAndroidDimenToolbarHeight = ((float)(surfaceInsetsTop)) + (content.getResources().getDimension(R.dimen.toolbar_height));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The bar sits below the top inset, and the content sits below both the inset and the
            // toolbar. The start and end insets pad the root, so all children shift sideways
            // together.
            ViewBindingAdapter.setPaddingTop(this.activityBarLayout, surfaceInsetsTop);
            ViewBindingAdapter.setPaddingTop(this.content, surfaceInsetsTopContentAndroidDimenToolbarHeight);
            ViewBindingAdapter.setPaddingBottom(this.content, surfaceInsetsBottom);
            ViewBindingAdapter.setPaddingStart(this.mboundView0, surfaceInsetsStart);
            ViewBindingAdapter.setPaddingEnd(this.mboundView0, surfaceInsetsEnd);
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
