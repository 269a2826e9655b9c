/*
 * Pages the withdrawal applications into a list. initData asks for the first page with isRefresh
 * set, and each list-end load asks for the next page with isRefresh cleared. One observer on the
 * view model's state handles every reply: a success replaces or extends the adapter's rows
 * according to isRefresh, and paging ends when a page holds fewer than rows items. A failure marks
 * the load as failed and toasts the message. WithdrawAdapter turns each application into its
 * money, time and a status text.
 */
package com.calnelio.play.ui.mine.income.withdraw

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ToastKit
import com.calnelio.play.R
import com.calnelio.play.common.base.BasePresenter
import com.calnelio.play.common.base.ToolbarActivity
import com.calnelio.play.common.bean.WithdrawListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** 提现记录: the withdrawal applications, 20 a page, more as the list reaches its end. */
class WithdrawActivity : ToolbarActivity<BasePresenter<Any, Any>, Any>() {

    private val viewModel: WithdrawViewModel by viewModels()
    private val adapter = WithdrawAdapter()

    override fun isBack() = true

    override fun getLayout() = R.layout.activity_mine_withdraw

    override fun initView() {
        setTvTitle(R.string.mine_withdraw_list)
        findViewById<RecyclerView>(R.id.rv_withdraw).apply {
            layoutManager = LinearLayoutManager(this@WithdrawActivity)
            adapter = this@WithdrawActivity.adapter
        }
        adapter.setEmptyView(R.layout.layout_mine_empty)
        adapter.loadMoreModule.setOnLoadMoreListener {
            // isRefresh is cleared before the request so that the success branch appends the new
            // rows instead of replacing the list.
            viewModel.isRefresh = false
            // Same arguments as the first load in initData; only isRefresh tells the two apart
            // here.
            viewModel.userIncomeApplyListCase("", null)
        }
        viewModel.userIncomeApplyListState.observeState(this) {
            onSuccess {
                val list = it.list.orEmpty()
                if (viewModel.isRefresh) adapter.setList(list) else adapter.addData(list)
                // If rows is 20, a page of 13 sets isLoadMoreEnd and stops further loads. A page
                // of exactly 20 keeps paging, and a following empty page then ends it.
                viewModel.isLoadMoreEnd = list.size < viewModel.rows
                if (viewModel.isLoadMoreEnd) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
            }
            onFail { _, msg ->
                adapter.loadMoreModule.loadMoreFail()
                ToastKit.show(msg)
            }
        }
    }

    override fun initData() {
        viewModel.isRefresh = true
        viewModel.userIncomeApplyListCase("", null)
    }

    class WithdrawAdapter : BaseQuickAdapter<WithdrawListBean.Apply, BaseViewHolder>(R.layout.item_mine_withdraw), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: WithdrawListBean.Apply) {
            holder.setText(R.id.tv_withdraw_money, item.applyMoney)
            holder.setText(R.id.tv_withdraw_time, item.createTime)
            // Status "1" and "2" get their own texts; any other value, null included, shows 审核中.
            holder.setText(
                R.id.tv_withdraw_status, when (item.applyStatus) {
                    "1" -> "已到账"
                    "2" -> "已驳回"
                    else -> "审核中"
                }
            )
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, WithdrawActivity::class.java))
        }
    }
}
