/*
 * Pages the blocked users. initData asks for the first page with isRefresh set, and each list-end
 * load asks for the next page with it cleared. The observed state replaces or extends the rows and
 * stops paging on a short page. A remove tap calls delUserBlackListCase in lifecycleScope. The row
 * is dropped only when the server answers with success; otherwise its error is toasted.
 */
package com.calnelio.play.ui.mine.setting.blacklist

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ToastKit
import com.calnelio.play.R
import com.calnelio.play.common.base.BasePresenter
import com.calnelio.play.common.base.ToolbarActivity
import kotlinx.coroutines.launch

/**
 * 我的黑名单: pages of 20 blocked users, more as the list reaches its end; "remove" takes a user off
 * the server's blacklist and then off the list.
 */
class BlackListActivity : ToolbarActivity<BasePresenter<Any, Any>, Any>() {

    private val viewModel: BlackListViewModel by viewModels()
    private val adapter = BlackListAdapter()

    override fun isBack() = true

    override fun getLayout() = R.layout.activity_mine_black_list

    override fun initView() {
        setTvTitle(R.string.blacklist)
        findViewById<RecyclerView>(R.id.rv_black_list).apply {
            layoutManager = LinearLayoutManager(this@BlackListActivity)
            adapter = this@BlackListActivity.adapter
        }
        adapter.setEmptyView(R.layout.layout_mine_empty)
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Cleared before the request so that onSuccess appends the page instead of replacing
            // the list.
            viewModel.isRefresh = false
            viewModel.userBlackListCase()
        }
        // BlackListAdapter registers only the remove button as a child click view, so every child
        // click here means remove.
        adapter.setOnItemChildClickListener { _, _, position ->
            val user = adapter.getItem(position)
            // lifecycleScope cancels the request if the activity is destroyed, and the row then
            // stays in place.
            lifecycleScope.launch {
                val response = viewModel.delUserBlackListCase(user.userId)
                if (response.isSuccess) adapter.remove(user) else ToastKit.show(response.errorMsg)
            }
        }
        viewModel.userBlackListState.observeState(this) {
            onSuccess {
                val list = it.list.orEmpty()
                if (viewModel.isRefresh) adapter.setList(list) else adapter.addData(list)
                // If rows is 20, a page of 20 keeps paging, while a page of 7 or an empty page
                // ends it.
                if (list.size < viewModel.rows) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
            }
            onFail { _, msg ->
                adapter.loadMoreModule.loadMoreFail()
                ToastKit.show(msg)
            }
        }
    }

    override fun initData() {
        viewModel.isRefresh = true
        viewModel.userBlackListCase()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, BlackListActivity::class.java))
        }
    }
}
