/*
 * Holds the privacy settings screen's data. userPrivacyList runs the repository request through
 * launchNetScope and posts the result to userPrivacyLiveData for observers. userAnonymitySetup is
 * a suspend call that returns the raw ApiResponse, so callers run it in a coroutine and handle the
 * result themselves.
 */
package com.calnelio.play.ui.mine.setting.privacy

import com.calnelio.component.base.BaseViewModel
import com.calnelio.net.entity.ApiResponse
import com.calnelio.play.common.bean.UserPrivacyBean
import com.calnelio.play.http.repository.UserConfigRepository
import livedata.StateLiveData

class PrivacyViewModel : BaseViewModel() {

    private val repository: UserConfigRepository by lazy {
        UserConfigRepository()
    }

    /**
     * Only this ViewModel writes the backing value; observers get the read-only reference below.
     */
    private val _userPrivacyLiveData = StateLiveData<UserPrivacyBean>()
    val userPrivacyLiveData: StateLiveData<UserPrivacyBean> = _userPrivacyLiveData

    suspend fun userAnonymitySetup(anonymityType: String, anonymityValue: String): ApiResponse<Any> = repository.userAnonymitySetup(anonymityType, anonymityValue)


    fun userPrivacyList() {
        launchNetScope({ repository.userPrivacyList() }, { _userPrivacyLiveData.setValue(it) })
    }
}
