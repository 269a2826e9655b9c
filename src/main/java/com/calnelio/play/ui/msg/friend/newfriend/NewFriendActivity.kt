/*
 * Shows a refreshable, paged list of incoming friend requests and lets the user accept or refuse
 * each one. initView builds the adapter and refresh layout, initBinding wires the view model's
 * list state and the click, refresh and load-more listeners, and initData sends the first request.
 * Each page result goes through setAddFriendData, which replaces or appends rows depending on
 * viewModel.start. setEmptyView toggles the empty tip only after a refresh. Accepting or refusing
 * calls the view model and then removes the matching row by id, and onDestroy clears the
 * "friendMsgPush" flag and posts that key on RxBus.
 */
package com.calnelio.play.ui.msg.friend.newfriend

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ktx.launchAndCollect
import com.calnelio.play.R
import com.calnelio.play.common.base.ArchToolbarActivity
import com.calnelio.play.common.bean.NewFriendListBean
import com.calnelio.play.common.rx.RxBus
import com.calnelio.play.common.utils.AppUtils
import com.calnelio.play.common.utils.MMKVUtils
import com.calnelio.play.databinding.ActivityNewFriendBinding

class NewFriendActivity : ArchToolbarActivity<ActivityNewFriendBinding>(R.layout.activity_new_friend) {
    private val viewModel by viewModels<NewFriendViewModel>()

    /**
     * Assigned in initView and used by the listeners in initBinding, so initView has to run first;
     * otherwise the lateinit access throws UninitializedPropertyAccessException.
     */
    lateinit var mNewFriendAdapter: NewFriendAdapter

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, NewFriendActivity::class.java))
        }

        /**
         * Sent as friendType to viewModel.checkFriendCase: the accept button sends "1" and the
         * refuse button sends "2".
         */
        const val FRIEND_TYPE_ACCEPT = "1" // 同意
        const val FRIEND_TYPE_REFUSE = "2" // 拒绝
    }

    override fun initView() {
        // setEmptyView later uses this helper, attached to the refresh layout, to show or hide the
        // empty-list message.
        mTipsHelper = createTipsHelper(binding.refreshLayout)

        // 关掉新朋友推送小红点
        MMKVUtils.saveBoolean("friendMsgPush", false)

        mNewFriendAdapter = NewFriendAdapter(this)
        binding.rvNewFriend.also {
            it.setHasFixedSize(true)
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = mNewFriendAdapter
        }
        binding.refreshLayout.also {
            // Pull-up loading on the refresh layout is turned off, so later pages come only from
            // the adapter's load-more module registered in initBinding.
            it.setEnableLoadMore(false)
            it.setEnableRefresh(true)
        }
    }

    override fun initBinding() {
        viewModel.addFriendListState.observeState(this) {
            onSuccess {
                setAddFriendData(it)
            }
            // Failure and exception both go through setEmptyView, which also finishes the refresh
            // animation.
            onFail { _, _ ->
                setEmptyView()
            }
            onThrowable {
                setEmptyView()
            }
        }

        /**
         * item child 点击
         */
        mNewFriendAdapter.setOnItemChildClickListener { _, view, position ->
            if (position < 0 || position >= mNewFriendAdapter.data.size) {
                return@setOnItemChildClickListener
            }
            // The bounds check just above keeps a stale position from reaching getItem.
            val item = mNewFriendAdapter.getItem(position)
            when (view.id) {
                R.id.btn_accept -> {
                    AppUtils.umengEventObject(this, "even_new_friend_agree")
                    checkFriendCase(item.id, FRIEND_TYPE_ACCEPT, position)
                }
                R.id.btn_refuse -> {
                    AppUtils.umengEventObject(this, "even_new_friend_refuse")
                    checkFriendCase(item.id, FRIEND_TYPE_REFUSE, position)
                }
            }
        }

        mNewFriendAdapter.loadMoreModule.setOnLoadMoreListener {
            // isRefresh false makes setEmptyView leave the empty tip alone for load-more results.
            viewModel.isRefresh = false
            viewModel.start
            viewModel.addFriendList()
        }

        binding.refreshLayout.setOnRefreshListener {
            viewModel.isRefresh = true
            viewModel.addFriendList()
        }
    }

    fun setAddFriendData(bean: NewFriendListBean) {
        val result = bean.userAddFriendList.toMutableList()
        // start 0 means the first page, whose rows replace the list; later pages are appended.
        if (viewModel.start == 0) {
            mNewFriendAdapter.setList(result)
            setEmptyView()
        } else
            mNewFriendAdapter.addData(result)
        // With rows at 20, a page of 20 items keeps load-more going, while 7 items or none marks
        // the end.
        viewModel.isLoadMoreEnd = result.isEmpty() || result.size < viewModel.rows
        if (viewModel.isLoadMoreEnd) {
            mNewFriendAdapter.loadMoreModule.loadMoreEnd(isShowNoMoreText(mNewFriendAdapter.data))
        } else {
            mNewFriendAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    fun setEmptyView() {
        binding.refreshLayout.finishRefresh()
        // Only a refresh result changes the tips: an empty list shows the no-new-friend message
        // and hides tvTips, and a non-empty list does the reverse.
        if (viewModel.isRefresh) {
            if (mNewFriendAdapter.data.isNullOrEmpty()) {
                mTipsHelper.showFriendEmptyStr(getString(R.string.msg_no_new_friend))
                binding.tvTips.visibility = View.GONE
            } else {
                mTipsHelper.hideFriendEmpty()
                binding.tvTips.visibility = View.VISIBLE
            }
        }
    }

    override fun pageTitle(): CharSequence {
        return getString(R.string.msg_friend_new)
    }

    override fun initData() {
        viewModel.addFriendList()
    }

    /**
     * 接受或拒绝好友
     *
     * @param friendType 1-好友 2-拒绝
     */
    private fun checkFriendCase(dataId: String, friendType: String, position: Int) {
        // Only onSuccess is handled, so a failed request leaves the row in the list.
        launchAndCollect({
            viewModel.checkFriendCase(dataId, friendType)
        }, {
            onSuccess {
                // The per-item flag is keyed by the request's id, and the row is looked up again
                // because earlier removals may have shifted it.
                MMKVUtils.saveBoolean(dataId, false)
                val index = mNewFriendAdapter.data.indexOfFirst { it.id == dataId }
                if (index >= 0) {
                    mNewFriendAdapter.removeAt(index)
                }
                // Once the last row is removed, the empty tip appears only if the most recent load
                // was a refresh, because setEmptyView checks isRefresh.
                if(mNewFriendAdapter.data.isNullOrEmpty()){
                    setEmptyView()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flag is cleared again on exit, and the "friendMsgPush" key is posted to any RxBus
        // subscribers of it.
        MMKVUtils.saveBoolean("friendMsgPush", false)
        RxBus.getInstance().post("friendMsgPush")
    }
}
