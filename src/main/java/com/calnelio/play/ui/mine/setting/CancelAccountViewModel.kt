/*
 * Runs the account cancellation request through launchNetScope and posts its response to
 * cancelAccountLiveData, which CancelAccountActivity observes. The repository is only built when
 * cancelAccount first runs.
 */
package com.calnelio.play.ui.mine.setting

import com.calnelio.component.base.BaseViewModel
import com.calnelio.play.http.repository.UserConfigRepository
import livedata.StateLiveData

class CancelAccountViewModel : BaseViewModel() {
    private val repository by lazy {
        UserConfigRepository()
    }

    private val _cancelAccountLiveData = StateLiveData<Any>()
    val cancelAccountLiveData = _cancelAccountLiveData

    fun cancelAccount() {
        launchNetScope(
            {
                repository.userAccountCancel()
            },
            {
                _cancelAccountLiveData.postResponse(it)
            }
        )
    }
}
