/*
 * Drives the profile menu: four clickable labels whose visibility depends on the bound Profile,
 * and whose clicks go to the ProfilesDesign master together with the Dialog and the Profile. The
 * setters only store a value, set its dirty bit and request a rebind. Nothing is observed, so a
 * change inside an existing Profile object is not seen until setProfile or invalidateAll is called
 * again. executeBindings reads the profile, decides which labels show, and attaches the click
 * listeners only on a full invalidation. Each listener carries a source id from 1 to 4, which
 * _internalCallbackOnClick turns into one master action.
 */
package com.github.kr328.clash.design.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.BR;

public class DialogProfilesMenuBindingImpl extends DialogProfilesMenuBinding implements com.github.kr328.clash.design.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, the five slots hold only the root LinearLayout at slot 0 and the four
     * labels at slots 1 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.github.kr328.clash.design.view.LargeActionLabel mboundView1;
    @NonNull
    private final com.github.kr328.clash.design.view.LargeActionLabel mboundView2;
    @NonNull
    private final com.github.kr328.clash.design.view.LargeActionLabel mboundView3;
    @NonNull
    private final com.github.kr328.clash.design.view.LargeActionLabel mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    public DialogProfilesMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogProfilesMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means none of the variables is observed for changes to its own
        // properties.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.github.kr328.clash.design.view.LargeActionLabel) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.github.kr328.clash.design.view.LargeActionLabel) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.github.kr328.clash.design.view.LargeActionLabel) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.github.kr328.clash.design.view.LargeActionLabel) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 3);
        // Each listener carries the source id that _internalCallbackOnClick switches on.
        // mCallback43 has id 1 (update, label 1), mCallback44 has id 2 (edit, label 2),
        // mCallback45 has id 3 (duplicate, label 3) and mCallback46 has id 4 (delete, label 4).
        // They are created before invalidateAll, so they exist by the first executeBindings.
        mCallback46 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 4);
        mCallback43 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 1);
        mCallback44 = new com.github.kr328.clash.design.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-rebind bit. It is the only bit that makes executeBindings
                // attach the click listeners, and it also makes it recompute label visibility.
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
        // Accepts master, profile and self; any other id returns false.
        if (BR.master == variableId) {
            setMaster((com.github.kr328.clash.design.ProfilesDesign) variable);
        }
        else if (BR.profile == variableId) {
            setProfile((com.github.kr328.clash.service.model.Profile) variable);
        }
        else if (BR.self == variableId) {
            setSelf((android.app.Dialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMaster(@Nullable com.github.kr328.clash.design.ProfilesDesign Master) {
        // Bit 0x1 is never tested when updating views, because master is read only when a label is
        // clicked.
        this.mMaster = Master;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.master);
        super.requestRebind();
    }
    @Override
    public void setProfile(@Nullable com.github.kr328.clash.service.model.Profile Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.profile);
        super.requestRebind();
    }
    @Override
    public void setSelf(@Nullable android.app.Dialog Self) {
        // Self is likewise read only at click time, so bit 0x4 changes no view.
        this.mSelf = Self;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no field of this binding is registered for observation.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.github.kr328.clash.design.ProfilesDesign master = mMaster;
        com.github.kr328.clash.service.model.Profile profile = mProfile;
        boolean profileImported = false;
        android.app.Dialog self = mSelf;
        int profileImportedViewVISIBLEViewGONE = 0;
        boolean profileTypeTypeFile = false;
        com.github.kr328.clash.service.model.Profile.Type profileType = null;
        int profileImportedProfileTypeTypeFileBooleanFalseViewVISIBLEViewGONE = 0;
        boolean profileImportedProfileTypeTypeFileBooleanFalse = false;

        // 0xa combines the profile bit 0x2 and the full-rebind bit 0x8, so visibility is
        // recomputed only for those two. A null profile counts as not imported.
        if ((dirtyFlags & 0xaL) != 0) {



                    if (profile != null) {
                        // read profile.imported
                        profileImported = profile.getImported();
                    }
            // Bits from 0x10 upward are added only to the local copy, to record which branch was
            // taken. 0x20 marks an imported profile and gates the read of profile.type below.
            if((dirtyFlags & 0xaL) != 0) {
                if(profileImported) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                    // read profile.imported ? View.VISIBLE : View.GONE
                    profileImportedViewVISIBLEViewGONE = ((profileImported) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The type is read only for imported profiles, because an unimported profile hides the
        // update label whatever its type.
        if ((dirtyFlags & 0x20L) != 0) {

                    if (profile != null) {
                        // read profile.type
                        profileType = profile.getType();
                    }


                    // read (profile.type) != (com.github.kr328.clash.service.model.Profile.Type.File)
                    profileTypeTypeFile = (profileType) != (com.github.kr328.clash.service.model.Profile.Type.File);
        }

        // Label 1 shows only for an imported profile whose type is not File. For example, an
        // imported File profile gives false here, so label 1 is GONE while label 3 stays VISIBLE.
        // A profile that is not imported hides both labels.
        if ((dirtyFlags & 0xaL) != 0) {

                    // read profile.imported ? (profile.type) != (com.github.kr328.clash.service.model.Profile.Type.File) : false
                    profileImportedProfileTypeTypeFileBooleanFalse = ((profileImported) ? (profileTypeTypeFile) : (false));
            if((dirtyFlags & 0xaL) != 0) {
                if(profileImportedProfileTypeTypeFileBooleanFalse) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                    // read (profile.imported ? (profile.type) != (com.github.kr328.clash.service.model.Profile.Type.File) : false) ? View.VISIBLE : View.GONE
                    profileImportedProfileTypeTypeFileBooleanFalseViewVISIBLEViewGONE = ((profileImportedProfileTypeTypeFileBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers, so
        // later setter calls leave them in place.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback43);
            this.mboundView2.setOnClickListener(mCallback44);
            this.mboundView3.setOnClickListener(mCallback45);
            this.mboundView4.setOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Labels 2 and 4 get no visibility here and keep whatever the layout gives them.
            this.mboundView1.setVisibility(profileImportedProfileTypeTypeFileBooleanFalseViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(profileImportedViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // master
        com.github.kr328.clash.design.ProfilesDesign master = mMaster;
        // profile
        com.github.kr328.clash.service.model.Profile profile = mProfile;
        // self
        android.app.Dialog self = mSelf;


        // The fields are read at click time, so a click uses whatever master, profile and self
        // were last set, even if no rebind has run yet. A null master makes every click do
        // nothing, while a null self or profile is passed on as is.
        switch(sourceId) {
            case 1: {
                // master != null
                boolean masterJavaLangObjectNull = false;

                masterJavaLangObjectNull = (master) != (null);
                if (masterJavaLangObjectNull) {



                    master.requestUpdate(self, profile);
                }
                break;
            }
            case 2: {
                // master != null
                boolean masterJavaLangObjectNull1 = false;

                masterJavaLangObjectNull1 = (master) != (null);
                if (masterJavaLangObjectNull1) {



                    master.requestEdit(self, profile);
                }
                break;
            }
            case 3: {
                // master != null
                boolean masterJavaLangObjectNull2 = false;

                masterJavaLangObjectNull2 = (master) != (null);
                if (masterJavaLangObjectNull2) {



                    master.requestDuplicate(self, profile);
                }
                break;
            }
            case 4: {
                // master != null
                boolean masterJavaLangObjectNull3 = false;

                masterJavaLangObjectNull3 = (master) != (null);
                if (masterJavaLangObjectNull3) {



                    master.requestDelete(self, profile);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): master
        flag 1 (0x2L): profile
        flag 2 (0x4L): self
        flag 3 (0x8L): null
    flag mapping end*/
}
