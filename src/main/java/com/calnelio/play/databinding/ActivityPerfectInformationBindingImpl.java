/*
 * Builds the activity_perfect_information binding from an inflated root view. A static table maps
 * each view id to a slot, and mapBindings walks the view tree to fill a sixteen-slot array. The
 * private constructor casts each slot to the type its parent expects, then keeps the root
 * ConstraintLayout. The binding is then registered on the root and marked dirty; because the
 * layout binds no expressions, a rebind only clears that mark.
 */
package com.calnelio.play.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelio.play.R;

/** Binding for R.layout.activity_perfect_information, which declares no variables. */
public class ActivityPerfectInformationBindingImpl extends ActivityPerfectInformationBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots start at 1 because mapBindings puts the root in slot 0. For example,
     * R.id.btn_commit_info maps to 15, so the commit Button is read from bindings[15].
     */
    @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv1, 2);
        sViewsWithIds.put(R.id.iv_head_img, 3);
        sViewsWithIds.put(R.id.et_user_name, 4);
        sViewsWithIds.put(R.id.tv_change_name, 5);
        sViewsWithIds.put(R.id.radio_group, 6);
        sViewsWithIds.put(R.id.radio_btn_female, 7);
        sViewsWithIds.put(R.id.radio_btn_male, 8);
        sViewsWithIds.put(R.id.et_age, 9);
        sViewsWithIds.put(R.id.tv_choose_age_tips, 10);
        sViewsWithIds.put(R.id.tv_text_invitation_code, 11);
        sViewsWithIds.put(R.id.et_invitation_code, 12);
        sViewsWithIds.put(R.id.view_line_invitation_code_bottom, 13);
        sViewsWithIds.put(R.id.tv_text_next, 14);
        sViewsWithIds.put(R.id.btn_commit_info, 15);
    }
    @NonNull private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPerfectInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one root slot plus the fifteen ids in the table. The size must be at least one
        // more than the highest slot number in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityPerfectInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields. The casts follow the parent's parameter order, not slot order,
        // so slot 15 comes first as btnCommitInfo and slot 13 comes last as
        // viewLineInvitationCodeBottom.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag so that setRootTag can store this binding there; later lookups
        // through the root then find this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
