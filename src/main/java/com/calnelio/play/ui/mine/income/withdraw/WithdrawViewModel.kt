package com.calnelio.play.ui.mine.income.withdraw

import com.calnelio.component.base.BaseViewModel
import com.calnelio.play.common.bean.WithdrawListBean
import com.calnelio.play.http.repository.IncomeRepository
import livedata.StateLiveData

class WithdrawViewModel : BaseViewModel() {
    private val incomeRepository by lazy { IncomeRepository() }
    var isRefresh = true
    var start = 0
    /**
     * Page size. It is also the step added to start for each further page.
     */
    val rows = 20

    var isLoadMoreEnd = false

    private val _userIncomeApplyListState = StateLiveData<WithdrawListBean>()
    val userIncomeApplyListState = _userIncomeApplyListState

    /**
     * 获取提现数据
     */
    fun userIncomeApplyListCase(bankZfbType: String, applyStatus: String?) {
        // Refresh restarts at offset 0. Otherwise the request asks for start plus rows, and start
        // takes that offset once the request succeeds, so successive pages ask for 0, 20, 40.
        val requestStart = if (isRefresh) {
            0
        } else {
            start + rows
        }
        launchNetScope(
            netCall = {
                incomeRepository.userIncomeApplyListCase(bankZfbType, applyStatus, requestStart, rows)
            }, successCall = {
                start = requestStart
                _userIncomeApplyListState.update(it)
            })
    }


}
