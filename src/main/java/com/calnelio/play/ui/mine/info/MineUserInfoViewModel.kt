/*
 * Fetches another user's profile by id from the repository through launchWithLoading, and only on
 * success pushes the result into the state live data, which observers read through the public
 * otherUserInfoState alias of that same object.
 */
package com.calnelio.play.ui.mine.info

import com.calnelio.component.base.BaseViewModel
import com.calnelio.play.common.bean.OtherUserInfoBean
import com.calnelio.play.http.repository.UserConfigRepository
import livedata.StateLiveData

class MineUserInfoViewModel : BaseViewModel() {
    private val repository by lazy { UserConfigRepository() }

    private val _otherUserInfoState = StateLiveData<OtherUserInfoBean>()
    val otherUserInfoState = _otherUserInfoState

    fun otherUserInfoCase(otherUserId: String) {
        launchWithLoading(netCall = {
            repository.otherUserInfoCase(otherUserId)
        }, successCall = {
            _otherUserInfoState.update(it)
        })
    }
}
