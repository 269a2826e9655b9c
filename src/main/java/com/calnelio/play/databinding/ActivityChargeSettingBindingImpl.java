/*
 * Backs the charge-settings screen with a data-binding object that only caches views and evaluates
 * no variables or expressions, so its binding work comes down to clearing a dirty flag. The public
 * constructor has mapBindings walk the view tree into a 17-slot array, using the id-to-slot table
 * built in the static block. The private constructor then casts each slot into the superclass's
 * typed fields. invalidateAll marks the binding dirty and requests a rebind, executeBindings later
 * clears the flag, and hasPendingBindings reports on nothing but that flag.
 */
package com.calnelio.play.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelio.play.R;

public class ActivityChargeSettingBindingImpl extends ActivityChargeSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 holds the root (read
     * back below as bindings[0]), so the ids use slots 1 through 16 and the array size passed
     * below is 17.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.setting_bar_text_charge, 3);
        sViewsWithIds.put(R.id.setting_bar_voice_charge, 4);
        sViewsWithIds.put(R.id.setting_bar_receive_voice_call, 5);
        sViewsWithIds.put(R.id.switch_receive_voice_call, 6);
        sViewsWithIds.put(R.id.setting_bar_video_charge, 7);
        sViewsWithIds.put(R.id.setting_bar_receive_video_call, 8);
        sViewsWithIds.put(R.id.switch_receive_video_call, 9);
        sViewsWithIds.put(R.id.tv_exchange_rate, 10);
        sViewsWithIds.put(R.id.setting_bar_sign_up_chat_freely, 11);
        sViewsWithIds.put(R.id.switch_sign_up_chat_freely, 12);
        sViewsWithIds.put(R.id.setting_bar_receive_one, 13);
        sViewsWithIds.put(R.id.switch_receive_one, 14);
        sViewsWithIds.put(R.id.setting_bar_video_snatch_ringtone, 15);
        sViewsWithIds.put(R.id.switch_video_snatch_ringtone, 16);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityChargeSettingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 here must match the table: one slot for the root plus one for each mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityChargeSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order. Slot 2
        // (scroll_view) goes first and the toolbar in slot 1 comes near the end, so any change to
        // the id table must be matched by these indexes.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.calnelio.component.base.widget.SettingBar) bindings[13]
            , (com.calnelio.component.base.widget.SettingBar) bindings[8]
            , (com.calnelio.component.base.widget.SettingBar) bindings[5]
            , (com.calnelio.component.base.widget.SettingBar) bindings[11]
            , (com.calnelio.component.base.widget.SettingBar) bindings[3]
            , (com.calnelio.component.base.widget.SettingBar) bindings[7]
            , (com.calnelio.component.base.widget.SettingBar) bindings[15]
            , (com.calnelio.component.base.widget.SettingBar) bindings[4]
            , (android.widget.Switch) bindings[14]
            , (android.widget.Switch) bindings[9]
            , (android.widget.Switch) bindings[6]
            , (android.widget.Switch) bindings[12]
            , (android.widget.Switch) bindings[16]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag now that mapBindings has finished reading the tree.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so the first executeBindings is scheduled
        // from construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for the whole layout; any nonzero value makes
                // hasPendingBindings report true.
                mDirtyFlags = 0x1L;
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
        // No variables exist for this layout, yet any variableId is answered with true and the
        // value is not stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the only work, since there are no expressions to
            // evaluate. After this, hasPendingBindings returns false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
