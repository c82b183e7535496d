/*
 * Declares the file menu dialog's bindable variables and the static factories for
 * dialog_files_menu. master is a FilesDesign, self is the Dialog that shows the menu, and file is
 * the File the menu acts on. The factories pass either the default component or a caller's
 * component to ViewDataBinding and cast the result, and a concrete subclass implements the three
 * setters.
 */
package com.github.kr328.clash.design.databinding;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.kr328.clash.design.FilesDesign;
import com.github.kr328.clash.design.R;
import com.github.kr328.clash.design.model.File;

/**
 * Base binding for dialog_files_menu (the file actions menu). It holds three nullable bindable
 * variables: master, self and file.
 */
public abstract class DialogFilesMenuBinding extends ViewDataBinding {
  /**
   * getMaster returns null until setMaster runs.
   */
  @Bindable
  protected FilesDesign mMaster;

  /**
   * This is typed as a plain Dialog, so any Dialog subclass can be passed.
   */
  @Bindable
  protected Dialog mSelf;

  /**
   * The File type here is the design model's File, not java.io.File.
   */
  @Bindable
  protected File mFile;

  /**
   * There are no view fields, so only the base constructor runs.
   */
  protected DialogFilesMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The three setters are abstract, and each concrete one stores its own field.
   */
  public abstract void setMaster(@Nullable FilesDesign master);

  @Nullable
  public FilesDesign getMaster() {
    return mMaster;
  }

  public abstract void setSelf(@Nullable Dialog self);

  @Nullable
  public Dialog getSelf() {
    return mSelf;
  }

  public abstract void setFile(@Nullable File file);

  @Nullable
  public File getFile() {
    return mFile;
  }

  @NonNull
  public static DialogFilesMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFilesMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view is attached only when root is non-null and attachToRoot is true.
    return ViewDataBinding.<DialogFilesMenuBinding>inflateInternal(inflater, R.layout.dialog_files_menu, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFilesMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the parentless overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFilesMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root comes back detached, with no parent layout params.
    return ViewDataBinding.<DialogFilesMenuBinding>inflateInternal(inflater, R.layout.dialog_files_menu, null, false, component);
  }

  @NonNull
  public static DialogFilesMenuBinding bind(@NonNull View view) {
    // This delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFilesMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root view of dialog_files_menu.
    return (DialogFilesMenuBinding)bind(component, view, R.layout.dialog_files_menu);
  }
}
