/*
 * Looks up a user by identity id. identityIdSearch runs the repository call inside launchNetScope
 * and posts the response into a private StateLiveData. Observers read that data through the public
 * property, which cannot be replaced.
 */
package com.calnelio.play.ui.mine.setting.search

import com.calnelio.component.base.BaseViewModel
import com.calnelio.play.common.bean.IdentityIdSearchBean
import com.calnelio.play.http.repository.UserConfigRepository

import livedata.StateLiveData

class SearchUserViewModel : BaseViewModel() {
    /**
     * Built lazily on first access, so no repository exists until a search is made.
     */
    private val repository: UserConfigRepository by lazy { UserConfigRepository() }
    private val _identityIdSearchLiveData = StateLiveData<IdentityIdSearchBean>()
    val identityIdSearchLiveData: StateLiveData<IdentityIdSearchBean> = _identityIdSearchLiveData

    fun identityIdSearch(identityId: String) {
        launchNetScope({
            repository.identityIdSearch(identityId)
        }, {
            _identityIdSearchLiveData.postResponse(it)
        })
    }

}
