/*
 * Implements the base-list binding by recording changes as bits in a mask. On each rebind it turns
 * the start and end insets reached through self.getSurface().getInsets() into start and end
 * padding of the root mainview. setSelf sets a bit and requests a rebind, and changes reported by
 * the observed Surface arrive through onFieldChange and set further bits. executeBindings takes
 * and clears the mask under the object lock and reapplies padding when a relevant bit is set. A
 * missing self, surface or insets object leaves both paddings at 0.
 */
package com.github.kr328.clash.design.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.BaseListActivity;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.ui.Insets;
import com.github.kr328.clash.design.ui.Surface;
import com.github.kr328.clash.design.view.ActivityBarLayout;

public class ActivityBaseListBindingImpl extends ActivityBaseListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its index in the 8-slot bindings array filled by mapBindings; indices 0
   * (mainview) and 1 (mboundView1) are absent because those views are located through layout tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.base_swipeRefreshLayout, 2);
    sViewsWithIds.put(R.id.base_recyclerView, 3);
    sViewsWithIds.put(R.id.activity_bar_layout, 4);
    sViewsWithIds.put(R.id.url_test_layout, 5);
    sViewsWithIds.put(R.id.rightButtonText, 6);
    sViewsWithIds.put(R.id.rightButton, 7);
  }

  @NonNull
  private final ConstraintLayout mboundView1;

  /**
   * Bits: 0x1 means self's surface changed, 0x2 the surface slot changed, 0x4 self was replaced,
   * 0x8 self's surface insets changed, and 0x10 invalidateAll was called; the constructor's
   * invalidateAll replaces the initial -1 with 0x10.
   */
  private long mDirtyFlags = -1L;

  public ActivityBaseListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityBaseListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observable slots, with slot 0 for self's surface and slot 1 for the surface variable,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (ActivityBarLayout) bindings[4]
        , (RecyclerView) bindings[3]
        , (SwipeRefreshLayout) bindings[2]
        , (CoordinatorLayout) bindings[0]
        , (ImageView) bindings[7]
        , (TextView) bindings[6]
        , (FrameLayout) bindings[5]
        );
    this.mainview.setTag(null);
    this.mboundView1 = (ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Makes the first executeBindings apply padding even if no variable is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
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
      setSelf((BaseListActivity) variable);
    }
    else if (BR.surface == variableId) {
      setSurface((Surface) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSelf(@Nullable BaseListActivity Self) {
    this.mSelf = Self;
    synchronized(this) {
      // 0x4 lies inside the 0x1d mask, so replacing self recomputes padding on the next rebind.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.self);
    super.requestRebind();
  }

  public void setSurface(@Nullable Surface Surface) {
    // Only stores the reference, with no dirty bit, notification or rebind request;
    // executeBindings takes padding through self, not through this field.
    this.mSurface = Surface;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeSelfSurface((Surface) object, fieldId);
      case 1 :
        return onChangeSurface((Surface) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSelfSurface(Surface SelfSurface, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.insets) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSurface(Surface Surface, int fieldId) {
    if (fieldId == BR._all) {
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
      // The mask is cleared inside the lock, so a change that arrives while bindings run sets
      // fresh bits for the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    int androidxDatabindingViewDataBindingSafeUnboxSelfSurfaceInsetsEnd = 0;
    Insets selfSurfaceInsets = null;
    Surface selfSurface = null;
    BaseListActivity<?> self = mSelf;
    int androidxDatabindingViewDataBindingSafeUnboxSelfSurfaceInsetsStart = 0;

    // 0x1d is 0x10|0x8|0x4|0x1, and bit 0x2 is left out, so a change reported only on slot 1 does
    // not recompute padding. For example, setSelf leaves 0x4, and 0x4 & 0x1d = 0x4, so this branch
    // runs.
    if ((dirtyFlags & 0x1dL) != 0) {



        if (self != null) {
            // read self.surface
            selfSurface = self.getSurface();
        }
        // Moves slot 0's listener to whatever surface self returns now, so later insets changes on
        // that surface reach onChangeSelfSurface.
        updateRegistration(0, selfSurface);


        if (selfSurface != null) {
            // read self.surface.insets
            selfSurfaceInsets = selfSurface.getInsets();
        }


        if (selfSurfaceInsets != null) {
            // read self.surface.insets.end
            androidxDatabindingViewDataBindingSafeUnboxSelfSurfaceInsetsEnd = selfSurfaceInsets.getEnd();
            // read self.surface.insets.start
            androidxDatabindingViewDataBindingSafeUnboxSelfSurfaceInsetsStart = selfSurfaceInsets.getStart();
        }
    }
    if ((dirtyFlags & 0x1dL) != 0) {

        // Start and end follow the layout direction, so in a right-to-left layout the start inset
        // pads the right edge.
        ViewBindingAdapter.setPaddingStart(this.mainview, androidxDatabindingViewDataBindingSafeUnboxSelfSurfaceInsetsStart);
        ViewBindingAdapter.setPaddingEnd(this.mainview, androidxDatabindingViewDataBindingSafeUnboxSelfSurfaceInsetsEnd);
    }
  }
}
