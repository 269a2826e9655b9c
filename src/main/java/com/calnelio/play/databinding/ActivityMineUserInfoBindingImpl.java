/*
 * Builds the activity_mine_user_info binding from a 22-slot array. A static table assigns each of
 * 21 view ids a slot from 1 to 21, and mapBindings fills the array from the inflated tree with the
 * root in slot 0. The private constructor then casts every slot to its declared type for the
 * parent's fields. The root ConstraintLayout, which has no field in the parent, is kept privately,
 * and because the layout has no variables, a rebind only clears the dirty flag.
 */
package com.calnelio.play.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelio.play.R;

/** Binding for R.layout.activity_mine_user_info, which declares no variables. */
public class ActivityMineUserInfoBindingImpl extends ActivityMineUserInfoBinding {
    /**
     * No included layouts, so mapBindings gets a null include table.
     */
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each put gives a view id its array slot; the slots run 1 to 21 with no gaps or repeats,
     * since every slot is cast exactly once below.
     */
    @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.iv_user_image, 4);
        sViewsWithIds.put(R.id.exo_view, 5);
        sViewsWithIds.put(R.id.video_bg, 6);
        sViewsWithIds.put(R.id.tv_video_hint, 7);
        sViewsWithIds.put(R.id.tv_user_name, 8);
        sViewsWithIds.put(R.id.tv_user_status, 9);
        sViewsWithIds.put(R.id.tv_user_ver, 10);
        sViewsWithIds.put(R.id.tv_year_old, 11);
        sViewsWithIds.put(R.id.tv_city, 12);
        sViewsWithIds.put(R.id.tv_signature, 13);
        sViewsWithIds.put(R.id.ll_audio, 14);
        sViewsWithIds.put(R.id.iv_audio_player, 15);
        sViewsWithIds.put(R.id.iv_audio_status, 16);
        sViewsWithIds.put(R.id.tv_audio_player, 17);
        sViewsWithIds.put(R.id.ll_wx, 18);
        sViewsWithIds.put(R.id.iv_greet_img, 19);
        sViewsWithIds.put(R.id.btn_to_edit, 20);
        sViewsWithIds.put(R.id.fl_user_info, 21);
    }
    /**
     * The root has no field in the parent class, so it is held here from slot 0.
     */
    @NonNull private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMineUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root plus the 21 table entries; a slot number at or above this count would
        // fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityMineUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in the parent's parameter order, not slot order: tvTitle is the fifteenth view
        // passed but reads slot 3, matching the put for R.id.tv_title.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[20]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[5]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (com.youth.banner.Banner) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[6]
            );
        // Slot 0 holds the root view; if the layout's root were not a ConstraintLayout, this cast
        // would fail.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind sees every view field already assigned.
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
