/*
 * Keeps the settings screen's paddings in step with the window insets of the bound
 * SettingsDesign's surface, and turns clicks on four labels into SettingsDesign requests. setSelf
 * and changes of the observed Surface set bits in mDirtyFlags and ask for a rebind.
 * executeBindings snapshots and clears those bits, re-registers the surface as observed field 0,
 * reads its insets and applies them as paddings, adding the toolbar height to the top padding of
 * the linear layout. Click listeners are installed only on the bit that invalidateAll sets, and
 * they report back through _internalCallbackOnClick with a source id from 1 to 4.
 */
package com.github.kr328.clash.design.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;

public class DesignSettingsBindingImpl extends DesignSettingsBinding implements com.github.kr328.clash.design.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only scroll_root is found by id; it takes slot 7, the last of the eight slots, while slots 0
    // to 6 hold the views the binding writes to.
    sViewsWithIds.put(R.id.scroll_root, 7);
  }
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
  /**
   * This layout at slot 1 receives the combined top padding and the bottom inset.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  /**
   * The four labels at slots 2 to 5 each get one click listener in executeBindings.
   */
  @NonNull
  private final com.github.kr328.clash.design.view.ActionLabel mboundView2;
  @NonNull
  private final com.github.kr328.clash.design.view.ActionLabel mboundView3;
  @NonNull
  private final com.github.kr328.clash.design.view.ActionLabel mboundView4;
  @NonNull
  private final com.github.kr328.clash.design.view.ActionLabel mboundView5;
  // variables
  @Nullable
  private final android.view.View.OnClickListener mboundView4androidViewViewOnClickListener;
  @Nullable
  private final android.view.View.OnClickListener mboundView5androidViewViewOnClickListener;
  @Nullable
  private final android.view.View.OnClickListener mboundView2androidViewViewOnClickListener;
  @Nullable
  private final android.view.View.OnClickListener mboundView3androidViewViewOnClickListener;

  public DesignSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 sizes the bindings array to hold slots 0 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DesignSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field: the Surface registered at local field 0.
    super(bindingComponent, root, 1
        , (com.github.kr328.clash.design.view.ActivityBarLayout) bindings[6]
        , (com.github.kr328.clash.design.view.ObservableScrollView) bindings[7]
        );
    // Clearing each tag after mapBindings has found the view leaves the tag free for other use.
    this.activityBarLayout.setTag(null);
    this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.github.kr328.clash.design.view.ActionLabel) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (com.github.kr328.clash.design.view.ActionLabel) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (com.github.kr328.clash.design.view.ActionLabel) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (com.github.kr328.clash.design.view.ActionLabel) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    // listeners
    mboundView4androidViewViewOnClickListener = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 3);
    mboundView5androidViewViewOnClickListener = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 4);
    mboundView2androidViewViewOnClickListener = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 1);
    mboundView3androidViewViewOnClickListener = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 2);
    // Schedules the first pass; without it the paddings and click listeners would never be
    // applied.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 lies inside the 0xf mask, so this single bit makes the next pass redo both the
        // paddings and the listeners.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first executeBindings clears the flags, and again after
        // any setSelf or surface change.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the self variable is accepted; any other id returns false and changes nothing.
    if (BR.self == variableId) {
      setSelf((com.github.kr328.clash.design.SettingsDesign) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSelf(@Nullable com.github.kr328.clash.design.SettingsDesign Self) {
    this.mSelf = Self;
    synchronized(this) {
      // Bit 0x2 triggers a padding recompute on the next pass but no listener reinstall, which
      // needs 0x8.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.self);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        // Local field 0 is the Surface registered in executeBindings, and it is the only observed
        // field.
        case 0 :
            return onChangeSelfSurface((com.github.kr328.clash.design.ui.Surface) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSelfSurface(com.github.kr328.clash.design.ui.Surface SelfSurface, int fieldId) {
    // A whole-object change sets 0x1 and an insets change sets 0x4. Returning true makes the base
    // class schedule a rebind; other field ids are ignored.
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
      // Taking and zeroing the flags under the lock lets a change made during the pass set new
      // bits for a later pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int selfSurfaceInsetsEnd = 0;
    com.github.kr328.clash.design.ui.Insets selfSurfaceInsets = null;
    int selfSurfaceInsetsBottom = 0;
    com.github.kr328.clash.design.ui.Surface selfSurface = null;
    com.github.kr328.clash.design.SettingsDesign self = mSelf;
    float paddingTopWithToolbar = 0;
    int selfSurfaceInsetsStart = 0;
    int selfSurfaceInsetsTop = 0;

    // Any of the four bits leads here, so the insets and the derived top padding are always
    // recomputed together.
    if ((dirtyFlags & 0xfL) != 0) {



        if (self != null) {
            // read self.surface
            selfSurface = self.getSurface();
        }
        // Re-registering each pass keeps the listener on the current surface and drops it when
        // self or its surface is null.
        updateRegistration(0, selfSurface);


        if (selfSurface != null) {
            // read self.surface.insets
            selfSurfaceInsets = selfSurface.getInsets();
        }


        // If self, surface or insets is null, the four insets stay 0.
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


        // getDimension gives the toolbar_height dimension in pixels as a float. For example, a top
        // inset of 24 and a dimension of 168 px give 192.0. With no insets the padding is the
        // toolbar height alone.
        paddingTopWithToolbar = ((float) selfSurfaceInsetsTop) + this.mboundView1.getResources().getDimension(R.dimen.toolbar_height);
    }
    if ((dirtyFlags & 0xfL) != 0) {

        // The top inset pads the activity bar, start and end pad the coordinator layout, and
        // mboundView1 gets the toolbar-adjusted top padding plus the bottom inset.
        androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.activityBarLayout, selfSurfaceInsetsTop);
        androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.coordinatorLayout, selfSurfaceInsetsStart);
        androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.coordinatorLayout, selfSurfaceInsetsEnd);
        androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView1, paddingTopWithToolbar);
        androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView1, selfSurfaceInsetsBottom);
    }
    // Only invalidateAll sets 0x8, so the listeners are not reinstalled on ordinary self or
    // surface changes.
    if ((dirtyFlags & 0x8L) != 0) {

        this.mboundView2.setOnClickListener(mboundView2androidViewViewOnClickListener);
        this.mboundView3.setOnClickListener(mboundView3androidViewViewOnClickListener);
        this.mboundView4.setOnClickListener(mboundView4androidViewViewOnClickListener);
        this.mboundView5.setOnClickListener(mboundView5androidViewViewOnClickListener);
    }
  }
  // callbacks
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // self
    com.github.kr328.clash.design.SettingsDesign self = mSelf;
    // self != null
    boolean selfJavaLangObjectNull = false;



    // mSelf is read once above, so the null check and the call use the same design. Id 1 sends
    // StartApp, 2 StartNetwork, 3 StartOverride and 4 StartMetaFeature; a click while self is null
    // does nothing.
    switch(sourceId) {
      case 3: {
        // self != null
        selfJavaLangObjectNull = (self) != (null);
        if (selfJavaLangObjectNull) {




            self.request(com.github.kr328.clash.design.SettingsDesign.Request.StartOverride);
        }
        break;
      }
      case 4: {
        // self != null
        selfJavaLangObjectNull = (self) != (null);
        if (selfJavaLangObjectNull) {




            self.request(com.github.kr328.clash.design.SettingsDesign.Request.StartMetaFeature);
        }
        break;
      }
      case 1: {
        // self != null
        selfJavaLangObjectNull = (self) != (null);
        if (selfJavaLangObjectNull) {




            self.request(com.github.kr328.clash.design.SettingsDesign.Request.StartApp);
        }
        break;
      }
      case 2: {
        // self != null
        selfJavaLangObjectNull = (self) != (null);
        if (selfJavaLangObjectNull) {




            self.request(com.github.kr328.clash.design.SettingsDesign.Request.StartNetwork);
        }
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): self.surface
      flag 1 (0x2L): self
      flag 2 (0x4L): self.surface.insets
      flag 3 (0x8L): null
    flag mapping end*/
}
