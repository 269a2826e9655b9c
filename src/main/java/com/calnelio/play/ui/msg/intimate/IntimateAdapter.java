/*
 * Shows intimate friends as IM rows, reusing IMAdapter's holder creation and binding. It depends
 * on two parallel lists: the recent contact and the friend entity at the same index belong to the
 * same user, as IntimatePresenter builds them. The adapter stores the caller's lists directly, so
 * later changes the caller makes to them appear after a notify.
 */
package com.calnelio.play.ui.msg.intimate;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.common.db.entity.IntimateFriendEntity;
import com.calnelio.play.ui.msg.im.IMAdapter;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;

/**
 * Rows of intimate friends: the recent contact at a position, named by the entity at the same
 * position.
 */
public class IntimateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final ArrayList<RecentContact> mRecentContacts;
    private final ArrayList<IntimateFriendEntity> mEntities;
    private IMAdapter.OnItemClickListener mOnItemClickListener;

    public IntimateAdapter(Context context, ArrayList<RecentContact> recentContacts, ArrayList<IntimateFriendEntity> entities) {
        mRecentContacts = recentContacts;
        mEntities = entities;
    }

    public void setOnItemClickListener(IMAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return IMAdapter.createHolder(parent, () -> mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String name = position < mEntities.size() ? mEntities.get(position).nickname : null;
        IMAdapter.bindContact(holder.itemView, mRecentContacts.get(position), name);
    }

    @Override
    public int getItemCount() {
        // The shorter list bounds the count, so a contact with no entity at its index is never
        // bound.
        return Math.min(mRecentContacts.size(), mEntities.size());
    }
}
