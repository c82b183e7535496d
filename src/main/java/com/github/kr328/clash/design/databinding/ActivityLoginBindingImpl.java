/*
 * Builds the activity_login binding by walking the inflated tree once with mapBindings and handing
 * the views it finds to the parent constructor. mapBindings fills an array where slot 0 is the
 * FrameLayout root and slots 1 to 16 are the views listed in sViewsWithIds. The parent takes its
 * views in name order while the slots follow the layout, so the constructor picks every slot by
 * index. With no variables and no observed fields, the dirty-flag methods only record whether a
 * rebind is still waiting.
 */
package com.github.kr328.clash.design.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.R;

/**
 * Login screen. It has no variables: the 16 views are found by id, in document order, and
 * LoginActivity drives them itself.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-only views take the slots after the root, in document order, below the count 17
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_background, 1);
        sViewsWithIds.put(R.id.login_logo_image, 2);
        sViewsWithIds.put(R.id.login_email_edit_text, 3);
        sViewsWithIds.put(R.id.login_password_edit_text, 4);
        sViewsWithIds.put(R.id.toggle_password_visibility, 5);
        sViewsWithIds.put(R.id.login_agreement_check_box, 6);
        sViewsWithIds.put(R.id.login_login_button, 7);
        sViewsWithIds.put(R.id.login_register, 8);
        sViewsWithIds.put(R.id.login_forgot_password, 9);
        sViewsWithIds.put(R.id.login_probe_status_container, 10);
        sViewsWithIds.put(R.id.login_probe_status_icon, 11);
        sViewsWithIds.put(R.id.login_probe_status_text, 12);
        sViewsWithIds.put(R.id.login_footer_text, 13);
        sViewsWithIds.put(R.id.login_kefu_fab, 14);
        sViewsWithIds.put(R.id.login_kefu_unread_badge, 15);
        sViewsWithIds.put(R.id.login_kefu_unread_count, 16);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Starts at -1 (all bits set), so the binding counts as pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * Mapping runs inside the this(...) call because the private constructor needs the finished
     * array as its argument.
     */
    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered. The casts follow the
        // parent's parameter order, not the slot order. For example, the first parameter (the
        // check box) is slot 6 and the second (the background) is slot 1. Swapping two indices of
        // different view types throws ClassCastException here, while swapping two TextViews would
        // silently show the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            );
        // Slot 0 is the root. Its tag is cleared once lookup is done, freeing it for other use.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later bind of the same view finds it instead of
        // building another.
        setRootTag(root);
        // Leaves the binding pending and schedules a pass, which here only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class sets. Any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the writes in invalidateAll and executeBindings. The method reports
        // true from construction until the first pass, and again after every invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Always false, because no field was registered and so no change can dirty this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so this only clears the pending flags.
        long dirtyFlags = 0;
        // Reading and clearing happen in one locked step. An invalidateAll that runs concurrently
        // is either cleared here or lands afterwards and stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
