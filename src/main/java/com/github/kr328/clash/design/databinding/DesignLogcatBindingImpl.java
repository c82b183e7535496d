/*
 * Binds design_logcat, whose one expression sets the title text from the streaming flag.
 * setStreaming, called directly or through setVariable with BR.streaming, stores the value, sets
 * bit 0x1, notifies listeners and requests a rebind. invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the flags under the lock; if either bit is set, it picks the
 * live or saved title and writes it to the title view. The list view is only exposed, and nothing
 * is bound to it.
 */
package com.github.kr328.clash.design.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;

/**
 * Binding for design_logcat. Dirty bits: 0x1 streaming, 0x2 full invalidate.
 */
public class DesignLogcatBindingImpl extends DesignLogcatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list has an id, so mapping finds it by id and puts it in slot 2; the title view is
        // found through its tag instead.
        sViewsWithIds.put(R.id.recycler_list, 2);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public DesignLogcatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 is the root, 1 the tagged title and 2 the list found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DesignLogcatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered: streaming is a plain boolean, so changes arrive
        // only through setStreaming.
        super(bindingComponent, root, 0
            , (com.github.kr328.clash.design.view.AppRecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // The title view's tag is cleared once the view has been mapped.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets 0x2 so that the first pass writes the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.streaming == variableId) {
            // The cast and unboxing mean a null variable throws NullPointerException and a
            // non-Boolean one throws ClassCastException.
            setStreaming(((java.lang.Boolean) variable).booleanValue());
        }
        else {
            // An unknown id returns false, telling the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setStreaming(boolean Streaming) {
        this.mStreaming = Streaming;
        synchronized(this) {
            // The bit is set before the notify and the rebind request, so the pass that follows
            // sees it.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for BR.streaming are told about the change; the rebind then
        // refreshes the title.
        notifyPropertyChanged(BR.streaming);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean streaming = mStreaming;
        java.lang.String streamingTitle = null;

        // Mask 0x3 covers both bits. For example, after construction the flags are 0x2, and 0x2 &
        // 0x3 = 2, which is not zero, so the title is computed from the default false and becomes
        // the saved-log text.
        if ((dirtyFlags & 0x3L) != 0) {
            // streaming ? "实时日志" : "历史日志"
            streamingTitle = ((streaming) ? ("实时日志") : ("历史日志"));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Skipped when neither bit is set, so an unrelated rebind leaves the title as it is.
            TextViewBindingAdapter.setText(this.mboundView1, streamingTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): streaming
        flag 1 (0x2L): null
    flag mapping end*/
}
