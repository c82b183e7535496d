/*
 * Shows one LogMessage as three texts: the level name, the time formatted with the root view's
 * context, and the message text. setMessage stores the message, sets bit 0x1 and requests a
 * rebind, while invalidateAll sets 0x2. executeBindings takes and clears those bits under the
 * lock. If either bit is set, it reads the level, time and text and writes all three views. No
 * observable is registered, so onFieldChange never causes a rebind.
 */
package com.github.kr328.clash.design.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.kr328.clash.core.model.LogMessage;
import com.github.kr328.clash.design.BR;
import com.github.kr328.clash.design.util.I18nKt;

import java.util.Date;

public class AdapterLogMessageBindingImpl extends AdapterLogMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final LinearLayout container;

  @NonNull
  private final TextView levelView;

  @NonNull
  private final TextView timeView;

  @NonNull
  private final TextView messageView;

  /**
   * Bits: 0x1 means the message was replaced and 0x2 means a full refresh. Zero means the views
   * already match the current message.
   */
  private long mDirtyFlags = -1L;

  public AdapterLogMessageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns the layout's four views in this order: container, level, time, message.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AdapterLogMessageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields are passed because nothing here is observed.
    super(bindingComponent, root, 0);
    this.container = (android.widget.LinearLayout) bindings[0];
    this.container.setTag(null);
    this.levelView = (android.widget.TextView) bindings[1];
    this.levelView.setTag(null);
    this.timeView = (android.widget.TextView) bindings[2];
    this.timeView.setTag(null);
    this.messageView = (android.widget.TextView) bindings[3];
    this.messageView.setTag(null);
    setRootTag(root);
    // Queues the first bind so the texts are written even if no message is ever set.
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
    // Any other id returns false. A value that is not a LogMessage fails in the cast.
    if (BR.message == variableId) {
      setMessage((com.github.kr328.clash.core.model.LogMessage) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMessage(@Nullable LogMessage Message) {
    this.mMessage = Message;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.message);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Clearing under the lock means a setMessage call during binding schedules another pass
    // instead of being dropped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LogMessage message = mMessage;
    String messageText = null;
    Date messageTime = null;
    LogMessage.Level messageLevel = null;
    String formattedTime = null;
    String messageLevelName = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null message, all three locals stay null, so the level and message views get null
      // text.
      if (message != null) {
        messageLevel = message.getLevel();
        messageTime = message.getTime();
        messageText = message.getMessage();
      }
      if (messageLevel != null) {
        // name() gives the enum constant's declared name, regardless of any toString override.
        messageLevelName = messageLevel.name();
      }
      formattedTime = I18nKt.format(messageTime, getRoot().getContext(), false, true);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(levelView, messageLevelName);
      TextViewBindingAdapter.setText(timeView, formattedTime);
      TextViewBindingAdapter.setText(messageView, messageText);
    }
  }
}
