/*
 * Concrete data binding for the post-detail screen. mapBindings resolves the root and twenty-three
 * views that have ids into a 24-slot array. The private constructor passes those slots to the
 * superclass in its parameter order, which differs from slot order. Unlike the other data bindings
 * here, it keeps no separate root field; the root at slot 0 is one of the superclass arguments. No
 * expressions are bound, so the dirty flag is the only state: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.calnelio.play.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calnelio.play.R;

public class ActivityDynamicDetailBindingImpl extends ActivityDynamicDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The constructor casts bindings[n] using these slot numbers. Changing an entry here
        // without updating the cast that reads it hands a view of the wrong type to the superclass
        // and fails with ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.nestedScrollView, 2);
        sViewsWithIds.put(R.id.iv_user_icon, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.iv_greet_img, 5);
        sViewsWithIds.put(R.id.tv_user_year_old, 6);
        sViewsWithIds.put(R.id.tv_ver, 7);
        sViewsWithIds.put(R.id.tv_to_im, 8);
        sViewsWithIds.put(R.id.tv_dynamic_text, 9);
        sViewsWithIds.put(R.id.nineGridLayout, 10);
        sViewsWithIds.put(R.id.tv_time_and_distance, 11);
        sViewsWithIds.put(R.id.flow_comment_count, 12);
        sViewsWithIds.put(R.id.tv_comment_count, 13);
        sViewsWithIds.put(R.id.tv_gift_count, 14);
        sViewsWithIds.put(R.id.v_divider, 15);
        sViewsWithIds.put(R.id.iv_other, 16);
        sViewsWithIds.put(R.id.tv_comment_count_title, 17);
        sViewsWithIds.put(R.id.recycler_comment, 18);
        sViewsWithIds.put(R.id.tv_reply_comment_title, 19);
        sViewsWithIds.put(R.id.tv_reply_comment, 20);
        sViewsWithIds.put(R.id.tv_reply_comment_title1, 21);
        sViewsWithIds.put(R.id.et_comment, 22);
        sViewsWithIds.put(R.id.tv_comment_send, 23);
    }

    public ActivityDynamicDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: index 0 for the root plus indices 1 to 23 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor, not slot order. For example, et_comment
        // sits at slot 22 but is the first view argument, and the root at slot 0 goes third, cast
        // to FrameLayout.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[22]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[12]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (com.calnelio.play.common.widget.ninegrid.NineGridImageLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (com.coorchice.library.SuperTextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[15]
            );
        // Clears the tag on the inherited frameLayout view before setRootTag tags the root with
        // this binding.
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any non-zero flag means work is pending. The field starts as all ones and
                // invalidateAll sets 0x1L, so a new binding reports true until executeBindings
                // runs.
                return true;
            }
        }
        return false;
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
            // Clearing the flag is the whole pass, because with no bound expressions nothing is
            // pushed into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
