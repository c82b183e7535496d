/*
 * Renders a FetchStatus into the dialog's text view. setState stores the value, sets dirty bit
 * 0x1, notifies observers and requests a rebind. executeBindings later reads the state's action,
 * turns it into text through I18nKt.toString with the root view's Context, and puts that text on
 * the TextView.
 */
package com.github.kr328.clash.design.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.util.I18nKt;

/**
 * Binding for dialog_fetch_status: the text shows the step of the current state. Bit 0x1 is
 * state, bit 0x2 a full rebind.
 */
public class DialogFetchStatusBindingImpl extends DialogFetchStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public DialogFetchStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 2 view slots: bindings[0] is the root LinearLayout and bindings[1] is the
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogFetchStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // This schedules the first pass so the text is set even if setState is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, yet executeBindings tests 0x3, so the first pass still sets the
                // text, left empty while state is null.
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
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (BR.state == variableId) {
            // The cast throws ClassCastException if the value is not a FetchStatus.
            setState((com.github.kr328.clash.core.model.FetchStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable com.github.kr328.clash.core.model.FetchStatus State) {
        this.mState = State;
        synchronized(this) {
            // OR-ing keeps bits already pending from an earlier invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.state hear about the change before the view is updated; the text changes
        // only on the next executeBindings.
        notifyPropertyChanged(BR.state);
        // This schedules executeBindings rather than running it now, so several setState calls
        // before the next frame end in one update.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        // The field is read once into a local, so the whole pass uses one value.
        com.github.kr328.clash.core.model.FetchStatus state = mState;
        com.github.kr328.clash.core.model.FetchStatus.Action stateAction = null;
        java.lang.String stateActionText = null;

        // Either bit, a state change (0x1) or a full rebind (0x2), causes the text to be
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null state leaves the text empty.
                if (state != null) {
                    // read state.action
                    stateAction = state.getAction();
                    // read I18nKt.toString(state.action, getRoot().getContext())
                    stateActionText = I18nKt.toString(stateAction, getRoot().getContext());
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the new text equals what the view
            // already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stateActionText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
}
