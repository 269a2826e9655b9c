/*
 * Keeps paging state for the user's blacklist, loads it one page at a time through the repository
 * and publishes each page to observers. Removing a user is a suspend call that returns the raw
 * response.
 */
package com.calnelio.play.ui.mine.setting.blacklist

import com.calnelio.component.base.BaseViewModel
import com.calnelio.net.entity.ApiResponse
import com.calnelio.play.common.bean.BlackListBean
import com.calnelio.play.http.repository.UserConfigRepository
import livedata.StateLiveData

class BlackListViewModel : BaseViewModel() {

    private val repository by lazy { UserConfigRepository() }

    val rows = 20
    var start = 0
    var isRefresh = true
    //我的黑名单
    private val _userBlackListState = StateLiveData<BlackListBean>()
    val userBlackListState: StateLiveData<BlackListBean> = _userBlackListState
    suspend fun delUserBlackListCase(userId: String): ApiResponse<Any> = repository.delUserBlackListCase(userId)

    /**
     * Set isRefresh before calling: true reloads from offset 0, and false moves ahead by rows, so
     * start goes 0, then 20, then 40.
     */
    fun userBlackListCase() {
        if (isRefresh) {
            start = 0
        } else {
            start += rows
        }
        launchNetScope({ repository.userBlackListCase(start,rows) }, { _userBlackListState.value = it })
    }

}
