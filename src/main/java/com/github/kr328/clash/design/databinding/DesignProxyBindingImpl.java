/*
 * Keeps the proxy screen's padding in step with the window insets of the bound ProxyDesign's
 * surface, and routes clicks on the two URL-test views to that design. setSelf and change events
 * from the observed Surface set bits in mDirtyFlags and ask for a rebind. executeBindings then
 * snapshots and clears those bits, re-registers the surface as observed field 0, reads
 * self.surface.insets and applies them as paddings. Click listeners are installed only on the bit
 * that invalidateAll sets, and they call back into _internalCallbackOnClick with their source id.
 */
package com.github.kr328.clash.design.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;

public class DesignProxyBindingImpl extends DesignProxyBinding implements com.github.kr328.clash.design.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that carry no bound expression are found by id and placed in slots 6 to 11 of the
    // bindings array; slots 0 to 5 hold the views the binding writes to.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.empty_view, 6);
    sViewsWithIds.put(R.id.base_swipeRefreshLayout, 7);
    sViewsWithIds.put(R.id.recycler_view, 8);
    sViewsWithIds.put(R.id.url_test_layout, 9);
    sViewsWithIds.put(R.id.url_test_progress_view, 10);
    sViewsWithIds.put(R.id.menu_view, 11);
  }
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
  @NonNull
  private final android.widget.RelativeLayout relativeLayout;
  @NonNull
  private final android.widget.FrameLayout frameLayout;
  // variables
  @Nullable
  private final android.view.View.OnClickListener urlTestFloatClickListener;
  @Nullable
  private final android.view.View.OnClickListener urlTestClickListener;

  public DesignProxyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 sizes the bindings array to hold slots 0 to 11, which are used in the constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private DesignProxyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed fields; only the Surface at local field 0 is ever
    // registered.
    super(bindingComponent, root, 1
        , (com.github.kr328.clash.design.view.ActivityBarLayout) bindings[1]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.ProgressBar) bindings[10]
        , (android.widget.ImageView) bindings[3]
        );
    // Clearing each tag after mapBindings has found the view leaves the tag free for other use.
    this.activityBarLayout.setTag(null);
    this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.relativeLayout = (android.widget.RelativeLayout) bindings[2];
    this.relativeLayout.setTag(null);
    this.frameLayout = (android.widget.FrameLayout) bindings[4];
    this.frameLayout.setTag(null);
    this.urlTestFloatView.setTag(null);
    this.urlTestView.setTag(null);
    setRootTag(root);
    // listeners
    urlTestFloatClickListener = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 2);
    urlTestClickListener = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 1);
    // Without this no binding pass would be scheduled, so the paddings and click listeners would
    // never be applied.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x8 is enough for a full pass, because 0x8 falls inside the 0xf mask; the next
        // pass recomputes the paddings and also reinstalls the listeners.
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
    // Only the self variable is known here; any other id leaves all state untouched and returns
    // false.
    if (BR.self == variableId) {
      setSelf((com.github.kr328.clash.design.ProxyDesign) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setSelf(@Nullable com.github.kr328.clash.design.ProxyDesign Self) {
    this.mSelf = Self;
    synchronized(this) {
      // Bit 0x2 is inside the 0xf mask, so the next pass recomputes the paddings. It does not
      // reinstall the listeners, which needs 0x8.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.self);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        // Local field 0 is the Surface registered by updateRegistration in executeBindings, and it
        // is the only local field.
        case 0 :
            return onChangeSelfSurface((com.github.kr328.clash.design.ui.Surface) object, fieldId);
    }
    return false;
  }
  private boolean onChangeSelfSurface(com.github.kr328.clash.design.ui.Surface SelfSurface, int fieldId) {
    // A whole-object change sets 0x1 and an insets change sets 0x4. Returning true makes the base
    // class schedule a rebind; any other field id is ignored.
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
      // Copying and zeroing the flags under the lock means a change that arrives during this pass
      // sets fresh bits and gets its own pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int selfSurfaceInsetsEnd = 0;
    com.github.kr328.clash.design.ui.Insets selfSurfaceInsets = null;
    int selfSurfaceInsetsBottom = 0;
    com.github.kr328.clash.design.ui.Surface selfSurface = null;
    com.github.kr328.clash.design.ProxyDesign self = mSelf;
    int selfSurfaceInsetsStart = 0;
    int selfSurfaceInsetsTop = 0;

    // Any of the four bits leads here, so every change recomputes all four inset values together.
    if ((dirtyFlags & 0xfL) != 0) {



        if (self != null) {
            // read self.surface
            selfSurface = self.getSurface();
        }
        // Registering on every pass moves the change listener to the current surface. With a null
        // self or surface, the old registration is dropped.
        updateRegistration(0, selfSurface);


        if (selfSurface != null) {
            // read self.surface.insets
            selfSurfaceInsets = selfSurface.getInsets();
        }


        // If self, surface or insets is null, all four values stay 0, so every padding resets to
        // 0.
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
    }
    if ((dirtyFlags & 0xfL) != 0) {

        // The top inset pads the activity bar, start and end pad the coordinator layout, and the
        // bottom inset pads the frame layout at slot 4. For example, insets of start 0, top 24,
        // end 0 and bottom 48 give the bar a top padding of 24 and the frame a bottom padding of
        // 48.
        androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.activityBarLayout, selfSurfaceInsetsTop);
        androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.coordinatorLayout, selfSurfaceInsetsStart);
        androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.coordinatorLayout, selfSurfaceInsetsEnd);
        androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.frameLayout, selfSurfaceInsetsBottom);
    }
    // Only invalidateAll sets 0x8, so the listeners are set on the first pass and after full
    // invalidations, not on every self or surface change.
    if ((dirtyFlags & 0x8L) != 0) {

        this.urlTestFloatView.setOnClickListener(urlTestFloatClickListener);
        this.urlTestView.setOnClickListener(urlTestClickListener);
    }
  }
  // callbacks
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // self
    com.github.kr328.clash.design.ProxyDesign self = mSelf;
    // self != null
    boolean selfJavaLangObjectNull = false;



    // mSelf is read once above, so the null check and the call see the same design even if setSelf
    // runs meanwhile. Both ids call requestUrlTesting, so both views trigger the same request, and
    // a click while self is null does nothing.
    switch(sourceId) {
      case 2: {
        // self != null
        selfJavaLangObjectNull = (self) != (null);
        if (selfJavaLangObjectNull) {




            self.requestUrlTesting();
        }
        break;
      }
      case 1: {
        // self != null
        selfJavaLangObjectNull = (self) != (null);
        if (selfJavaLangObjectNull) {




            self.requestUrlTesting();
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
