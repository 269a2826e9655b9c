/*
 * Concrete binding for dialog_face_ver that collects its views once and has no variables or
 * expressions to evaluate. The public constructor uses mapBindings to fill a seven-slot array,
 * with sViewsWithIds telling it which slot each child ID goes to. The private constructor then
 * passes those slots to the parent. mDirtyFlags is the only mutable state and is guarded by the
 * instance lock.
 */
package com.calnelio.play.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelio.play.R;

public class DialogFaceVerBindingImpl extends DialogFaceVerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 1 to 6 come from this table; slot 0 is left out of it, and the constructor reads that
   * slot as background.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.view_bg, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.fu_base_gl_surface, 3);
    sViewsWithIds.put(R.id.checkbox_call, 4);
    sViewsWithIds.put(R.id.btn_call, 5);
    sViewsWithIds.put(R.id.iv_close, 6);
  }
  /**
   * Starts non-zero, so a binding counts as pending from construction until executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  public DialogFaceVerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogFaceVerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.Button) bindings[5]
        , (android.widget.CheckBox) bindings[4]
        , (com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[1]
        );
    // Clears the plain tag that mapping used on the root; setRootTag then records this binding on
    // the root so it can be found from the view later.
    this.background.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value marks the binding dirty; there is only one flag because the layout
        // has no variables.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to bind, so executing only clears the flags, after which
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
