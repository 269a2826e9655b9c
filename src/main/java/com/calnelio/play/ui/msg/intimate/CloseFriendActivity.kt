/*
 * Fetches the close-friend list through IntimateModel and shows each friend's nickname in the IM
 * row layout, with the unread badge hidden. Tapping a row opens the chat with that user's id and
 * nickname. initData runs again on every pull-to-refresh and every change of the online checkbox,
 * and asks for online friends only while the box is checked. Requests are tracked in rxManage and
 * cleared in onDestroy.
 */
package com.calnelio.play.ui.msg.intimate

import android.content.Context
import android.content.Intent
import android.view.View
import com.calnelio.play.R
import com.calnelio.play.common.base.AbsBaseActivity
import com.calnelio.play.common.db.entity.IntimateFriendEntity
import com.calnelio.play.common.rx.RxManage
import com.calnelio.play.databinding.ActivityCloseFriendBinding
import com.calnelio.play.ui.msg.im.detail.ChatRoomActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The close-friend relationships from the server, optionally only those online; a row opens the
 * chat.
 */
class CloseFriendActivity : AbsBaseActivity<ActivityCloseFriendBinding>(R.layout.activity_close_friend) {

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            // With a null context nothing is started.
            context?.startActivity(Intent(context, CloseFriendActivity::class.java))
        }
    }

    private val rxManage = RxManage()
    private val adapter = object : BaseQuickAdapter<IntimateFriendEntity, BaseViewHolder>(R.layout.item_im) {
        override fun convert(holder: BaseViewHolder, item: IntimateFriendEntity) {
            holder.setText(R.id.tv_user_name, item.nickname)
            // These rows reuse the IM item layout, but close-friend entries carry no unread count,
            // so the badge is hidden.
            holder.setGone(R.id.tv_msg_num, true)
        }
    }

    override fun initBinding() {
    }

    override fun initView() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.rvCloseFriend.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            ChatRoomActivity.start(this, item.userId, item.nickname)
        }
        // The new checked state is not passed along; initData reads isChecked itself.
        binding.cbOnline.setOnCheckedChangeListener { _, _ -> initData() }
        binding.refreshLayout.setOnRefreshListener { initData() }
        binding.refreshLayout.setEnableLoadMore(false)
        binding.rlSort.visibility = View.VISIBLE
    }

    override fun initData() {
        val isOnline = if (binding.cbOnline.isChecked) "1" else ""
        // Both outcomes end the refresh animation. On failure the adapter keeps the rows it
        // already had.
        rxManage.add(IntimateModel().intimateFriendList("", isOnline, "upddt").subscribe({
            binding.refreshLayout.finishRefresh()
            adapter.setList(it.intimateFriendList)
        }, {
            binding.refreshLayout.finishRefresh()
        }))
    }

    override fun onDestroy() {
        super.onDestroy()
        rxManage.clear()
    }
}
