package com.calnelio.play.http.repository

import com.calnelio.net.entity.ApiResponse
import com.calnelio.play.common.bean.WithdrawListBean

/** The signed-in user's income on the server. */
class IncomeRepository {

    /** A page of withdrawal applications to [bankZfbType] (bank card or Alipay), of [applyStatus] or all when null. */
    suspend fun userIncomeApplyListCase(bankZfbType: String, applyStatus: String?, start: Int, rows: Int): ApiResponse<WithdrawListBean> =
        apiCall { userIncomeApplyListCase(options("bankZfbType" to bankZfbType, "applyStatus" to applyStatus, "start" to start, "rows" to rows)) }
}
