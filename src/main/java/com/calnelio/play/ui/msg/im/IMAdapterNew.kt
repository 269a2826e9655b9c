/*
 * Shows recent contacts through BaseQuickAdapter with load-more support, binding each row with
 * IMAdapter.bindContact so both lists look the same. DiffCallBack compares two snapshots: rows
 * match by contact id and are redrawn when the time, unread count or tag differs.
 */
package com.calnelio.play.ui.msg.im

import androidx.recyclerview.widget.DiffUtil
import com.calnelio.play.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nimlib.sdk.msg.model.RecentContact

/**
 * Paged rows of NIM recent contacts (the no-reply list), drawn like IMAdapter's rows.
 */
class IMAdapterNew : BaseQuickAdapter<RecentContact, BaseViewHolder>(R.layout.item_im), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RecentContact) {
        IMAdapter.bindContact(holder.itemView, item, null)
    }

    class DiffCallBack(private val oldList: List<RecentContact>, private val newList: List<RecentContact>) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition].contactId == newList[newItemPosition].contactId

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldList[oldItemPosition]
            val new = newList[newItemPosition]
            // Other fields, such as the last message text, are not compared, so a change in those
            // alone does not redraw the row.
            return old.time == new.time && old.unreadCount == new.unreadCount && old.tag == new.tag
        }
    }
}
