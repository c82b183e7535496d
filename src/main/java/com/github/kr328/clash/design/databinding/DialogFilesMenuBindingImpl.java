/*
 * Binds the file menu's single action label to a click callback that forwards to
 * master.requestImport with the current self and file. The three setters only store a value, set
 * their own dirty bit, notify observers and request a rebind. executeBindings ignores those bits
 * and attaches mCallback1 only on the full rebind bit 0x8. Because the click handler reads
 * mMaster, mSelf and mFile at click time, a later change to any of them takes effect without a new
 * binding pass.
 */
package com.github.kr328.clash.design.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.BR;

/**
 * Binds the file menu. Its one item calls master.requestImport(self, file) through
 * _internalCallbackOnClick with source id 1.
 */
public class DialogFilesMenuBindingImpl extends DialogFilesMenuBinding implements com.github.kr328.clash.design.generated.callback.OnClickListener.Listener {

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
    private final com.github.kr328.clash.design.view.LargeActionLabel mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public DialogFilesMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 2 view slots: the root LinearLayout at index 0 and the action label at index
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogFilesMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because no observable object is watched.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.github.kr328.clash.design.view.LargeActionLabel) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 1);
        // This sets the full-rebind bit once the listener exists; the listener is attached on the
        // next binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, the only one that attaches the click listener.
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
        // Ids are compared against the BR constants in turn; an unknown id sets nothing and
        // returns false.
        if (BR.master == variableId) {
            setMaster((com.github.kr328.clash.design.FilesDesign) variable);
        }
        else if (BR.self == variableId) {
            setSelf((android.app.Dialog) variable);
        }
        else if (BR.file == variableId) {
            setFile((com.github.kr328.clash.design.model.File) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMaster(@Nullable com.github.kr328.clash.design.FilesDesign Master) {
        this.mMaster = Master;
        synchronized(this) {
            // executeBindings does not test bit 0x1, so setting master alone schedules a pass that
            // changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.master);
        super.requestRebind();
    }
    @Override
    public void setSelf(@Nullable android.app.Dialog Self) {
        this.mSelf = Self;
        synchronized(this) {
            // Bit 0x2 is likewise unused by executeBindings; the new dialog is only seen at click
            // time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }
    @Override
    public void setFile(@Nullable com.github.kr328.clash.design.model.File File) {
        this.mFile = File;
        synchronized(this) {
            // Bit 0x4 works the same way; the file is read only when the label is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.file);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read at click time, so only the listener is bound.
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is set again only on full rebinds, for example after invalidateAll.
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // master
        com.github.kr328.clash.design.FilesDesign master = mMaster;
        // self
        android.app.Dialog self = mSelf;
        // file
        com.github.kr328.clash.design.model.File file = mFile;
        // master != null
        boolean masterJavaLangObjectNull = false;



        // A null master drops the click silently. self and file are not checked and may reach
        // requestImport as null.
        masterJavaLangObjectNull = (master) != (null);
        if (masterJavaLangObjectNull) {



            // The call uses the values current at click time, not those of the last binding pass.
            master.requestImport(self, file);
        }
    }
    /* flag mapping
        flag 0 (0x1L): master
        flag 1 (0x2L): self
        flag 2 (0x4L): file
        flag 3 (0x8L): null
    flag mapping end*/
}
