/*
 * Fills a file list row from a File, an ObservableCurrentTime and two click listeners, rewriting
 * only the views whose inputs changed. Each setter stores its value, sets one bit in mDirtyFlags
 * and requests a rebind. Changes inside the observed current time arrive through onFieldChange and
 * set bits the same way. executeBindings takes and clears the bits, adds derived bits for the
 * directory or non-directory case, and writes the views those bits cover. Directories get a folder
 * icon and hidden size and elapsed views; other entries get an article icon, a byte size and the
 * time since modification.
 */
package com.github.kr328.clash.design.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.model.File;
import com.github.kr328.clash.design.ui.ObservableCurrentTime;
import com.github.kr328.clash.design.util.BindingKt;
import com.github.kr328.clash.design.util.I18nKt;
import com.github.kr328.clash.design.util.IntervalKt;

public class AdapterFileBindingImpl extends AdapterFileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final TextView nameView;

  @NonNull
  private final TextView sizeView;

  @NonNull
  private final View heightView;

  /**
   * Bit meanings: 0x1 current time object, 0x2 more, 0x4 open, 0x8 file, 0x10 current time value,
   * 0x20 full refresh. Higher bits are only set on the local copy inside executeBindings.
   */
  private long mDirtyFlags = -1L;

  public AdapterFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root tree and returns seven views by index. The private constructor
    // casts each slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private AdapterFileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field is reserved, slot 0, which setCurrentTime uses to observe the current time.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[1]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[0]
        );
    this.elapsedView.setTag(null);
    this.iconView.setTag(null);
    this.nameView = (android.widget.TextView) bindings[2];
    this.nameView.setTag(null);
    this.sizeView = (android.widget.TextView) bindings[3];
    this.sizeView.setTag(null);
    this.heightView = (android.view.View) bindings[5];
    this.heightView.setTag(null);
    this.menuView.setTag(null);
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 alone triggers a full pass, because every mask tested in executeBindings includes
        // that bit.
        mDirtyFlags = 0x20L;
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
    // Returns false for an id this binding does not use. A variable of the wrong type fails with
    // ClassCastException in the cast.
    boolean variableSet = true;
    if (BR.more == variableId) {
      setMore((android.view.View.OnClickListener) variable);
    }
    else if (BR.currentTime == variableId) {
      setCurrentTime((com.github.kr328.clash.design.ui.ObservableCurrentTime) variable);
    }
    else if (BR.open == variableId) {
      setOpen((android.view.View.OnClickListener) variable);
    }
    else if (BR.file == variableId) {
      setFile((com.github.kr328.clash.design.model.File) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMore(@Nullable android.view.View.OnClickListener More) {
    this.mMore = More;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.more);
    super.requestRebind();
  }

  public void setCurrentTime(@Nullable com.github.kr328.clash.design.ui.ObservableCurrentTime CurrentTime) {
    // Registers the object in slot 0 so its property changes reach onFieldChange. Any object
    // previously in that slot stops being observed.
    updateRegistration(0, CurrentTime);
    this.mCurrentTime = CurrentTime;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.currentTime);
    super.requestRebind();
  }

  public void setOpen(@Nullable android.view.View.OnClickListener Open) {
    this.mOpen = Open;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.open);
    super.requestRebind();
  }

  public void setFile(@Nullable com.github.kr328.clash.design.model.File File) {
    this.mFile = File;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.file);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCurrentTime((com.github.kr328.clash.design.ui.ObservableCurrentTime) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCurrentTime(com.github.kr328.clash.design.ui.ObservableCurrentTime CurrentTime, int fieldId) {
    // BR._all is handled like replacing the object (0x1), and BR.value sets 0x10. Any other
    // property returns false and causes no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.value) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a setter running during binding marks a
    // new pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener more = mMore;
    ObservableCurrentTime currentTime = mCurrentTime;
    android.view.View.OnClickListener open = mOpen;
    File file = mFile;
    String fileIsDirectoryNullSizeString = null;
    String sizeString = null;
    long currentTimeValue = 0;
    long fileSize = 0;
    int fileIsDirectoryViewGONEViewVISIBLE = 0;
    String fileName = null;
    String elapsedString = null;
    boolean fileIsDirectory = false;
    Drawable fileIcon = null;
    String fileIsDirectoryNullElapsedString = null;
    long fileLastModified = 0;

    // 0x39 covers every input of the elapsed text: the time object, the file, the time value, or a
    // full refresh.
    if ((dirtyFlags & 0x39L) != 0) {
      // The name is re-read only when the file changed or on a full refresh; a time tick leaves it
      // alone.
      if ((dirtyFlags & 0x28L) != 0 && file != null) {
        fileName = file.getName();
      }
      // A null file counts as a regular file, so it gets the article icon, a size of 0 and a null
      // name.
      if (file != null) {
        fileIsDirectory = file.isDirectory();
      }
      // mark which of the dependent values (size or elapsed time) must be evaluated
      if ((dirtyFlags & 0x28L) != 0) {
        if (fileIsDirectory) {
          dirtyFlags |= 0x80L | 0x200L | 0x800L;
        }
        else {
          dirtyFlags |= 0x40L | 0x100L | 0x400L;
        }
      }
      if ((dirtyFlags & 0x39L) != 0) {
        // For example, a value tick on a non-directory sets only 0x10. That passes the 0x39 test
        // and adds 0x1000, so only the elapsed text is recomputed.
        if (fileIsDirectory) {
          dirtyFlags |= 0x2000L;
        }
        else {
          dirtyFlags |= 0x1000L;
        }
      }
      if ((dirtyFlags & 0x28L) != 0) {
        fileIsDirectoryViewGONEViewVISIBLE = fileIsDirectory ? View.GONE : View.VISIBLE;
        fileIcon = fileIsDirectory
            ? AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ic_outline_folder)
            : AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ic_outline_article);
      }
    }
    if ((dirtyFlags & 0x1000L) != 0) {
      if (file != null) {
        fileLastModified = file.getLastModified();
      }
      if (currentTime != null) {
        currentTimeValue = currentTime.getValue();
      }
      // For a current time value of 10000 and a last modification of 4000, the formatter receives
      // 6000.
      elapsedString = IntervalKt.elapsedIntervalString(currentTimeValue - fileLastModified, getRoot().getContext());
    }
    // 0x40 is set only when a non-directory file changed, so the byte string is not rebuilt on
    // time ticks.
    if ((dirtyFlags & 0x40L) != 0) {
      if (file != null) {
        fileSize = file.getSize();
      }
      sizeString = I18nKt.toBytesString(fileSize);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      // Directories get null size and elapsed texts, and their views are hidden as well.
      fileIsDirectoryNullSizeString = fileIsDirectory ? null : sizeString;
    }
    if ((dirtyFlags & 0x39L) != 0) {
      fileIsDirectoryNullElapsedString = fileIsDirectory ? null : elapsedString;
    }
    if ((dirtyFlags & 0x39L) != 0) {
      TextViewBindingAdapter.setText(elapsedView, fileIsDirectoryNullElapsedString);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      elapsedView.setVisibility(fileIsDirectoryViewGONEViewVISIBLE);
      ViewBindingAdapter.setBackground(iconView, fileIcon);
      TextViewBindingAdapter.setText(nameView, fileName);
      TextViewBindingAdapter.setText(sizeView, fileIsDirectoryNullSizeString);
      sizeView.setVisibility(fileIsDirectoryViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // The minimum height is one and a half times item_tailing_component_size, so 32 px becomes
      // 48 px. It is set only on a full refresh.
      BindingKt.bindMinHeight(heightView, heightView.getResources().getDimension(R.dimen.item_tailing_component_size) * 1.5f);
    }
    // Each listener is reattached only when its own variable changed or on a full refresh. A null
    // listener is passed through unchanged.
    if ((dirtyFlags & 0x22L) != 0) {
      menuView.setOnClickListener(more);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      rootView.setOnClickListener(open);
    }
  }
}
