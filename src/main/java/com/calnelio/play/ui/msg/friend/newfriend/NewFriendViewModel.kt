package com.calnelio.play.ui.msg.friend.newfriend

import com.calnelio.component.base.BaseViewModel
import com.calnelio.net.entity.ApiResponse
import com.calnelio.play.common.bean.NewFriendListBean
import com.calnelio.play.http.repository.apiCall
import com.calnelio.play.http.repository.options
import livedata.StateLiveData

/**
 * Friend requests a page at a time; accepting or refusing one is answered by the server.
 */
class NewFriendViewModel : BaseViewModel() {

    /**
     * Page size sent with every request.
     */
    val rows = 20
    var start = 0
    var isRefresh = true
    var isLoadMoreEnd = false

    private val _addFriendListState = StateLiveData<NewFriendListBean>()
    val addFriendListState: StateLiveData<NewFriendListBean> = _addFriendListState

    /**
     * Refresh restarts at offset 0; each load-more advances start by rows, so successive pages
     * request offsets 0, 20, 40.
     */
    fun addFriendList() {
        if (isRefresh) {
            start = 0
        } else {
            start += rows
        }
        launchNetScope({ apiCall { addFriendList(options("start" to start, "rows" to rows)) } }, { _addFriendListState.value = it })
    }

    suspend fun checkFriendCase(id: String, friendType: String): ApiResponse<Any> =
        apiCall { checkFriendCase(options("id" to id, "friendType" to friendType)) }
}
