/*
 * Shows the income page under the mine_income title with a back button, and a tap on the
 * withdraw-list entry opens WithdrawActivity. The page requests nothing itself. start opens it
 * with a plain Intent that carries no extras.
 */
package com.calnelio.play.ui.mine.income

import android.content.Context
import android.content.Intent
import com.calnelio.play.R
import com.calnelio.play.common.base.BasePresenter
import com.calnelio.play.common.base.ToolbarActivity
import com.calnelio.play.ui.mine.income.withdraw.WithdrawActivity

/** 我的收益: leads to the withdrawal records. */
class IncomeActivity : ToolbarActivity<BasePresenter<Any, Any>, Any>() {

    override fun isBack() = true

    override fun getLayout() = R.layout.activity_mine_income

    override fun initView() {
        setTvTitle(R.string.mine_income)
        findViewById<android.view.View>(R.id.tv_income_withdraw_list).setOnClickListener { WithdrawActivity.start(this) }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, IncomeActivity::class.java))
        }
    }
}
